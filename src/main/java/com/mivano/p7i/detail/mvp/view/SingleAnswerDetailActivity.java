/*
 * Shows one answer to a question and lets the reader step through the question's other answers,
 * whose ids collect in pageIds from comma-separated strings that arrive with each answer. loadData
 * seeds pageIds with the incoming id and asks the presenter for the question and answer; results
 * come back through the contract callbacks, and showAnswer hands them to bindAnswer. Pulling down,
 * loading more or tapping the next button moves pageIndex and calls loadAnswerPage, which posts
 * the request. pageIndex, lastPageForward and isSwitchingAnswer are shared across these steps, and
 * replies to votes, collects and useful marks update blackGoldButton.
 */
package com.mivano.p7i.detail.mvp.view;

import app.contract.ActionContract;

import app.share.ShareThumbUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.SuctionSideView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.DeviceType;
import com.mivano.databinding.common.constant.type.MarkTargetType;
import com.mivano.databinding.common.constant.type.OperationType;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.ResqAnswerOneForm;
import com.mivano.p7i.common.dataobject.form.set.SetCollectForm;
import com.mivano.p7i.common.dataobject.net.MediaResVo;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.CacheHelper;
import com.mivano.p7i.common.utils.LoginRedirect;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.detail.R;
import com.mivano.p7i.detail.mvp.presenter.QuestionDetailPresenter2;
import com.mivano.p7i.detail.mvp.view.popup.SharePopup;
import com.mivano.databinding.detail.mvp.view.popup.adapter.ReportMenuAdapter;
import com.mivano.databinding.detail.mvp.view.view.BlackGoldButton;
import com.mivano.p7i.publish.mvp.ui.popup.AnswerScannerPopup;
import com.mivano.p7i.publish.mvp.ui.popup.MoneyChoicePopup;
import com.mivano.p7i.reply.mvp.ui.view.ReplyBottomSheet;
import com.mivano.laoyoutiao.ActivityStackUtils;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import cn.jzvd.Jzvd;
import com.blankj.utilcode.util.ActivityUtils;

@Route(path = "/module_detail/SingleAnswerDetailActivity")
public class SingleAnswerDetailActivity extends PresenterActivity<QuestionDetailPresenter2> implements ActionContract.View2, AppBarLayout.OnOffsetChangedListener {

    @BindView(5401)
    AppCompatTextView btn_look_all_answer;
    @BindView(5425)
    MaterialButton btn_yes;
    @BindView(5408)
    MaterialButton btn_no;

    @BindView(5407)
    FloatingActionButton btn_next_page;
    @BindView(6224)
    SuctionSideView suctionSideView;

    @BindView(5324)
    AppBarLayout appbarLayout;
    @BindView(5348)
    BlackGoldButton blackGoldButton;
    @BindView(5705)
    LinearLayout header_title;

    @BindView(6384)
    TextView tv_title;
    @BindView(6371)
    AppCompatTextView tv_question_header;
    @BindView(6321)
    TextView tv_answer_count;
    @BindView(5526)
    LinearLayout container_adopt;
    @BindView(6083)
    FrameLayout reader_container;

    @BindView(6078)
    LinearLayout question_detail_container;

    @BindView(6082)
    ReaderView readerView;

    @BindView(5850)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(6089)
    SmartRefreshLayout refreshLayout;
    @BindView(6088)
    ClassicsHeader refreshHeader;

    @BindView(5882)
    ImageView menu_more;

    /**
     * Created once in setupViews; showAnswer and setupShareAndMenu use it directly, so both depend
     * on setupViews having run first.
     */
    private SharePopup sharePopup;
    private AnswerScannerPopup answerScannerPopup;
    private MoneyChoicePopup moneyChoicePopup;
    /**
     * Answer ids in reading order, as strings. loadData puts the starting id at index 0,
     * bindAnswer appends new ids without duplicates, and the answer on screen is
     * pageIds.get(pageIndex); when the presenter's answer id equals the last entry there is no
     * next page.
     */
    private List<String> pageIds = new ArrayList<>();
    /**
     * Holds the injected answerId for loadData's zero check.
     */
    private LongVariable answerHistory = new LongVariable();
    /**
     * Pixels the collapsed header title starts below its resting place; onOffsetChanged shrinks
     * this to 0 as the app bar offset reaches questionDetailHeight.
     */
    private int headerTranslateOffset = 20;
    /**
     * Height the header fade is scaled against; 0 means not measured yet, and
     * updateQuestionDetailHeight, loadAnswerPage and onOffsetChanged fill it in.
     */
    private int questionDetailHeight = 0;
    /**
     * Index into pageIds of the answer being shown or requested; the paging methods move it before
     * loading, and onPageLoaded steps it back.
     */
    private int pageIndex = 0;
    /**
     * Null until the first page move, then true after moving forward and false after moving back;
     * showAnswer picks its slide direction from it, and it goes to the presenter with each
     * request.
     */
    private Boolean lastPageForward;

    private QuestionEntity question;
    private AnswerEntity answer;
    /**
     * One reused request form; the paging methods set its answer id and needNextIds before
     * loadAnswerPage's posted step submits it.
     */
    private ResqAnswerOneForm answerRequestForm;

    /**
     * Filled from the "aid" extra by the ARouter injector, then replaced in bindAnswer with each
     * shown answer's id, so rewards and comments aim at the answer on screen.
     */
    @Autowired(name = "aid")
    long answerId = 0;
    /**
     * Filled from the "sortType" extra, defaulting to the default sort code; loadData copies it
     * into the request form.
     */
    @Autowired
    Integer sortType = SortByType.DEFAULT.getCode();

