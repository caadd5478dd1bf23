/*
 * Shows one question with its paged answers, and lets the user vote, follow, share, report, take a
 * reward task and start an answer. loadData checks qid and calls autoRefresh, whose listener
 * onRefresh resets the page and asks the presenter for the question and its answers. The presenter
 * answers through the AnswerContract.View2 callbacks, which forward to showQuestion, showAnswers
 * and appendAnswers. showQuestion stores the question in a field that many click handlers, the
 * share menu and the summary link read, and bindQuestion fills the header from it and only then
 * enables the more menu. The sort order is kept both in the presenter and in sortType, and one
 * AgreeForm serves both the useful and follow buttons.
 */
package com.mivano.p7i.detail.mvp.view;

import org.apache.commons.lang3.math.NumberUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.contract.AnswerContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.share.ShareThumbUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.common.base.Strings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.study.xuan.library.widget.EasyTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.mivano.laoyoutiao.ActivityStackUtils;
import com.mivano.laoyoutiao.DurationUtils;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.status.ContentVisibilityStatus;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.get.GetNearByUserForm;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.ReceiveTaskForm;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.animation.SlideInAnimation;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.dataobject.net.MediaResVo;
import com.mivano.p7i.common.popup.PosInfoPopup;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.utils.LoginRedirect;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.detail.R;
import com.mivano.p7i.detail.mvp.presenter.QuestionDetailPresenter;
import com.mivano.p7i.detail.mvp.view.popup.ReceiveRulePopup;
import com.mivano.p7i.detail.mvp.view.popup.SharePopup;
import com.mivano.p7i.detail.mvp.view.popup.AdapterListPopup;
import com.mivano.p7i.detail.mvp.view.popup.SingleChoiceAdapter;
import com.mivano.databinding.detail.mvp.view.popup.adapter.ReportMenuAdapter;
import com.mivano.p7i.detail.mvp.view.adapter.AnswerAdapter;
import com.mivano.p7i.detail.widget.GoodQuestionButton;
import com.mivano.p7i.player.VideoPlayer;
import com.mivano.p7i.reply.mvp.ui.view.ReplyBottomSheet;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import cn.jzvd.Jzvd;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.qmuiteam.qmui.util.QMUIDirection;

/**
 * Registered with ARouter under this path; qid arrives as the "qid" long extra through the
 * generated syringe.
 */
