/*
 * Lets the owner cancel a published question. initData reads the question id, finishes at once if
 * NullUtil.isNullLong reports it, and otherwise asks the presenter for the question and the cancel
 * reasons. showQuestion stores the question and shows its title and status, and showReasons fills
 * the chip group. The confirm button picks a dialog from the question's order status, then its
 * reward status: some dialogs send presenter.cancelPublish with the id and order status, others
 * only close or finish with a result code. A successful cancel ends in showCancelSuccess, whose
 * dialog sets result 100003 and finishes.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.dataobject.net.ReasonEntity;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.module.contract.CancelPublishContract;
import com.mivano.p7i.module.presenter.CancelPublishPresenter;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

import java.util.List;

public class CancelPublishActivity extends MVPBaseActivity<CancelPublishPresenter> implements CancelPublishContract.View2 {

    /**
     * Intent extra holding the question id as a long.
     */
    public static final String QUESTION_ID_EXTRA_KEY = "QUESTION_ID";

    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R.id.et_reason)
    TextInputEditText et_reason;
    @BindView(R.id.btn_confirm)
    MaterialButton btn_confirm;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;
    private Long questionId;
    /**
     * Set only by showQuestion; the confirm handler dereferences it, so confirming relies on
     * showQuestion having run.
     */
    private QuestionEntity question;

    @Override
    public void initData() {
        // Read with default 0, so a missing extra reaches the NullUtil check as 0.
        questionId = getIntent().getLongExtra(QUESTION_ID_EXTRA_KEY, 0);
        if (NullUtil.isNullLong(questionId)) {
            finish();
            return;
        }
        presenter.loadQuestion(questionId);
        presenter.loadReasons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_publish_layout;
    }


    @Override
    public void initListeners() {
        // The load view starts in its loading state and leaves it when showQuestion hides it or
        // hideLoading switches it to the error state.
        loadLayoutHelperView.showLoading();
        // Single selection lets at most one reason chip be checked at a time.
        chipGroup.setSingleSelection(true);
        btn_confirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Checks run in a fixed order and the first match wins: order status ING, then
                // ANSWERED, then reward status WAIT, then reward status QUESTION_OVER_TIME, then
                // order status COMPLETE; if none matches, the click shows nothing.
                if (AnswerTaskStatus.ING.getCode().equals(question.getOrderStatus())) {

                    // more than 30 minutes since the order was taken
                    if (System.currentTimeMillis() - question.getReceiveTime() > 1800000) {

                        // Reached when the gap since receiveTime exceeds 1800000 ms, which is 30
                        // minutes: with receiveTime 0 and now 1860000 the gap is 1860000, so this
                        // dialog shows, while a gap of exactly 1800000 goes to the else branch;
                        // the dialog text says no popularity is deducted.
                        alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                                .setTitle("确定取消任务?")
                                .setMessage("由于对方超过30分钟未回答，取消发布后不会扣除人气")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showLoading("正在取消...");
                                        // Sends the id with the question's current order status.
                                        presenter.cancelPublish(questionId,question.getOrderStatus());
                                    }
                                })
                                .setNegativeButton("再想想", null)
                                .show();


                        return;
                    } else {
                        // Sends the same request as the dialog above; only the text differs, this
                        // one saying 10 popularity points are deducted.
                        alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                                .setTitle("确定取消任务?")
                                .setMessage("任务已被接单，取消会扣除10点人气值哦")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showLoading("正在取消...");
                                        presenter.cancelPublish(questionId,question.getOrderStatus());
                                    }
                                })
                                .setNegativeButton("再想想", null)
                                .show();

                        return;
                    }

                } else if (AnswerTaskStatus.ANSWERED.getCode().equals(question.getOrderStatus())) {

                    // An answered question is not cancelled; this dialog only informs, and its
                    // button does nothing beyond closing it.
                    alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                            .setTitle("取消发布失败")
                            .setMessage("当前问题已有人回答，请先去采纳")
                            .setPositiveButton("好的，我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();

                } else if (RewardTaskStatus.WAIT.getCode().equals(question.getRewardStatus())) {
                    // With no taker yet, the same cancel request is sent as in the taken case.
                    alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                            .setTitle("确定取消任务?")
                            .setMessage("此任务暂无人接单，取消不会有任何惩罚")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoading("正在取消...");
                                    presenter.cancelPublish(questionId,question.getOrderStatus());
                                }
                            })
                            .setNegativeButton("再想想", null)
                            .show();

                } else if (RewardTaskStatus.QUESTION_OVER_TIME.getCode().equals(question.getRewardStatus())) {
                    // A timed-out question is not cancelled again; confirming sets result 100003
                    // and finishes.
                    alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                            .setTitle("确定取消任务?")
                            .setMessage("问题已超时，系统已经自动取消发布")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setResult(100003);
                                    finish();
                                }
                            })
                            .show();

                } else if (AnswerTaskStatus.COMPLETE.getCode().equals(question.getOrderStatus())) {
                    // A completed task finishes with result 100001 instead, and no request is
                    // sent.
                    alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                            .setTitle("取消任务失败")
                            .setMessage("当前任务已经完成")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setResult(100001);
                                    finish();
                                }
                            })
                            .show();
                }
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
                // -1 is what ChipGroup reports when no chip is checked, so findViewById is reached
                // only with a chip's id; chip tags hold the reason ids set in showReasons.
                if (checkedId != -1) {
                    if (findViewById(checkedId).getTag().equals("0")) {

                    }
                }
            }
        });
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this, getActivityContext())).build().inject(this);
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state here means switching the load view to its error state;
        // showQuestion is the path that hides it.
        loadLayoutHelperView.showError();
    }

    @Override
    public void showError2(String errorMessage) {
        // Closes the info dialog, then shows the message through showSuccess.
        dismissInfoDialog();
        showSuccess(errorMessage);
    }

    @Override
    public void showReasons(List<ReasonEntity> reasons) {
        // Clearing first means a repeated reasons reply replaces the chips instead of adding
        // duplicates.
        if (chipGroup.getChildCount() != 0) {
            chipGroup.removeAllViews();
        }
        for (ReasonEntity reason : reasons) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.cat_chip_group_item_choice, chipGroup, false);
            chip.setText(reason.getReason());
            // The tag carries the reason id so the checked chip can be traced back to its reason.
            chip.setTag(reason.getReasonId());
            chip.setCloseIconVisible(false);
            chip.setOnCloseIconClickListener(view -> chipGroup.removeView(chip));
            chipGroup.addView(chip);
        }
    }

    @Override
    public void showCancelSuccess() {
        dismissInfoDialog();
        // Not cancelable, so the dialog is left only through its button, which sets result 100003
        // and finishes.
        alertDialog = new MaterialAlertDialogBuilder(getActivityContext())
                .setTitle("取消成功")
                .setMessage("悬赏金已返还到您的钱包中")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(100003);
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void showQuestion(QuestionEntity question) {
        loadLayoutHelperView.hide();
        this.question = question;
        tv_question.setText(question.getTitle());
        // Status text checks ANSWERED before ING, the reverse of the confirm handler; a question
        // matching none of the three cases hides the status line.
        if (AnswerTaskStatus.ANSWERED.getCode().equals(question.getOrderStatus())) {
            tv_order_status.setText("问题已有回答...");

        } else if (AnswerTaskStatus.ING.getCode().equals(question.getOrderStatus())) {
            tv_order_status.setText("任务已被接单...");
        } else if (RewardTaskStatus.WAIT.getCode().equals(question.getRewardStatus())) {
            tv_order_status.setText("等待接单中...");
        } else {
            tv_order_status.setVisibility(View.GONE);
        }
    }
}