    /**
     * True while a page switch is in flight, so the next-page button ignores taps. showAnswer and
     * onPageLoaded clear it.
     */
    private boolean isSwitchingAnswer = false;

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    /**
     * 赞成失败回调
     *
     * @param ok 1表示赞成失败  0表示取消失败
     */
    @Override
    public void onAgreeError(Long answerId, Integer ok, String message) {
        // Ids are compared as strings, so two boxed ids with the same value match; a reply for an
        // answer the user has already paged away from is dropped and leaves the current button
        // alone.
        if (!presenter.getAnswerId().toString().equals(answerId.toString())) {
            return;
        }
        if (ok.intValue() == 1) {
            showTipWithDelay("赞成失败", 3, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.showNormalAgree();
        } else if (ok.intValue() == 0) {
            showTipWithDelay("取消失败", 3, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.showCancelDone();
        }
    }

    @Override
    public void showMoneyChoice(YEEntity balance) {
        // Built once; its listener reads answer, answerId and presenter only when it fires, so
        // later calls just refresh the balance limit before showing it again.
        if (moneyChoicePopup == null) {
            moneyChoicePopup = new MoneyChoicePopup(getContext());
            moneyChoicePopup.setLimit(balance.getMoney());
            moneyChoicePopup.setListener(new MoneyChoicePopup.OnMoneyChoiceListener() {
                @Override
                public void onSubmit(String amount) {
                    // A zero amount stops here with no dialog and no request.
                    if (amount.equals("0")) {
                        return;
                    }
                    KeyboardUtils.hideSoftInput(getActivity());
                    // Names the author of the answer shown at tap time. Confirming starts a
                    // loading dialog that onRewardSuccess or onRewardError dismisses through
                    // hideLoading, and new BigDecimal parses the amount text, e.g. "5" becomes 5.
                    new MyAlertDialog(getContext())
                            .setMessage("确定要打赏给作者" + answer.getNickName() + amount + "元吗？")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoading("打赏中，请稍后");
                                    presenter.tipUser(answerId, new BigDecimal(amount));
                                }
                            }).setNegativeButton("再说吧", null).show();
                }

                @Override
                public void onExceedLimit() {
                    // Offers the money screen instead of a reward; only the positive button opens
                    // it.
                    new MyAlertDialog(getContext())
                            .setMessage("囊中羞涩，赶紧去充值吧")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ArouterNavigator.openMoney();
                                }
                            }).setNegativeButton("再说吧", null).show();
                }

