/*
 * Screen for withdrawing a published question, identified by questionId from the launch intent.
 * loadData asks QuestionReasonPresenter for the question and for the cancel reasons. showQuestion
 * stores the question and shows its title and status, and showReasons fills the chip group. The
 * confirm button chooses a dialog from the stored question's order and reward status. A confirmed
 * cancel goes to presenter.updateQuestionStatus, and its success callback onSubmitSuccess returns
 * result 100003.
 */
package com.mivano.databinding.order.mvp.view;

import app.mvp.contract2.ReasonContract;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.databinding.order.R;
import com.mivano.databinding.order.R2;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.p7i.order.mvp.presenter.QuestionReasonPresenter;
import com.mivano.laoyoutiao.ValueUtils;

import java.util.List;

@Route(path = "/module_order/CancelPublishActivity")
public class CancelPublishActivity extends PresenterActivity<QuestionReasonPresenter>
        implements ReasonContract.ReasonView {
    @BindView(R2.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R2.id.et_reason)
    TextInputEditText et_reason;
    @BindView(R2.id.btn_confirm)
    MaterialButton btn_confirm;
    @BindView(R2.id.tv_question)
    TextView tv_question;
    @BindView(R2.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R2.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;

    /**
     * Filled by CancelPublishActivity$$ARouter$$Autowired.inject from the "questionId" extra and
     * passed to each presenter call that needs an id.
     */
    @Autowired public long questionId;

    /**
     * Set only in showQuestion; the click handler reads its order status, reward status and
     * receive time.
     */
    private QuestionEntity question;

    @Override
    public void loadData() {
        // When ValueUtils.isZeroLong accepts the id, the screen closes before any request is made;
        // otherwise both the question and the reason list are requested.
        if (ValueUtils.isZeroLong(questionId)) {
            finish();
        } else {
            presenter.loadQuestion(questionId);
            presenter.loadReasons();
        }
    }

    @Override
    public void setupViews() {
        // The helper view starts in its loading state; showQuestion switches it to content and
        // hideLoading switches it to its error state.
        loadLayoutHelperView.showLoading();
        // Single selection lets at most one reason chip be checked at a time.
        chipGroup.setSingleSelection(true);
        // 根据问题的接单状态和悬赏状态给出不同的取消提示
        btn_confirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // The first matching branch decides the dialog, tested in this order: order status
                // ING, then ANSWERED, then reward status WAIT, then QUESTION_OVER_TIME, then order
                // status COMPLETE. COMPLETE is therefore reached only when the reward status is
                // neither WAIT nor QUESTION_OVER_TIME, and if no branch matches the tap shows
                // nothing.
                if (AnswerTaskStatus.ING.getCode().equals(question.getOrderStatus())) {
                    // 接单中, 超过 30 分钟未回答则不扣人气
                    if (System.currentTimeMillis() - question.getReceiveTime() > 1800000L) {
                        // 1800000 ms is 30 minutes, with getReceiveTime compared as a millisecond
                        // timestamp against currentTimeMillis. For example, a task taken 40
                        // minutes ago gives 2400000 > 1800000 and gets the no-penalty message,
                        // while one taken 10 minutes ago gets the penalty warning in the else
                        // branch.
                        dialog = new MyAlertDialog(getContext())
                                .setTitle("确定取消任务?")
                                .setMessage("由于对方超过30分钟未回答，取消发布后不会扣除人气")
                                .setPositiveButton("确定", (dialog1, which) -> {
                                    showLoading("正在取消...");
                                    // Both cancel paths send the current order status along with
                                    // the id; the outcome comes back through onSubmitSuccess or
                                    // showSubmitError.
                                    presenter.updateQuestionStatus(questionId, question.getOrderStatus());
                                })
                                .setNegativeButton("再想想", null)
                                .show();
                    } else {
                        dialog = new MyAlertDialog(getContext())
                                .setTitle("确定取消任务?")
                                .setMessage("任务已被接单，取消会扣除10点人气值哦")
                                .setPositiveButton("确定", (dialog12, which) -> {
                                    showLoading("正在取消...");
                                    presenter.updateQuestionStatus(questionId, question.getOrderStatus());
                                })
                                .setNegativeButton("再想想", null)
                                .show();
                    }
                } else if (AnswerTaskStatus.ANSWERED.getCode().equals(question.getOrderStatus())) {
                    // An answered question is not withdrawn here; this dialog only informs the
                    // user, and its button callback is empty.
                    dialog = new MyAlertDialog(getContext())
                            .setTitle("取消发布失败")
                            .setMessage("当前问题已有人回答，请先去采纳")
                            .setPositiveButton("好的，我知道了", (dialog12, which) -> {
                            })
                            .show();
                } else if (RewardTaskStatus.WAIT.getCode().equals(question.getRewardStatus())) {
                    // 无人接单
                    dialog = new MyAlertDialog(getContext())
                            .setTitle("确定取消任务?")
                            .setMessage("此任务暂无人接单，取消不会有任何惩罚")
                            .setPositiveButton("确定", (dialog13, which) -> {
                                showLoading("正在取消...");
                                presenter.updateQuestionStatus(questionId, question.getOrderStatus());
                            })
                            .setNegativeButton("再想想", null)
                            .show();

                } else if (RewardTaskStatus.QUESTION_OVER_TIME.getCode().equals(question.getRewardStatus())) {
                    // 已超时
                    dialog = new MyAlertDialog(getContext())
                            .setTitle("确定取消任务?")
                            .setMessage("问题已超时，系统已经自动取消发布")
                            .setPositiveButton("好的", (dialog14, which) -> {
                                // An overtime question is reported as already cancelled, so the
                                // screen closes with the same result code 100003 as a successful
                                // cancel, without sending any request.
                                setResult(100003);
                                finish();
                            })
                            .show();
                } else if (AnswerTaskStatus.COMPLETE.getCode().equals(question.getOrderStatus())) {
                    // 已结束
                    dialog = new MyAlertDialog(getContext())
                            .setTitle("取消任务失败")
                            .setMessage("当前任务已经完成")
                            .setPositiveButton("好的", (dialog15, which) -> {
                                // A completed task closes with result code 100001 instead,
                                // distinct from the 100003 used by the cancel paths.
                                setResult(100001);
                                finish();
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
                if (checkedId != View.NO_ID) {
                    findViewById(checkedId).getTag().equals("0");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_publish_layout;
    }

    @Override
    public void showSubmitError(String message) {
        // Clears the progress dialog started by the confirm flow before showing the message.
        dismissLoading();
        showErrorTip(message);
    }

    @Override
    public void onSubmitSuccess() {
        dismissLoading();
        // The result is returned and the screen closed only from this dialog's button, not
        // directly in this callback.
        dialog = new MyAlertDialog(getContext())
                .setTitle("取消成功")
                .setMessage("悬赏金已返还到您的钱包中")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    setResult(100003);
                    finish();
                })
                .show();
    }

    @Override
    public void showQuestion(QuestionEntity question) {
        // Status text priority is ANSWERED, then ING order status, then WAIT reward status; any
        // other combination hides the status line.
        loadLayoutHelperView.showContent();
        this.question = question;
        tv_question.setText(question.getTitle());
        if (AnswerTaskStatus.ANSWERED.getCode().equals(question.getOrderStatus())) {
            tv_order_status.setText("问题已有回答...");
        } else if (AnswerTaskStatus.ING.getCode().equals(question.getOrderStatus())) {
            tv_order_status.setText("任务已被接单...");
        } else {
            if (RewardTaskStatus.WAIT.getCode().equals(question.getRewardStatus())) {
                tv_order_status.setText("等待接单中...");
            } else {
                tv_order_status.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showReasons(List<ReasonEntity> list) {
        // Existing chips are removed first, so a repeated call replaces the list instead of adding
        // to it; an empty list leaves the group empty.
        if (chipGroup.getChildCount() != 0) {
            chipGroup.removeAllViews();
        }
        for (ReasonEntity entity : list) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.cat_chip_group_item_choice, chipGroup, false);
            chip.setText(entity.getReason());
            // The reason id is carried as the chip's tag.
            chip.setTag(entity.getReasonId());
            chip.setCloseIconVisible(false);
            chip.setOnCloseIconClickListener(view -> removeChip(chip, view));
            chipGroup.addView(chip);
        }
    }

    @Override
    public void hideLoading() {
        // Switches the page area to its error state; only showQuestion switches it to content.
        loadLayoutHelperView.showError();
    }

    private void removeChip(Chip chip, View view) {
        // Drops the given chip from the group; the view argument is not used.
        chipGroup.removeView(chip);
    }
}
