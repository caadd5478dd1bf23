/*
 * Screen where the user picks one reason from a set of chips, optionally adds free text, and
 * confirms cancelling the order given by orderId. The presenter's loadReasons fills the chip group
 * through showReasons. The confirm button checks the choice and opens a confirmation dialog, then
 * builds a SetReasonForm and hands it to submitReason. The outcome comes back through
 * onSubmitSuccess or showSubmitError. The loading view stays in its loading state from setupViews
 * until reasons arrive.
 */
package com.mivano.databinding.order.mvp.view;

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
import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.order.R;
import com.mivano.p7i.order.R2;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.p7i.order.mvp.presenter.ReasonListPresenter;
import app.mvp.contract2.ReasonSubmitContract;

import java.util.List;

@Route(path = "/module_order/CancelTaskActivity")
public class CancelTaskActivity extends PresenterActivity<ReasonListPresenter>
        implements ReasonSubmitContract.ReasonSubmitView {

    @BindView(R2.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R2.id.et_reason)
    TextInputEditText et_reason;
    @BindView(R2.id.btn_confirm)
    MaterialButton btn_confirm;

    @BindView(R2.id.loading_view)
    LoadLayoutHelperView loading_view;

    /**
     * Filled from the "orderId" intent extra by the ARouter injector, and sent as the form's id on
     * submit. It stays 0 when the extra is missing.
     */
    @Autowired
    long orderId = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_task_layout;
    }

    /**
     * Closes the screen once the error dialog's button is pressed, so a failed submission does not
     * return the user to the form.
     */
    private void finishOnConfirm(DialogInterface di, int i) {
        finish();
    }

    /**
     * 取消成功
     */
    @Override
    public void onSubmitSuccess() {
        dismissLoading();
        // The dialog is not cancelable, so its button is the only way out. That button reports
        // result code 100001 to the caller and then finishes.
        dialog = new MyAlertDialog(getContext())
                .setMessage("取消成功")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        setResult(100001);
                        finish();
                    }
                }).show();
    }

    /**
     * 请求取消失败
     */
    @Override
    public void showSubmitError(String msg) {
        // Ends the progress indicator before showing the message. Pressing the dialog's button
        // finishes the activity without setting any result.
        dismissLoading();
        new MyAlertDialog(getContext())
                .setMessage(msg)
                .setPositiveButton("确定", (DialogInterface.OnClickListener) (di, i) -> finishOnConfirm(di, i)).show();
    }

    /**
     * 显示加载好的原因内容
     */
    @Override
    public void showReasons(List<ReasonEntity> p_list) {
        // Switches the loading view to its content before the chips are rebuilt.
        loading_view.showContent();

        // Clears earlier chips so that a repeated load replaces the list instead of appending
        // duplicates.
        if(chipGroup.getChildCount() != 0){
            chipGroup.removeAllViews();
        }
        for (ReasonEntity question : p_list) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.cat_chip_group_item_choice, chipGroup, false);
            chip.setText(question.getReason());
            // The reason id travels as the chip's tag. The confirm handler reads it back through
            // toString and Integer.parseInt, so the tag must print as a plain integer.
            chip.setTag(question.getReasonId());
            chip.setCloseIconVisible(false);

            chip.setOnCloseIconClickListener(view -> removeChip(chip, view));
            chipGroup.addView(chip);
        }
    }

    private void removeChip(Chip chip, View v) {
        chipGroup.removeView(chip);
    }

    @Override
    public void hideLoading() {
        loading_view.showError();
    }

    @Override
    public void loadData() {
        presenter.loadReasons();
    }

    @Override
    public void setupViews() {
        loading_view.showLoading();

        // With single selection, getCheckedChipId returns the one checked chip's id, or -1 when
        // nothing is checked; the confirm check relies on this.
        chipGroup.setSingleSelection(true);
        // The debouncing listener drops rapid repeat taps, so one press opens only one
        // confirmation dialog.
        btn_confirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                //若没有选中改变
                if (chipGroup.getCheckedChipId() == -1) {
                    // Without a checked chip, the user only sees this tip and no dialog opens.
                    showErrorTip("请选择/填写您要取消的原因");
                    return;
                }
                new MyAlertDialog(getContext())
                        .setMessage("确定取消该任务")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                // This loading indicator is dismissed again by onSubmitSuccess or
                                // showSubmitError once the presenter answers.
                                showLoading("正在取消");
                                SetReasonForm request = new SetReasonForm();
                                // Finds the checked chip by its view id and parses its tag back
                                // into the reason id. For example, a chip tagged 3 gives
                                // setReasonId(3).
                                request.setReasonId(Integer.parseInt(findViewById(chipGroup.getCheckedChipId()).getTag().toString()));
                                // Typed text is attached only when the field is non-empty;
                                // otherwise the form carries just the reason id.
                                if(!StringUtils.isEmpty(et_reason.getText())) {
                                    request.setReason(et_reason.getText().toString());
                                }
                                // Identifies the order to cancel. The value is 0 if the launcher
                                // passed no "orderId" extra.
                                request.setId(orderId);
                                presenter.submitReason(request);
                            }
                        }).setNegativeButton("再想想", null).show();
            }
        });
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int position) {
                if (position != -1) {
                    findViewById(position).getTag().equals("0");
                }
            }
        });
    }
}
