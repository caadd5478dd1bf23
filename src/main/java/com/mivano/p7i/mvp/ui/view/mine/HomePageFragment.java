/*
 * Shows a user profile page, either the signed-in user's own or someone else's, as chosen by
 * isSelf, which also picks the layout. On view creation it wires pull-to-refresh, covers the
 * header with a skeleton placeholder, builds the menu grids and sizes the peek height of the
 * bottom sheet that hosts it. loadData asks the presenter for the profile, and the result arrives
 * in showUserInfo, which fills the views, hides the skeleton, caches own-profile fields in shared
 * preferences and rebroadcasts the data on EventBus. Unread badges on the task and question
 * entries follow boolean flags in shared preferences, which are read in onResume and cleared on
 * click. Follow and unfollow go through the presenter, which reports back through the
 * FollowCallback methods.
 */
package com.mivano.p7i.mvp.ui.view.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.chatview.ChatViewUtils;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.FunMenuItemInfo;
import com.mivano.p7i.common.dataobject.ThreeButtonMenuItemInfo;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoEvent;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoYourselfEvent;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoYourselfReverseEvent;
import com.mivano.p7i.common.dataobject.eventbus.SlideMinePanelEvent;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.dataobject.net.SingleUserInfoEntity;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.inject.AppComponentHolder;
import com.mivano.p7i.inject.ActivityModule;
import com.mivano.p7i.logic.contract.FollowContract;
import com.mivano.p7i.logic.presenter.HomePagePresenter;
import com.mivano.p7i.helper.LoginNavigator;
import com.mivano.p7i.mvp.ui.adapter.mystatic.FunMenuAdapter;
import com.mivano.p7i.mvp.ui.adapter.mystatic.ThreeButtonMenuAdapter;
import com.mivano.p7i.mvp.ui.view.edit.EditUserInfoActivity;
import com.mivano.p7i.mvp.ui.view.h5.CommonWebViewActivity;
import com.mivano.p7i.mvp.ui.view.money.MoneyActivity;
import com.mivano.p7i.mvp.ui.view.other.DraftActivity;
import com.mivano.p7i.mvp.ui.view.other.FeedBackActivity;
import com.mivano.p7i.mvp.ui.view.other.SettingActivity;
import com.mivano.p7i.mvp.ui.view.star.CollectAnswerActivity;
import com.mivano.p7i.mvp.ui.view.star.FollowQuestionActivity;
import com.mivano.p7i.mvp.ui.view.task.QuestionActivity;
import com.mivano.p7i.mvp.ui.view.task.TaskActivity;
import com.mivano.p7i.mvp.ui.view.user.MyFolloweePeopleActivity;
import com.mivano.p7i.mvp.ui.view.user.MyFollowerPeopleActivity;
import com.mivano.p7i.widget.myview.view.P7ILoadingButton;
import com.mivano.p7i.helper.AnswerEditUtils;
import com.mivano.p7i.helper.TextFormatter;

import com.google.common.collect.Lists;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.apache.commons.lang3.BooleanUtils;

public class HomePageFragment extends MVPFragment<HomePagePresenter> implements FollowContract.FollowCallback {


    /**
     * isSelf must already be set when the layout is inflated. The no-argument constructor leaves
     * it at its default of true, so that path always inflates the own-profile layout.
     */
    @Override
    public Object getLayoutId() {
        if (isSelf) {
            return R.layout.fragment_homepage_yourself_layout;
        }
        return R.layout.fragment_homepage_layout;
    }