                @Override
                public void onIntro() {

                    ArouterNavigator.openMoney();
                }
            });
        } else {
            moneyChoicePopup.setLimit(balance.getMoney());
        }
        moneyChoicePopup.showPopupWindow();
    }

    @Override
    public void onRewardError() {
        hideLoading();
        showErrorTip("打赏失败，请重试！");
    }

    @Override
    public void onRewardSuccess() {
        hideLoading();
        showSuccessTip("打赏成功");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * 反对失败回调
     *
     * @param ok 1表示反对失败  0表示取消失败
     */
    @Override
    public void onDisagreeError(Long answerId, Integer ok, String message) {
        // Same stale-reply check as onAgreeError; ok 1 is a failed disagree and ok 0 a failed
        // cancel, each with its own button call.
        if (!presenter.getAnswerId().toString().equals(answerId.toString())) {
            return;
        }
        if (ok.intValue() == 1) {
            showTipWithDelay("反对失败", 3, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.showDisagreeDone();
        } else if (ok.intValue() == 0) {
            showTipWithDelay("取消失败", 3, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.showNormalFromDisagree();
        }
    }

    /**
     * 点赞的回调
     */
    @Override
    public void onAgreeResult(Long answerId, Integer ok, String message) {
        if (!presenter.getAnswerId().toString().equals(answerId.toString())) {
            return;
        }
        // Codes match the yesOrNo that the vote actions send: 0 confirms a cancel and resets the
        // button, 1 confirms an agree.
        if (ok.equals(0)) {
            showTipWithDelay("取消成功", 2, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.revertToNormal();
        } else if (ok.equals(1)) {
            showTipWithDelay("赞成成功", 2, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.agreeDelayed(true);
        }
    }

    @Override
    public void onCollectResult(Integer ok) {
        // Codes match the statuses onCollect (YES) and onUnCollect (NO) put in the SetCollectForm.
        if (ok == YesNoFlag.YES.getCode()) {
            showTipWithDelay("收藏成功", 2, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.markCollectedAnimated();
        } else if (ok == YesNoFlag.NO.getCode()) {
            showTipWithDelay("取消成功", 2, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.unmarkCollected();
        }
    }

    @Override
    public void onCollectError(Integer ok) {
        // Puts the collect flag back to how it was before the failed action: a failed collect
        // clears it, a failed uncollect sets it again.
        if (ok == YesNoFlag.YES.getCode()) {
            showTipWithDelay("收藏失败", 3, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.clearCollectFlag();
        } else if (ok == YesNoFlag.NO.getCode()) {
            showTipWithDelay("取消失败", 3, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.markCollected();
        }
    }

    /**
     * 反对的回调
     */
    @Override
    public void onDisagreeResult(Long aid, Integer code, String title) {
        // Same stale-reply check as the agree callbacks; 0 confirms a cancelled disagree and 1 a
        // disagree.
        if (!presenter.getAnswerId().toString().equals(aid.toString())) {
            return;
        }
        if (code.equals(0)) {
            showTipWithDelay("取消成功", 2, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.showNormalArrow();
        } else if (code.equals(1)) {
            showTipWithDelay("反对成功", 2, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.showDisagreed();
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void showAnswer(AnswerEntity answer, String pageIdsStr) {
        // Clears the switch guard and reopens both pull directions, which a tap on the next button
        // turned off in showNextAnswer; the zero-delay finish calls end any header or footer still
        // showing.
        isSwitchingAnswer = false;
        // Stored before any animation, so the vote checks already see the new answer's author
        // while the old content is still sliding out.
        this.answer = answer;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);

        // 翻页时旧内容先滑出，新内容滑入开始时再绑定
        if (lastPageForward != null) {
            // Forward moves slide bottom-to-top, backward moves top-to-bottom, 500 ms out and 500
            // ms in, so a page change takes about a second; the content is swapped only when the
            // slide-in begins.
            if (lastPageForward) {
                QMUIViewHelper.slideOut(reader_container, 500, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation unused) {
                        QMUIViewHelper.slideIn(reader_container, 500, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                bindAnswer(answer, pageIdsStr);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        }, true, QMUIDirection.BOTTOM_TO_TOP);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, true, QMUIDirection.BOTTOM_TO_TOP);
            } else {
                QMUIViewHelper.slideOut(reader_container, 500, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        QMUIViewHelper.slideIn(reader_container, 500, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                bindAnswer(answer, pageIdsStr);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        }, true, QMUIDirection.TOP_TO_BOTTOM);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, true, QMUIDirection.TOP_TO_BOTTOM);
            }
        } else {
            // First display, with lastPageForward still null: bind at once with no slide.
            bindAnswer(answer, pageIdsStr);
        }
        // The two share-menu flags follow the answer's author: set when the signed-in user wrote
        // it and cleared otherwise, so paging to someone else's answer resets them.
        if (UserSession.isSameUser(answer.getUserId())) {
            sharePopup.setItemPosition6Selected(true);
            sharePopup.setItemPosition3Selected(true);
        } else {
            sharePopup.setItemPosition6Selected(false);
            sharePopup.setItemPosition3Selected(false);
        }
        // Clearing the flag right away means the tip about the more-menu appears once; later
        // answers skip it.
        if (CacheHelper.isFlagSet(SharedPrefKey.HAS_FIRST_SINGLE_ANSWER.name())) {
            CacheHelper.clearFlag(SharedPrefKey.HAS_FIRST_SINGLE_ANSWER.name());
            new MaterialTapTargetPrompt.Builder(getActivity())
                    .setTarget(menu_more)
                    .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                    .setPrimaryText("更多功能")
                    .setSecondaryText("分享，修改回答，删除回答，举报等功能都在这")
                    .show();
        }
    }

    @Override
    public void showQuestion(QuestionEntity question) {
        this.question = question;
        // The question icon, sized 18 dp square, covers the first of the two spaces added before
        // the title, and the second space separates it from the text. Bounds are set after the
        // span is built, which works because the span keeps the same drawable object.
        Drawable tagDrawable = getResources().getDrawable(R.drawable.ic_question);
        QMUIAlignMiddleImageSpan tagSpan = new QMUIAlignMiddleImageSpan(tagDrawable, -100);
        tagDrawable.setBounds(0, 0, ConvertUtils.dp2px(18.0F), ConvertUtils.dp2px(18.0F));

        SpannableString spanString = new SpannableString("  " + question.getTitle());
        spanString.setSpan(tagSpan, 0, 1, 17);
        tv_title.setText(spanString);
        tv_question_header.setText(question.getTitle());

        // Measures the question block 200 ms later, after layout, so onOffsetChanged can scale the
        // header fade against it.
        question_detail_container.postDelayed(
                () -> updateQuestionDetailHeight(),
                200
        );
        // The adopt row shows only on reward questions, and then when the reward is complete or
        // not adopted, or when the viewer asked the question; a reward question in any other
        // status seen by someone else hides it.
        if (question.getRewardType().equals(RewardTaskFlag.YES.getCode())) {
            if (question.getRewardStatus().equals(AnswerTaskStatus.COMPLETE.getCode())
                    ||
                    question.getRewardStatus().equals(AnswerTaskStatus.NO_ADOPT.getCode())) {
                container_adopt.setVisibility(View.VISIBLE);
            } else if (UserSession.isSameUser(question.getUserId())) {
                container_adopt.setVisibility(View.VISIBLE);
            } else {
                container_adopt.setVisibility(View.GONE);
            }
        } else {
            container_adopt.setVisibility(View.GONE);
        }
        btn_look_all_answer.setText(Strings.lenientFormat("查看全部%s个回答 >", FormatUtils.formatInteger(question.getAnswerCount())));
        tv_answer_count.setText(Strings.lenientFormat("查看全部%s个回答 >", FormatUtils.formatInteger(question.getAnswerCount())));
        // needPause true: the posted step only shows the loading view and sends nothing, as the
        // answer arrives separately, e.g. through showQuestionAndAnswer.
        loadAnswerPage(true);
    }


    @Override
    public void onPageLoaded(Boolean nextPage, int index) {
        // Clears the guard and the button spinner. With a non-null nextPage, pageIndex steps back
        // against the failed move, e.g. a forward move from 1 to 2 returns to 1; the error view is
        // shown in every branch.
        isSwitchingAnswer = false;
        btn_next_page.hideProgress();
        refreshLayout.finishRefresh();
        if (nextPage == null) {
            loadLayoutHelperView.showError();
        } else {
            if (nextPage) {
                pageIndex--;
            } else {
                pageIndex++;
            }
            loadLayoutHelperView.showError();
            // Ends load-more, marking no more data when the presenter's answer id is the last
            // known id.
            if (pageIds.get(pageIds.size() - 1).equals(presenter.getAnswerId().toString())) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        new MyAlertDialog(getContext())
                .setMessage("删除成功")
                .setPositiveButton("确定", (dialog, which) -> onDeleteConfirmed(dialog, which)).show();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Returns 100001 to the caller before closing; onActivityResult here reads the same number
        // from a child screen as edited content.
        setResult(100001);
        finish();
    }

    @Override
    public void onFollowResult(Integer code) {
        // Tip only; following changes no view state here.
        if (code == YesNoFlag.YES.getCode()) {
            showTipWithDelay("关注成功", 2, TimeUnit.SECONDS.toMillis(1));
        } else if (code == YesNoFlag.NO.getCode()) {
            showTipWithDelay("取消成功", 2, TimeUnit.SECONDS.toMillis(1));
        }
    }

    @Override
    public void onFollowError(Integer code) {
        if (code == YesNoFlag.YES.getCode()) {
            showTipWithDelay("关注失败", 3, TimeUnit.SECONDS.toMillis(1));
        } else if (code == YesNoFlag.NO.getCode()) {
            showTipWithDelay("取消失败", 3, TimeUnit.SECONDS.toMillis(1));
        }
    }

    @Override
    public void onUsefulResult(Integer code) {
        // YES confirms a useful mark from onUseful and NO a cancel from onCancelUseful.
        if (code == YesNoFlag.YES.getCode()) {
            showTipWithDelay("有用+1", 2, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.markUsefulAnimated();
        } else if (code == YesNoFlag.NO.getCode()) {
            showTipWithDelay("取消成功", 2, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.clearUsefulState();
        }
    }

    @Override
    public void onUsefulError(Integer code) {
        // Each failure turns the useful flag back to its state before the tap.
        if (code == YesNoFlag.YES.getCode()) {
            showTipWithDelay("操作失败", 3, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.clearUsefulFlag();
        } else if (code == YesNoFlag.NO.getCode()) {
            showTipWithDelay("操作失败", 3, TimeUnit.SECONDS.toMillis(1));
            blackGoldButton.setUsefulFlag();
        }
    }


    @Override
    public void showQuestionAndAnswer(QuestionEntity question, AnswerEntity answer, String pageIdsStr) {
        // showQuestion has already posted loadAnswerPage's step to this view, so this runnable
        // runs second: loading view and app bar set-up first, then showAnswer binds the content
        // and clears the switch guard that step set.
        showQuestion(question);
        question_detail_container.post(new Runnable() {
            @Override
            public void run() {
                showAnswer(answer, pageIdsStr);
            }
        });
    }

    private void bindAnswer(AnswerEntity answer, String pageIdsStr) {
        // Shows content, stops the button spinner and takes the answer's id as answerId before
        // filling the reader and the action bar.
        loadLayoutHelperView.showContent();
        btn_next_page.hideProgress();
        answerId = answer.getAid();
        readerView.showUserInfo();
        readerView.bindAnswer(question, answer);
        blackGoldButton.setUsefulState(answer.getUsefulCount(), answer.getUseful());
        blackGoldButton.setCollectState(answer.getCollect());
        blackGoldButton.setCommentCount(answer.getCommentCount());
        blackGoldButton.showAgreeCount(answer.getApprovalCount());
        // Votes the user already cast are re-applied from the entity's approval and disapproval
        // flags.
        if (answer.getApproval() == YesNoFlag.YES.getCode().intValue()) {
            blackGoldButton.agree(false);
        }
        if (answer.getDisapproval() == YesNoFlag.YES.getCode().intValue()) {
            blackGoldButton.cancelAgreeCount(false);
        }

        // Both adopt buttons start as the layout has them, so an earlier answer's decision does not
        // stay; YES or NO then turns one into a label and hides the other.
        ((View) btn_yes.getParent()).setVisibility(View.VISIBLE);
        ((View) btn_no.getParent()).setVisibility(View.VISIBLE);
        btn_yes.setText(R.string.label_yes);
        btn_yes.setEnabled(true);
        btn_no.setText(R.string.label_no);
        btn_no.setEnabled(true);
        // An adopt status that is neither YES nor NO leaves both buttons active.
        if (YesNoFlag.YES.getCode().equals(answer.getAdoptStatus())) {
            showAdoptedState(false);
        } else if (YesNoFlag.NO.getCode().equals(answer.getAdoptStatus())) {
            showNotAdoptedState();
        }
        // Merges the ids in order, skipping ones already known; e.g. [12] with "12,15,18" becomes
        // [12, 15, 18]. A null string, as from onAnswerAgainDone, leaves the list as it is.
        if (pageIdsStr != null) {
            Iterable<String> split = Splitter.on(",").split(pageIdsStr);
            for (String page : split) {
                if (!pageIds.contains(page)) {
                    pageIds.add(page);
                }
            }
        }
        // When the answer just bound is the last known id, load-more ends with no more data.
        if (pageIds.get(pageIds.size() - 1).equals(presenter.getAnswerId().toString())) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void showAdoptedState(boolean animate) {
        // Animated when the adopt result comes back through onActivityResult, instant when
        // bindAnswer restores a stored status.
        if (animate) {
            QMUIViewHelper.slideOut((View) btn_no.getParent(), 500, null, true, QMUIDirection.LEFT_TO_RIGHT);
        } else {
            ((View) btn_no.getParent()).setVisibility(View.GONE);
        }
        btn_yes.setText("已采纳");
        btn_yes.setEnabled(false);
    }

    private void showNotAdoptedState() {
        ((View) btn_yes.getParent()).setVisibility(View.GONE);
        btn_no.setText("提问者不满意");
        btn_no.setEnabled(false);
    }

    private void setupVoteActions() {
        // The can* callbacks return false when a login redirect starts or the viewer wrote the
        // answer, and true once the request is sent. Vote requests carry the presenter's answer
        // id, while collect and useful marks carry pageIds.get(pageIndex).
        blackGoldButton.setListener(new BlackGoldButton.ActionListener() {
            @Override
            public boolean canAgree() {
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return false;
                }
                if (UserSession.isSameUser(answer.getUserId())) {
                    showErrorTip("不能给自己投票");
                    return false;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(presenter.getAnswerId());
                // yesOrNo 1 agrees and 0 cancels, the codes onAgreeResult checks.
                agreeForm.setYesOrNo(1);
                presenter.agreeAnswer(agreeForm);
                return true;
            }

            @Override
            public void onCollect() {
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return;
                }
                SetCollectForm collectForm = new SetCollectForm();
                collectForm.setType(MarkTargetType.ANSWER.getCode());
                collectForm.setStatus(YesNoFlag.YES.getCode());
                // The id is the entry at pageIndex, i.e. the answer on screen.
                collectForm.setAid(Long.valueOf(pageIds.get(pageIndex)));
                presenter.collect(collectForm);
            }

            @Override
            public boolean canDisagree() {
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return false;
                }
                if (UserSession.isSameUser(answer.getUserId())) {
                    showErrorTip("不能给自己投票");
                    return false;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(presenter.getAnswerId());
                agreeForm.setYesOrNo(1);
                // Disagree requests go through submitVote with the same yesOrNo codes: 1 here and
                // 0 in canCancelDisagree.
                presenter.submitVote(agreeForm);
                return true;
            }

            @Override
            public void onComment() {
                // Videos stop before the login check, so playback ends even when the user is sent
                // to log in.
                Jzvd.releaseAllVideos();

                if (LoginRedirect.redirectToLogin(getContext())) {
                    return;
                }
                ReplyBottomSheet fragment = ReplyBottomSheet.newReplyDialog(QuestionAnswerType.ANSWER.getCode(), answerId);
                fragment.show(getSupportFragmentManager(), "reply");
            }

            @Override
            public void onUnCollect() {
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return;
                }
                SetCollectForm collectForm = new SetCollectForm();
                collectForm.setType(MarkTargetType.ANSWER.getCode());
                collectForm.setStatus(YesNoFlag.NO.getCode());
                collectForm.setAid(Long.valueOf(pageIds.get(pageIndex)));
                presenter.collect(collectForm);
            }

            @Override
            public boolean canCancelAgree() {
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return false;
                }
                if (UserSession.isSameUser(answer.getUserId())) {
                    showErrorTip("不能给自己投票");
                    return false;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(presenter.getAnswerId());
                agreeForm.setYesOrNo(0);
                presenter.agreeAnswer(agreeForm);
                return true;
            }

            @Override
            public boolean canCancelDisagree() {
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return false;
                }
                if (UserSession.isSameUser(answer.getUserId())) {
                    showErrorTip("不能给自己投票");
                    return false;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(presenter.getAnswerId());
                agreeForm.setYesOrNo(0);
                presenter.submitVote(agreeForm);
                return true;
            }

            @Override
            public void onUseful() {
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return;
                }
                if (UserSession.isSameUser(answer.getUserId())) {
                    showErrorTip("不能给自己投票");
                    return;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(Long.valueOf(pageIds.get(pageIndex)));
                // Useful marks go through updateAgreement with YesNoFlag codes rather than the
                // plain 1 and 0 used by votes.
                agreeForm.setYesOrNo(YesNoFlag.YES.getCode());
                presenter.updateAgreement(agreeForm);
            }

            @Override
            public void onCancelUseful() {
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return;
                }
                if (UserSession.isSameUser(answer.getUserId())) {
                    showErrorTip("不能给自己投票");
                    return;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(Long.valueOf(pageIds.get(pageIndex)));
                agreeForm.setYesOrNo(YesNoFlag.NO.getCode());
                presenter.updateAgreement(agreeForm);
            }

        });
    }

    private void setupShareAndMenu() {
        // Position 1 is flagged for every viewer; showAnswer sets positions 3 and 6 for each
        // answer's author.
        sharePopup.setItemPosition1Selected(true);
        sharePopup.getShareTargetAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The login check comes before the answer check, so a signed-out user is sent to
                // log in even before an answer has loaded.
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return;
                }
                Integer item = (Integer) adapter.getItem(position);
                if (answer == null) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("qid", String.valueOf(question.getQid()));
                map.put("aid", String.valueOf(answer.getAid()));
                // Each share carries a web link built from the answer id, a thumbnail from the
                // answer's media JSON, the question title and a formatted summary. Items 0 to 3
                // pick WeChat, WeChat Moments, QQ or Weibo, and any other value only closes the
                // popup.
                UMWeb web = new UMWeb("http://www.answer-site.example/answer/" + answer.getAid());

                web.setThumb(ShareThumbUtils.fromMediaRes(JSON.parseObject(answer.getMediaRes(), MediaResVo.class)));
                web.setTitle(question.getTitle());
                web.setDescription(TextFormatter.formatContent(answer.getSummary()));

                if (item.equals(0)) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                } else if (item.equals(1)) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                } else if (item.equals(2)) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                } else if (item.equals(3)) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                }
                sharePopup.dismiss();
            }
        });

        sharePopup.getShareOpAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                ReportMenuAdapter.ReportItem item = (ReportMenuAdapter.ReportItem) adapter.getItem(position);
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return;
                }
                if (answer == null) {
                    return;
                }
                // Type 6 edits, 3 deletes after confirmation and 1 reports. An answer whose edit
                // client is the PC type gets a dialog offering the scanner instead of the modify
                // screen.
                if (item.getType().equals(6)) {
                    if (DeviceType.PC.getCode().equals(answer.getEditClient())) {
                        new MyAlertDialog(getContext())
                                .setMessage("此回答不支持移动端编辑，可前往pc端修改")
                                .setPositiveButton("pc扫码编辑", (dialog, which) -> showAnswerScanner(dialog, which)).setNegativeButton("取消", null).show();
                    } else {
                        ArouterNavigator.openModifyAnswer(getActivity(), answer.getAid(), question.getTitle());
                    }
                } else if (item.getType().equals(3)) {
                    new MyAlertDialog(getContext())
                            .setMessage("删除该回答?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.clearMessage(answer.getAid());
                                }
                            }).setNegativeButton("取消", null).show();
                } else if (item.getType().equals(1)) {
                    // Reporting one's own answer stops here with a tip and leaves the popup open.
                    if (UserSession.isSameUser(answer.getUserId())) {
                        showErrorTip("我举报我自己?");
                        return;
                    }
                    ArouterNavigator.openReport(QuestionAnswerType.ANSWER.getCode(), answer.getAid());
                }
                sharePopup.dismiss();
            }

            // Built once; its confirm listener reads answer when it fires, so the scanner opens
            // for the answer on screen at that moment.
            private void showAnswerScanner(DialogInterface dialog, int which) {
                if (answerScannerPopup == null) {
                    answerScannerPopup = new AnswerScannerPopup(getContext());
                    answerScannerPopup.setConfirmListener(new AnswerScannerPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ArouterNavigator.openSimpleScannerForAnswer(SingleAnswerDetailActivity.this.getActivity(), answer.getQid(), answer.getAid(), OperationType.ANSWER_MODIFY.getCode());
                        }
                    });
                }
                answerScannerPopup.showPopupWindow();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reader videos are released on pause and again on stop.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void loadData() {
        // A zero id, e.g. no "aid" extra so the field keeps its default 0, closes the screen.
        answerHistory.setValue(answerId);
        if (ValueUtils.isZeroLong(answerHistory.getValue())) {
            finish();
        } else {
            // The starting id becomes pageIds[0], and since the list is only ever appended to,
            // index 0 always means the answer the screen opened with.
            pageIds.add(String.valueOf(answerId));
            presenter.loadAnswer(answerId);
            answerRequestForm.setNeedNextIds(1);
            answerRequestForm.setSortType(sortType);
            // The form reads its id back from the presenter after loadAnswer, in the same order
            // the paging methods use; answerRequestForm is created in setupViews, so this depends
            // on setupViews having run.
            answerRequestForm.setAnswerId(presenter.getAnswerId());
            presenter.submitAnswerWithQuestion(answerRequestForm, lastPageForward, pageIndex);
            presenter.markRead(notifyId);
        }
    }

    @Override
    public void setupViews() {
        btn_next_page.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        btn_next_page.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Clicks are debounced, and any that get through are still dropped while a switch
                // is in flight.
                if (isSwitchingAnswer) {
                    return;
                }
                showNextAnswer(true);
            }
        });
        // The start callback turns both pull gestures off, and the other callback turns them back
        // on.
        suctionSideView.h(new SuctionSideView.b_2() {
            @Override
            public void a() {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void start() {
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }
        });

        // Stays on the loading view until an answer binds; the remaining settings tune how content
        // and footer behave while refreshing and loading.
        loadLayoutHelperView.showLoading();
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        // Created here, before loadData and showAnswer use them.
        sharePopup = new SharePopup(getContext());
        answerRequestForm = new ResqAnswerOneForm();

        // The collapsed title stays hidden until onOffsetChanged or a tap on the next button shows
        // it.
        header_title.setVisibility(View.INVISIBLE);
        refreshHeader.setEnableLastTime(false);
        appbarLayout.addOnOffsetChangedListener(this);
        // Pulling down goes to the previous answer; load-more goes to the next one without the
        // header changes a tap makes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                showPreviousAnswer();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                showNextAnswer(false);
            }
        });
        setupVoteActions();
        setupShareAndMenu();
        readerView.showGratuityButton();
        // The reward button first fetches the balance, which reaches showMoneyChoice directly or
        // through updateBalance.
        readerView.setGratuityListener(new ReaderView.GratuityListener() {
            @Override
            public void onGratuityClick() {
                showLoading("正在查询数据...");
                presenter.loadBalance();
            }
        });
    }

    private void updateQuestionDetailHeight() {
        questionDetailHeight = question_detail_container.getMeasuredHeight();
    }

    private void showPreviousAnswer() {
        lastPageForward = false;
        // At the first id there is nothing earlier: show a tip and close the pull header.
        if (presenter.getAnswerId().toString().equals(pageIds.get(0))) {
            showTipWithDelay("不能向上翻页了", 4, 1000);
            refreshLayout.closeHeaderOrFooter();
        } else {
            // Steps back and updates the form at once; loadAnswerPage's posted step runs
            // afterward, so it submits the earlier id with needNextIds 0. E.g. pageIds [12, 15,
            // 18] at index 2 loads 15 at index 1.
            isSwitchingAnswer = true;
            pageIndex--;
            loadAnswerPage(false);
            presenter.loadAnswer(Long.valueOf(pageIds.get(pageIndex)));
            answerRequestForm.setAnswerId(presenter.getAnswerId());
            answerRequestForm.setNeedNextIds(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens started here: 100001 carries edited text under CONTENT, 100003
        // marks the answer adopted with animation and 100004 marks it not adopted.
        if (resultCode == 100001) {
            String content = data.getStringExtra("CONTENT");
            readerView.setContent(content);
        } else if (resultCode == 100003) {
            showAdoptedState(true);
        } else if (resultCode == 100004) {
            showNotAdoptedState();
        }
    }

    private void showNextAnswer(boolean manuallyTrigger) {
        lastPageForward = true;
        // At the last known id: end load-more with no more data and show a tip.
        if (pageIds.get(pageIds.size() - 1).equals(presenter.getAnswerId().toString())) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            showTipWithDelay("没有下一页了", 4, 1500);
            return;
        }
        // Leaving the first answer by a tap shows the collapsed title fully and hides the pull
        // header until loadAnswerPage shows it again for the later page.
        if (pageIndex == 0) {
            isSwitchingAnswer = true;
            if (manuallyTrigger) {
                header_title.setAlpha(1);
                header_title.setVisibility(View.VISIBLE);
                header_title.setTranslationY(0);
                refreshHeader.setVisibility(View.GONE);
            }
        }
        if (manuallyTrigger) {
            // A tap turns off both pulls until showAnswer turns them back on.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
        // The spinner stops in bindAnswer or onPageLoaded.
        btn_next_page.setIndeterminate(true);

        // E.g. pageIds [12, 15, 18] at index 0 moves to 1 and loads 15; the form is filled before
        // the posted step submits it.
        pageIndex++;
        presenter.loadAnswer(Long.valueOf(pageIds.get(pageIndex)));
        answerRequestForm.setAnswerId(presenter.getAnswerId());
        answerRequestForm.setNeedNextIds(1);
        loadAnswerPage(false);
    }

    private void loadAnswerPage(boolean needPause) {
        question_detail_container.post(new Runnable() {
            @Override
            public void run() {
                // Measures now if the delayed measure from showQuestion has not run yet.
                if (questionDetailHeight == 0) {
                    questionDetailHeight = question_detail_container.getMeasuredHeight();
                }
                refreshLayout.setEnableFooterTranslationContent(false);
                // The first answer keeps the question header expanded with nested scrolling, so
                // scrolling the reader moves the app bar; later pages collapse it, turn nested
                // scrolling off and show the pull header for going back.
                if (pageIndex == 0) {
                    ViewCompat.setNestedScrollingEnabled(readerView.getRecyclerView(), true);
                    appbarLayout.setExpanded(true);
                } else {
                    ViewCompat.setNestedScrollingEnabled(readerView.getRecyclerView(), false);
                    refreshHeader.setVisibility(View.VISIBLE);
                    appbarLayout.setExpanded(false);
                }
                // true only shows loading and sends nothing; false submits the form the caller
                // prepared.
                if (needPause) {
                    loadLayoutHelperView.showLoading();
                } else {
                    presenter.submitAnswer(answerRequestForm, lastPageForward, pageIndex);
                }
                // Set again here. showAnswer or onPageLoaded clears it, so taps stay blocked until
                // the load ends.
                isSwitchingAnswer = true;
            }
        });
    }

    @Override
    public boolean isPortraitOrientation() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_answer_detail_layout;
    }

    @OnClick({5425, 5408, 5401, 6321, 5882})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_yes) {
            // The adopt buttons pass the shown answer's id to the adopt screens.
            ArouterNavigator.openAdopt(getActivity(), answer.getAid());
        } else if (view.getId() == R.id.btn_no) {
            ArouterNavigator.openNoAdopt(getActivity(), answer.getAid());
        } else if (view.getId() == R.id.btn_look_all_answer) {
            ActivityUtils.getActivityList();
            // When ActivityStackUtils.isSecondActivity reports QuestionDetailActivity, finishing
            // returns to it; otherwise a new question screen opens. tv_answer_count below does the
            // same.
            if (ActivityStackUtils.isSecondActivity(QuestionDetailActivity.class)) {
                finish();
            } else {
                ArouterNavigator.openQuestionDetail(question.getQid());
            }
        } else if (view.getId() == R.id.tv_answer_count) {
            if (ActivityStackUtils.isSecondActivity(QuestionDetailActivity.class)) {
                finish();
            } else {
                ArouterNavigator.openQuestionDetail(question.getQid());
            }
        } else if (view.getId() == R.id.menu_more) {
            sharePopup.showPopupWindow();
        }
    }

    @Override
    public void read() {
        // Sets result 100002 with ITEM_POS without finishing the screen.
        Intent intent = new Intent();
        intent.putExtra("ITEM_POS", itemPos);
        setResult(100002, intent);
    }

    @Override
    public void onLoadError() {
        showErrorTip("查询数据失败，请重试");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Falls back to the app bar's scroll range; if both are 0, the range check below fails, so
        // nothing divides by zero.
        if (questionDetailHeight == 0) {
            questionDetailHeight = appBarLayout.getTotalScrollRange();
        }
        int offset = Math.abs(verticalOffset);
        // Between 10 px and questionDetailHeight the title fades in and rises. With a height of
        // 200 and an offset of 100, alpha is 0.5 and the shift 20 - 100*20/200 = 10; at offset 20
        // alpha 0.1 is raised to 0.3 and the shift is 18. Outside that range the title is hidden.
        if (offset >= 10 && offset <= questionDetailHeight) {
            float alpha = offset * 1.0f / questionDetailHeight;
            if (alpha < 0.3f) {
                alpha = 0.3f;
            }
            header_title.setAlpha(alpha);
            if (header_title.getVisibility() != View.VISIBLE) {
                header_title.setVisibility(View.VISIBLE);
            }
            // Integer division, so the shift moves in whole pixels.
            header_title.setTranslationY(
                    headerTranslateOffset - offset * headerTranslateOffset / questionDetailHeight
            );
        } else {
            header_title.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * ActionContract.View2's callbacks under their contract names. Those this screen has an
     * action for hand on to it; ranking, points and plan actions have no place on an answer page
     * and do nothing here.
     */

    @Override
    public void updateQuestion(QuestionEntity questionEntity) {
        showQuestion(questionEntity);
    }

    @Override
    public void updateBalance(YEEntity yeEntity) {
        showMoneyChoice(yeEntity);
    }

    @Override
    public void onAgree() {
        // Passes the presenter's own id so the stale-reply check lets it through, with YES as a
        // confirmed agree.
        onAgreeResult(presenter.getAnswerId(), YesNoFlag.YES.getCode(), null);
    }

    @Override
    public void onDisagree() {
        // Same as onAgree, confirming a disagree.
        onDisagreeResult(presenter.getAnswerId(), YesNoFlag.YES.getCode(), null);
    }

    @Override
    public void viewRequirementDetail(Integer position) {
        // Needs a loaded question; before showQuestion it does nothing.
        if (question != null) {
            ArouterNavigator.openQuestionDetail(question.getQid());
        }
    }

    @Override
    public void viewSchoolRank(Integer position) {
    }

    @Override
    public void viewPointsDetail(Integer position) {
    }

    @Override
    public void answerQuestion() {
        // Opens the answer editor only when a question is loaded and no login redirect starts.
        if (question != null && !LoginRedirect.redirectToLogin(getContext())) {
            ArouterNavigator.openPublishAnswer(getActivity(), question.getQid());
        }
    }

    @Override
    public void onLike() {
        // Handled as a confirmed useful mark.
        onUsefulResult(YesNoFlag.YES.getCode());
    }

    @Override
    public void onAcknowledge(Long answerId, Integer position, String answerStatus) {
        // Shows the server's text when given, else a default.
        showTipWithDelay(Strings.isNullOrEmpty(answerStatus) ? "已确认" : answerStatus, 2, TimeUnit.SECONDS.toMillis(1));
    }

    @Override
    public void onReceivePoints(Long bid, Integer position, String answerStatus) {
        showTipWithDelay(Strings.isNullOrEmpty(answerStatus) ? "领取成功" : answerStatus, 2, TimeUnit.SECONDS.toMillis(1));
    }

    @Override
    public void onPlanToDo(Long bid, Integer position, String answerStatus) {
    }

    @Override
    public void onDone(Long bid, Integer position, String answerStatus) {
    }

    @Override
    public void answerAgain(QuestionEntity questionEntity, AnswerEntity answerEntity, String status) {
        ArouterNavigator.openModifyAnswer(getActivity(), answerEntity.getAid(), questionEntity.getTitle());
    }

    @Override
    public void onAnswerAgainDone(AnswerEntity answerEntity, String status) {
        // Null ids leave pageIds unchanged; showAnswer still slides if a page move has already set
        // lastPageForward.
        showAnswer(answerEntity, null);
    }

    @Override
    public void commentQuestion(Integer position) {
        if (question != null) {
            ReplyBottomSheet.newReplyDialog(QuestionAnswerType.QUESTION.getCode(), question.getQid())
                    .show(getSupportFragmentManager(), "reply");
        }
    }

    @Override
    public void commentAnswer() {
        // Uses answerId, which bindAnswer keeps in step with the shown answer.
        ReplyBottomSheet.newReplyDialog(QuestionAnswerType.ANSWER.getCode(), answerId)
                .show(getSupportFragmentManager(), "reply");
    }

    @Override
    public void viewSummary(Integer position) {
    }

    @Override
    public void viewBodyAndMind(Integer position) {
    }

    @Override
    public void viewComments(Boolean isAnswer, int position) {
        // Null or false opens the question's comments.
        if (Boolean.TRUE.equals(isAnswer)) {
            commentAnswer();
        } else {
            commentQuestion(position);
        }
    }

    @Override
    public void showToast(String moment) {
        // Same tip arguments the paging methods use for their page-limit tips.
        showTipWithDelay(moment, 4, 1500);
    }
}
