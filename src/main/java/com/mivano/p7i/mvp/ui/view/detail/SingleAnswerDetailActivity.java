/*
 * Shows one answer to a question and lets the user page forward and back through that question's
 * other answers, vote on it, collect, comment, share, edit, delete, report and adopt it. initData
 * reads the intent and asks the presenter for the first answer and the neighbouring answer ids;
 * the presenter replies through the View2 callbacks, chiefly onAnswerLoaded, showQuestion and
 * onPageLoaded. answerIds holds every known answer id in order and pageIndex points at the one on
 * screen; loadNextAnswer and loadPreviousAnswer move pageIndex and request that answer, and
 * onAnswerLoaded animates the reader container through the four animation listeners before
 * showAnswer binds it. Vote and collect handlers send forms through the presenter, and the result
 * callbacks update blackGoldButton. initListeners must run before initData, because it creates the
 * answerForm that initData fills in.
 */
package com.mivano.p7i.mvp.ui.view.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.d.a;
import com.nightonke.boommenu.d.e_2;
import com.nightonke.boommenu.k.d_2;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.databinding.common.constant.type.MarkTargetType;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.ResqAnswerOneForm;
import com.mivano.p7i.common.dataobject.form.set.SetCollectForm;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.dataobject.net.MediaResVo;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.MyActivityUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.common.utils.UrlUtils;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.di.ActivityModule;
import app.contract.AnswerContract;
import com.mivano.p7i.presentation.presenter.AnswerDetailPresenter;
import com.mivano.p7i.helper.AnswerEditUtils;
import com.mivano.p7i.helper.LoginNavigator;
import com.mivano.p7i.helper.TextFormatter;
import com.mivano.p7i.mvp.ui.view.cancel.AdoptActivity;
import com.mivano.p7i.mvp.ui.view.cancel.NoAdoptActivity;
import com.mivano.p7i.mvp.ui.view.cancel.ReportActivity;
import com.mivano.p7i.mvp.ui.view.detail.menu.DetailMenuFactory;
import com.mivano.p7i.mvp.ui.view.detail.view.BlackGoldButton;
import com.mivano.p7i.mvp.ui.view.reply.ReplyBottomSheetDialog;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class SingleAnswerDetailActivity extends MVPBaseActivity<AnswerDetailPresenter>
        implements AnswerContract.View2, AppBarLayout.OnOffsetChangedListener {
    /**
     * ITEM_POS is written into the result by read(); ANSWER_ID and QUESTION_ID are the intent
     * extras initData uses to pick the first answer and its question.
     */
    public static final String ITEM_POS = "ITEM_POS";
    public static final String ANSWER_ID = "ANSWER_ID";
    public static final String QUESTION_ID = "QUESTION_ID";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.blackGoldButton)
    BlackGoldButton blackGoldButton;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.menu_more)
    BoomMenuButton menu_more;
    @BindView(R.id.refreshHeader)
    ClassicsHeader refreshHeader;
    @BindView(R.id.tv_question_header)
    AppCompatTextView tv_question_header;
    @BindView(R.id.question_detail_container)
    LinearLayout question_detail_container;
    @BindView(R.id.reader_container)
    FrameLayout reader_container;
    @BindView(R.id.container_adopt)
    LinearLayout container_adopt;
    @BindView(R.id.btn_look_all_answer)
    AppCompatTextView btn_look_all_answer;
    @BindView(R.id.btn_yes)
    MaterialButton btn_yes;
    @BindView(R.id.btn_no)
    MaterialButton btn_no;
    @BindView(R.id.btn_next_page)
    FloatingActionButton btn_next_page;
    @BindView(R.id.header_title)
    LinearLayout header_title;
    @BindView(R.id.tv_answer_count)
    TextView tv_answer_count;
    @BindView(R.id.readerView)
    ReaderView readerView;
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;
    /**
     * Id of the answer last bound by showAnswer, used as the reply target when the comment dialog
     * opens.
     */
    private Long currentAid;
    /**
     * One request form reused for every page: its answer id is reset to the current answer on each
     * turn, and needNextIds is 1 when paging forward and 0 when paging back.
     */
    private ResqAnswerOneForm answerForm;
    /**
     * Direction of the last page turn; it stays null until the first turn, which makes
     * onAnswerLoaded show the initial answer without animation.
     */
    private Boolean isNextPage;
    /**
     * Null until the first onAnswerLoaded. It is replaced before the slide animation finishes, so
     * for about 500 ms it can differ from the answer on screen.
     */
    private AnswerEntity currentAnswer;
    /**
     * Set by showQuestion; showAnswer, the menu handler and the look-all button read it, so they
     * assume the question has arrived.
     */
    private QuestionEntity currentQuestion;
    /**
     * Known answer ids as strings, in order; index 0 is the intent's answer and showAnswer appends
     * new ids without duplicates. The first and last entries are the limits for paging back and
     * forward.
     */
    private List<String> answerIds = new ArrayList<>();
    private Integer sortType = SortByType.DEFAULT.getCode();
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    /**
     * Holds the question id and the owner-only edit and delete menu items, so onAnswerLoaded can
     * add each item once and later remove exactly that instance.
     */
    private AnswerState answerState = new AnswerState();
    /**
     * Pixels the header title slides over as the app bar moves: the offset handler gives a
     * translation of 20 at offset 0 and 0 at full scroll.
     */
    private int titleTranslateRange = 20;
    /**
     * Full scroll distance used for the title fade; 0 means not yet known. The delayed measure in
     * showQuestion, updateDetailLayout and the offset handler all fill it.
     */
    private int scrollRange = 0;
    /**
     * Position of the shown answer in answerIds. Each page turn moves it one step, and
     * onPageLoaded steps it back.
     */
    private int pageIndex = 0;
    /**
     * True while a page turn is in flight, so the next button ignores taps; onAnswerLoaded and
     * onPageLoaded clear it.
     */
    private boolean pageLoading = false;

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.getInstance().activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
    }

    /**
     * Result code 100001 reaches the caller only when the dialog's confirm button is pressed, and
     * the activity finishes at that same moment.
     */
    @Override
    public void onDeleteSuccess() {
        new MaterialAlertDialogBuilder(getActivityContext())
                .setMessage("删除成功")
                .setPositiveButton("确定", (di, i) -> {
                    setResult(100001);
                    finish();
                })
                .show();
    }

    @Override
    public void onLoadError(String msg) {

    }

    /**
     * Sets up widgets before any data arrives. It shows the loading view, creates answerForm,
     * hides the header title until the app bar scrolls, and wires the paging, vote and menu
     * handlers.
     */
    @Override
    public void initListeners() {
        loadLayoutHelperView.showLoading();
        refreshLayout.c(true);
        refreshLayout.u(true);
        refreshLayout.h(true);
        refreshLayout.d(true);
        answerForm = new ResqAnswerOneForm();
        header_title.setVisibility(View.INVISIBLE);
        refreshHeader.b(false);
        appbarLayout.addOnOffsetChangedListener(this);
        // Of these two callbacks, the first pages back and the second pages forward with
        // isNeedAnim false. Only the next button therefore changes the header title and the
        // refresh-layout flags in loadNextAnswer.
        refreshLayout.a(new com.scwang.smartrefresh.layout.f.d_2() {
            @Override
            public void b(@NonNull j_2 refreshLayout) {
                loadPreviousAnswer();

            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.f.b() {
            @Override
            public void a(@NonNull j_2 refreshLayout) {
                loadNextAnswer(false);
            }
        });
        bindLikeButtons();
        setupMoreMenu();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_answer_detail_layout;
    }

    /**
     * Reads the sort type and question id and leaves before any request when the question id is
     * reported missing. The intent's answer is then loaded, answerForm is filled, and the
     * neighbouring answers are requested with isNextPage still null and pageIndex 0.
     */
    @Override
    public void initData() {
        sortType = getIntent().getIntExtra("ANSWER_SORT_TYPE", SortByType.DEFAULT.getCode());
        answerState.setQuestionId(getIntent().getLongExtra(QUESTION_ID, 0L));
        if (NullUtil.isNullLong(answerState.getQuestionId())) {
            // 没有问题id
            finish();
            return;
        }
        Long answerId = getIntent().getLongExtra(ANSWER_ID, 0L);
        // This id becomes answerIds[0], the limit loadPreviousAnswer checks before paging back.
        answerIds.add(answerId.toString());
        presenter.loadAnswer(answerId);
        answerForm.setNeedNextIds(1);
        answerForm.setSortType(sortType);
        // The form's answer id is read back from the presenter after loadAnswer rather than taken
        // from answerId.
        answerForm.setAnswerId(presenter.getCurrentAnswerId());
        presenter.loadAnswers(answerState.getQuestionId(), answerForm, isNextPage, pageIndex);
        presenter.loadNotify(notifyId);
    }

    /**
     * 点赞、收藏、评论
     */
    private void bindLikeButtons() {
        // Each handler checks login first and, for votes, refuses the user's own answer with a
        // tip; it then sends a form through the presenter. The boolean handlers return false when
        // refused and true once the request is sent. Agree and disagree target
        // presenter.getCurrentAnswerId(), while useful and collect target
        // answerIds.get(pageIndex). The vote checks read currentAnswer, so they assume an answer
        // has loaded.
        blackGoldButton.setListener(new BlackGoldButton.ActionListener() {
            @Override
            public boolean canAgree() {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return false;
                // 不能给自己点赞
                if (AuthUtils.isBenRen(currentAnswer.getUserId())) {
                    showSuccess("不能给自己投票");
                    return false;
                }
                // yesOrNo 1 asks to agree; onAgreeResult and onAgreeFailed receive the same status
                // back, with 1 meaning agree and 0 meaning cancel.
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(presenter.getCurrentAnswerId());
                //点赞
                agreeForm.setYesOrNo(1);
                presenter.agree(agreeForm);

                return true;
            }

            // The page is made non-interactive while the reply dialog is open, and the only call
            // here that restores it is in the dismiss listener, whatever comment count that
            // listener reports.
            @Override
            public void comment() {
                // 弹出评论
                ReplyBottomSheetDialog replyDialog = ReplyBottomSheetDialog.newInstance(QuestionAnswerType.ANSWER.getCode());
                replyDialog.setReplyId(currentAid);
                setPageInteractive(false);
                replyDialog.show(getSupportFragmentManager(), "reply");
                replyDialog.setDismissListener(new ReplyBottomSheetDialog.ReplyDismissListener() {
                    @Override
                    public void onReplySelected(Integer commentCount) {
                        setPageInteractive(true);
                    }
                });
            }

            @Override
            public void useful() {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return;
                if (AuthUtils.isBenRen(currentAnswer.getUserId())) {
                    showSuccess("不能给自己投票");
                    return;
                }
                AgreeForm agreeForm = new AgreeForm();
                // The id comes from the page index, so it names the answer that paging last
                // selected.
                agreeForm.setId(Long.valueOf(answerIds.get(pageIndex)));
                //有用
                agreeForm.setYesOrNo(YesNoFlag.YES.getCode());
                presenter.useful(agreeForm);
            }

            @Override
            public void cancelUseful() {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return;
                if (AuthUtils.isBenRen(currentAnswer.getUserId())) {
                    showSuccess("不能给自己投票");
                    return;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(Long.valueOf(answerIds.get(pageIndex)));
                //取消有用
                agreeForm.setYesOrNo(YesNoFlag.NO.getCode());
                presenter.useful(agreeForm);
            }

            @Override
            public boolean canCancelAgree() {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return false;
                // 不能给自己点赞
                if (AuthUtils.isBenRen(currentAnswer.getUserId())) {
                    showSuccess("不能给自己投票");
                    return false;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(presenter.getCurrentAnswerId());
                agreeForm.setYesOrNo(0);
                presenter.agree(agreeForm);
                return true;
            }

            @Override
            public boolean canDisagree() {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return false;
                // 不能给自己点赞
                if (AuthUtils.isBenRen(currentAnswer.getUserId())) {
                    showSuccess("不能给自己投票");
                    return false;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(presenter.getCurrentAnswerId());
                //反对
                agreeForm.setYesOrNo(1);
                // yesOrNo 1 registers a disagree; onDisagreeResult treats 1 as disagreed and 0 as
                // cancelled.
                presenter.disagree(agreeForm);
                return true;
            }

            @Override
            public boolean canCancelDisagree() {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return false;
                // 不能给自己点赞
                if (AuthUtils.isBenRen(currentAnswer.getUserId())) {
                    showSuccess("不能给自己投票");
                    return false;
                }
                AgreeForm agreeForm = new AgreeForm();
                agreeForm.setId(presenter.getCurrentAnswerId());
                //取消反对
                agreeForm.setYesOrNo(0);
                presenter.disagree(agreeForm);
                return true;
            }

            // The status sent here comes back to onCollectResult or onCollectFailed, which set or
            // revert the collect mark to match.
            @Override
            public void collect() {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return;
                SetCollectForm setCollectForm = new SetCollectForm();
                setCollectForm.setType(MarkTargetType.ANSWER.getCode());
                setCollectForm.setStatus(YesNoFlag.YES.getCode()); // 收藏
                setCollectForm.setAid(Long.valueOf(answerIds.get(pageIndex)));
                presenter.setCollect(setCollectForm);
            }

            @Override
            public void uncollect() {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return;
                SetCollectForm setCollectForm = new SetCollectForm();
                setCollectForm.setType(MarkTargetType.ANSWER.getCode());
                setCollectForm.setStatus(YesNoFlag.NO.getCode()); // 取消收藏
                setCollectForm.setAid(Long.valueOf(answerIds.get(pageIndex)));
                presenter.setCollect(setCollectForm);
            }
        });
    }

    /**
     * Adds five items from DetailMenuFactory and the 5-suffixed layout constants that match that
     * count. onAnswerLoaded may later add two owner items and then picks the constants for the new
     * count.
     */
    private void setupMoreMenu() {
        menu_more.a(DetailMenuFactory.createEditItem());
        menu_more.a(DetailMenuFactory.createShareItem());
        menu_more.a(DetailMenuFactory.createCommentItem());
        menu_more.a(DetailMenuFactory.createReportItem());
        menu_more.a(DetailMenuFactory.createCopyItem());

        menu_more.a(d_2.DOT_5_1);
        menu_more.a(e_2.SC_5_1);
        // Handles a menu tap by comparing the pressed button's text with string resources rather
        // than by index, so each branch needs the item text to equal its resource string. It
        // returns early for guests and before the first answer loads. It also builds the share
        // object before branching, so every action, sharing or not, needs currentQuestion to be
        // set.
        menu_more.a(new com.nightonke.boommenu.i_2() {
            @Override
            public void a(int index, a boomButton) {
                if (LoginNavigator.blockIfNotLogin(getActivityContext())) return;
                if (currentAnswer == null) return;
                String title = boomButton.k().getText().toString();

                Map<String, String> params = new HashMap<>();
                params.put("qid", String.valueOf(currentQuestion.getQid()));
                params.put("aid", String.valueOf(currentAnswer.getAid()));
                UMWeb web = new UMWeb("http://h5.answers.example/index.html?page=answer&" + UrlUtils.asUrlParams
                        (params));
                // The thumbnail is derived from the answer's media JSON, parsed into MediaResVo.
                web.setThumb(TextFormatter.toThumb(JSON.parseObject(currentAnswer.getMediaRes(),
                        MediaResVo.class)));
                web.setTitle(currentQuestion.getTitle()); // 标题
                web.setDescription(TextFormatter.format(currentAnswer.getSummary())); // 描述

                // These four branches share one web object and differ only in the target platform:
                // WeChat, QQ, WeChat Moments and Weibo.
                if (StringUtils.equals(title, getText(R.string.weixinfenxiang).toString())) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                } else if (StringUtils.equals(title, getText(R.string.qqfenxiang).toString())) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                } else if (StringUtils.equals(title, getText(R.string.pengyouquanfenxiang).toString())) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                } else if (StringUtils.equals(title, getText(R.string.weibofenxiang).toString())) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                } else if (StringUtils.equals(title, getText(R.string.bianjihuida).toString())) {
                    AnswerEditUtils.startEdit(getActivity(), currentAnswer.getAid(), currentQuestion.getTitle());
                } else if (StringUtils.equals((CharSequence) title, (CharSequence) getText(R.string.shanchugaihuida).toString
                        ())) {
                    // Deletion is sent only after the confirm button is pressed; the cancel button
                    // does nothing.
                    new MaterialAlertDialogBuilder(getActivityContext())
                            .setMessage("删除该回答?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.deleteAnswer(currentAnswer.getAid());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else if (StringUtils.equals((CharSequence) title, (CharSequence) getText(R.string.jubaocihuida).toString
                        ())) {
                    // Reporting one's own answer is refused with a tip. Otherwise ReportActivity
                    // receives the answer id and the answer type code.
                    if (AuthUtils.isBenRen(currentAnswer.getUserId())) {
                        showSuccess("我举报我自己?");
                        return;
                    }
                    Intent intent = new Intent(getActivityContext(), ReportActivity.class);
                    intent.putExtra("post_id", currentAnswer.getAid());
                    intent.putExtra("qa_type", QuestionAnswerType.ANSWER.getCode());
                    ActivityUtils.startActivity(intent);
                }
            }

            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void c() {
            }

            @Override
            public void d() {

            }

            @Override
            public void e() {

            }
        });
    }

    /**
     * status echoes the requested action: YES marks the answer collected and NO unmarks it; any
     * other value is ignored.
     */
    @Override
    public void onCollectResult(Integer status) {
        if (status == YesNoFlag.YES.getCode()) {
            showTimedTip("收藏成功", 2, 1000);
            blackGoldButton.checkCollect();
        } else if (status == YesNoFlag.NO.getCode()) {
            showTimedTip("取消成功", 2, 1000);
            blackGoldButton.unmarkCollected();
        }
    }

    /**
     * Undoes the button state for the failed action: a failed collect clears the mark and a failed
     * uncollect restores it.
     */
    @Override
    public void onCollectFailed(Integer status) {
        if (status == YesNoFlag.YES.getCode()) {
            showTimedTip("收藏失败", 3, 1000);
            blackGoldButton.clearCollectState();
        } else if (status == YesNoFlag.NO.getCode()) {
            showTimedTip("取消失败", 3, 1000);
            blackGoldButton.markCollected();
        }
    }

    /**
     * Results for an answer other than the one the presenter now holds are dropped, with the ids
     * compared as strings. For example, a late result for id 42 that arrives after paging to 43
     * changes nothing.
     */
    @Override
    public void onAgreeResult(Long id, Integer status, String s) {
        // 如果不是当前的回答不追究
        if (!presenter.getCurrentAnswerId().toString().equals(id.toString())) return;
        if (status.equals(0)) {
            showTimedTip("取消成功", 2, 1000);
            blackGoldButton.undoAgree();
        } else if (status.equals(1)) {
            showTimedTip("赞成成功", 2, 1000);
            blackGoldButton.agreeWithDelay(true);
        }

    }

    /**
     * Status 1 is a failed agree and 0 a failed cancel; each stops the matching loading state on
     * the button.
     */
    @Override
    public void onAgreeFailed(Long id, Integer status, String s) {
        // 如果不是当前的回答不追究
        if (!presenter.getCurrentAnswerId().toString().equals(id.toString())) return;
        if (status.intValue() == 1) {
            showTimedTip("赞成失败", 3, 1000);
            blackGoldButton.stopAgreeLoading();
        } else if (status.intValue() == 0) {
            showTimedTip("取消失败", 3, 1000);
            blackGoldButton.stopCancelLoading();
        }
    }

    @Override
    public void onFollowResult(Integer status) {
        if (status == YesNoFlag.YES.getCode()) {
            showTimedTip("关注成功", 2, 1000);
        } else if (status == YesNoFlag.NO.getCode()) {
            showTimedTip("取消成功", 2, 1000);
        }
    }

    @Override
    public void onFollowFailed(Integer status) {
        if (status == YesNoFlag.YES.getCode()) {
            showTimedTip("关注失败", 3, 1000);
        } else if (status == YesNoFlag.NO.getCode()) {
            showTimedTip("取消失败", 3, 1000);
        }
    }

    @Override
    public void onPraiseResult(Integer status) {
        if (status == YesNoFlag.YES.getCode()) {
            showTimedTip("有用+1", 2, 1000);
            blackGoldButton.checkUseful();
        } else if (status == YesNoFlag.NO.getCode()) {
            showTimedTip("取消成功", 2, 1000);
            blackGoldButton.resetUseful();
        }

    }

    /**
     * Failed useful requests undo the button state: a failed mark clears it and a failed unmark
     * restores it.
     */
    @Override
    public void onOperationFailed(Integer status) {
        if (status == YesNoFlag.YES.getCode()) {
            showTimedTip("操作失败", 3, 1000);
            blackGoldButton.clearUsefulState();
        } else if (status == YesNoFlag.NO.getCode()) {
            showTimedTip("操作失败", 3, 1000);
            blackGoldButton.markUseful();
        }
    }

    /**
     * Uses the same stale-id check as onAgreeResult; 0 undoes the disagree mark and 1 shows it.
     */
    @Override
    public void onDisagreeResult(Long id, Integer status, String s) {
        // 如果不是当前的回答不追究
        if (!presenter.getCurrentAnswerId().toString().equals(id.toString())) return;
        if (status.equals(0)) {
            showTimedTip("取消成功", 2, 1000);
            blackGoldButton.undoDisagree();
        } else if (status.equals(1)) {
            showTimedTip("反对成功", 2, 1000);
            blackGoldButton.showDisagreed();
        }
    }

    @Override
    public void onDisagreeFailed(Long id, Integer status, String s) {
        if (!presenter.getCurrentAnswerId().toString().equals(id.toString())) {
            return;
        }
        if (status.intValue() == 1) {
            showTimedTip("反对失败", 3, 1000);
            blackGoldButton.stopDisagreeLoading();
        } else if (status.intValue() == 0) {
            showTimedTip("取消失败", 3, 1000);
            blackGoldButton.showDisagreeDone();
        }
    }

    /**
     * 提交页面阅读状态
     */
    @Override
    public void read() {
        // Only stores result code 100002 with the item position. The caller receives it when this
        // activity finishes, unless a later setResult, such as the one in onDeleteSuccess,
        // replaces it.
        Intent intent = new Intent();
        intent.putExtra(ITEM_POS, itemPosition);
        setResult(100002, intent);
    }

    /**
     * Clears pageLoading and records the answer. When a page turn caused the load, it slides the
     * old content out: upward through ShowAnimationListener when paging forward, downward through
     * HideAnimationListener when paging back. In both cases showAnswer runs as the container
     * starts sliding back in, so the new answer is bound while out of view; the first load has no
     * direction and is bound at once.
     */
    @Override
    public void onAnswerLoaded(AnswerEntity answer, String ids) {
        // StringUtils turn has finished, so the next button works again.
        pageLoading = false;
        currentAnswer = answer;
        refreshLayout.t(true);
        refreshLayout.o(true);
        refreshLayout.h();
        refreshLayout.a(0);
        refreshLayout.d(0);
        // 翻页将有动画，切换时将会显示动画
        if (isNextPage != null) {
            if (isNextPage) {
                QMUIViewHelper.slideOut(reader_container, 500, new ShowAnimationListener(this, answer, ids),
                        true, QMUIDirection.BOTTOM_TO_TOP);
            } else {
                QMUIViewHelper.slideOut(reader_container, 500, new HideAnimationListener(this, answer, ids),
                        true, QMUIDirection.TOP_TO_BOTTOM);
            }
        } else {
            showAnswer(answer, ids);
        }

        // answerState keeps the item instances, so repeated loads of one's own answers add each
        // owner item once, and paging to someone else's answer removes exactly those instances.
        if (AuthUtils.isBenRen(answer.getUserId())) {
            // 可以编辑和删除我的回答
            if (answerState.getEditItem() == null) {
                answerState.setEditItem(DetailMenuFactory.createOwnerEditItem());
                menu_more.a(answerState.getEditItem());
            }
            if (answerState.getDeleteItem() == null) {
                answerState.setDeleteItem(DetailMenuFactory.createOwnerDeleteItem());
                menu_more.a(answerState.getDeleteItem());
            }
        } else {
            // 除去编辑和删除按钮
            if (answerState.getEditItem() != null) {
                menu_more.b(answerState.getEditItem());
                answerState.setEditItem(null);
            }
            if (answerState.getDeleteItem() != null) {
                menu_more.b(answerState.getDeleteItem());
                answerState.setDeleteItem(null);
            }
        }
        // 应该在删除后也设置下pattern
        if (menu_more.g().size() == 5) {
            // These constant pairs follow the item count: five base items plus the two owner items
            // give 7 and the 7 set, and the count returns to 5 after they are removed. Counts
            // outside 4 to 8 keep the previous constants.
            menu_more.a(e_2.SC_5_1);
            menu_more.a(d_2.DOT_5_1);
        } else if (menu_more.g().size() == 6) {
            menu_more.a(e_2.SC_6_1);
            menu_more.a(d_2.DOT_6_1);
        } else if (menu_more.g().size() == 7) {
            menu_more.a(e_2.SC_7_1);
            menu_more.a(d_2.DOT_7_1);
        } else if (menu_more.g().size() == 8) {
            menu_more.a(e_2.SC_8_1);
            menu_more.a(d_2.DOT_8_1);
        } else if (menu_more.g().size() == 4) {
            menu_more.a(e_2.SC_4_1);
            menu_more.a(d_2.DOT_4_1);
        }
    }

    /**
     * Sets the direction first, then stops with a tip if the presenter's current answer is the
     * last known id. Otherwise pageIndex moves forward and that id is loaded: with answerIds [10,
     * 11, 12] and pageIndex 0, pageIndex becomes 1 and answer 11 is requested. isNeedAnim is true
     * only for the next button; on the first turn away from page 0, that button also shows the
     * header title at full opacity and hides the refresh header.
     */
    private void loadNextAnswer(boolean isNeedAnim) {
        isNextPage = true;
        if (answerIds.get(answerIds.size() - 1).equals(presenter.getCurrentAnswerId().toString())) {
            refreshLayout.i();
            showTimedTip("没有下一页了", 4, 1500);
            return;
        } else {
            if (pageIndex == 0) {
                pageLoading = true;
                // 第一次滑动
                if (isNeedAnim) {
                    header_title.setAlpha(1.0f);
                    header_title.setVisibility(View.VISIBLE);
                    header_title.setTranslationY(0);
                    refreshHeader.setVisibility(View.GONE);
                }
            }
            if (isNeedAnim) {
                refreshLayout.t(false);
                refreshLayout.o(false);
            }
            btn_next_page.setIndeterminate(true);
            pageIndex++;
            presenter.loadAnswer(Long.valueOf(answerIds.get(pageIndex)));
            answerForm.setAnswerId(presenter.getCurrentAnswerId());
            answerForm.setNeedNextIds(1);
            // updateDetailLayout posts its work, so requestAnswers runs only after the form fields
            // above are set.
            updateDetailLayout(false);
        }

    }

    /**
     * Package-private so the animation listeners can call it. It binds the question and answer to
     * the reader view and the vote button, which needs currentQuestion to be set, then applies the
     * adopt status and merges the new ids.
     */
    final void showAnswer(AnswerEntity answer, String ids) {
        loadLayoutHelperView.showContent();
        btn_next_page.hideProgress();
        currentAid = answer.getAid();
        readerView.clear();
        readerView.bindAnswer(currentQuestion, answer);
        blackGoldButton.setUsefulState(answer.getUsefulCount().intValue(), answer.getUseful());
        blackGoldButton.setCollectState(answer.getCollect());
        blackGoldButton.setCommentCount(answer.getCommentCount().intValue());
        blackGoldButton.setCount(answer.getApprovalCount().intValue());
        if (answer.getApproval() == YesNoFlag.YES.getCode().intValue()) blackGoldButton.agree(false);
        if (answer.getDisapproval() == YesNoFlag.YES.getCode().intValue()) blackGoldButton.disagree(false);
        // 二级按钮
        // Both start as the layout has them, so an earlier answer's decision does not stay.
        ((View) btn_yes.getParent()).setVisibility(View.VISIBLE);
        ((View) btn_no.getParent()).setVisibility(View.VISIBLE);
        btn_yes.setText(R.string.label_yes);
        btn_yes.setEnabled(true);
        btn_no.setText(R.string.label_no);
        btn_no.setEnabled(true);
        // 采纳 或者 未采纳立即隐藏
        if (YesNoFlag.YES.getCode().equals(answer.getAdoptStatus())) {
            // YES hides the no button's row without animation and labels the yes button as
            // adopted; the NO branch hides the yes button's row and disables the no button; any
            // other status leaves both buttons enabled.
            showAdoptState(false);
        } else if (YesNoFlag.NO.getCode().equals(answer.getAdoptStatus())) {
            disableAdoptButtons();
        }
        // ids is a comma-separated list merged in order, skipping known ids. With answerIds [10]
        // and ids "10,11,12" the list becomes [10, 11, 12], and a later "11,12,13" adds only 13.
        // The last-id check below runs after the merge, so newly received ids count.
        if (ids != null) {
            Iterable<String> strings = Splitter.on(",").split(ids);
            for (String str : strings) {
                if (answerIds.contains(str)) continue;
                answerIds.add(str);
            }
        }
        // 如果当前加载的回答正好是回答集合的最后一个
        if (answerIds.get(answerIds.size() - 1).equals(presenter.getCurrentAnswerId().toString())) refreshLayout.i();
    }

    /**
     * Pages back unless the presenter's current answer is answerIds[0]. With answerIds [10, 11,
     * 12] and pageIndex 2, pageIndex becomes 1, answer 11 is loaded and needNextIds is set to 0.
     */
    private void loadPreviousAnswer() {
        isNextPage = false;
        if (presenter.getCurrentAnswerId().toString().equals(answerIds.get(0))) {
            showTimedTip("不能向上翻页了", 4, 1000);
            refreshLayout.h();
        } else {
            // 加载上一页的数据
            pageLoading = true;
            pageIndex--;
            // Called before loadAnswer, but its work is posted, so requestAnswers still sees the
            // form fields set below.
            updateDetailLayout(false);
            presenter.loadAnswer(Long.valueOf(answerIds.get(pageIndex)));
            answerForm.setAnswerId(presenter.getCurrentAnswerId());
            answerForm.setNeedNextIds(0);
        }
    }

    /**
     * The next button is ignored while pageLoading is true. The adopt and reject buttons open
     * their screens for a result, which onActivityResult handles by result code alone. The
     * look-all buttons finish this screen when the previous activity is the question detail, so
     * they return to it instead of stacking a new one.
     */
    @OnClick({R.id.btn_next_page, R.id.btn_yes, R.id.btn_no,
            R.id.btn_look_all_answer, R.id.tv_answer_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_page:
                if (pageLoading) return;
                loadNextAnswer(true);
                break;
            case R.id.btn_yes:
                Intent intent1 = new Intent(getActivityContext(), AdoptActivity.class);
                intent1.putExtra("AID", currentAnswer.getAid());
                ActivityUtils.startActivityForResult(getActivity(), intent1, 0);
                break;
            case R.id.btn_no:
                Intent intent2 = new Intent(getActivityContext(), NoAdoptActivity.class);
                intent2.putExtra("AID", currentAnswer.getAid());
                ActivityUtils.startActivityForResult(getActivity(), intent2, 0);
                break;
            case R.id.btn_look_all_answer:
            case R.id.tv_answer_count:
                if (MyActivityUtils.prevActivityIs(QuestionDetailActivity.class)) {
                    finish();
                } else {
                    Intent intentX = new Intent(getActivityContext(), QuestionDetailActivity.class);
                    intentX.putExtra("qid", currentQuestion.getQid());
                    ActivityUtils.startActivity(intentX);
                }
                break;
        }
    }

    // 显示需要判定，加载状态是否是隐藏还是加载中
    @Override
    public void onPageLoaded(Boolean isNext, int itemId) {
        // Rolls back the page turn that failed to load. A forward turn had added one to pageIndex,
        // so true subtracts one, and a backward turn is undone the other way; for example, a
        // failed turn from page 1 to 2 leaves pageIndex at 1. A null direction shows the
        // whole-screen failure view instead.
        if (isNext == null) {
            loadLayoutHelperView.showLoadFailed();
            return;
        }
        if (isNext) {
            pageIndex--;
        } else {
            pageIndex++;
        }
        pageLoading = false;
        btn_next_page.hideProgress();
        showTimedTip("加载失败", 3, 1000);
        if (answerIds.get(answerIds.size() - 1).equals(presenter.getCurrentAnswerId().toString())) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
        }
    }

    /**
     * Records the question and fills the title, header, adopt row and answer-count labels. It then
     * calls updateDetailLayout(true), which only shows loading and sends no new request.
     */
    @Override
    public void showQuestion(QuestionEntity question) {
        currentQuestion = question;
        Drawable drawable = getResources().getDrawable(R.drawable.ic_question);
        // The drawable is sized to 18 dp square, and the span covers the first of the two leading
        // spaces, so one space separates it from the title text.
        com.qmuiteam.qmui.span.a span = new com.qmuiteam.qmui.span.a(drawable, -100);
        drawable.setBounds(0, 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
        SpannableString text = new SpannableString("  " + question.getTitle());
        text.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(text);

        tv_question_header.setText(question.getTitle());
        // The container's height is read after a 200 ms delay, once layout has measured it with
        // the new title. Until then scrollRange may be 0 or an earlier value.
        question_detail_container.postDelayed(() -> {
            scrollRange = question_detail_container.getMeasuredHeight();
        }, 200);
        // The adopt row shows for reward questions whose reward status is complete or no-adopt;
        // for other statuses it shows only to the question's asker. Questions without a reward
        // hide it.
        if (question.getRewardType().equals(RewardTaskFlag.YES.getCode())) {
            if (question.getRewardStatus().equals(AnswerTaskStatus.COMPLETE.getCode())
                    || question.getRewardStatus().equals(AnswerTaskStatus.NO_ADOPT.getCode())) {
                container_adopt.setVisibility(View.VISIBLE);
            } else {
                if (AuthUtils.isBenRen(Long.valueOf(question.getUserId()))) {
                    container_adopt.setVisibility(View.VISIBLE);
                } else {
                    container_adopt.setVisibility(View.GONE);
                }
            }
        } else {
            container_adopt.setVisibility(View.GONE);
        }
        btn_look_all_answer.setText(Strings.lenientFormat("查看全部%s个回答 >", FriendlyUtils.getNum(question.getAnswerCount())));
        tv_answer_count.setText(Strings.lenientFormat("查看全部%s个回答 >", FriendlyUtils.getNum(question.getAnswerCount())));
        updateDetailLayout(true);
    }

    // needLoadPage 为 true 时只显示加载中，否则请求当前回答
    private void updateDetailLayout(boolean needLoadPage) {
        // Posted to the container, so it runs after the current call returns. On page 0 the
        // reader's list joins nested scrolling and the app bar expands to show the question; on
        // later pages nested scrolling is off and the app bar collapses. It then either shows
        // loading or asks the presenter for the answer list with the current form, direction and
        // page, and in both cases it sets pageLoading.
        question_detail_container.post(new Runnable() {
            @Override
            public void run() {
                if (scrollRange == 0) {
                    scrollRange = question_detail_container.getMeasuredHeight();
                }
                refreshLayout.i(false);
                if (pageIndex == 0) {
                    ViewCompat.setNestedScrollingEnabled(readerView.getRecyclerView(), true);
                    appbarLayout.setExpanded(true);
                } else {
                    ViewCompat.setNestedScrollingEnabled(readerView.getRecyclerView(), false);
                    refreshHeader.setVisibility(View.VISIBLE);
                    appbarLayout.setExpanded(false);
                }
                if (needLoadPage) {
                    loadLayoutHelperView.showLoading();
                } else {
                    presenter.requestAnswers(answerForm, isNextPage, pageIndex);
                }
                pageLoading = true;
            }
        });
    }

    /**
     * Fades and slides the header title with the app bar offset. Offsets under 10 or beyond
     * scrollRange hide the title. Otherwise alpha is offset / scrollRange, raised to at least 0.3,
     * and the translation is 20 minus offset * 20 / scrollRange in integer math. With scrollRange
     * 200 and offset 50, alpha 0.25 rises to 0.3 and the translation is 15; at offset 200, alpha
     * is 1 and the translation 0.
     */
    @Override
    public void a(AppBarLayout layout, int verticalOffset) {
        if (scrollRange == 0) {
            scrollRange = layout.getTotalScrollRange();
        }
        verticalOffset = Math.abs(verticalOffset);
        // If scrollRange is still 0, every offset of 10 or more exceeds it, so the division below
        // never runs with a zero divisor.
        if (verticalOffset < 10 || verticalOffset > scrollRange) {
            header_title.setVisibility(View.INVISIBLE);
        } else {
            float alpha = verticalOffset * 1f / scrollRange;
            if (alpha < 0.3f) alpha = 0.3f;
            header_title.setAlpha(alpha);
            if (header_title.getVisibility() != View.VISIBLE) {
                header_title.setVisibility(View.VISIBLE);
            }
            header_title.setTranslationY(titleTranslateRange -
                    (verticalOffset * titleTranslateRange / scrollRange));
        }
    }

    /**
     * Used for an answer with NO adopt status: hides the yes button's row and leaves the no button
     * disabled with a fixed label.
     */
    private void disableAdoptButtons() {
        View parent = (View) btn_yes.getParent();
        parent.setVisibility(View.GONE);
        btn_no.setText("提问者不满意");
        btn_no.setEnabled(false);
    }

    /**
     * showAnim is true only when onActivityResult handles code 100003; showAnswer passes false to
     * hide the row at once.
     */
    private void showAdoptState(boolean showAnim) {
        View parent = (View) btn_no.getParent();
        if (showAnim) {
            QMUIViewHelper.slideOut(parent, 500, null, true, QMUIDirection.LEFT_TO_RIGHT);
        } else {
            parent.setVisibility(View.GONE);
        }
        btn_yes.setText("已采纳");
        btn_yes.setEnabled(false);
    }

    // 结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Dispatches on result code alone. 100001 reloads the reader with the CONTENT extra, so
        // that result must carry data; 100003 shows the adopted state with animation; 100004
        // disables the adopt buttons.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100001) {
            // 更新回答
            String content = data.getStringExtra("CONTENT");
            readerView.loadContent(content);
        } else if (resultCode == 100003) {
            showAdoptState(true);
        } else if (resultCode == 100004) {
            disableAdoptButtons();
        }
    }

    @Override
    public boolean isPortraitOnly() {
        return false;
    }

}
