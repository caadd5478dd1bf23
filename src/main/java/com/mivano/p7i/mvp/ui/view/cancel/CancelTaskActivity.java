/*
 * Lets the user choose a reason for cancelling an order and submit it. initData asks the presenter
 * for reasons, which come back through showReasons as single-choice chips, each tagged with its
 * reason id. The confirm button requires a checked chip and asks for confirmation. It then fills a
 * SetReasonForm from the chip tag, the optional typed text and the order id extra, and passes it
 * to presenter.cancelTask. The outcome arrives through showCancelSuccess or showMessageAndFinish,
 * and each of them calls dismissInfoDialog before opening its own dialog.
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
import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.dataobject.net.ReasonEntity;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.mvp.contract.CancelTaskContract;
import com.mivano.p7i.mvp.presenter.CancelTaskPresenter;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

import java.util.List;

public class CancelTaskActivity extends MVPBaseActivity<CancelTaskPresenter> implements CancelTaskContract.CancelTaskView {

    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R.id.et_reason)
    TextInputEditText et_reason;
    @BindView(R.id.btn_confirm)
    MaterialButton btn_confirm;
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loading_view;

    /**
     * Intent extra key for the order id. It is read with getLongExtra only at submit time, with a
     * default of 0, so a launch without the extra sends id 0.
     */
    public static final String ORDER_ID_KEY = "order_id";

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
        return R.layout.activity_cancel_task_layout;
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
                // -1 is View.NO_ID, the value getCheckedChipId returns while no chip is checked.
                // In that case the prompt is shown through showSuccess and nothing is submitted.
                if (chipGroup.getCheckedChipId() == -1) {
                    showSuccess("请选择/填写您要取消的原因");
                    return;
                }
                // The form is built only when the positive button is pressed. The negative button
                // has a null listener, so it only closes the dialog.
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setMessage("确定取消该任务")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading("正在取消");
                                SetReasonForm setReasonForm = new SetReasonForm();
                                // The checked chip's tag is the reason id stored in showReasons.
                                // toString followed by parseInt turns a tag of 3 into reasonId 3,
                                // and a tag that is not a whole number throws
                                // NumberFormatException.
                                setReasonForm.setReasonId(Integer.parseInt(findViewById(chipGroup.getCheckedChipId()).getTag().toString()));
                                // StringUtils.isEmpty is true for null or zero-length text, so the
                                // reason stays unset unless the user typed something.
                                if (!StringUtils.isEmpty(et_reason.getText())) {
                                    setReasonForm.setReason(et_reason.getText().toString());
                                }
                                setReasonForm.setId(getIntent().getLongExtra(ORDER_ID_KEY, 0L));
                                presenter.cancelTask(setReasonForm);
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
     * Removes chips left by an earlier call so that a repeated load does not duplicate them. It
     * then adds one chip per entity, taking the text from getReason and the tag from getReasonId.
     * An empty list leaves the group empty, so confirm keeps showing the prompt.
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
     * setCancelable(false) stops back and outside taps from closing the dialog, which is kept in
     * alertDialog. Only its button ends the screen, and it first sets result code 100001 for the
     * launching screen's onActivityResult.
     */
    @Override
    public void showCancelSuccess() {
        dismissInfoDialog();

        alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                .setMessage("取消成功")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(100001);
                        finish();
                    }
                })
                .show();
    }

    /**
     * This dialog stays cancelable and sets no result, so the caller gets the default cancelled
     * result. Closing it with back leaves the activity open.
     */
    @Override
    public void showMessageAndFinish(String message) {
        dismissInfoDialog();
        new MaterialAlertDialogBuilder(getActivityContext())
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> finish())
                .show();
    }
}
