/*
 * Screen for rejecting an answer. It loads reasons into single-choice chips, and on confirm it
 * submits a SetAdoptForm that carries answerId and the NO flag code. loadData refuses to start
 * without an answerId, the presenter fills the chips through showReasons, and the submit result
 * returns through onAdoptSuccess or showAdoptError.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.order.R;
import com.mivano.p7i.order.R2;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.p7i.order.mvp.presenter.AdoptReasonPresenter;
import app.mvp.contract2.AdoptReasonContract;

import java.util.List;

@Route(path = "/module_order/NoAdoptActivity")
public class NoAdoptActivity extends PresenterActivity<AdoptReasonPresenter>
        implements AdoptReasonContract.AdoptReasonView {
    /**
     * Set from the "aid" extra. A zero value makes loadData close the screen before anything is
     * requested.
     */
    @Autowired
    long answerId = 0L;
    @BindView(R2.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R2.id.et_reason)
    TextInputEditText et_reason;
    @BindView(R2.id.btn_confirm)
    MaterialButton btn_confirm;

    @BindView(R2.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_adopt_layout;
    }

    @Override
    public void onAdoptSuccess() {
        // On success the caller gets result code 100004 and the screen closes at once, with no
        // dialog.
        dismissLoading();
        setResult(100004);
        finish();
    }

    @Override
    public void showAdoptError(String msg) {
        // A failure only shows a tip, so the screen stays open and the user can press confirm
        // again.
        showErrorTip(msg);
    }
    /**
     * 显示加载好的原因内容
     */
    @Override
    public void showReasons(List<ReasonEntity> p_list) {
        // Switches the loading view from its loading state to content now that reasons have
        // arrived.
        loadLayoutHelperView.showContent();

        // Starting from an empty group keeps a second load from duplicating chips.
        if(chipGroup.getChildCount() != 0){
            chipGroup.removeAllViews();
        }
        for (ReasonEntity question : p_list) {
            // Chips are inflated without being attached, then added explicitly, so each one is
            // laid out as a child of the ChipGroup.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.cat_chip_group_item_choice, chipGroup, false);
            chip.setText(question.getReason());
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
    public void showLoading() {
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        loadLayoutHelperView.showError();
    }

    @Override
    public void loadData() {
        // When ValueUtils.isZeroLong reports answerId as zero, the activity finishes and the
        // return skips loadReasons.
        if(ValueUtils.isZeroLong(answerId)){
            finish();
            return;
        }
        presenter.loadReasons();
    }

    @Override
    public void setupViews() {
        // The loading view stays in this state until showReasons or hideLoading changes it.
        loadLayoutHelperView.showLoading();

        // With single selection, a -1 from getCheckedChipId means no chip is chosen; the check
        // below relies on this.
        chipGroup.setSingleSelection(true);
        btn_confirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                //若没有选中改变
                if (chipGroup.getCheckedChipId() == -1) {
                    // A chip must be chosen before the confirmation dialog appears. Until then, a
                    // press only shows this tip.
                    showErrorTip("请选择/填写您要取消的原因");
                    return;
                }

                new MyAlertDialog(getContext())
                        .setMessage("对该回答不满意?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                // The form is built only after the user confirms, so "再想想" leaves
                                // nothing submitted.
                                showLoading("正在提交");
                                SetAdoptForm request = new SetAdoptForm();
                                request.setAnswerId(answerId);
                                // The status is the code of YesNoFlag.NO, paired with answerId.
                                // The presenter's reply arrives through onAdoptSuccess or
                                // showAdoptError.
                                request.setStatus(YesNoFlag.NO.getCode());
                                presenter.submitAdopt(request);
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
