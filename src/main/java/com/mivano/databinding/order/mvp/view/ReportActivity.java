/*
 * Screen for reporting a post. It loads the available report reasons from the presenter, shows
 * each one as a single-choice chip, and submits the chosen reason with optional free text.
 * setupViews starts the loading view and wires the confirm button, and loadData asks the presenter
 * for reasons, which arrive in showReasons. Submitting needs a checked chip and a confirmation.
 * The presenter then calls either onReportSuccess, which returns result code 100001 and closes, or
 * showReportError, which shows the message and also closes.
 */
package com.mivano.databinding.order.mvp.view;

import app.mvp.contract2.ReportContract;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.dataobject.form.set.SetReportForm;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.order.R;
import com.mivano.p7i.order.R2;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.p7i.order.mvp.presenter.ReportPresenter;

import java.util.List;

@Route(path = "/module_order/ReportActivity")
public class ReportActivity extends PresenterActivity<ReportPresenter> implements ReportContract.ReportView {
  /**
   * postId and qaType come from the launch intent. Without those extras they keep 0 and -1, and
   * are sent unchanged in the report form.
   */
  @Autowired
  long postId = 0;
  @Autowired
  Integer qaType = -1;

  @BindView(R2.id.chipGroup)
  ChipGroup chipGroup;
  @BindView(R2.id.et_reason)
  TextInputEditText et_reason;
  @BindView(R2.id.btn_confirm)
  MaterialButton btn_confirm;
  @BindView(R2.id.loading_view)
  LoadLayoutHelperView loading_view;

  @Override
  public int getLayoutId() {
    return R.layout.activity_report_layout;
  }

  @Override
  public void setupViews() {
    loading_view.showLoading();
    // Single selection means at most one chip is checked, so getCheckedChipId below names exactly
    // one reason or none.
    chipGroup.setSingleSelection(true);
    btn_confirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
      @Override
      public void onDebouncingClick(View v) {
        // ChipGroup reports -1 when no chip is checked, so an unselected reason blocks the
        // confirmation dialog.
        if (chipGroup.getCheckedChipId() == -1) {
          showErrorTip("请选择/填写您要举报的原因");
          return;
        }
        new MyAlertDialog(getContext()).setMessage("确定举报该问题").setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            showLoading("提交中...");
            SetReportForm form = new SetReportForm();
            // The reason id is read back from the checked chip's tag, which showReasons set from
            // the reason entity. A tag whose text is not an integer makes parseInt throw.
            form.setReasonId(Integer.parseInt(findViewById(chipGroup.getCheckedChipId()).getTag().toString()));
            // The typed reason is optional. The form gets it only when StringUtils.isEmpty returns false for
            // the field's text.
            if (!StringUtils.isEmpty(et_reason.getText())) {
              form.setReason(et_reason.getText().toString());
            }
            form.setId(postId);
            form.setQaType(qaType);
            presenter.submitReport(form);
          }
        }).setNegativeButton("再想想", null).show();

      }
    });
    et_reason.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        if (checkedId == -1) {
        } else {
          View view = findViewById(checkedId);
          if (view.getTag().equals("0")) {

          }
        }
      }
    });

  }

  @Override
  public void loadData() {
    presenter.loadReasons();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void showReasons(List<ReasonEntity> beans) {
    loading_view.showContent();
    // Chips from an earlier load are removed first, so loading again does not duplicate the
    // reasons.
    if (chipGroup.getChildCount() != 0) {
      chipGroup.removeAllViews();
    }
    for (ReasonEntity bean : beans) {
      // Inflating with the group as parent but attachToRoot false gives the chip the group's
      // layout params without adding it. addView below then adds it once.
      Chip chip = (Chip) getLayoutInflater().inflate(R.layout.cat_chip_group_item_choice, chipGroup, false);
      chip.setText(bean.getReason());
      chip.setTag(bean.getReasonId());
      chip.setCloseIconVisible(false);
      // The close icon is hidden, so this listener only fires if the icon is shown later. Removing
      // the chip takes its reason out of the choices.
      chip.setOnCloseIconClickListener(view -> removeChip(chip, view));
      chipGroup.addView(chip);
    }
  }

  @Override
  public void hideLoading() {
    loading_view.showContent();
  }

  private void removeChip(Chip chip, View v) {
    chipGroup.removeView(chip);
  }

  @Override
  public void showReportError(String msg) {
    dismissLoading();
    showErrorTip(msg);
    finish();
  }

  @Override
  public void onReportSuccess() {
    dismissLoading();
    // The dialog is not cancelable, so the user must press its button. That button sets result
    // 100001 for the caller and finishes the screen.
    dialog = new MyAlertDialog(getContext()).setMessage("举报成功").setCancelable(false).setPositiveButton("点击返回", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        setResult(100001);
        finish();
      }
    }).show();
  }
}
