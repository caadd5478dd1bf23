/*
 * Shows one question with its answer list and handles every action on it: voting, following,
 * sharing, reporting, accepting a reward task, answering, sorting answers and showing distance or
 * nearby users. initListeners wires the views and creates the shared AgreeForm, and initData then
 * hands the question id to the presenter. The presenter reports back through the QuestionView
 * callbacks, and onQuestionLoaded stores the entity that every click handler reads. Each time a
 * question is bound, the "more" menu is rebuilt to fit the current user's role, the countdown
 * restarts and the distance is worked out again from coordinates saved in shared preferences. The
 * app bar's scroll offset drives the fading header title and the sliding bottom bar.
 */
package com.mivano.p7i.mvp.ui.view.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.nightonke.boommenu.BoomMenuButton;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.scwang.smartrefresh.layout.f.d_2;
import com.study.xuan.library.widget.EasyTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.p7i.common.dataobject.form.get.GetNearByUserForm;
import com.mivano.p7i.common.dataobject.form.set.AgreeForm;
import com.mivano.p7i.common.dataobject.form.set.ReceiveTaskForm;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.dataobject.net.MediaResVo;
import com.mivano.p7i.common.dataobject.net.NearByUserEntity;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.common.utils.RateUtils;
import com.mivano.p7i.common.utils.UrlUtils;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.module.contract.QuestionContract;
import com.mivano.p7i.module.presenter.QuestionPresenter2;
import com.mivano.p7i.module.ui.list.adapter.SingleChoiceAdapter;
import com.mivano.p7i.module.ui.popup.AddressPopup;
import com.mivano.p7i.module.ui.popup.RulePopup;
import com.mivano.p7i.module.ui.popup.SortPopup;
import com.mivano.p7i.helper.AnswerEditUtils;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.helper.LocationLoader;
import com.mivano.p7i.helper.LoginNavigator;
import com.mivano.p7i.helper.TextFormatter;
import com.mivano.p7i.mvp.model.api.subject.common.CommonListSubject;
import com.mivano.p7i.mvp.ui.view.cancel.CancelPublishActivity;
import com.mivano.p7i.mvp.ui.view.cancel.CancelTaskActivity;
import com.mivano.p7i.mvp.ui.view.cancel.ReportActivity;
import com.mivano.p7i.mvp.ui.view.detail.adapter.AnswerAdapter;
import com.mivano.p7i.mvp.ui.view.detail.menu.DetailMenuFactory;
import com.mivano.p7i.mvp.ui.view.index.IndexFragment;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment.MyTaskFragment;
import com.mivano.p7i.mvp.ui.view.mine.MineActivity;
import com.mivano.p7i.mvp.ui.view.reply.ReplyBottomSheetDialog;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2InviteActivity;
import com.mivano.p7i.ninegrid.NineGridImageLoader;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;
import com.mivano.p7i.widget.loadmore.LoadMoreView2;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.mivano.p7i.widget.myview.view.GoodQuestionButton;
import com.mivano.p7i.widget.myview.view.P7ILoadingButton;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenter type is fixed by the generic argument, and the class is also its own app-bar
 * offset listener. Most handlers read the question field, which is null until the first
 * onQuestionLoaded.
 */
public class QuestionDetailActivity extends MVPBaseActivity<QuestionPresenter2> implements QuestionContract.QuestionView, AppBarLayout.OnOffsetChangedListener {

