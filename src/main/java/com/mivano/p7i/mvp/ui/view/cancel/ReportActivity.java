/*
 * Lets the user report a post by picking a reason and optionally adding text. Reasons load through
 * presenter.loadReasons and come back in showReasons as single-choice chips tagged with reason
 * ids. Confirm requires a checked chip and asks for confirmation. It then builds a SetReportForm
 * from the chip tag, the optional text, the post id extra and the qa type extra, and passes it to
 * presenter.submitReport. showReportSuccess and showErrorAndFinish each close the info dialog and
 * end the screen; the first waits for its button before ending it.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.form.set.SetReportForm;
import com.mivano.p7i.common.dataobject.net.ReasonEntity;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.di.ActivityModule;
import app.mvp.contract2.ReportContract;
import com.mivano.p7i.order.mvp.presenter.ReportPresenter;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

import java.util.List;

public class ReportActivity extends MVPBaseActivity<ReportPresenter> implements ReportContract.ReportView {

    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R.id.et_reason)
    TextInputEditText et_reason;
    @BindView(R.id.btn_confirm)
    MaterialButton btn_confirm;
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loading_view;

    public static final String POST_ID_KEY = "post_id";

    /**
     * Extra key for the value stored as the form's qaType. It is read with a default of -1, so a
     * caller that omits it sends -1.
     */
    public static final String QA_TYPE_KEY = "qa_type";

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getActivityContext()))
                .build().inject(this);
    }

    @Override
    public void initData() {
        presenter.loadReasons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_layout;
    }

    @Override
    public void showLoading() {
        loading_view.e();
    }

    @Override
    public void initListeners() {
        loading_view.g();
        chipGroup.setSingleSelection(true);
        btn_confirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // -1 equals View.NO_ID, which means no chip is checked. The prompt is shown and
                // nothing is submitted.
                if (chipGroup.getCheckedChipId() == -1) {
                    showSuccess("请选择/填写您要举报的原因");
                    return;
                }
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setMessage("确定举报该问题")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading("提交中...");
                                SetReportForm setReasonForm = new SetReportForm();
                                // parseInt on the chip tag's string gives the reason id, so a tag
                                // of 5 becomes reasonId 5. A non-numeric tag throws
                                // NumberFormatException.
                                setReasonForm.setReasonId(Integer.parseInt(findViewById(chipGroup.getCheckedChipId()).getTag().toString()));
                                // Null or empty text leaves the reason unset, so the typed note is
                                // optional.
                                if (!StringUtils.isEmpty(et_reason.getText())) {
                                    setReasonForm.setReason(et_reason.getText().toString());
                                }
                                setReasonForm.setId(getIntent().getLongExtra(POST_ID_KEY, 0L));
                                setReasonForm.setQaType(getIntent().getIntExtra(QA_TYPE_KEY, -1));
                                presenter.submitReport(setReasonForm);
                            }
                        })
                        .setNegativeButton("再想想", null)
                        .show();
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
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                if (checkedId != View.NO_ID) {
                    if (findViewById(checkedId).getTag().equals("0")) {

                    }
                }
            }
        });
    }

    /**
     * Removes chips from any earlier call before adding one per entity, so reloading does not
     * duplicate reasons. An empty list leaves the group empty.
     */
    @Override
    public void showReasons(List<ReasonEntity> reasonEntities) {
        loading_view.b();
        if (chipGroup.getChildCount() != 0) {
            chipGroup.removeAllViews();
        }
        for (ReasonEntity reasonEntity : reasonEntities) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.cat_chip_group_item_choice, chipGroup, false);
            chip.setText(reasonEntity.getReason());
            chip.setTag(reasonEntity.getReasonId());
            chip.setCloseIconVisible(false);
            // Removes the chip from the group when its listener fires
            chip.setOnCloseIconClickListener(v -> chipGroup.removeView(chip));
            chipGroup.addView(chip);
        }
    }

    /**
     * Closes the info dialog, shows the message through showSuccess and finishes at once without
     * setting a result.
     */
    @Override
    public void showErrorAndFinish(String message) {
        dismissInfoDialog();
        showSuccess(message);
        finish();
    }

    /**
     * showReportSuccess and showErrorAndFinish each call dismissInfoDialog themselves, and this
     * method does nothing.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * The dialog cannot be cancelled, so only its button leaves the screen. That button sets
     * result code 100001 before finishing. The dialog is kept in alertDialog.
     */
    @Override
    public void showReportSuccess() {
        dismissInfoDialog();
        alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                .setMessage("举报成功")
                .setCancelable(false)
                .setPositiveButton("点击返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(100001);
                        finish();
                    }
                })
                .show();
    }
}
