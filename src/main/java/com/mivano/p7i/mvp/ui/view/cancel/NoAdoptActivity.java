/*
 * Lets the user mark an answer as not adopted after picking a reason. initListeners reads the
 * answer id from the intent, turns on single selection and wires the confirm button. initData
 * finishes the activity when NullUtil.isNullLong(answerId) holds; otherwise it asks the presenter
 * for reasons, which arrive through showReasons as tagged chips. Confirm requires a checked chip,
 * asks for confirmation and submits a SetAdoptForm holding the answer id and the NO status code.
 * On success the screen returns result code 100004 and closes.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.dataobject.net.ReasonEntity;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.mvp.contract.NoAdoptContract;
import com.mivano.p7i.mvp.presenter.NoAdoptPresenter;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

import java.util.List;

public class NoAdoptActivity extends MVPBaseActivity<NoAdoptPresenter> implements NoAdoptContract.NoAdoptView {

    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R.id.et_reason)
    TextInputEditText et_reason;
    @BindView(R.id.btn_confirm)
    MaterialButton btn_confirm;
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;

    /**
     * Set in initListeners from the AID_KEY extra. initData reads it, so the intent value is seen
     * only if initListeners has already run.
     */
    private Long answerId;

    public static final String AID_KEY = "AID";

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getActivityContext()))
                .build().inject(this);
    }

    /**
     * When the id check holds, the activity closes without loading reasons. The return keeps
     * loadReasons from running after finish.
     */
    @Override
    public void initData() {
        if (NullUtil.isNullLong(answerId)) {
            finish();
            return;
        }
        presenter.loadReasons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_adopt_layout;
    }

    @Override
    public void showLoading() {
        loadLayoutHelperView.e();
    }

    @Override
    public void initListeners() {
        // getLongExtra returns a primitive, so a missing extra gives 0L, never null.
        answerId = getIntent().getLongExtra(AID_KEY, 0L);
        loadLayoutHelperView.g();
        chipGroup.setSingleSelection(true);
        btn_confirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // -1 is View.NO_ID, meaning no chip is checked. The prompt is shown and no dialog
                // opens.
                if (chipGroup.getCheckedChipId() == -1) {
                    showSuccess("请选择/填写您要取消的原因");
                    return;
                }
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setMessage("对该回答不满意?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading("正在提交");
                                SetAdoptForm setAdoptForm = new SetAdoptForm();
                                // The form carries the answer id together with YesNoFlag.NO's code
                                // as its status.
                                setAdoptForm.setAnswerId(answerId);
                                setAdoptForm.setStatus(YesNoFlag.NO.getCode());
                                presenter.submitNoAdopt(setAdoptForm);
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

    @Override
    public void hideLoading() {
        dismissInfoDialog();
    }

    /**
     * The message is displayed through showSuccess, and the activity stays open.
     */
    @Override
    public void showErrorMessage(String message) {
        showSuccess(message);
    }

    /**
     * Clears chips from any earlier call, then adds one inflated chip per entity, with the text
     * from getReason and the tag from getReasonId. An empty list leaves nothing to check, so
     * confirm keeps prompting.
     */
    @Override
    public void showReasons(List<ReasonEntity> reasonEntities) {
        loadLayoutHelperView.b();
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
     * Closes the info dialog and returns result code 100004 to the launching screen before
     * finishing. No confirmation dialog is shown.
     */
    @Override
    public void onSubmitSuccess() {
        dismissInfoDialog();
        setResult(100004);
        finish();
    }
}