    /**
     * Callers must put the question id under this key as a long. A missing extra reads as 0.
     */
    public final static String QID_EXTRA = "qid";
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.header_title)
    View header_title;
    @BindView(R.id.menu_more)
    BoomMenuButton menu_more;
    @BindView(R.id.question_detail_container)
    LinearLayout question_detail_container;
    @BindView(R.id.loading_view)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R.id.tv_summary)
    MaterialTextView tv_summary;
    @BindView(R.id.container_reward_accept)
    LinearLayout container_reward_accept;
    @BindView(R.id.container_reward_tip)
    LinearLayout container_reward_tip;
    @BindView(R.id.btn_accept)
    P7ILoadingButton btn_accept;
    @BindView(R.id.tv_timer)
    EasyTextView tv_timer;
    @BindView(R.id.tv_ok)
    EasyTextView tv_ok;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_reply)
    EasyTextView btn_reply;
    @BindView(R.id.time)
    EasyTextView time;
    @BindView(R.id.bottom_bar)
    LinearLayout bottom_bar;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.btn_write_answer)
    Button btn_write_answer;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.btn_sort)
    Button btn_sort;
    @BindView(R.id.tv_answer_count)
    EasyTextView tv_answer_count;
    @BindView(R.id.user_info_container)
    LinearLayout user_info_container;
    @BindView(R.id.tv_distance)
    EasyTextView tv_distance;
    @BindView(R.id.tv_cycling)
    EasyTextView tv_cycling;
    @BindView(R.id.tv_walking)
    EasyTextView tv_walking;
    @BindView(R.id.tv_address)
    EasyTextView tv_address;
    @BindView(R.id.btn_good_question)
    GoodQuestionButton btn_good_question;
    @BindView(R.id.btn_follow_question)
    GoodQuestionButton btn_follow_question;
    @BindView(R.id.container_pos_info)
    LinearLayout container_pos_info;

    /**
     * Holds the countdown started by the latest bind, so that the next bind can dispose of it
     * first.
     */
    private Disposable countdownDisposable;
    /**
     * One form is shared by the vote and follow handlers. Its id is set once in initData, and each
     * tap overwrites only the yes/no flag before sending the form.
     */
    private AgreeForm agreeForm;
    private RulePopup rulePopup;
    private SortPopup sortPopup;
    /**
     * Created on first use and then reused by both the answer-row address taps and the question
     * address and distance taps. Each show replaces its location.
     */
    private AddressPopup mapPopup;
    /**
     * These stay 0 until bindQuestion parses the saved coordinates, so a distance computed before
     * the first bind measures from 0,0.
     */
    private double currentLat = 0, currentLng = 0;
    private AnswerAdapter answerAdapter;
    /**
     * Set only in onQuestionLoaded, before bindQuestion runs, so handlers that fire later see the
     * most recently loaded entity.
     */
    private QuestionEntity question;

    /**
     * StringUtils scrollRange of 0 means not yet measured. The offset callback fills it from the app bar on
     * its first call, and bindQuestion overwrites it 200 ms after each bind with the container's
     * measured height. titleOffset is how far the header title starts below its resting place.
     */
    private int scrollRange = 0, titleOffset = 20;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10103 is passed on to the share SDK's result handler, whatever the result
        // code.
        if (requestCode == 10103) {
            UMShareAPI.get(QuestionDetailActivity.this).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 11004 && resultCode == 100001) {
            refreshLayout.j();//取消任务后要刷新
        } else if (resultCode == 100001) {
            refreshLayout.j();
        } else if (resultCode == 100003) {
            IndexFragment.needRefreshOnResume = true;
            finish();
        }
    }

    @Override
    public void initData() {
        // getLongExtra gives 0 when the extra is absent. That value is checked with
        // NullUtil.isNullLong, and when the check holds the screen closes before any request is
        // made.
        Long qid = getIntent().getLongExtra(QID_EXTRA, 0);
        if (NullUtil.isNullLong(qid)) {
            finish();
            return;
        }
        // agreeForm is created in initListeners, so initListeners has to run before this line or
        // the call throws.
        agreeForm.setId(qid);
        presenter.setQuestionId(qid);
        refreshLayout.j();
        // notifyId is read from the "NOTIFY_ID" extra in initListeners. The read mark is sent only
        // when that id passes the not-null check.
        if (NullUtil.isNotNullLong(notifyId)) {
            presenter.markNotifyRead(notifyId);// 已读提醒
        }
    }

    @Override
    public void initListeners() {
        // Stays disabled until bindQuestion finishes. The menu handler reads question, which is
        // still null at this point.
        menu_more.setEnabled(false);//加载完毕后才可点击
        loadLayoutHelperView.showLoading();

        notifyId = getIntent().getLongExtra("NOTIFY_ID", 0);
        // The position from the caller's list is kept only so that finishWithResult can send it
        // back with result 100002.
        itemPosition = getIntent().getIntExtra("ITEM_POS", 0);

        // The bar starts hidden. The offset callback slides it in once the app bar has collapsed
        // fully.
        bottom_bar.setVisibility(View.GONE);
        agreeForm = new AgreeForm();
        QuestionDetailActivity.this.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);

        RoundNineGridView.setImageLoader(new NineGridImageLoader());

        answerAdapter = new AnswerAdapter();
        answerAdapter.a(new LoadMoreView2());
        recyclerView.addItemDecoration(DividerDecoration.create(getContext()));
        recyclerView.setAdapter(answerAdapter);
        // Only the address view inside a row is registered for child clicks. The listener checks
        // the id again before reading the row's answer.
        answerAdapter.a(R.id.tv_address);
        answerAdapter.a(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_address) {
                    AnswerEntity answer = (AnswerEntity) adapter.getItem(position);
                    if (null == mapPopup) {
                        mapPopup = new AddressPopup(getContext());
                    }

                    // The distance shown for an answer comes from the answer's own question
                    // distance, not from the device coordinates used for the question header.
                    mapPopup.setLocation(answer.getLat(), answer.getLng(), answer.getPosInfo(), FriendlyUtils.getDistanceAndUnit(answer.getQuestionDistance().floatValue()));
                    mapPopup.showPopup();
                }
            }
        });
        // sortType already holds the default code from its field initializer, so the presenter
        // starts with default ordering.
        presenter.setSortType(sortType);

        // Opens the tapped answer with both ids and the current sort type under request code
        // 11010. That code has no branch of its own in onActivityResult.
        answerAdapter.a((OnItemClickListener) (adapter, view, position) -> {
            AnswerEntity answer = (AnswerEntity) adapter.getItem(position);
            Intent intent = new Intent(getContext(), SingleAnswerDetailActivity.class);
            intent.putExtra("ANSWER_ID", answer.getAid());
            intent.putExtra("QUESTION_ID", question.getQid());
            intent.putExtra("ANSWER_SORT_TYPE", sortType);
            ActivityUtils.startActivityForResult(getActivity(), intent, 11010);
        });

        // A pull-to-refresh resets the presenter and reloads the answers with the extras. The sort
        // popup instead reloads through loadAnswers.
        refreshLayout.a((d_2) refreshLayout -> {
            presenter.refresh();
            presenter.refreshAnswers(extras);
        });
        refreshLayout.a((com.scwang.smartrefresh.layout.f.b) refreshLayout -> {
            // Once the presenter reports the last page, no request is made. Otherwise nextPage
            // runs before loadAnswers, so the request fetches the following page rather than the
            // current one.
            if (presenter.isLastPage()) {
                refreshLayout.i();
            } else {
                presenter.nextPage();
                presenter.loadAnswers();
            }
        });

        btn_good_question.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The login check comes first, so a logged-out user is redirected before the
                // self-vote rule is tested against the question owner.
                if (LoginNavigator.needLogin(getContext())) return;
                if (AuthUtils.isBenRen(question.getUserId())) {
                    toast("不能给自己投票");
                    return;
                }

                // Taps are ignored while the button animates. The flag is read right after
                // toggle(): a checked button sends NO and an unchecked one sends YES. The count
                // and final look change only when onGoodResult reports the outcome.
                if (!btn_good_question.isAnimating()) {//不处于动画状态
                    btn_good_question.toggle();
                    if (btn_good_question.isChecked()) {//点赞中
                        //取消点赞
                        agreeForm.setYesOrNo(YesNoFlag.NO.getCode());
                    } else {//未点赞
                        //点赞
                        agreeForm.setYesOrNo(YesNoFlag.YES.getCode());
                    }
                    presenter.agreeQuestion(agreeForm);
                }
            }
        });

        btn_follow_question.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (LoginNavigator.needLogin(getContext())) return;
                // Follows the same pattern as voting. Taps during the animation are dropped,
                // isChecked after toggle() picks NO or YES, and onFollowResult applies the
                // outcome.
                if (!btn_follow_question.isAnimating()) {//不处于动画状态
                    btn_follow_question.toggle();
                    if (btn_follow_question.isChecked()) {//已关注
                        //取消关注
                        agreeForm.setYesOrNo(YesNoFlag.NO.getCode());
                    } else {//未关注
                        //关注
                        agreeForm.setYesOrNo(YesNoFlag.YES.getCode());
                    }
                    presenter.followQuestion(agreeForm);
                }
            }
        });
        //BoomMenuButton
        menu_more.a(DetailMenuFactory.weixinShareItem());
        menu_more.a(DetailMenuFactory.qqShareItem());
        menu_more.a(DetailMenuFactory.momentsShareItem());
        menu_more.a(DetailMenuFactory.weiboShareItem());
        menu_more.a(DetailMenuFactory.reportItem());

        menu_more.a(com.nightonke.boommenu.k.d_2.DOT_5_1);
        menu_more.a(com.nightonke.boommenu.d.e_2.SC_5_1);
        // Menu actions are chosen by comparing the tapped item's label with string resources. StringUtils
        // label in DetailMenuFactory and its string here must stay identical, or the tap does
        // nothing.
        menu_more.a(new com.nightonke.boommenu.i_2() {
            @Override
            public void a(int i, com.nightonke.boommenu.d.a buttonPlace) {
                // Logged-out users are redirected before any share link is built, even for items
                // that don't share.
                if (LoginNavigator.needLogin(getContext())) return;
                String title = buttonPlace.k().getText().toString();
                Map<String, String> paramsMap = new HashMap<>();
                // The share link carries only the question id, encoded as a URL query by
                // UrlUtils.asUrlParams.
                paramsMap.put("qid", String.valueOf(question.getQid()));
                UMWeb web = new UMWeb("http://share.example/index.html?page=question&" + UrlUtils.asUrlParams(paramsMap));
                // The thumbnail is chosen from the question's media field, which is parsed from
                // JSON into a MediaResVo on every tap.
                web.setThumb(TextFormatter.getShareThumb(JSON.parseObject(question.getMediaRes(), MediaResVo.class)));
                web.setTitle(question.getTitle());
                web.setDescription(TextFormatter.getShareDescription(question.getPosInfo(), question.getLat(), question.getLng()));
                if (StringUtils.equals(title, getText(R.string.weixinfenxiang).toString())) {//微信分享
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                } else if (StringUtils.equals(title, getText(R.string.qqfenxiang).toString())) {//QQ分享
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                } else if (StringUtils.equals(title, getText(R.string.pengyouquanfenxiang).toString())) {//朋友圈分享
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                } else if (StringUtils.equals(title, getText(R.string.weibofenxiang).toString())) {//微博分享
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                } else if (StringUtils.equals(title, getText(R.string.quxiaorenwu).toString())) {//取消任务
                    Intent intent = new Intent(getContext(), CancelTaskActivity.class);
                    intent.putExtra("order_id", question.getOrderId());
                    ActivityUtils.startActivityForResult(getActivity(), intent, 11004);
                } else if (StringUtils.equals(title, getText(R.string.quxiaofabu).toString())) {//取消发布
                    Intent intent = new Intent(getContext(), CancelPublishActivity.class);
                    intent.putExtra("QUESTION_ID", question.getQid());
                    ActivityUtils.startActivityForResult(getActivity(), intent, 11006);
                } else if (StringUtils.equals(title, getText(R.string.shanchugaiwenti).toString())) {//删除
                    // Deletion needs confirmation. The presenter call runs only from the positive
                    // button, and onDeleteSuccess reports back.
                    new MaterialAlertDialogBuilder(getContext())
                            .setMessage("删除该问题?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    presenter.deleteQuestion(question.getQid());
                                }
                            }).setNegativeButton("取消", null).show();
                } else if (StringUtils.equals(title, getText(R.string.jubaocitiwen).toString())) {//举报此帖文
                    // A report on the user's own question is refused with a toast before the
                    // report screen opens.
                    if (AuthUtils.isBenRen(question.getUserId())) {
                        toast("我举报我自己?");
                        return;
                    }
                    Intent intent = new Intent(getContext(), ReportActivity.class);
                    intent.putExtra("post_id", question.getQid());
                    intent.putExtra("qa_type", QuestionAnswerType.QUESTION.getCode());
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

    @Override
    public void onDeleteSuccess() {
        // The dialog can't be cancelled, so the only way out is the button, which closes the
        // screen.
        new MaterialAlertDialogBuilder(getContext()).setMessage("删除成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    finish();
                }).show();
    }

    private void acceptTask() {
        // Flow: login check, then the rules popup unless the rules were already read, then the
        // accept dialog. The popup and its agree listener are built once, and agreeing dismisses
        // the popup before going on.
        if (LoginNavigator.needLogin(getContext())) return;
        if (null == rulePopup) {
            rulePopup = new RulePopup(this);
            rulePopup.setAgreeListener(new RulePopup.AgreeListener() {
                @Override
                public void onAgree() {
                    rulePopup.dismissPopup();
                    showAcceptDialog();
                }
            });
        }
        // The rules popup is skipped only when this preference flag is true.
        if (SPStaticUtils.getBoolean(SharedPrefKey.HAS_READ_RECEIVE_QUESTION_RULE.name())) {//已读,不弹出
            showAcceptDialog();
        } else {
            rulePopup.showPopup();
        }
    }

    private void showAcceptDialog() {
        // Not accepted yet: the owner gets a refusal dialog, and anyone else gets a confirmation
        // that starts the loading state and sends the receive request.
        if (btn_accept.isNotAccepted()) {//未接受委托
            if (AuthUtils.isBenRen(question.getUserId())) {
                new MaterialAlertDialogBuilder(getContext()).setMessage("不能接受自己的" +
                        "任务")
                        .setPositiveButton("知道了", null).show();
                return;
            }
            new MaterialAlertDialogBuilder(getContext())
                    .setTitle("确定接受委托?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            btn_accept.startLoading();
                            ReceiveTaskForm param = new ReceiveTaskForm();
                            param.setQid(question.getQid());
                            // The receive request always sends 0.0 for both coordinates instead of
                            // the saved location.
                            param.setLatitude(0.0);
                            param.setLongitude(0.0);
                            presenter.receiveTask(param);
                        }
                    }).setNegativeButton("再想想", null).show();
        } else {
            // Already accepted: only the receiving user gets the hint about cancelling from the
            // menu. Everyone else sees nothing.
            if (AuthUtils.isBenRen(question.getReceiveUserId())) {
                new MaterialAlertDialogBuilder(getContext()).setMessage("如需取消任务,请点击右上角功能键打开菜单去取消")
                        .setPositiveButton("好的，我知道了", null).show();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear in a plain dialog with one dismiss button.
        new MaterialAlertDialogBuilder(getContext())
                .setMessage(message)
                .setPositiveButton("好的，我知道了", null).show();
    }

    @OnClick({R.id.btn_accept, R.id.btn_reply, R.id.btn_write_answer, R.id.btn_invite, R.id.btn_sort, R.id.tv_summary, R.id.btn_nearby, R.id.tv_address, R.id.tv_distance, R.id.user_info_container, R.id.btn_write_answer2, R.id.btn_invite2, R.id.btn_nearby2})
    public void onViewClicked(View view) {
        // One handler covers all bound views. The ids ending in 2 act the same as their unsuffixed
        // twins.
        if (view.getId() == R.id.btn_accept) {
            acceptTask();
        } else if (view.getId() == R.id.btn_reply) {
            ReplyBottomSheetDialog replyBottomSheetDialog = ReplyBottomSheetDialog.newInstance(QuestionAnswerType.QUESTION.getCode());
            replyBottomSheetDialog.setReplyId(question.getQid());
            replyBottomSheetDialog.show(getSupportFragmentManager(), "reply");
        } else if (view.getId() == R.id.btn_write_answer || view.getId() == R.id.btn_write_answer2) {
            startAnswer();
        } else if (view.getId() == R.id.btn_invite || view.getId() == R.id.btn_invite2) {
            if (LoginNavigator.needLogin(getContext())) return;
            Intent intent = new Intent(getContext(), SearchUser2InviteActivity.class);
            intent.putExtra("QUESTION_ID", question.getQid());
            ActivityUtils.startActivity(intent);
        } else if (view.getId() == R.id.btn_sort) {
            // showSortPopup builds the popup only on the first call and returns early after that,
            // so showAt always has a popup to show.
            showSortPopup();
            sortPopup.showAt(view);
        } else if (view.getId() == R.id.tv_summary) {
            Intent i = new Intent();
            i.setClass(getContext(), QuestionDescActivity.class);
            i.putExtra("CONTENT", question.getContent());
            i.putExtra("TITLE", question.getTitle());
            ActivityUtils.startActivity(i);
        } else if (view.getId() == R.id.btn_nearby || view.getId() == R.id.btn_nearby2) {
            // The helper is shown before the request starts. onNext passes the rows in, and both
            // onComplete and onError hide its loading state.
            NearbyUsersHelper help = new NearbyUsersHelper(savedInstanceState, this, question);
            help.show();
            GetNearByUserForm getForm = new GetNearByUserForm();
            getForm.setLat(question.getLat());
            getForm.setLng(question.getLng());
            presenter.loadNearbyUsers(getForm, new Observer<CommonListSubject<NearByUserEntity>>() {
                @Override
                public void onNext(CommonListSubject<NearByUserEntity> subject) {
                    help.setNearbyUsers(subject.rows);
                }

                @Override
                public void onComplete() {
                    help.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    help.hideLoading();
                    toast("加载失败");
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            });
        } else if (view.getId() == R.id.tv_address || view.getId() == R.id.tv_distance) {
            if (null == mapPopup) {
                mapPopup = new AddressPopup(getContext());
            }
            // The distance is measured from currentLat and currentLng, which bindQuestion sets
            // from preferences. Before any bind the origin is 0,0.
            String distanceAndUnit = FriendlyUtils.
                    getDistanceAndUnit(AMapUtils.calculateLineDistance(
                            new LatLng(currentLat, currentLng),
                            new LatLng(question.getLat(), question.getLng())));
            mapPopup.setLocation(question.getLat(), question.getLng(), question.getPosInfo(), distanceAndUnit);
            mapPopup.showPopup();
        } else if (view.getId() == R.id.user_info_container) {
            Intent intent = new Intent(getContext(), MineActivity.class);
            intent.putExtra("USER_ID", question.getUserId());
            ActivityUtils.startActivity(intent);
        }
    }

    private void startAnswer() {
        if (LoginNavigator.needLogin(getContext())) return;
        // The checks run in this order: login, then already answered, then the reward rules. Only
        // after all of them pass does the answer editor open.
        if (NullUtil.isNotNullLong(question.getAnsweredId())) {
            showTip("您已经回答过这个问题...", 1500L);
            return;
        }
        // A reward question can be answered only by the user who received it. No receiver yet, or
        // a different receiver, stops here with a tip.
        if (question.getRewardType().equals(YesNoFlag.YES.getCode())) {//是悬赏贴
            if (!NullUtil.isNotNullLong(question.getReceiveUserId())) {//还没有人接受任务
                showTip("请去接受任务，才可开始回答", 1500L);
                return;
            } else {
                if (!AuthUtils.isBenRen(question.getReceiveUserId())) {//任务不是发给你的
                    showTip("该问题已经委托给其他人", 1500L);
                    return;
                }
            }
        }
        AnswerEditUtils.start(getActivity(), question.getQid());
    }

    private void showSortPopup() {
        // The popup and its adapter are built once. Later calls return here, and the existing
        // popup is reused.
        if (null != sortPopup) return;
        String[] sortData = {getResources().getString(R.string.morenpaixu),
                getResources().getString(R.string.shijianpaixu)};
        List<String> dataList = new ArrayList<>();
        Collections.addAll(dataList, sortData);
        SingleChoiceAdapter singleChoiceAdapter = new SingleChoiceAdapter(getActivity(),
                R.layout.item_single_choice_layout,
                dataList);
        sortPopup = new SortPopup(getContext(), ConvertUtils.dp2px(150), ConvertUtils.dp2px(120),
                singleChoiceAdapter);
        sortPopup.setItemClickListener(ConvertUtils.dp2px(150), ConvertUtils.dp2px(120), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                singleChoiceAdapter.setSelectedPosition(position);
                sortPopup.close();
                // Position 0 maps to default ordering and 1 to time ordering. For any other
                // position the sort type stays the same, but the answers still reload below.
                if (position == 0) {
                    btn_sort.setText(R.string.morenpaixu);
                    sortType = SortByType.DEFAULT.getCode();
                    presenter.setSortType(sortType);
                } else if (position == 1) {
                    btn_sort.setText(R.string.shijianpaixu);
                    sortType = SortByType.TIME.getCode();
                    presenter.setSortType(sortType);
                }
                // The presenter is reset before loadAnswers so the new ordering starts from the
                // first page.
                presenter.refresh();
                presenter.loadAnswers();
            }
        });

    }

    @Override
    public void onFollowResult(Long qid, Integer success, String message) {
        // 0 means the follow was removed and 1 means it was added. Each adjusts the count by one
        // and sets the final look. Any other value leaves the button as it is.
        if (success.equals(0)) {//取消关注成功
            showTip("取消成功", 2, 1000L);
            btn_follow_question.adjustCount(false);
            btn_follow_question.showNormal();
        } else if (success.equals(1)) {//关注成功
            showTip("关注成功", 2, 1000L);
            btn_follow_question.adjustCount(true);
            btn_follow_question.showChecked();
        }
    }

    @Override
    public void onFollowUpdate(Long qid, Integer success, String message) {
        // Called on an update that isn't a plain result, and it only resets the button's state.
        btn_follow_question.resetState();
    }

    @Override
    public void onGoodResult(Long qid, Integer success, String message) {
        // Same mapping as follow: 0 means the vote was removed and 1 means it was added. Other
        // values change nothing.
        if (success.equals(0)) {//取消点赞成功
            showTip("取消成功", 2, 1000L);
            btn_good_question.adjustCount(false);
            btn_good_question.showNormal();
        } else if (success.equals(1)) {//点赞成功
            showTip("赞成成功", 2, 1000L);
            btn_good_question.adjustCount(true);
            btn_good_question.showChecked();
        }
    }

    @Override
    public void onGoodUpdate(Long qid, Integer success, String message) {
        btn_good_question.resetState();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void a(AppBarLayout appBarLayout, int verticalOffset) {
        // If the offset arrives before bindQuestion's delayed measurement, the app bar's own range
        // fills the gap. The 0 check keeps a later measured value from being overwritten here.
        if (scrollRange == 0) scrollRange = appBarLayout.getTotalScrollRange();
        int absOffset = Math.abs(verticalOffset);

        // The title shows only for offsets from 10 to scrollRange, so scrollRange is at least 10
        // here and the division is safe. Example: scrollRange 200 and offset -50 give percent
        // 0.25, which is raised to the 0.3 minimum alpha.
        if (absOffset >= 10 && absOffset <= scrollRange) {//显示title
            float percent = absOffset * 1.0f / scrollRange;
            float finalPercent = percent < 0.3f ? 0.3f : percent;
            header_title.setAlpha(finalPercent);
            if (header_title.getVisibility() != View.VISIBLE) {
                header_title.setVisibility(View.VISIBLE);
            }
            // Integer arithmetic: with titleOffset 20, offset 50 and range 200, the value is 20 -
            // 1000/200 = 15, and it reaches 0 at full collapse.
            header_title.setTranslationY(titleOffset - absOffset * titleOffset / scrollRange);
        } else {
            header_title.setVisibility(View.INVISIBLE);
        }
        // Fully expanded: the bar slides out if it is still showing, and the list loses its bottom
        // margin.
        if (verticalOffset == 0 && bottom_bar.getVisibility() != View.GONE) {
            QMUIViewHelper.slideOut(bottom_bar, 500, null, true, QMUIDirection.TOP_TO_BOTTOM);
            ViewUtil.setMargins(refreshLayout, 0, 0, 0, 0);
        }
        // Collapsed to the full range: show the bar and add a bottom margin so it doesn'ColorUtils cover
        // the last rows. Rows are notified so they lay out again.
        if (Math.abs(verticalOffset) >= scrollRange && bottom_bar.getVisibility() != View.VISIBLE) {
            QMUIViewHelper.slideIn(bottom_bar, 500, null, true, QMUIDirection.BOTTOM_TO_TOP);
            ViewUtil.setMargins(refreshLayout, 0, 0, 0, ConvertUtils.dp2px(50));
            answerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * StringUtils completed or timed-out reward hides the accept area. Otherwise both "in progress" and
     * "answered" orders count as accepted.
     */
    private void updateRewardAccept(QuestionEntity question) {
        if (RewardTaskStatus.COMPLETE.getCode().equals(question.getRewardStatus())) {//悬赏已结束
            container_reward_accept.setVisibility(View.GONE);
        } else if (RewardTaskStatus.QUESTION_OVER_TIME.getCode().equals(question.getRewardStatus())) {//超时了流程都不要走了
            container_reward_accept.setVisibility(View.GONE);
        } else {
            if (AnswerTaskStatus.ING.getCode().equals(question.getOrderStatus())) {//委托中
                btn_accept.setAccepted();
            } else if (AnswerTaskStatus.ANSWERED.getCode().equals(question.getOrderStatus())) {//已回答
                btn_accept.setAccepted();
            } else {//未接受委托
                btn_accept.setNotAccepted();
            }
        }
    }

    private Integer sortType = SortByType.DEFAULT.getCode();
    private MenuItemHolder menuHolder = new MenuItemHolder();

    private void bindQuestion(QuestionEntity question) {
        // The cancel-task item is removed on every bind. The role checks further down add it back
        // only when it still applies.
        if (null != menuHolder.getCancelTaskItem()) {
            menu_more.b(menuHolder.getCancelTaskItem());
            menuHolder.setCancelTaskItem(null);
        }
        // Questions whose plate flag is YES hide the position block, and all others show it.
        if (YesNoFlag.YES.getCode().equals(question.getIsPlate())) {//板凳票房贴
            container_pos_info.setVisibility(View.GONE);
        } else {//非板凳票房
            container_pos_info.setVisibility(View.VISIBLE);
        }
        updateRewardAccept(question);
        if (StringUtils.isEmpty(question.getSummary())) {
            tv_summary.setVisibility(View.GONE);
        } else {
            // The underline spans the whole formatted summary, from 0 to its length.
            SpannableString spanContent = ContentFormatter.formatSummary(getContext(), tv_summary, question.getSummary());
            spanContent.setSpan(new UnderlineSpan(), 0, spanContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//添加下划线
            tv_summary.setText(spanContent);
        }

        Drawable drawable = getResources().getDrawable(R.drawable.ic_question);
        new com.qmuiteam.qmui.span.a(drawable, -100);
        drawable.setBounds(0, 0, ConvertUtils.dp2px(18), ConvertUtils.dp2px(18));
        // A finished reward shows the done marker instead of the countdown, and no timer is
        // started.
        if (AnswerTaskStatus.COMPLETE.getCode().equals(question.getRewardStatus())) {//悬赏已结束
            tv_ok.setVisibility(View.VISIBLE);
            tv_timer.setVisibility(View.GONE);
        } else {
            tv_ok.setVisibility(View.GONE);
            tv_timer.setVisibility(View.VISIBLE);
            // The previous countdown is disposed before a new one starts, so repeated refreshes
            // don'ColorUtils stack timers writing to tv_timer.
            if (null != countdownDisposable) countdownDisposable.dispose();
            // The callbacks either toggle the timer view or write its text. Overtime and expiry
            // both switch the label to the timed-out string before writing the content. The
            // disposable is also registered through addDisposable.
            countdownDisposable = LocationLoader.startCountdown(question.getFinishTime(), new LocationLoader.CountdownListener() {
                @Override
                public void hideTimer() {
                    tv_timer.setVisibility(View.GONE);
                }

                @Override
                public void onTick(String content) {
                    tv_timer.c(content);
                }

                @Override
                public void onOverTime(String content) {//问题过期了
                    tv_timer.f(R.string.wentiyichaoshi);
                    tv_timer.c(content);
                }

                @Override
                public void onExpired(String content) {
                    tv_timer.f(R.string.wentiyichaoshi);
                    tv_timer.c(content);
                }

                @Override
                public void showTimer() {
                    tv_timer.setVisibility(View.VISIBLE);
                }
            });
            addDisposable(countdownDisposable);
        }
        // Non-reward questions hide the accept area, even if updateRewardAccept showed it, and use
        // the plain title. Reward questions get an icon and the amount in their colour before the
        // title.
        if (RewardTaskFlag.YES.getCode() != question.getRewardType()) {//非悬赏
            container_reward_accept.setVisibility(View.GONE);
            tv_title.setText(question.getTitle());
        } else {//悬赏贴在主标题里
            SpanUtils.with(tv_title)
                    .a(ContentFormatter.getRewardIcon(getContext()))
                    .a(ContentFormatter.formatMoney(question.getMoney())).g(ColorUtils.getColor(R.color.tuhaojin)).a((CharSequence) question.getTitle())
                    .b();
        }
        // Vote and follow states are set checked here and set again after the counts load below.
        if (YesNoFlag.YES.getCode() == question.getUseful()) {//点赞了
            btn_good_question.showChecked();
        }
        if (YesNoFlag.YES.getCode() == question.getFollow()) {//已关注
            btn_follow_question.showChecked();
        }
        // Creation time, answer count and comment count go through FriendlyUtils formatters before
        // display.
        time.b(FriendlyUtils.getFriendlyTime(question.getGmtCreate()));
        ImageLoader.load(getContext(), avatar, question.getAvatar());
        tv_nickname.setText(question.getNickName());
        tv_header.setText(question.getTitle());
        tv_answer_count.b(FriendlyUtils.getNum(question.getAnswerCount()));
        btn_reply.b(FriendlyUtils.getNum(question.getCommentCount()));


        // Coordinates are stored as text and parsed on every bind. Empty text gives 0; otherwise
        // Double.valueOf throws NumberFormatException if the stored text isn'ColorUtils a number.
        String storedLat = SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name());
        String storedLng = SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name());
        currentLat = StringUtils.isEmpty(storedLat) ? 0 : Double.valueOf(storedLat);
        currentLng = StringUtils.isEmpty(storedLng) ? 0 : Double.valueOf(storedLng);

        // Only the latitude is checked. A saved latitude with an empty longitude still shows a
        // distance.
        if (!NullUtil.isNullDouble(currentLat)) {//有经纬度
            tv_distance.setVisibility(View.VISIBLE);
            float distanceMeter = AMapUtils.calculateLineDistance(
                    new LatLng(currentLat, currentLng),
                    new LatLng(question.getLat(), question.getLng()));

            String pairs = FriendlyUtils.getDistanceAndUnit(distanceMeter);
            tv_distance.c(pairs);
            tv_distance.b("距你");
            // Type 1 hides cycling and writes the time into walking, and type 2 does the reverse.
            // Other types leave both views unchanged.
            int recommendType = RateUtils.getRecommendType(distanceMeter);
            if (recommendType == 1) {
                tv_cycling.setVisibility(View.GONE);
                tv_walking.c(RateUtils.getFriendTime(distanceMeter));
            } else if (recommendType == 2) {
                tv_walking.setVisibility(View.GONE);
                tv_cycling.c(RateUtils.getFriendTime(distanceMeter));
            }
        } else {
            tv_distance.setVisibility(View.GONE);
        }

        tv_address.b(question.getPosInfo());

        // Counts are set before the checked-at-end state so the button shows the loaded number.
        btn_good_question.setCount(question.getUsefulCount());//问题点赞
        if (YesNoFlag.YES.getCode() == question.getUseful()) {
            btn_good_question.showCheckedAtEnd();
        }
        btn_follow_question.setCount(question.getFollowCount());//问题关注
        if (YesNoFlag.YES.getCode() == question.getFollow()) {
            btn_follow_question.showCheckedAtEnd();
        }
        // After 200 ms the container's measured height replaces scrollRange. The null check covers
        // the field being cleared before the task runs.
        question_detail_container.postDelayed(() -> {
            if (null != question_detail_container) {
                scrollRange = question_detail_container.getMeasuredHeight();
            }
        }, 200);
        // Owner items: delete for non-reward or completed reward questions, and cancel-publish
        // otherwise. The holder check adds each one once, and this method never removes them.
        if (AuthUtils.isBenRen(question.getUserId())) {
            if (question.getRewardType().equals(RewardTaskFlag.NO.getCode())) {//不是悬赏贴
                if (null == menuHolder.getDeleteItem()) {
                    menuHolder.setDeleteItem(DetailMenuFactory.deleteQuestionItem());
                    menu_more.a(menuHolder.getDeleteItem());
                }
            } else if (question.getRewardType().equals(RewardTaskFlag.YES.getCode())) {
                if (question.getRewardStatus().equals(AnswerTaskStatus.COMPLETE.getCode())) {//悬赏完成
                    if (null == menuHolder.getDeleteItem()) {
                        menuHolder.setDeleteItem(DetailMenuFactory.deleteQuestionItem());
                        menu_more.a(menuHolder.getDeleteItem());
                    }
                } else {//悬赏未完成
                    if (null == menuHolder.getCancelPublishItem()) {
                        menuHolder.setCancelPublishItem(DetailMenuFactory.cancelPublishItem());
                        menu_more.a(menuHolder.getCancelPublishItem());
                    }
                }
            }
        }
        // The receiver gets the cancel-task item unless the order is in the cancelled-receive
        // state. It was removed at the top of this method, so this adds it back only while it
        // applies.
        if (AuthUtils.isBenRen(question.getReceiveUserId())) {//任务是发给我的
            if (!AnswerTaskStatus.CANCEL_RECEIVE.getCode().equals(question.getOrderStatus())) {//任务未被取消接受
                if (null == menuHolder.getCancelTaskItem()) {
                    menuHolder.setCancelTaskItem(DetailMenuFactory.cancelTaskItem());
                    menu_more.a(menuHolder.getCancelTaskItem());
                }
            }
        }
        // The piece and button layouts are picked to match the count from menu_more.g().size(),
        // for counts 4 through 8. Any other count keeps the previous layouts.
        if (menu_more.g().size() == 5) {
            menu_more.a(com.nightonke.boommenu.d.e_2.SC_5_1);
            menu_more.a(com.nightonke.boommenu.k.d_2.DOT_5_1);
        } else if (menu_more.g().size() == 6) {
            menu_more.a(com.nightonke.boommenu.d.e_2.SC_6_1);
            menu_more.a(com.nightonke.boommenu.k.d_2.DOT_6_1);
        } else if (menu_more.g().size() == 7) {
            menu_more.a(com.nightonke.boommenu.d.e_2.SC_7_1);
            menu_more.a(com.nightonke.boommenu.k.d_2.DOT_7_1);
        } else if (menu_more.g().size() == 4) {
            menu_more.a(com.nightonke.boommenu.k.d_2.DOT_4_1);
            menu_more.a(com.nightonke.boommenu.d.e_2.SC_4_1);
        } else if (menu_more.g().size() == 8) {
            menu_more.a(com.nightonke.boommenu.k.d_2.DOT_8_1);
            menu_more.a(com.nightonke.boommenu.d.e_2.SC_8_1);
        }

        // Enabled only now, once question is set and the menu matches the user's role.
        menu_more.setEnabled(true);//加载完毕后才可点击
        menuHolder.setFirstLoad(false);
    }

    @Override
    public void onQuestionLoaded(QuestionEntity question) {
        // The field is stored before binding so that handlers firing during or after the bind read
        // this entity.
        this.question = question;
        bindQuestion(question);
    }

    @Deprecated
    private List<AnswerEntity> filterAnswers(List<AnswerEntity> answers) {
        return null;
    }

    @Override
    public void onMoreAnswers(List<AnswerEntity> answers) {
        // More answers are appended to the adapter after the refresh layout's g() call.
        refreshLayout.g();
        answerAdapter.a((Collection) answers);
    }

    @Override
    public void onAnswersRefreshed(List<AnswerEntity> answers) {
        // An empty list takes the emptyView branch and calls i() on refreshLayout, just as the
        // load-more listener does on the last page.
        if (answers.size() == 0) {
            answerAdapter.c((List) null);
            answerAdapter.f(emptyView);
            refreshLayout.i();
        } else {
            answerAdapter.c(answers);
        }
        // The content view is shown in both branches, so an empty result still replaces the
        // loading view.
        loadLayoutHelperView.showContent();
    }

    @Override
    public void onReceiveFailed(String message) {
        // A failed receive puts the button back in the not-accepted state and shows the server
        // message.
        btn_accept.setNotAccepted();
        new MaterialAlertDialogBuilder(getContext()).setTitle("接单失败").setMessage(message).setPositiveButton("确定", null).show();
    }

    @Override
    public void onTaskAccepted() {//接受任务成功
        btn_accept.setAccepted();
        // The receiver id is set locally at once, so the accept button's handler treats this user
        // as the receiver before the reload arrives.
        question.setReceiveUserId(AuthUtils.getUserId());
        // After 100 ms on the io scheduler, the loading state stops and refreshLayout.j() runs on
        // the main thread. The subscription is registered through addDisposable.
        addDisposable(Observable.timer(100L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) tick -> {
            btn_accept.stopLoading();
            refreshLayout.j();
        }));
        // Sets a static flag on the task list screen, separate from the unread flag below.
        MyTaskFragment.needRefresh = true;
        new MaterialAlertDialogBuilder(getContext()).setTitle("成功接受任务,快去完成回答吧").setMessage("此任务可以在[我的]-[我接受的任务]找到").setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The unread flag is written only when the dialog's button is tapped, not when the
                // dialog is dismissed in some other way.
                SPStaticUtils.put(UpdateEventType.UPDATE_MY_TASK_UNREAD.name(), true);
            }
        }).show();
    }

    @Override
    public void onRequestDone() {
        // Called when a request finishes, and passes that on to the refresh layout through c().
        refreshLayout.c();
    }

    @Override
    public void onLoading() {
        loadLayoutHelperView.showError();
        refreshLayout.c();
        refreshLayout.g();
    }

    @Override
    @Deprecated
    public void onLoadComplete() {
        loadLayoutHelperView.showContent();
        refreshLayout.c();
    }

    @Override
    public void finishWithResult() {
        // Only sets result 100002 with the stored list position. The method doesn't call finish
        // itself.
        Intent intent = new Intent();
        intent.putExtra("ITEM_POS", itemPosition);
        setResult(100002, intent);
    }

    @Override
    public void onEmptyRetry() {

    }

    @Override
    protected void injectComponent(ActivityComponent c) {
        // Builds a component from the given activity component and a module tied to this activity,
        // then injects this instance.
        AppComponentHolder.builder().activityComponent(c)
                .activityModule(new ActivityModule(this, getContext()))
                .build().inject(this);
    }

    @Override
    public boolean useListLayout() {
        // Returning true asks the base activity for its list layout. The refreshLayout and
        // recyclerView used above are tied to that layout.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail_layout;
    }
}