@Route(path = "/module_detail/QuestionDetailActivity")
public class QuestionDetailActivity extends PresenterActivity<QuestionDetailPresenter>
    implements AnswerContract.View2, AppBarLayout.OnOffsetChangedListener {

  @BindView(R.id.appbar) AppBarLayout appBarLayout;

  @BindView(R.id.image_summary) RoundedImageView image_summary;
  @BindView(R.id.video_summary) JzvdStd video_summary;
  @BindView(R.id.header_title) View header_title;
  @BindView(R.id.question_detail_container) LinearLayout question_detail_container;
  @BindView(R.id.btn_good_question) GoodQuestionButton btn_good_question;
  @BindView(R.id.btn_follow_question) GoodQuestionButton btn_follow_question;
  @BindView(R.id.time) EasyTextView time;
  @BindView(R.id.tv_summary) MaterialTextView tv_summary;
  @BindView(R.id.avatar) CircleImageView avatar;
  @BindView(R.id.tv_nickname) TextView tv_nickname;
  @BindView(R.id.tv_header) TextView tv_header;
  @BindView(R.id.tv_answer_count) EasyTextView tv_answer_count;
  @BindView(R.id.btn_reply) EasyTextView btn_reply;
  @BindView(R.id.menu_more) ImageView menu_more;
  @BindView(R.id.user_info_container) LinearLayout user_info_container;
  @BindView(R.id.tv_title) TextView tv_title;
  // 定位
  @BindView(R.id.tv_walking) EasyTextView tv_walking;
  @BindView(R.id.tv_cycling) EasyTextView tv_cycling;
  @BindView(R.id.tv_distance) EasyTextView tv_distance;

  @BindView(R.id.tv_address) EasyTextView tv_address;
  @BindView(R.id.bottom_bar) LinearLayout bottom_bar;
  @BindView(R.id.btn_write_answer) Button btn_write_answer;
  @BindView(R.id.btn_sort) Button btn_sort;
  @BindView(R.id.btn_accept) P7ILoadingButton btn_accept;
  @BindView(R.id.container_reward_accept) LinearLayout container_reward_accept;
  @BindView(R.id.container_pos_info) LinearLayout container_pos_info;
  @BindView(R.id.container_reward_tip) LinearLayout container_reward_tip;
  @BindView(R.id.tv_ok) EasyTextView tv_ok;
  @BindView(R.id.tv_timer) EasyTextView tv_timer;
  @BindView(R.id.loadLayoutHelperView) LoadLayoutHelperView loadLayoutHelperView;
  /**
   * Last non-banned question passed to showQuestion; it stays null until then, and
   * showLoadingAnimation uses that null to tell the first load from a reload.
   */
  private QuestionEntity question;
  private PosInfoPopup posInfoPopup;
  private AdapterListPopup sortPopup;
  /**
   * Shared by the useful and follow buttons: loadData sets its id to qid once, and each click only
   * rewrites yesOrNo before the form goes to the presenter.
   */
  private AgreeForm agreeForm;
  private SharePopup sharePopup;
  private ReceiveRulePopup receiveRulePopup;
  private AnswerAdapter answerAdapter;
  /**
   * Countdown started by the latest bindQuestion; it is disposed before a new one starts, so
   * repeated refreshes leave one timer writing to tv_timer.
   */
  private Disposable timerDisposable;
  /**
   * Filled from shared preferences in bindQuestion; 0 is treated as no stored location and hides
   * the distance row.
   */
  private double currentLat = 0;
  private double currentLng = 0;
  /**
   * Set by the ARouter syringe; a value of 0 makes loadData close the screen.
   */
  @Autowired
  long qid = 0;
  /**
   * Scroll distance at which the header title is fully shown and the bottom bar slides in. It is
   * first taken from the app bar's total scroll range, then overwritten with the measured height
   * of question_detail_container 200 ms after each bind.
   */
  private int containerHeight = 0;
  /**
   * Pixels the header title starts below its rest position; the offset shrinks to 0 as the app bar
   * collapses.
   */
  private int headerTranslateDistance = 20;
  /**
   * Kept next to the presenter's sort type so that opening an answer passes the same order to the
   * single-answer screen.
   */
  private Integer sortType = SortByType.DEFAULT.getCode();
  /**
   * Set to false at the end of bindQuestion.
   */
  private BooleanVariable listHelper = new BooleanVariable();

  @Override
  public boolean isInjectEnabled() {
    return true;
  }

  @Override
  public boolean isListEnabled() {
    return true;
  }

  /**
   * Entry point of the accept button. After the login check, a true HAS_READ_RECEIVE_QUESTION_RULE
   * preference goes straight to receiveTask; otherwise the rule popup is shown, and its confirm
   * dismisses it and also calls receiveTask. The popup is built on first use and reused.
   */
  private void showReceiveRule() {

    if (LoginRedirect.redirectToLogin(getContext())) return;

    if (receiveRulePopup == null) {
      receiveRulePopup = new ReceiveRulePopup(this);
      receiveRulePopup.setConfirmListener(() -> {
        receiveRulePopup.dismiss();
        receiveTask();
      });
    }
    if (SPStaticUtils.getBoolean(
        SharedPrefKey.HAS_READ_RECEIVE_QUESTION_RULE.name())) {
      receiveTask();
    } else {
      receiveRulePopup.showPopupWindow();
    }
  }

  /**
   * Branches on the button state. If it can accept, the author of the question is refused, and
   * anyone else confirms before the button shows loading and a ReceiveTaskForm for this qid goes
   * to the presenter. If it cannot accept, only the user who already took the task is told where
   * to cancel it.
   */
  private void receiveTask() {
    // 检查状态
    if (btn_accept.canAccept()) {

      // The author check runs before the confirm dialog, so the author's own task never reaches
      // the presenter.
      if (UserSession.isSameUser(question.getUserId())) {
        new MyAlertDialog(getContext())
            .setMessage("不能接受自己的任务").setPositiveButton("知道了", null).show();
        return;
      }

      new MyAlertDialog(getContext())
          .setTitle("确定接受委托?")
          .setPositiveButton("确定", (dialog, which) -> {
            // The loading state ends in onReceiveDelayed after a success, or in onReceiveFailed,
            // which resets the button to acceptable.
            btn_accept.startLoading();
            ReceiveTaskForm form = new ReceiveTaskForm();
            form.setQid(question.getQid());
            form.setLatitude(0.0d);
            form.setLongitude(0.0d);
            presenter.receiveTask(form);
          }).setNegativeButton("再想想", null)
          .show();
    } else if (UserSession.isSameUser(question.getReceiveUserId())) {
      new MyAlertDialog(getContext())
          .setMessage("如需取消任务,请点击右上角功能键打开菜单去取消")
          .setPositiveButton("好的，我知道了", null).show();
    }
  }

  /**
   * Gates both write-answer buttons. The user must be logged in and must not have answered yet
   * (answeredId is zero). On a reward question, the task must also have been taken, and by the
   * current user. Only then is the publish-answer screen opened for this qid.
   */
  private void startAnswer() {
    if (LoginRedirect.redirectToLogin(getContext())) return;

    if (ValueUtils.isNotZeroLong(question.getAnsweredId())) {
      showInfoTip("您已经回答过这个问题...", 1500L);
      return;
    }

    // 如果是悬赏任务
    if (question.getRewardType().equals(YesNoFlag.YES.getCode())) {
      // 还没接
      if (!ValueUtils.isNotZeroLong(question.getReceiveUserId())) {
        showInfoTip("点击按钮[接受]任务，才可开始回答", 1500L);
        return;
      } else {
        // 接了不是我的，属于其他人
        if (!UserSession.isSameUser(question.getReceiveUserId())) {
          showInfoTip("该问题已经委托给其他人", 1500L);
          return;
        }
      }
    }

    ArouterNavigator.openPublishAnswer(getActivity(), question.getQid());
  }

  /**
   * Calls playLoading on the button that the click handler animated with playActiveLoop.
   */
  @Override public void onGoodQuestionError(Long uid, Integer type, String msg) {

    btn_good_question.playLoading();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_question_detail_layout;
  }

  /**
   * Replaces the list with the first page and re-enables load-more through ListLoadUtils, passing
   * the page helper's empty view. It also removes the loading cover.
   */
  @Override public void showAnswers(List<AnswerEntity> answers) {
    ListLoadUtils.refreshListAndEnableMore(refreshLayout, answerAdapter, pageHelper.getEmptyView(), answers);
    loadLayoutHelperView.showContent();
  }

  @Override public void showMessage(String msg) {
    new MyAlertDialog(getContext())
        .setMessage(msg).setPositiveButton("好的，我知道了", null).show();
  }

  /**
   * Same recovery as onGoodQuestionError, for the follow button.
   */
  @Override public void onFollowQuestionError(Long uid, Integer type, String msg) {
    btn_follow_question.playLoading();
  }

  /**
   * An action of 0 means the follow was removed, so the count goes down and the button shows
   * normal. An action of 1 means it was added, so the count goes up and the button shows active.
   * Any other value changes nothing.
   */
  @Override public void onFollowResult(Long uid, Integer action, String msg) {

    if (action.equals(0)) {
      showTipWithDelay("取消成功", 2, 1000L);
      btn_follow_question.changeCount(false);
      btn_follow_question.showNormal();
    } else if (action.equals(1)) {
      showTipWithDelay("关注成功", 2, 1000L);
      btn_follow_question.changeCount(true);
      btn_follow_question.showActive();
    }
  }

  /**
   * The dialog cannot be cancelled, so its button is the only way out, and that button finishes
   * the screen through onDeleteConfirmed.
   */
  @Override public void onDeleteSuccess() {

    new MyAlertDialog(getContext())
        .setMessage("删除成功").setCancelable(false).setPositiveButton("确定", (dialog, which) -> {
      onDeleteConfirmed(dialog, which);
    }).show();
  }

  /**
   * Marks the button accepted and records the current user as receiver on the local question
   * before any reload arrives, so receiveTask and startAnswer see the new owner at once. The 100
   * ms timer fires on the io scheduler, but its result is observed on the main thread, because
   * onReceiveDelayed touches views.
   */
  @Override public void onReceiveSuccess() {

    btn_accept.showAccepted();
    question.setReceiveUserId(UserSession.getUserId());
    // 手动刷新问题数据
    addDisposable(
        Observable.timer(100L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onReceiveDelayed));

    new MyAlertDialog(getContext())
        .setTitle("成功接受任务,快去完成回答吧").setMessage("此任务可以在[个人主页]-[我接受的任务]找到")
        .setPositiveButton("好的", new DialogInterface.OnClickListener() {

          @Override public void onClick(DialogInterface dialog, int which) {

            // This flag is set only when the dialog's button is pressed.
            SPStaticUtils.put(
                UpdateEventType.UPDATE_MY_TASK_UNREAD.name(),true);
          }
        })
        .show();
  }

  @Override
  public void appendAnswers(List<AnswerEntity> answerRsps) {
    ListLoadUtils.loadMoreList(refreshLayout, answerAdapter, answerRsps);
  }

  /**
   * autoLoadMore ends up in onLoadMore through the listener registered in setupViews.
   */
  @Override public void hideLoading() {

    refreshLayout.autoLoadMore();
  }

  /**
   * Needs setupViews to have run first, because agreeForm is created there. A zero qid closes the
   * screen. Otherwise the id goes to the form and the presenter, and autoRefresh starts the load
   * through onRefresh. A non-zero notifyId from the intent is then marked as read.
   */
  @Override public void loadData() {

    if (ValueUtils.isZeroLong(qid)) {
      finish();
      return;
    }
    agreeForm.setId(qid);
    presenter.setQid(qid);
    refreshLayout.autoRefresh();
    // 标记消息已读
    if (ValueUtils.isNotZeroLong(notifyId)) {
      presenter.markAsRead(notifyId);
    }
  }

  @Override public void setupViews() {
    // 禁止菜单，加载完问题才允许
    menu_more.setEnabled(false);
    loadLayoutHelperView.showLoading();
    sharePopup = new SharePopup(getContext());
    sharePopup.setItemPosition0Selected(true);
    // itemPos is sent back by finishWithResult, and notifyId is marked as read in loadData.
    notifyId = getIntent().getLongExtra("NOTIFY_ID", 0L);
    itemPos = getIntent().getIntExtra("ITEM_POS", 0);

    // Hidden until the app bar collapses far enough for onOffsetChanged to slide it in.
    bottom_bar.setVisibility(View.GONE);
    // Both media views start hidden; bindQuestion makes at most one of them visible.
    ViewVisibilityUtils.gone(video_summary);
    image_summary.setVisibility(View.GONE);
    agreeForm = new AgreeForm();
    appBarLayout.addOnOffsetChangedListener(this);

    answerAdapter = new AnswerAdapter();
    answerAdapter.setAdapterAnimation(new SlideInAnimation());
    recyclerView.addItemDecoration(DividerFactory.createThickDivider(getContext()));
    recyclerView.setAdapter(answerAdapter);
    // Only the address view inside an answer row is registered for child clicks. It opens the
    // shared position popup with that answer's coordinates, place text and its own
    // questionDistance.
    answerAdapter.addChildClickViewIds(R.id.tv_address);
    answerAdapter.setOnItemChildClickListener((adapter, view, position) -> {

      if (view.getId() == R.id.tv_address) {
        AnswerEntity entity = (AnswerEntity) adapter.getItem(position);
        if (posInfoPopup == null) {
          posInfoPopup =
              new PosInfoPopup(getContext());
        }
        posInfoPopup.updatePosInfo(entity.getLat(), entity.getLng(),
            entity.getPosInfo(), FormatUtils.formatCompactFloat(entity.getQuestionDistance().floatValue()));
        posInfoPopup.showPopupWindow();
      }
    });
    // 设置排序
    presenter.setSortType(sortType);
    // Click
    answerAdapter.setOnItemClickListener((adapter, view, position) -> openAnswerDetail(adapter, view,
        position));
    // Pull-to-refresh reloads the question and answers from the first page; load-more fetches the
    // next page of answers only.
    refreshLayout.setOnRefreshListener(this::onRefresh);
    refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    // Debounced. The click is ignored when the user is not logged in, when the question is the
    // user's own, or while the button is animating. Otherwise the animation starts and yesOrNo
    // becomes NO if the button already shows active (an undo) and YES if it does not. The reply
    // comes back through onAgree to onGoodResult, or through onGoodQuestionError.
    btn_good_question.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
      @Override public void onDebouncingClick(View v) {

        if (LoginRedirect.redirectToLogin(getContext())) return;

        if (UserSession.isSameUser(question.getUserId())) {
          showInfoTip("不能给自己投票", 1500L);
          return;
        }
        if (btn_good_question.isAnimating()) {
          return;
        }
        btn_good_question.playActiveLoop();

        if (btn_good_question.isActive()) {
          agreeForm.setYesOrNo(YesNoFlag.NO.getCode());
        } else {
          agreeForm.setYesOrNo(YesNoFlag.YES.getCode());
        }

        presenter.agreeAnswer(agreeForm);
      }
    });

    // Same flow as the useful button but with no author check, and the form goes to
    // disagreeAnswer. Replies arrive through onDisagree to onFollowResult, or through
    // onFollowQuestionError.
    btn_follow_question.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
      @Override public void onDebouncingClick(View v) {

        if (LoginRedirect.redirectToLogin(getContext())) return;

        if (btn_follow_question.isAnimating()) {
          return;
        }
        btn_follow_question.playActiveLoop();

        if (btn_follow_question.isActive()) {
          agreeForm.setYesOrNo(YesNoFlag.NO.getCode());
        } else {
          agreeForm.setYesOrNo(YesNoFlag.YES.getCode());
        }

        presenter.disagreeAnswer(agreeForm);
      }
    });

    // 分享菜单
    sharePopup.getShareAdapter().setOnItemClickListener(new OnItemClickListener() {
      // Positions 0 to 3 each pick a SHARE_MEDIA target and share a web card. The card carries the
      // question title, a thumbnail built from the media JSON and the formatted place. Any other
      // position shares nothing. The popup is dismissed afterwards unless the login redirect
      // returned first.
      @Override public void onItemClick(
          @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        Integer i = (Integer) adapter.getItem(position);
        if (LoginRedirect.redirectToLogin(getContext())) return;

        new HashMap<String, String>().put("qid", String.valueOf(question.getQid()));
        UMWeb umWeb = new UMWeb("http://www.questions.example/question/" + String.valueOf(question.getQid()));
        umWeb.setThumb(
            ShareThumbUtils.createThumb(
                JSON.parseObject(question.getMediaRes(), MediaResVo.class)));
        umWeb.setTitle(question.getTitle());//标题
        umWeb.setDescription(
            TextFormatter.formatPosInfo(question.getPosInfo(), question.getLat(),
                question.getLng()));

        // The item values compared here are the adapter's Integer items, not the click position.
        if (i.equals(0)) {
          new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).share();
        } else if (i.equals(1)) {
          SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
          new ShareAction(getActivity()).setPlatform(share_media).withMedia(umWeb).share();
        } else if (i.equals(2)) {
          SHARE_MEDIA share_media = SHARE_MEDIA.QQ;
          new ShareAction(getActivity()).setPlatform(share_media).withMedia(umWeb).share();
        } else if (i.equals(3)) {
          SHARE_MEDIA share_media = SHARE_MEDIA.SINA;
          new ShareAction(getActivity()).setPlatform(share_media).withMedia(umWeb).share();
        }
        sharePopup.dismiss();
      }
    });

    sharePopup.getMenuAdapter().setOnItemClickListener(new OnItemClickListener() {
      // Acts on the item's type rather than its position. Type 4 opens task cancelling for the
      // order, with request code 11004. Type 5 opens publish cancelling for the qid, with 11006.
      // Type 2 asks before removing the question through the presenter. Type 0 reports the
      // question. When the author reports their own question, the handler returns before
      // dismissing, so the popup stays open.
      @Override public void onItemClick(
          @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        ReportMenuAdapter.ReportItem i = (ReportMenuAdapter.ReportItem) adapter.getItem(position);

        if (LoginRedirect.redirectToLogin(getContext())) return;

        // 取消任务
        if (i.getType().equals(4)) {
          ArouterNavigator.openCancelTask(getActivity(), question.getOrderId(),
              11004);
          // 取消发布
        } else if (i.getType().equals(5)) {
          ArouterNavigator.openCancelPublish(getActivity(), question.getQid(),
              11006);
          // 删除问题
        } else if (i.getType().equals(2)) {
          new MyAlertDialog(getContext())
              .setMessage("删除该问题?")
              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  // When removal succeeds, it ends in onDeleteSuccess, directly or through remove,
                  // and that closes the screen once the dialog is confirmed.
                  presenter.removeAnswer(question.getQid());
                }
              })
              .setNegativeButton("取消", null)
              .show();
          // 举报
        } else if (i.getType().equals(0)) {

          if (UserSession.isSameUser(question.getUserId())) {
            showInfoTip("你举报你自己?", 1500L);
            return;
          }

          ArouterNavigator.openReport(QuestionAnswerType.QUESTION.getCode(), question.getQid());
        }
        sharePopup.dismiss();
      }
    });
  }

  private void onDeleteConfirmed(DialogInterface dialog, int which) {

    finish();
  }

  /**
   * Passes the cached sortType, so the single-answer screen follows the same order as this list.
   */
  private void openAnswerDetail(BaseQuickAdapter adapter, View view, int position) {

    AnswerEntity entity = (AnswerEntity) adapter.getItem(position);
    // 带排序参数
    ArouterNavigator.openSingleAnswerDetailSorted(getActivity(), sortType,
        entity.getAid());
  }

  /**
   * A banned question shows an error with its ban reason and is neither stored nor bound, so the
   * field keeps its earlier value (null on the first load) and the menu keeps its earlier enabled
   * state. Any other question is stored before binding, because the click handlers and the summary
   * link read the field rather than the argument.
   */
  @Override public void showQuestion(QuestionEntity question) {

    if (question.getEnable().equals(ContentVisibilityStatus.BAN.getCode())) {
      loadLayoutHelperView.showErrorMessage("该问题违反规定已被删除",
          question.getBanReason());
      refreshLayout.autoLoadMore();
      refreshLayout.resetNoMoreData();
      return;
    }

    this.question = question;

    bindQuestion(question);
  }

  @Override public void onLoadError() {

    loadLayoutHelperView.showError();
    refreshLayout.finishRefresh();
    refreshLayout.resetNoMoreData();
  }

  @Override public void onEmptyHook() {

  }

  @Deprecated
  @Override public void onLoadEmpty() {

    loadLayoutHelperView.showContent();
    refreshLayout.autoLoadMore();
  }

  /**
   * Counterpart of onFollowResult for the useful button: 0 lowers the count and shows normal, 1
   * raises it and shows active, and any other value changes nothing.
   */
  @Override public void onGoodResult(Long uid, Integer action, String msg) {

    if (action.equals(0)) {
      showTipWithDelay("取消成功", 2, 1000L);
      btn_good_question.changeCount(false);
      btn_good_question.showNormal();
    } else if (action.equals(1)) {
      showTipWithDelay("赞成成功", 2, 1000L);
      btn_good_question.changeCount(true);
      btn_good_question.showActive();
    }
  }

  /**
   * Returns the itemPos read in setupViews under result code 100002. It only sets the result; the
   * screen is not finished here.
   */
  @Override public void finishWithResult() {
    Intent intent = new Intent();
    intent.putExtra("ITEM_POS", itemPos);
    setResult(100002, intent);
  }

  /**
   * Checked in order. Request 10103 is handed to UMShareAPI. Result 100001 reloads the page
   * through autoRefresh, whether the request was 11004 or any other. Result 100003 sets the
   * INDEX_FRAGMENT_UPDATE preference and closes the screen. Every other combination is ignored.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode
        == 10103) {
      UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    } else if (requestCode == 11004 &&
        resultCode == 100001) {
      refreshLayout.autoRefresh();
    } else if (resultCode
        == 100001) {
      refreshLayout.autoRefresh();
    } else if (resultCode == 100003) {
      SPStaticUtils.put(
          SharedPrefKey.INDEX_FRAGMENT_UPDATE.name(), true);
      finish();
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Jzvd 处理
   */
  @Override protected void onPause() {
    super.onPause();
    // Releasing videos here and again in onStop stops playback whenever the screen leaves the
    // foreground.
    Jzvd.releaseAllVideos();
  }

  @Override protected void onStop() {
    super.onStop();
    Jzvd.releaseAllVideos();
  }

  /**
   * 滑动距离
   * 1. 滑动到一定距离，title 淡入.
   * 2. 距离仍在增加，header_title 逐渐归位到 0
   */
  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    // The app bar range is used only while no height is known; updateContainerHeight later
    // overwrites it with the container's measured height.
    if (containerHeight == 0) {
      // 设置列表容器的高度
      containerHeight = appBarLayout.getTotalScrollRange();
    }
    // 1. Title 逐渐出现
    int offset = Math.abs(verticalOffset);
    // While containerHeight is 0 no offset can pass this test, so the divisions below never divide
    // by zero.
    if (offset >= 10 && offset <= containerHeight) {
      // 最大绝对值是 appBarLayout的高度, 也就是 containerHeight的高度
      // 最小绝对值是 10
      float alpha = (offset * 1.0f) / containerHeight;
      if (alpha < 0.3f) {
        alpha = 0.3f;
      }
      header_title.setAlpha(alpha);
      if (header_title.getVisibility() != View.VISIBLE) {
        header_title.setVisibility(View.VISIBLE);
      }
      // 2. 距离仍在增加，header_title 逐渐归位到0
      float translationX = headerTranslateDistance - ((offset
          * headerTranslateDistance
          / containerHeight));
      // The product and the division use integer math before the result becomes a float. With
      // height 400 and offset 100, 20 - 2000/400 gives 15, and at offset 400 it reaches 0, so the
      // title settles in place.
      header_title.setTranslationY(translationX);
    } else {
      // Offsets under 10 px or beyond containerHeight hide the title but keep its layout space.
      header_title.setVisibility(View.INVISIBLE);
    }
    // 回到顶部时隐藏底栏
    if (verticalOffset == 0) {
      // The visibility checks stop the slide animations from replaying on every offset callback.
      // Back at the top, the bar leaves and the list's bottom margin returns to 0.
      if (bottom_bar.getVisibility() != View.GONE) {
        QMUIViewHelper.slideOut(bottom_bar, 500, null,
            true, QMUIDirection.TOP_TO_BOTTOM);
        ViewVisibilityUtils.setMargins(
            refreshLayout, 0, 0, 0, 0);
      }
    }

    // Once the app bar has scrolled at least containerHeight, any playing video is released, the
    // bar slides up and the list gets a 50 dp bottom margin to make room for it.
    if (Math.abs(verticalOffset) >= containerHeight) {
      if (bottom_bar.getVisibility() != View.VISIBLE) {
        // 关闭视频
        Jzvd.releaseAllVideos();
        QMUIViewHelper.slideIn(bottom_bar, 500, null,
            true, QMUIDirection.BOTTOM_TO_TOP);
        ViewVisibilityUtils.setMargins(
            refreshLayout, 0, 0, 0, ConvertUtils.dp2px(50.0f));
        answerAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Puts the button back to acceptable after the loading started in receiveTask, then shows the
   * server message in a dialog.
   */
  @Override public void onReceiveFailed(String msg) {
    btn_accept.showAcceptable();
    new MyAlertDialog(getContext())
        .setTitle("接单失败").setMessage(msg).setPositiveButton("确定", null).show();
  }

  /**
   * One handler for all listed ids, chosen by view id. Most branches read the question field, so
   * they depend on showQuestion having stored a question first.
   */
  @OnClick({
      R.id.user_info_container, R.id.tv_address, R.id.tv_distance,
      R.id.btn_sort, R.id.btn_accept, R.id.btn_reply, R.id.btn_write_answer, R.id.btn_write_answer2,
      R.id.btn_invite, R.id.btn_invite2, R.id.btn_nearby, R.id.btn_nearby2, R.id.image_summary, R.id.menu_more
  })
  public void onViewClicked(View view) {

    if (view.getId() == R.id.btn_accept) {
      this.showReceiveRule();
    } else if (view.getId() == R.id.menu_more) {
      // 防止检查时的空数据
      if (sharePopup == null) {
        sharePopup = new SharePopup(getContext());
      }
      sharePopup.showPopupWindow();
    } else if (view.getId() == R.id.btn_reply) {
      // 停止
      Jzvd.releaseAllVideos();
      if (LoginRedirect.redirectToLogin(getContext())) return;

      ReplyBottomSheet
          .newReplyDialog(QuestionAnswerType.QUESTION.getCode(), question.getQid())
          .show(getSupportFragmentManager(), "reply");
    } else if (view.getId() == R.id.btn_write_answer
        || view.getId() == R.id.btn_write_answer2) {

      startAnswer();
    } else if (view.getId() == R.id.btn_invite
        || view.getId() == R.id.btn_invite2) {
      if (LoginRedirect.redirectToLogin(getContext())) return;
      ArouterNavigator.openSearchUserToInvite(question.getQid());
    } else if (view.getId() == R.id.btn_sort) {
      // A new bottom sheet is built on each click, with the row for the presenter's current sort
      // type checked. Choosing a row updates the button text, the presenter and the cached
      // sortType, then reloads the answers.
      QMUIBottomSheet.BottomListSheetBuilder builder =
          new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
      builder.setGravityCenter(false)
          .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
          .setTitle("选择排序")
          .setAddCancelBtn(true)
          .setAllowDrag(true)
          .setNeedRightMark(true)
          .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position,
                String tag) {
              dialog.dismiss();
              if (position == 0) {
                btn_sort.setText(R.string.morenpaixu);
                presenter.setSortType(SortByType.DEFAULT.getCode());
                // 缓存类型
                sortType = SortByType.DEFAULT.getCode();
              } else if (position == 1) {
                btn_sort.setText(R.string.shijianpaixu);
                presenter.setSortType(SortByType.TIME.getCode());
                // 缓存类型
                sortType = SortByType.TIME.getCode();
              }
              // The page is reset first, so the new order starts from the first page.
              presenter.resetPage();
              presenter.loadAnswers();
            }
          });
      builder.addItem(ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_black_24dp), "默认排序");
      builder.addItem(ContextCompat.getDrawable(getContext(), R.drawable.ic_timer_black_24dp), "时间排序");
      if (presenter.getSortType() == SortByType.DEFAULT.getCode()) {
        builder.setCheckedIndex(0);
      } else if (presenter.getSortType() == SortByType.TIME.getCode()) {
        builder.setCheckedIndex(1);
      }
      builder.build().show();

    } else if (view.getId() == R.id.image_summary) {
      ArouterNavigator.openQuestionDesc(question.getContent(),
          question.getTitle());
    } else if (view.getId() == R.id.btn_nearby
        || view.getId() == R.id.btn_nearby2) {
      // The map sheet opens at once and is filled when the nearby-user request answers. Both
      // completion and error end the sheet's loading, and an error also shows a tip.
      QuestionMapSheet mapSheet =
          new QuestionMapSheet(savedInstanceState, this, question);
      mapSheet.showSheet();
      GetNearByUserForm form = new GetNearByUserForm();
      form.setLat(question.getLat());
      form.setLng(question.getLng());
      // 按钮单击的时候请求数据
      presenter.loadNearbyUsers(form, new Observer<CommonListSubject<NearByUserEntity>>() {
        @Override public void onSubscribe(Disposable d) {
        }

        @Override public void onNext(CommonListSubject<NearByUserEntity> response) {
          mapSheet.setUsers(response.rows);
        }

        @Override public void onError(Throwable e) {
          mapSheet.finishLoading();
          showInfoTip("加载附近的人失败", 1500L);
        }

        @Override public void onComplete() {
          mapSheet.finishLoading();
        }
      });
    } else if (view.getId() == R.id.tv_address
        || view.getId() == R.id.tv_distance) {

      // 先判断板块
      if (YesNoFlag.YES.getCode().equals(question.getIsPlate())) {

        // When ActivityStackUtils reports PlateActivity as the second activity, this screen just
        // finishes; otherwise the plate for the question's area code is opened. Either way the
        // position popup is not shown.
        if (ActivityStackUtils.isSecondActivityName("PlateActivity")) {
          finish();
        } else {
          ArouterNavigator.openPlate(
              question.getAreaCode());
        }
        return;
      }

      if (posInfoPopup == null) {
        posInfoPopup =
            new PosInfoPopup(getContext());
      }
      // Uses currentLat and currentLng as set by the last bindQuestion.
      String distance = FormatUtils.formatCompactFloat(
          AMapUtils.calculateLineDistance(new LatLng(currentLat, currentLng),
              new LatLng(question.getLat(), question.getLng())));
      posInfoPopup
          .updatePosInfo(question.getLat(), question.getLng(),
              question.getPosInfo(), distance);
      posInfoPopup.showPopupWindow();
    } else if (view.getId() == R.id.user_info_container) {
      ArouterNavigator.openMine(question.getUserId());
    }
  }

  /**
   * Runs for every loaded question, including reloads. It first clears share-menu position 4,
   * which is set again below only when still earned. Fields that a reload might change are
   * rewritten here. It finishes by enabling the more menu.
   */
  private void bindQuestion(QuestionEntity question) {

    sharePopup.setItemPosition4Selected(false);

    updateAcceptButton(question);

    // 媒介判断
    if (!Strings.isNullOrEmpty(question.getMediaRes())) {
      // Only the first video is shown; without a video, the first image is. A media string that
      // parses to null leaves both views hidden.
      MediaResVo mediaResDto2 = JSON.parseObject(question.getMediaRes(), MediaResVo.class);

      if (mediaResDto2 != null) {

        if (mediaResDto2.getVideo() != null
            && mediaResDto2.getVideo().size() != 0) {

          ViewVisibilityUtils.visible(video_summary);
          MediaResVo.Video videoItem =
              mediaResDto2.getVideo().get(0);
          video_summary.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          video_summary.setUp(
              videoItem.getUrl(), null, 0, VideoPlayer.class);
          // 没有封面url，加载视频帧
          if (StringUtils.isEmpty(
              videoItem
                  .getCaptureUrl())) {
            // Without a capture URL, the poster is a frame read from the video itself.
            GlideImageLoader.loadVideoFrame(getContext(), videoItem.getUrl(),
                video_summary.posterImageView, 1000000L);
          } else {
            GlideImageLoader.loadImage(getContext(), video_summary.posterImageView, videoItem
                .getCaptureUrl());
          }

        } else if (mediaResDto2.getImage() != null
            && mediaResDto2.getImage().size() != 0) {
          image_summary.setVisibility(View.VISIBLE);
          Glide.with(getContext())
              .load(mediaResDto2.getImage().get(0).getUrl())
              .apply(GlideImageLoader.defaultImageOptions())

              .into(image_summary);
        }
      }
    }
    // Summaries that are null or empty hide the view.
    if (StringUtils.isEmpty(
        question.getSummary())) {
      tv_summary.setVisibility(View.GONE);
    } else {
      // Long summaries end in a clickable suffix that opens the description screen with the whole
      // question as JSON. The listener reads the field, not the parameter, so it uses whichever
      // question is bound when it is clicked.
      RichTextUtils.ellipsizeWithClickableSuffix
          (tv_summary,
              question.getSummary(),
              "... 查看描述",
              ColorUtils.getColor(R.color.text_color_gray),
              new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                  // 跳转到问题详细介绍页面
                  ArouterNavigator.openQuestionDesc(
                      JSON.toJSONString(QuestionDetailActivity.this.question),
                      QuestionDetailActivity.this.question.getTitle());
                }
              });
    }

    // 图标问题
    Drawable drawable_question = getResources().getDrawable(R.drawable.ic_question);
    new QMUIAlignMiddleImageSpan(drawable_question, -100);
    drawable_question.setBounds(0, 0, ConvertUtils.dp2px(18.0f),
        ConvertUtils.dp2px(18.0f));

    // A COMPLETE reward status shows the done mark; any other status runs a countdown to
    // finishTime.
    AnswerTaskStatus flag = AnswerTaskStatus.COMPLETE;
    if (flag.getCode().equals(question.getRewardStatus())) {
      tv_ok.setVisibility(View.VISIBLE);
      tv_timer.setVisibility(View.GONE);
    } else {
      // 显示计时
      tv_ok.setVisibility(View.GONE);
      tv_timer.setVisibility(View.VISIBLE);
      // Disposing the previous countdown before starting a new one keeps a single timer on
      // tv_timer after a refresh.
      if (timerDisposable != null) {
        timerDisposable.dispose();
      }
      addDisposable(timerDisposable =
          PostItemBinder.startCountdown(
              question.getFinishTime(),
              new PostItemBinder.CountdownCallback() {
                @Override
                public void onNoTime() {
                  tv_timer.setVisibility(View.GONE);
                }

                @Override
                public void onExpired(String timeStr) {
                  tv_timer.x(R.string.wentiyichaoshi);
                  tv_timer.Q(timeStr);
                }

                @Override
                public void onTick(String timeStr) {
                  tv_timer.Q(timeStr);
                }

                @Override
                public void onFinish(String timeStr) {
                  tv_timer.x(R.string.wentiyichaoshi);
                  tv_timer.Q(timeStr);
                }

                @Override
                public void init() {
                  tv_timer.setVisibility(View.VISIBLE);
                }
              }));
    }

    // 没有奖励的任务
    RewardTaskFlag rewardTaskFlag = RewardTaskFlag.YES;
    // Non-reward questions hide the accept row and show the plain title. Reward questions prefix
    // the title with the currency icon and a coloured price span for the money amount.
    if (rewardTaskFlag.getCode() != question.getRewardType()) {
      container_reward_accept.setVisibility(View.GONE);
      tv_title.setText(question.getTitle());
    } else {
      SpanUtils.with(tv_title)
          .append(
              RichTextUtils
                  .createYuanIconSpan(getContext()))
          .append(RichTextUtils.createPriceSpan(question.getMoney()))

          .setForegroundColor(
              ColorUtils.getColor(
                  R.
                      color.tuhaojin))

          .append(question.getTitle())
          .create();
    }

    // 手动同步自身内容.
    if (YesNoFlag.YES.getCode() == question.getUseful()) {
      btn_good_question.showActive();
    }
    if (YesNoFlag.YES.getCode() == question.getFollow()) {
      btn_follow_question.showActive();
    }

    time.z(FormatUtils.formatRelativeTime(question.getGmtCreate()));
    GlideImageLoader.loadCircleAvatar(getContext(), avatar, question.getAvatar());
    tv_nickname.setText(question.getNickName());
    tv_header.setText(question.getTitle());
    tv_answer_count.z(FormatUtils.formatInteger(question.getAnswerCount()));
    btn_reply.z(FormatUtils.formatInteger(question.getCommentCount()));
    // 更新距离
    currentLat = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
    currentLng = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
    if (!ValueUtils.isZeroDouble(currentLat)) {
      tv_distance.setVisibility(View.VISIBLE);
      float distance =
          AMapUtils.calculateLineDistance(new LatLng(currentLat, currentLng),
              new LatLng(question.getLat(), question.getLng()));
      // The same distance in metres feeds the distance label and, through classifyAngle, the
      // choice between walking and cycling time.
      String distanceStr = FormatUtils.formatCompactFloat(distance);
      tv_distance.Q(distanceStr);
      tv_distance.z("");
      // 判断距离
      int distanceType = DurationUtils.classifyAngle(distance);
      // 1 步行
      if (distanceType == 1) {
        // Code 1 keeps only the walking estimate and code 2 only the cycling one; any other code
        // leaves both rows as they were.
        tv_cycling.setVisibility(View.GONE);
        tv_walking.Q(DurationUtils.formatDuration(distance));
        // 2 骑行
      } else if (distanceType == 2) {
        tv_walking.setVisibility(View.GONE);
        tv_cycling.Q(DurationUtils.formatDuration(distance));
      }
    } else {
      tv_distance.setVisibility(View.GONE);
    }
    tv_address.z(question.getPosInfo());
    // Counts are set before the active frames are replayed for a question the user has already
    // marked useful or followed.
    btn_good_question.setCount(question.getUsefulCount());
    if (YesNoFlag.YES.getCode() == question.getUseful()) {
      btn_good_question.showActiveWithFrames();
    }

    btn_follow_question.setCount(question.getFollowCount());
    if (YesNoFlag.YES.getCode() == question.getFollow()) {
      btn_follow_question.showActiveWithFrames();
    }

    // 延时，利用界面反复重绘获取高度值
    question_detail_container.postDelayed(() -> {

      // This height then drives the title fade and the bottom bar in onOffsetChanged.
      updateContainerHeight();
    }, 200L);
    // For the author, share-menu position 2 is enabled when there is no reward or when the reward
    // task is complete, and position 5 is enabled while a reward task is still open.
    if (UserSession.isSameUser(question.getUserId())) {
      // 无悬赏
      if (question.getRewardType().equals(RewardTaskFlag.NO.getCode())) {
        sharePopup.setItemPosition2Selected(true);
      } else {
        if (question.getRewardType().equals(RewardTaskFlag.YES.getCode())) {
          // 任务已经完成
          if (question.getRewardStatus().equals(AnswerTaskStatus.COMPLETE.getCode())) {
            sharePopup.setItemPosition2Selected(true);
          } else {
            sharePopup.setItemPosition5Selected(true);
          }
        }
      }
    }

    // The receiver gets position 4 unless the order status is CANCEL_RECEIVE.
    if (UserSession.isSameUser(
        question.getReceiveUserId())
        && !AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(question.getOrderStatus())) {
      sharePopup.setItemPosition4Selected(true);
    }

    // 允许操作
    menu_more.setEnabled(true);
    // 结束加载
    listHelper.setValue(false);
  }

  /**
   * Overwrites containerHeight with the container's measured height. A result of 0 lets
   * onOffsetChanged fall back to the app bar range on its next call.
   */
  private void updateContainerHeight() {

    if (question_detail_container != null) {
      containerHeight = question_detail_container.getMeasuredHeight();
    }
  }

  /**
   * Runs on the main thread after the 100 ms timer set in onReceiveSuccess. The refresh reloads
   * the question, so updateAcceptButton then reflects the server's order status.
   */
  private void onReceiveDelayed(Long aLong) throws Throwable {

    btn_accept.stopLoading();
    // 刷新列表
    refreshLayout.autoRefresh();
  }

  /**
   * Builds the popup only on its first call and returns early on later calls. Its row handler
   * marks the chosen row, then works like the bottom-sheet sort in onViewClicked.
   */
  @Deprecated
  private void showSortPopup() {
    if (sortPopup != null) {
      return;
    }
    String[] ss = {
        getResources().getString(R.string.morenpaixu),
        getResources().getString(R.string.shijianpaixu)
    };
    ArrayList<String> list = new ArrayList<>();
    Collections.addAll(list, ss);
    SingleChoiceAdapter choiceAdapter =
        new SingleChoiceAdapter(getActivity(), R.layout.item_single_choice_layout, list);
    sortPopup =
        new AdapterListPopup(
            getContext(), ConvertUtils.dp2px(150.0f),
            ConvertUtils.dp2px(120.0f), choiceAdapter);
    sortPopup.setupListView(ConvertUtils.dp2px(150.0f),
        ConvertUtils.dp2px(
            120.0f), new AdapterView.OnItemClickListener() {
          @Override public void onItemClick(
              AdapterView<?> parent, View view, int position, long id) {

            choiceAdapter.select(position);
            sortPopup.dismissPopup();
            if (position == 0) {
              btn_sort.setText(R.string.morenpaixu);
              presenter.setSortType(SortByType.DEFAULT.getCode());
              // 缓存类型
              sortType = SortByType.DEFAULT.getCode();
            } else if (position == 1) {
              btn_sort.setText(R.string.shijianpaixu);
              presenter.setSortType(SortByType.TIME.getCode());
              // 缓存类型
              sortType = SortByType.TIME.getCode();
            }
            presenter.resetPage();
            presenter.loadAnswers();
          }
        });
  }

  @Deprecated
  private List<AnswerEntity> filterAnswers(List<AnswerEntity> answers) {

    return null;
  }

  /**
   * The page is reset before the reload, so the answers restart from the first page.
   */
  private void onRefresh(RefreshLayout refreshLayout) {

    presenter.resetPage();
    // 重新加载问题
    presenter.loadQuestionAndAnswers(extras);
  }

  /**
   * On the last page, the footer is just closed. Otherwise the page advances before loadAnswers,
   * so the request asks for the next page.
   */
  private void onLoadMore(RefreshLayout refreshLayout) {

    if (presenter.isLastPage()) {
      refreshLayout.closeHeaderOrFooter();
    } else {
      presenter.nextPage();
      presenter.loadAnswers();
    }
  }

  /**
   * Checked in order. A reward status of COMPLETE or QUESTION_OVER_TIME hides the accept row. An
   * order status of ING or ANSWERED shows the button as accepted. Any other status, including a
   * null one, leaves it acceptable. For non-reward questions, bindQuestion hides the row
   * afterwards anyway.
   */
  private void updateAcceptButton(QuestionEntity question) {

    // 任务完成，隐藏按钮
    if (RewardTaskStatus.
        COMPLETE.
        getCode().
        equals(
        question.getRewardStatus())) {
      container_reward_accept.setVisibility(View.GONE);
      return;
    }
    // 任务过期，隐藏按钮
    if (RewardTaskStatus.
        QUESTION_OVER_TIME.
        getCode().
        equals(
        question.getRewardStatus())) {
      container_reward_accept.setVisibility(View.GONE);
      return;
    }

    // 任务进行中
    if (AnswerTaskStatus.ING.getCode().equals(question.getOrderStatus())) {
      btn_accept.showAccepted();
      return;
    }
    // 已回答
    if (AnswerTaskStatus.ANSWERED.getCode().equals(question.getOrderStatus())) {
      btn_accept.showAccepted();
      return;
    }

    // 其他状态，该状态可接受
    btn_accept.showAcceptable();
  }

  /*
   * AnswerContract.View2's callbacks under their contract names, each handed to this screen's own
   * callback of the same meaning.
   */

  @Override public void updateQuestion(QuestionEntity questionEntity) {
    showQuestion(questionEntity);
  }

  @Override public void updateAnswers(List<AnswerEntity> answerEntityList) {
    showAnswers(answerEntityList);
  }

  @Override public void loadMoreAnswers(List<AnswerEntity> answerEntityList) {
    appendAnswers(answerEntityList);
  }

  /**
   * Ends both the refresh header and the load-more footer, whichever of the two started the
   * request.
   */
  @Override public void finishLoading() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @Override public void showHasMore() {
    refreshLayout.setNoMoreData(false);
    refreshLayout.setEnableLoadMore(true);
  }

  @Override public void removeLoading() {
    loadLayoutHelperView.showContent();
  }

  @Override public void remove() {
    onDeleteSuccess();
  }

  @Override public void showWaitTip(String tip) {
    showInfoTip(tip, 1500L);
  }

  @Override public void showError(String tipError) {
    showMessage(tipError);
  }

  /**
   * Only the first load covers the page; a reload keeps the bound question on screen under the
   * refresh header.
   */
  @Override public void showLoadingAnimation() {
    if (question == null) {
      loadLayoutHelperView.showLoading();
    }
  }

  @Override public void hideLoadingAnimation() {
    loadLayoutHelperView.showContent();
  }

  /**
   * The position argument carries the action code that onGoodResult expects: 0 means removed and 1
   * means added.
   */
  @Override public void onAgree(Long answerId, Integer position, String answerStatus) {
    onGoodResult(answerId, position, answerStatus);
  }

  /**
   * As with onAgree, position is passed on as the action code, here to onFollowResult.
   */
  @Override public void onDisagree(Long answerId, Integer position, String answerStatus) {
    onFollowResult(answerId, position, answerStatus);
  }

  @Override public void onAcknowledge(Long answerId, Integer position, String answerStatus) {
    // Falls back to a fixed confirmation text when the status string is null or empty.
    showTipWithDelay(Strings.isNullOrEmpty(answerStatus) ? "已确认" : answerStatus, 2, 1000L);
  }

  /** The task was taken (AnswerModel.trustAnswer sends the receive request). */
  @Override public void onTrust(Long answerId, Integer position, String answerStatus) {
    onReceiveSuccess();
  }

  /** The task was given up: the question is loaded again to show its new state. */
  @Override public void onDistrust() {
    refreshLayout.autoRefresh();
  }
}