    private FunMenuAdapter funMenuAdapter;
    private ThreeButtonMenuAdapter threeButtonMenuAdapter;
    /**
     * Stays null until showUserInfo runs. The follower, followee, follow and send click branches
     * all read from it.
     */
    private SingleUserInfoEntity userInfo;
    private SkeletonScreen skeletonScreen;
    /**
     * recyclerView_fun is bound as optional. When it is absent, no menu or adapter is built and
     * funMenuAdapter stays null.
     */
    private void initFunMenu() {

        if(recyclerView_fun ==null){
            return;
        }
        FunMenuItemInfo moneyMenu = new FunMenuItemInfo("money", R.mipmap.ic_wallet, "我的钱包");
        FunMenuItemInfo myTaskMenu = new FunMenuItemInfo("my_task", R.mipmap.ic_my_task, "接受的任务");
        FunMenuItemInfo myQuestionMenu = new FunMenuItemInfo("my_question", R.mipmap.ic_my_question, "我的提问");
        FunMenuItemInfo followQuestionMenu = new FunMenuItemInfo("follow_question", R.mipmap.ic_follow_question, "关注的问题");
        FunMenuItemInfo collectAnswerMenu = new FunMenuItemInfo("collect_answer", R.mipmap.ic_collect_answer, "收藏的回答");
        FunMenuItemInfo draftMenu = new FunMenuItemInfo("draft", R.mipmap.ic_draft, "草稿箱");
        FunMenuItemInfo settingMenu = new FunMenuItemInfo("setting", R.mipmap.ic_setting, "设置");
        FunMenuItemInfo feedbackMenu = new FunMenuItemInfo("feedback", R.mipmap.ic_feedback, "意见反馈");
        // The order of this list is fixed. The click handler and onResume reach my_task at index 1
        // and my_question at index 2, so moving an entry means updating those indexes too.
        funMenuAdapter = new FunMenuAdapter(Lists.newArrayList(new FunMenuItemInfo[]{moneyMenu,myTaskMenu,myQuestionMenu,followQuestionMenu,collectAnswerMenu,draftMenu,settingMenu,feedbackMenu}));
        // Four columns, so the eight entries fill two rows.
        recyclerView_fun.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView_fun.setAdapter(funMenuAdapter);
        funMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When needLogin returns true, the click is dropped before any item is read.
                if (LoginNavigator.needLogin(getContext())) {
                    return;
                }
                FunMenuItemInfo item = (FunMenuItemInfo) adapter.getItem(position);
                String id = item.getId();
                // 调到相应功能页面
                if (id.equals("money")) {
                    Intent intent = new Intent(getContext(), MoneyActivity.class);
                    startActivity(intent);
                }
                else if (id.equals("follow_question")) {
                    Intent intent = new Intent(getContext(), FollowQuestionActivity.class);
                    startActivity(intent);
                }else if (id.equals("collect_answer")) {
                    Intent intent = new Intent(getContext(), CollectAnswerActivity.class);
                    startActivity(intent);
                }
                else if (id.equals("my_task")) {
                    // Clears the badge on index 1 and writes false to the shared flag. Without
                    // that write, onResume would turn the badge back on when the user returns.
                    FunMenuItemInfo info = funMenuAdapter.getData().get(1);
                    info.setUnRead(YesNoFlag.NO.getCode());
                    funMenuAdapter.notifyDataSetChanged();
                    SPStaticUtils.put(UpdateEventType.UPDATE_MY_TASK_UNREAD.name(),false);
                    Intent intent = new Intent(getContext(), TaskActivity.class);
                    startActivity(intent);
                }
                else if (id.equals("setting")) {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                } else if (id.equals("draft")) {
                    Intent intent = new Intent(getContext(), DraftActivity.class);
                    startActivity(intent);
                }else if (id.equals("feedback")) {
                    Intent intent = new Intent(getContext(), FeedBackActivity.class);
                    startActivity(intent);
                }else if (id.equals("my_question")) {
                    // Same pattern as my_task, but for index 2 and the question-unread flag.
                    FunMenuItemInfo info = funMenuAdapter.getData().get(2);
                    info.setUnRead(YesNoFlag.NO.getCode());
                    funMenuAdapter.notifyDataSetChanged();
                    SPStaticUtils.put(UpdateEventType.UPDATE_MY_QUESTION_UNREAD.name(),false);
                    Intent intent = new Intent(getContext(), QuestionActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initThreeButtonMenu() {
        // Each counter starts at 1. showUserInfo overwrites them by position: 0 gets the approval
        // count, 1 gets the useful answer count plus the useful question count, and 2 gets the
        // collect count.
        ThreeButtonMenuItemInfo approvalMenu = new ThreeButtonMenuItemInfo(1, "&#xe614;", "赞成");
        ThreeButtonMenuItemInfo usefulMenu = new ThreeButtonMenuItemInfo(1, "&#xe62d;", "有用");
        ThreeButtonMenuItemInfo collectMenu = new ThreeButtonMenuItemInfo(1, "&#xe65a;", "收藏");
        threeButtonMenuAdapter = new ThreeButtonMenuAdapter(Lists.newArrayList(new ThreeButtonMenuItemInfo[]{approvalMenu, usefulMenu, collectMenu}));
        recyclerView_fun_three.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView_fun_three.setAdapter(threeButtonMenuAdapter);
        // The listener is registered, but its body does nothing.
        threeButtonMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Marked Nullable so ButterKnife binds it only if the inflated layout contains it. The other
     * Nullable fields below follow the same rule.
     */
    @BindView(R.id.recyclerView_fun)
    @androidx.annotation.Nullable
    RecyclerView recyclerView_fun;
    @BindView(R.id.recyclerView_fun_three)
    RecyclerView recyclerView_fun_three;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_myIntro)
    TextView tv_myIntro;


    @BindView(R.id.tv_popularity)
    @androidx.annotation.Nullable
    EasyTextView tv_popularity;

    @BindView(R.id.tv_achievement)
    @androidx.annotation.Nullable
    EasyTextView tv_achievement;

    @BindView(R.id.tv_follower)
    TextView tv_follower;

    @BindView(R.id.tv_followees)
    TextView tv_followees;

    @BindView(R.id.iv_up_down)
    @androidx.annotation.Nullable
    ImageView iv_up_down;

    @BindView(R.id.btn_edit)
    @androidx.annotation.Nullable
    ImageView btn_edit;


    @BindView(R.id.btn_follow)
    @androidx.annotation.Nullable
    P7ILoadingButton btn_follow;

    @BindView(R.id.btn_send)
    @androidx.annotation.Nullable
    ImageView btn_send;


    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Defaults to true. Only the three-argument constructor changes it.
     */
    private boolean isSelf =true;
    /**
     * Records the state the toggle last requested, not the state read back from the sheet. It
     * flips after every arrow click, so a sheet moved by other means can leave it out of step.
     */
    private boolean isExpanded =false;
    private Long userId;
    /**
     * Supplied only by the three-argument constructor. initView registers the refresh listener on
     * it, and showUserInfo finishes the refresh through it.
     */
    private SmartRefreshLayout refreshLayout2;
    @OnClick({R.id.btn_edit,R.id.tv_popularity,R.id.tv_achievement,R.id.btn_follow,R.id.btn_send,R.id.btn_followee,R.id.btn_follower})
    @Optional
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit: {
                Intent intent = new Intent(getContext(), EditUserInfoActivity.class);
                // Request code 11003 is matched again in onActivityResult, together with result
                // code 3.
                startActivityForResult(intent, 11003);
                break;
            }
            case R.id.tv_popularity: {
                Intent intent = new Intent();
                intent.setClass(getContext(), CommonWebViewActivity.class);
                intent.putExtra("TYPE", CommonWebViewActivity.TYPE_POPULARITY);
                ActivityUtils.startActivity(intent);
                break;
            }
            case R.id.btn_follower: {
                Intent i = new Intent(getContext(), MyFollowerPeopleActivity.class);
                // For another user's page, passes that user's id and nickname. For the own page,
                // no extras are sent.
                if (!isSelf) {
                    i.putExtra("USER_ID", userId);
                    i.putExtra("USER_NAME",userInfo.getNickName());
                }
                ActivityUtils.startActivity(i);
                break;
            }
            case R.id.btn_followee: {
                Intent intent = new Intent(getContext(), MyFolloweePeopleActivity.class);
                if (!isSelf) {
                    intent.putExtra("USER_ID", userId);
                    intent.putExtra("USER_NAME",userInfo.getNickName());
                }
                ActivityUtils.startActivity(intent);
                break;
            }
            case R.id.tv_achievement: {
                // Opens achievements for the viewed user, or for the signed-in user's id from
                // AuthUtils when this is the own page.
                if (!isSelf) {
                    AnswerEditUtils.openAchievement(getContext(), userId);
                } else {
                    AnswerEditUtils.openAchievement(getContext(),AuthUtils.getUserId());
                }
                break;
            }
            case R.id.btn_follow: {
                FollowForm followForm = new FollowForm();
                // The form targets the user id of the loaded profile, not the userId field.
                followForm.setFollowUserId(userInfo.getUserId());
                // When isLoading returns true, follow status YES is sent at once. Otherwise a
                // confirmation dialog appears, and only its positive button sends NO. The negative
                // button has a null listener, so it just closes the dialog.
                if (btn_follow.isLoading()) {
                    btn_follow.showLoading();
                    followForm.setFollowStatus(YesNoFlag.YES.getCode());
                    presenter.followUser(followForm, btn_follow);
                } else {
                    new MaterialAlertDialogBuilder(getContext())
                            .setTitle("确定取消关注?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    btn_follow.showLoading();
                                    followForm.setFollowStatus(YesNoFlag.NO.getCode());
                                    presenter.followUser(followForm, btn_follow);
                                }
                            })
                            .setNegativeButton("再想想",null)
                            .show();
                }
                break;
            }
            case R.id.btn_send: {
                // Only reacts when the profile belongs to the signed-in user, showing a tip. In
                // every other case this branch does nothing.
                if (AuthUtils.isBenRen(userInfo.getUserId())) {
                    showTipForDuration("你干嘛跟自己聊天",4,1500L);
                }
                break;
            }
        }
    }



    /**
     * Runs on the main thread, so it can set the nickname and intro views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendUserInfoYourselfReverseEvent event) {
        tv_nickname.setText(event.getNickName());
        tv_myIntro.setText(TextFormatter.formatIntro(event.getSign()));
    }

    /**
     * Only sets badges here, never clears them. SPStaticUtils.getBoolean returns false for a
     * missing key, so a flag that was never written leaves the badge alone. This touches
     * funMenuAdapter only on the own page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isSelf) {
            if (SPStaticUtils.getBoolean(UpdateEventType.UPDATE_MY_QUESTION_UNREAD.name())) {
                FunMenuItemInfo info = funMenuAdapter.getData().get(2);
                info.setUnRead(YesNoFlag.YES.getCode());
                funMenuAdapter.notifyDataSetChanged();
            }

            if (SPStaticUtils.getBoolean(UpdateEventType.UPDATE_MY_TASK_UNREAD.name())) {
                FunMenuItemInfo info = funMenuAdapter.getData().get(1);
                info.setUnRead(YesNoFlag.YES.getCode());
                funMenuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A slide value of 0.25 gives the grid an alpha of 0.75 and turns the arrow 135 degrees. A
     * value of 1 hides the grid with no rotation, and 0 shows it fully with the arrow at 180
     * degrees.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlidePanelEvent(SlideMinePanelEvent event) {
        if (isSelf) {
            recyclerView_fun.setAlpha(1 - event.getAlph());
        }
        iv_up_down.setRotation((1 - event.getAlph()) * 180);
    }


    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Builds the DI component with this fragment and its context, then fills this fragment's
        // injected fields.
        AppComponentHolder.getInstance().activityComponent(activityComponent).activityModule(new ActivityModule(this,getContext())).build().inject(this);
    }

    /**
     * Overrides the base class hook, which takes the Bundle first and the View second.
     */
    @Override
    public void onViewCreated(@androidx.annotation.Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();

    }

    private void initView(){
        // Pull-to-refresh reloads the same userId. showUserInfo then ends the refresh.
        refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadUserInfo(userId);
            }
        });
        // The placeholder covers container until showUserInfo calls hide.
        skeletonScreen = Skeleton.bind(container)
                .load(R.layout.fragment_homepage_loading_layout)
                .color(R.color.shimmer_color)
                .show();
        if (isSelf) {
            // On the own page the grid starts fully transparent. Slide events then raise its
            // alpha.
            recyclerView_fun.setAlpha(0.f);
        }
        // The margin centres a face-sized view within one third of the screen width. For example,
        // a 1080 px screen and a 200 px face give (360 - 200) / 2 = 80 px on each side.
        int margin = (ScreenUtils.getScreenWidth() / 3 - getResources().getDimensionPixelSize(R.dimen.user_face_size)) / 2;
        ViewUtil.setMargins(container,margin,24,margin,0);
        iv_up_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On another user's page, the hosting MineActivity is told the new sheet state. On
                // the own page, the parent MineFragment is told instead, so the casts depend on
                // those hosts.
                if (isExpanded) {
                    if (!isSelf) {
                        ((MineActivity) getActivity()).setSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        ((MineFragment) getParentFragment()).setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                } else {
                    if (!isSelf) {
                        ((MineActivity) getActivity()).setSheetState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        ((MineFragment) getParentFragment()).setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                isExpanded =!isExpanded;
            }
        });
        initFunMenu();
        initThreeButtonMenu();

        // Posting waits until layout has run, so container has a measured height. On another
        // user's page, the bottom bar height is added to the peek height.
        recyclerView_fun_three.post(new Runnable() {
            @Override
            public void run() {
                if (!isSelf) {
                    ((MineActivity) getActivity()).setPeekHeight(container.getMeasuredHeight()+ getResources().getDimensionPixelSize(R.dimen.bottom_bar_height));
                } else {
                    ((MineFragment) getParentFragment()).setBottomSheetPeekHeight(container.getMeasuredHeight());
                }
            }
        });
    }

    /**
     * Leaves the defaults in place: isSelf true, userId null and refreshLayout2 null.
     */
    public HomePageFragment() {
    }

    /**
     * Sets the three values that getLayoutId, initView and loadData read. It must run before the
     * view is created.
     */
    public HomePageFragment(boolean isSelf, Long userId, SmartRefreshLayout refreshLayout2) {
        this.isSelf = isSelf;
        this.userId = userId;
        this.refreshLayout2 = refreshLayout2;
    }

    /**
     * Requests the profile for userId. The same call is repeated on each pull-to-refresh.
     */
    @Override
    public void loadData() {
        presenter.loadUserInfo(userId);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void showUserInfo(SingleUserInfoEntity userInfo) {
        // Stops the refresh indicator started by the listener set in initView.
        refreshLayout2.finishRefresh();
        this.userInfo = userInfo;
        if (isSelf) {
            // Caches the own nickname, avatar and user id, with the id stored as a string. The
            // location flag becomes a boolean: the YES code maps to true and the NO code to false.
            // BooleanUtils.toBoolean throws for any other value.
            SPStaticUtils.put(SharedPrefKey.NICK_NAME.name(), userInfo.getNickName());
            SPStaticUtils.put(SharedPrefKey.AVATAR.name(), userInfo.getAvatar());
            SPStaticUtils.put(SharedPrefKey.USER_ID.name(), String.valueOf(userInfo.getUserId()));
            SPStaticUtils.put(SharedPrefKey.LOC_OPEN.name(), BooleanUtils.toBoolean(userInfo.getIsShowLoc(), YesNoFlag.YES.getCode(), YesNoFlag.NO.getCode()));
        } else {
            // Sets the follow button from followStatus. Any value other than YES or NO leaves the
            // button as it was.
            if (YesNoFlag.YES.getCode().equals(userInfo.getFollowStatus())) {
                btn_follow.showActiveState();
            } else if (YesNoFlag.NO.getCode().equals(userInfo.getFollowStatus())) {
                btn_follow.showIdleState();
            }
        }
        // Passes the id, nickname and avatar to the chat view helper.
        ChatViewUtils.updateUserInfo(userInfo.getUserId(),userInfo.getNickName(),userInfo.getAvatar());
        tv_nickname.setText(TextFormatter.formatNickname(userInfo.getNickName(), userInfo.getUserId()));
        tv_myIntro.setText(TextFormatter.formatIntro(userInfo.getMyIntro()));
        tv_popularity.b(FriendlyUtils.getNum(userInfo.getPopularity()));
        tv_achievement.b(FriendlyUtils.getNum(userInfo.getAchievementCount()));
        tv_follower.setText(FriendlyUtils.getNum(userInfo.getFollowerCount()));
        tv_followees.setText(FriendlyUtils.getNum(userInfo.getFolloweeCount()));
        tv_achievement.b(FriendlyUtils.getNum(userInfo.getAchievementCount()));
        // Hides the placeholder only after every header field has been filled.
        skeletonScreen.hide();
        // The own page broadcasts SendUserInfoYourselfEvent without a user id. Another user's page
        // sends SendUserInfoEvent, which carries the user id.
        if (isSelf) {
            SendUserInfoYourselfEvent event = new SendUserInfoYourselfEvent();
            event.setAchievementCount(userInfo.getAchievementCount());
            event.setAvatar(userInfo.getAvatar());
            event.setFolloweeCount(userInfo.getFolloweeCount());
            event.setFollowerCount(userInfo.getFollowerCount());
            event.setNickName(userInfo.getNickName());
            event.setUserWallBg(userInfo.getUserWallBg());
            event.setUserWallVideo(userInfo.getUserWallVideo());
            EventBus.getDefault().post(event);
        } else {
            SendUserInfoEvent event = new SendUserInfoEvent();
            event.setAchievementCount(userInfo.getAchievementCount());
            event.setAvatar(userInfo.getAvatar());
            event.setFolloweeCount(userInfo.getFolloweeCount());
            event.setFollowerCount(userInfo.getFollowerCount());
            event.setNickName(userInfo.getNickName());
            event.setUserWallBg(userInfo.getUserWallBg());
            event.setUserWallVideo(userInfo.getUserWallVideo());
            event.setUserId(userInfo.getUserId());
            EventBus.getDefault().post(event);
        }
        // These indexes must match the order built in initThreeButtonMenu.
        threeButtonMenuAdapter.getData().get(0).setNum(userInfo.getApprovalCount());

        threeButtonMenuAdapter.getData().get(1).setNum(userInfo.getUsefulAnswerCount()+userInfo.getUsefulQuestionCount());
        threeButtonMenuAdapter.getData().get(2).setNum(userInfo.getCollectCount());
        // A single notify refreshes all three counters.
        threeButtonMenuAdapter.notifyDataSetChanged();
        // btn_follow is optional. When present, it is hidden if the profile belongs to the
        // signed-in user.
        if (btn_follow != null) {
            if (AuthUtils.isBenRen(userInfo.getUserId())) {
                btn_follow.setVisibility(View.GONE);
            } else {
                btn_follow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches only the edit screen launched from btn_edit that returns result code 3. The
        // USER_INFO extra is JSON parsed by fastjson into the update form.
        if (requestCode == 11003 && resultCode == 3) {
            String userInfo = data.getStringExtra("USER_INFO");
            SetUserInfoUpdateForm setUserInfoUpdateForm = JSON.parseObject(userInfo, SetUserInfoUpdateForm.class);
            tv_nickname.setText(setUserInfoUpdateForm.getNickName());
            tv_myIntro.setText(TextFormatter.formatIntro(setUserInfoUpdateForm.getMyIntro()));
            // Unlike the event from showUserInfo, this one carries sex and has no counts.
            SendUserInfoYourselfEvent event = new SendUserInfoYourselfEvent();
            event.setAvatar(setUserInfoUpdateForm.getAvatar());
            event.setSex(setUserInfoUpdateForm.getSex());
            event.setUserWallBg(setUserInfoUpdateForm.getUserWallBg());
            event.setUserWallVideo(setUserInfoUpdateForm.getUserWallVideo());
            event.setNickName(setUserInfoUpdateForm.getNickName());
            EventBus.getDefault().post(event);
        }
    }


    @Override
    public void onFollowStatusChanged(Integer followStatus, View view) {
        if (YesNoFlag.YES.getCode().equals(followStatus)) {
            showSuccess("关注成功");
            btn_follow.showActiveState();
        } else if (YesNoFlag.NO.getCode().equals(followStatus)) {
            showSuccess("取关成功");
            btn_follow.showIdleState();
        }
    }

    @Override
    public void onFollowError(Integer followStatus, View view) {
        showSuccess(getResources().getText(R.string.haoxiangchuledianwenti).toString());
        if (YesNoFlag.YES.getCode().equals(followStatus)) {
            btn_follow.showActiveState();
        } else if (YesNoFlag.NO.getCode().equals(followStatus)) {
            btn_follow.showIdleState();
        }
    }
}
