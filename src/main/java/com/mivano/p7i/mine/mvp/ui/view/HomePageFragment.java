/*
 * Renders a user profile in a sliding panel, either for the signed-in user or for another user,
 * and passes the loaded profile on to other screens through EventBus. getLayoutId reads the
 * arguments written by newInstance to fix isYourself and userId2 and to pick the layout. initViews
 * then wires the host's refresh layout, a loading skeleton, both button grids and the panel
 * toggle. loadData and each pull-to-refresh call presenter.loadUserInfo, and showUserInfo fills
 * the views, hides the skeleton and posts a profile event. Follow clicks go through
 * presenter.follow, whose callbacks switch the follow button; edits come back through
 * onActivityResult or a reverse event.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import app.mvp.contract.FollowContract;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.Lists;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.chatview.ChatManager;
import com.mivano.p7i.common.constant.AgreementUrl;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.FunMenuItemInfo;
import com.mivano.p7i.common.dataobject.ThreeButtonMenuItemInfo;
import com.mivano.databinding.common.dataobject.eventbus.EBEditImageEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBEditVideoEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBSlideMinePanelAlphaEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBSlideMinePanelStateEvent;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoEvent;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoYourselfEvent;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoYourselfReverseEvent;
import com.mivano.p7i.common.dataobject.form.set.FollowForm;
import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.mine.R;
import com.mivano.p7i.mine.R2;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;
import com.mivano.p7i.mine.mvp.presenter.FollowPresenter;
import com.mivano.p7i.mine.mvp.ui.view.adapter.FunMenuAdapter;
import com.mivano.p7i.mine.mvp.ui.view.adapter.ThreeButtonMenuAdapter;
import com.mivano.p7i.mvp.ui.view.user.MyFollowerPeopleActivity;

import org.apache.commons.lang3.BooleanUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomePageFragment extends PresenterFragment<FollowPresenter> implements FollowContract.FollowView {
    private static final int ICON_INSET_DP = 8;
    /**
     * Last profile passed to showUserInfo; null until the first load completes, and the follower,
     * followee and follow clicks read its user id and nickname.
     */
    private SingleUserInfoEntity userInfo;
    private FunMenuAdapter funMenuAdapter;
    /**
     * Holds the approval, useful and collect entries at indices 0, 1 and 2; showUserInfo writes
     * their counts by those positions.
     */
    private ThreeButtonMenuAdapter threeButtonAdapter;
    @BindView(R2.id.btn_edit)
    @Nullable
    ImageView btn_edit;
    @BindView(R2.id.btn_follow)
    @Nullable
    P7ILoadingButton btn_follow;
    @BindView(R2.id.btn_send)
    @Nullable
    ImageView btn_send;
    /**
     * Root of the header: the skeleton covers it while loading, its side padding is set in
     * initViews, and its measured height sizes the host panel.
     */
    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.iv_up_down)
    @Nullable
    FloatingActionButton iv_up_down;
    @BindView(R2.id.recyclerView_fun)
    @Nullable
    RecyclerView recyclerView_fun;
    @BindView(R2.id.recyclerView_fun_three)
    RecyclerView recyclerView_fun_three;
    @BindView(R2.id.tv_achievement)
    @Nullable
    EasyTextView tv_achievement;
    @BindView(R2.id.tv_followees)
    TextView tv_followees;
    @BindView(R2.id.tv_follower)
    TextView tv_follower;
    @BindView(R2.id.tv_myIntro)
    TextView tv_myIntro;
    @BindView(R2.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R2.id.tv_popularity)
    @Nullable
    EasyTextView tv_popularity;
    @BindView(R2.id.tv_sex)
    EasyTextView tv_sex;
    /**
     * Shimmer placeholder shown over container from initViews until showUserInfo hides it.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Id of the profile shown: the session user in own mode, otherwise the userId argument, which
     * Bundle.getLong turns into 0 when newInstance was given null.
     */
    private Long userId2;
    /**
     * Refresh layout owned by the host (parent MineFragment or MineActivity), not by this
     * fragment; showUserInfo ends its refresh animation.
     */
    private SmartRefreshLayout refreshLayout2;
    /**
     * Stays true until getLayoutId reads the isYourSelf argument.
     */
    private boolean isYourself = true;

    /**
     * Maps the sex code to an icon glyph and color: null or -1 hides the view, 1 uses
     * colorPrimary, 0 uses the female color. Any other code leaves the view visible with whatever
     * glyph and color it already had.
     */
    @SuppressLint("ResourceAsColor")
    private void updateSexIcon(Integer sex) {
        if (sex == null) {
            this.tv_sex.setVisibility(View.GONE);
            return;
        }
        this.tv_sex.setVisibility(View.VISIBLE);
        if (sex.equals(1)) {
            this.tv_sex.K(EncodeUtils.htmlDecode("&#xe64d;"));
            this.tv_sex.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
        } else if (sex.equals(0)) {
            this.tv_sex.K(EncodeUtils.htmlDecode("&#xe64e;"));
            this.tv_sex.setTextColor(ColorUtils.getColor(R.color.female));
        } else if (sex.equals(-1)) {
            this.tv_sex.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the nine-entry grid of own-profile shortcuts, four per row, so it lays out as rows of
     * 4, 4 and 1. Does nothing when the layout has no recyclerView_fun.
     */
    private void initFunMenu() {
        if (this.recyclerView_fun != null) {
            FunMenuItemInfo walletInfo = new FunMenuItemInfo("money", R.mipmap.ic_wallet, "我的钱包");
            FunMenuItemInfo followQuestionInfo = new FunMenuItemInfo("follow_question", R.mipmap.ic_follow_question, "关注的问题");
            FunMenuItemInfo collectAnswerInfo = new FunMenuItemInfo("collect_answer", R.mipmap.ic_collect_answer, "收藏的回答");
            FunMenuItemInfo myTaskInfo = new FunMenuItemInfo("my_task", R.mipmap.ic_my_task, "接受的任务");
            FunMenuItemInfo settingInfo = new FunMenuItemInfo("setting", R.mipmap.ic_setting, "设置");
            FunMenuItemInfo draftInfo = new FunMenuItemInfo("draft", R.mipmap.ic_draft, "草稿箱");
            FunMenuItemInfo feedbackInfo = new FunMenuItemInfo("feedback", R.mipmap.ic_feedback, "意见反馈");
            FunMenuItemInfo myQuestionInfo = new FunMenuItemInfo("my_question", R.mipmap.ic_my_question, "我的提问");
            FunMenuItemInfo ic_alipay_verify = new FunMenuItemInfo("alipay",R.mipmap.ic_alipay_verify,"绑定支付宝");
            // List order matters: my_task sits at index 1 and my_question at index 2, and both the
            // click handler and onResume set unread badges by those indices, so moving an entry
            // would put a badge on the wrong item.
            this.funMenuAdapter = new FunMenuAdapter(Lists.newArrayList(
                    walletInfo,
                    myTaskInfo,
                    myQuestionInfo,
                    followQuestionInfo,
                    collectAnswerInfo,
                    draftInfo,
                    ic_alipay_verify,
                    settingInfo,
                    feedbackInfo
            ));
            this.recyclerView_fun.setLayoutManager(new GridLayoutManager(getContext(), 4));
            this.recyclerView_fun.setAdapter(this.funMenuAdapter);
            this.funMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Dispatches on the entry's string id rather than its position; an id matching
                    // no branch does nothing.
                    String id = ((FunMenuItemInfo) baseQuickAdapter.getItem(i)).getId();
                    if (id.equals("money")) {
                        ArouterNavigator.openMoney();
                    } else if (id.equals("follow_question")) {
                        ArouterNavigator.openFollowQuestion();
                    } else if (id.equals("collect_answer")) {
                        ArouterNavigator.openCollectAnswer();
                    } else if (id.equals("my_task")) {
                        // Clears the task badge in memory, redraws, and stores false under the
                        // UPDATE_MY_TASK_UNREAD key so onResume does not set the badge again, then
                        // navigates.
                        HomePageFragment.this.funMenuAdapter.getData().get(1).setUnRead(YesNoFlag.NO.getCode());
                        HomePageFragment.this.funMenuAdapter.notifyDataSetChanged();
                        SPStaticUtils.put(UpdateEventType.UPDATE_MY_TASK_UNREAD.name(), false);
                        ArouterNavigator.openTask();
                    } else if (id.equals("setting")) {
                        ArouterNavigator.openSettings();
                    } else if (id.equals("draft")) {
                        ArouterNavigator.openDraft();
                    } else if (id.equals("feedback")) {
                        ArouterNavigator.openFeedBack();
                    } else if (id.equals("my_question")) {
                        // Same sequence as the task entry, for the question badge at index 2 and
                        // the UPDATE_MY_QUESTION_UNREAD key.
                        HomePageFragment.this.funMenuAdapter.getData().get(2).setUnRead(YesNoFlag.NO.getCode());
                        HomePageFragment.this.funMenuAdapter.notifyDataSetChanged();
                        SPStaticUtils.put(UpdateEventType.UPDATE_MY_QUESTION_UNREAD.name(), false);
                        ArouterNavigator.openQuestionList();
                    } else if (id.equals("alipay")) {
                        ArouterNavigator.openAliPay();
                    }
                }
            });
        }
    }

    /**
     * Three-column grid of approval, useful and collect counters whose numbers are filled in by
     * showUserInfo.
     */
    private void initThreeButtonMenu() {
        ThreeButtonMenuItemInfo approvalInfo = new ThreeButtonMenuItemInfo(1, R.drawable.ic_outline_thumb_up_24, "赞成");
        ThreeButtonMenuItemInfo usefulInfo = new ThreeButtonMenuItemInfo(2, R.drawable.ic_outline_check_circle_24, "有用");
        ThreeButtonMenuItemInfo collectInfo = new ThreeButtonMenuItemInfo(3, R.drawable.ic_outline_star_outline_24, "收藏");
        this.threeButtonAdapter = new ThreeButtonMenuAdapter(Lists.newArrayList(
                approvalInfo,
                usefulInfo,
                collectInfo
        ));
        this.recyclerView_fun_three.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Tags the grid with NESTED_SCROLLABLE_TAG so ViewPagerBottomSheetBehavior can recognise
        // it.
        this.recyclerView_fun_three.setTag(ViewPagerBottomSheetBehavior.NESTED_SCROLLABLE_TAG);
        this.recyclerView_fun_three.setAdapter(this.threeButtonAdapter);
        this.threeButtonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
    }

    /**
     * The refresh layout comes from the parent MineFragment in own mode and from the host
     * MineActivity otherwise, so the fragment must sit in the host that matches its mode or the
     * cast throws ClassCastException.
     */
    private void initViews() {
        if (this.isYourself) {
            this.refreshLayout2 = ((MineFragment) getParentFragment()).getRefreshLayout();
        } else {
            this.refreshLayout2 = ((MineActivity) ActivityUtils.getActivityByContext(getContext())).getRefreshLayout();
        }
        this.refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the same userId2; showUserInfo ends the refresh when the
                // data arrives.
                HomePageFragment.this.presenter.loadUserInfo(HomePageFragment.this.userId2);
            }
        });
        // The placeholder covers container until showUserInfo calls hide.
        this.skeletonScreen = Skeleton.bind(this.container).load(R.layout.fragment_homepage_loading_layout).color(R.color.shimmer_color).show();
        if (this.isYourself) {
            // In own mode the shortcut grid starts fully transparent; EBSlideMinePanelAlphaEvent
            // later sets its alpha as the panel slides.
            this.recyclerView_fun.setAlpha(0.0f);
        }
        // The side padding is half of what remains of a third of ScreenUtils.getScreenWidth() after one user face. For
        // example, 1080 / 3 = 360, minus a 240 px face gives 120, so each side gets 60 px. If the
        // face is wider than the third, the padding goes negative.
        int screenWidth = (ScreenUtils.getScreenWidth() / 3) - getResources().getDimensionPixelSize(R.dimen.user_face_size);
        int i = screenWidth / 2;
        ViewVisibilityUtils.setPadding(this.container, i, 24, i, 0);
        // The arrow toggles the panel through whichever host owns it, passing 6 to
        // toggleBottomSheet or togglePanel.
        this.iv_up_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!HomePageFragment.this.isYourself) {
                    ((MineActivity) HomePageFragment.this.getActivity()).toggleBottomSheet(6);
                } else {
                    ((MineFragment) HomePageFragment.this.getParentFragment()).togglePanel(6);
                }
            }
        });
        // Both grids are filled before the post below runs, so the container height measured there
        // includes them.
        initFunMenu();
        initThreeButtonMenu();
        // post defers the work until after the view is laid out, so container.getMeasuredHeight
        // holds a measured value. MineActivity receives that height plus bottom_bar_height as its
        // top offset; MineFragment receives the bare height.
        this.recyclerView_fun_three.post(new Runnable() {
            @Override
            public void run() {
                if (!HomePageFragment.this.isYourself) {
                    ((MineActivity) HomePageFragment.this.getActivity()).setTopOffset(HomePageFragment.this.container.getMeasuredHeight() + HomePageFragment.this.getResources().getDimensionPixelSize(R.dimen.bottom_bar_height));
                } else {
                    ((MineFragment) HomePageFragment.this.getParentFragment()).updatePanelHeights(HomePageFragment.this.container.getMeasuredHeight());
                }
            }
        });
    }

    /**
     * Every branch returns true, so the popup treats each click as handled, including ids other
     * than the three edit items. The image and video choices only post events for subscribers to
     * act on.
     */
    private boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_item_edit_person) {
            ArouterNavigator.openEditUserInfo(getActivity());
            return true;
        } else if (menuItem.getItemId() == R.id.menu_item_edit_image) {
            EventBus.getDefault().post(new EBEditImageEvent());
            return true;
        } else if (menuItem.getItemId() != R.id.menu_item_edit_video) {
            return true;
        } else {
            EventBus.getDefault().post(new EBEditVideoEvent());
            return true;
        }
    }

    /**
     * z selects own or other mode. The userId argument is written only when non-null, and
     * getLayoutId reads it only in other mode.
     */
    public static HomePageFragment newInstance(boolean z, Long l) {
        Bundle bundle = new Bundle();
        HomePageFragment bottomSheetFragment = new HomePageFragment();
        bundle.putBoolean("isYourSelf", z);
        if (l != null) {
            bundle.putLong("userId", l);
        }
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }

    /**
     * Inflates the given menu into a popup anchored on view. When the menu is a MenuBuilder, it
     * forces icons to show and insets each visible icon horizontally.
     */
    private void showPopupMenu(View view, @MenuRes int i) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.getMenuInflater().inflate(i, popup.getMenu());
        if (popup.getMenu() instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) popup.getMenu();
            menuBuilder.setOptionalIconsVisible(true);
            // Give the shown menu icons a horizontal inset of 8dp on each side
            for (MenuItem menuItem : menuBuilder.getVisibleItems()) {
                // Unit 1 is COMPLEX_UNIT_DIP, so 8dp becomes 16 px on a density-2.0 screen; that
                // value is used as both the left and right inset.
                int applyDimension = (int) TypedValue.applyDimension(1, 8.0f, getResources().getDisplayMetrics());
                if (menuItem.getIcon() != null) {
                    // Above API 21 the InsetDrawable is used as is. On 21 and below its intrinsic
                    // width is overridden to the icon height plus both insets, so a 48 px tall
                    // icon with 16 px insets reports 80 px.
                    if (Build.VERSION.SDK_INT > 21) {
                        menuItem.setIcon(new InsetDrawable(menuItem.getIcon(), applyDimension, 0, applyDimension, 0));
                    } else {
                        final int insetPx = applyDimension;
                        menuItem.setIcon(new InsetDrawable(menuItem.getIcon(), applyDimension, 0, applyDimension, 0) {
                            @Override
                            public int getIntrinsicWidth() {
                                return getIntrinsicHeight() + insetPx + insetPx;
                            }
                        });
                    }
                }
            }
        }
        // Clicks go to onMenuItemSelected, whose return value marks the click as handled.
        popup.setOnMenuItemClickListener(menuItem -> HomePageFragment.this.onMenuItemSelected(menuItem));
        popup.show();
    }

    /**
     * Base-class hook that delegates to the private initViews, which needs isYourself already set
     * by getLayoutId.
     */
    @Override
    public void initViews(@Nullable Bundle bundle, @NonNull View view) {
        initViews();
    }

    /**
     * Besides returning the layout, fixes isYourself and userId2 from the arguments. initViews and
     * loadData read both fields, so this must run before them. getArguments must be non-null,
     * which newInstance guarantees.
     */
    @Override
    public Object getLayoutId() {
        boolean z = getArguments().getBoolean("isYourSelf");
        this.isYourself = z;
        if (z) {
            this.userId2 = UserSession.getUserId();
        } else {
            this.userId2 = getArguments().getLong("userId");
        }
        if (this.isYourself) {
            return R.layout.fragment_homepage_yourself_layout;
        }
        return R.layout.fragment_homepage_layout;
    }

    /**
     * Initial request for the profile; the result lands in showUserInfo.
     */
    @Override
    public void loadData() {
        this.presenter.loadUserInfo(this.userId2);
    }

    /**
     * Shows the haoxiangchuledianwenti string, then sets the button from the returned status: YES
     * disables it, NO enables it, and any other value leaves it unchanged.
     */
    @Override
    public void onFollowSuccess(Integer num, View view) {
        showShortMessage(getResources().getText(R.string.haoxiangchuledianwenti).toString());
        if (YesNoFlag.YES.getCode().equals(num)) {
            this.btn_follow.setDisabledState();
        } else if (YesNoFlag.NO.getCode().equals(num)) {
            this.btn_follow.setEnabledState();
        }
    }

    /**
     * Shows a status message and mirrors the returned status on the button: YES means now
     * following, so the button is disabled; NO means not following, so it is enabled. Any other
     * value changes nothing.
     */
    @Override
    public void onUnfollowSuccess(Integer num, View view) {
        if (YesNoFlag.YES.getCode().equals(num)) {
            showShortMessage("关注成功");
            this.btn_follow.setDisabledState();
        } else if (YesNoFlag.NO.getCode().equals(num)) {
            showShortMessage("取关成功");
            this.btn_follow.setEnabledState();
        }
    }

    /**
     * Ends the host's refresh first, then stores the profile. Own mode saves the nickname, avatar,
     * user id (as a string) and location flag to shared preferences. Other mode instead sets the
     * follow button from followStatus.
     */
    @Override
    public void showUserInfo(SingleUserInfoEntity singleUserInfoEntity) {
        this.refreshLayout2.finishRefresh();
        this.userInfo = singleUserInfoEntity;
        if (this.isYourself) {
            SPStaticUtils.put(SharedPrefKey.NICK_NAME.name(), singleUserInfoEntity.getNickName());
            SPStaticUtils.put(SharedPrefKey.AVATAR.name(), singleUserInfoEntity.getAvatar());
            SPStaticUtils.put(SharedPrefKey.USER_ID.name(), String.valueOf(singleUserInfoEntity.getUserId()));
            // BooleanUtils.toBoolean maps the YES code to true and the NO code to false, and
            // throws IllegalArgumentException on any other value.
            SPStaticUtils.put(SharedPrefKey.LOC_OPEN.name(), BooleanUtils.toBoolean(singleUserInfoEntity.getIsShowLoc(), YesNoFlag.YES.getCode(), YesNoFlag.NO.getCode()));
        } else if (YesNoFlag.YES.getCode().equals(singleUserInfoEntity.getFollowStatus())) {
            this.btn_follow.setDisabledState();
        } else if (YesNoFlag.NO.getCode().equals(singleUserInfoEntity.getFollowStatus())) {
            this.btn_follow.setEnabledState();
        }
        // The chat layer receives the id, nickname and avatar in both modes.
        ChatManager.updateUserInfo(singleUserInfoEntity.getUserId(), singleUserInfoEntity.getNickName(), singleUserInfoEntity.getAvatar());
        this.tv_nickname.setText(TextFormatter.defaultNickname(singleUserInfoEntity.getNickName(), singleUserInfoEntity.getUserId()));
        this.tv_myIntro.setText(TextFormatter.orDefaultIntro(singleUserInfoEntity.getMyIntro()));
        updateSexIcon(singleUserInfoEntity.getSex());
        this.tv_popularity.z(FormatUtils.formatInteger(singleUserInfoEntity.getPopularity()));
        this.tv_achievement.z(FormatUtils.formatInteger(singleUserInfoEntity.getAchievementCount()));
        this.tv_follower.setText(FormatUtils.formatInteger(singleUserInfoEntity.getFollowerCount()));
        this.tv_followees.setText(FormatUtils.formatInteger(singleUserInfoEntity.getFolloweeCount()));
        this.tv_achievement.z(FormatUtils.formatInteger(singleUserInfoEntity.getAchievementCount()));
        // The skeleton is hidden only after every view is filled, so the real views appear already
        // populated.
        this.skeletonScreen.hide();
        // Own mode posts SendUserInfoYourselfEvent without a user id; other mode posts
        // SendUserInfoEvent, which also carries the user id.
        if (this.isYourself) {
            SendUserInfoYourselfEvent sendUserInfoYourselfEvent = new SendUserInfoYourselfEvent();
            sendUserInfoYourselfEvent.setAchievementCount(singleUserInfoEntity.getAchievementCount());
            sendUserInfoYourselfEvent.setAvatar(singleUserInfoEntity.getAvatar());
            sendUserInfoYourselfEvent.setFolloweeCount(singleUserInfoEntity.getFolloweeCount());
            sendUserInfoYourselfEvent.setFollowerCount(singleUserInfoEntity.getFollowerCount());
            sendUserInfoYourselfEvent.setNickName(singleUserInfoEntity.getNickName());
            sendUserInfoYourselfEvent.setUserWallBg(singleUserInfoEntity.getUserWallBg());
            sendUserInfoYourselfEvent.setUserWallVideo(singleUserInfoEntity.getUserWallVideo());
            EventBus.getDefault().post(sendUserInfoYourselfEvent);
        } else {
            SendUserInfoEvent sendUserInfoEvent = new SendUserInfoEvent();
            sendUserInfoEvent.setAchievementCount(singleUserInfoEntity.getAchievementCount());
            sendUserInfoEvent.setAvatar(singleUserInfoEntity.getAvatar());
            sendUserInfoEvent.setFolloweeCount(singleUserInfoEntity.getFolloweeCount());
            sendUserInfoEvent.setFollowerCount(singleUserInfoEntity.getFollowerCount());
            sendUserInfoEvent.setNickName(singleUserInfoEntity.getNickName());
            sendUserInfoEvent.setUserWallBg(singleUserInfoEntity.getUserWallBg());
            sendUserInfoEvent.setUserWallVideo(singleUserInfoEntity.getUserWallVideo());
            sendUserInfoEvent.setUserId(singleUserInfoEntity.getUserId());
            EventBus.getDefault().post(sendUserInfoEvent);
        }
        // Counters are written by position: 0 is approval, 1 is useful answers plus useful
        // questions (3 + 4 shows 7), and 2 is collect. A single notifyDataSetChanged redraws all
        // three.
        this.threeButtonAdapter.getData().get(0).setNum(singleUserInfoEntity.getApprovalCount());
        this.threeButtonAdapter.getData().get(1).setNum(singleUserInfoEntity.getUsefulAnswerCount().intValue() + singleUserInfoEntity.getUsefulQuestionCount().intValue());
        this.threeButtonAdapter.getData().get(2).setNum(singleUserInfoEntity.getCollectCount());
        this.threeButtonAdapter.notifyDataSetChanged();
        // The follow button is hidden whenever the loaded profile belongs to the session user,
        // even in other mode.
        if (this.btn_follow != null) {
            if (UserSession.isSameUser(singleUserInfoEntity.getUserId())) {
                this.btn_follow.setVisibility(View.GONE);
            } else {
                this.btn_follow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles only request code 11003 together with result code 3; the USER_INFO extra holds a
     * SetUserInfoUpdateForm as JSON.
     */
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 11003 && i2 == 3) {
            SetUserInfoUpdateForm setUserInfoUpdateForm = JSON.parseObject(intent.getStringExtra("USER_INFO"), SetUserInfoUpdateForm.class);
            // The nickname is shown as given, without the defaultNickname fallback that
            // showUserInfo applies; only the name, intro and sex views change here.
            this.tv_nickname.setText(setUserInfoUpdateForm.getNickName());
            this.tv_myIntro.setText(TextFormatter.orDefaultIntro(setUserInfoUpdateForm.getMyIntro()));
            updateSexIcon(setUserInfoUpdateForm.getSex());
            // The event carries the avatar, sex, wall background, wall video and nickname but no
            // counts, and no shared preferences are updated on this path.
            SendUserInfoYourselfEvent sendUserInfoYourselfEvent = new SendUserInfoYourselfEvent();
            sendUserInfoYourselfEvent.setAvatar(setUserInfoUpdateForm.getAvatar());
            sendUserInfoYourselfEvent.setSex(setUserInfoUpdateForm.getSex());
            sendUserInfoYourselfEvent.setUserWallBg(setUserInfoUpdateForm.getUserWallBg());
            sendUserInfoYourselfEvent.setUserWallVideo(setUserInfoUpdateForm.getUserWallVideo());
            sendUserInfoYourselfEvent.setNickName(setUserInfoUpdateForm.getNickName());
            EventBus.getDefault().post(sendUserInfoYourselfEvent);
        }
    }

    @OnClick({R2.id.btn_edit, R2.id.tv_popularity, R2.id.tv_achievement, R2.id.btn_follow, R2.id.btn_send, R2.id.btn_follower, R2.id.btn_followee})
    @Optional
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_edit) {
            showPopupMenu(view, R.menu.menu_edit);
        } else if (id == R.id.tv_popularity) {
            ArouterNavigator.openCommonWebView(AgreementUrl.DEFAULT);
        } else if (id == R.id.btn_follower) {
            // Own mode adds no extras; other mode passes userId2 and the nickname, which requires
            // userInfo to have been set by showUserInfo.
            Intent intent = new Intent(getContext(), MyFollowerPeopleActivity.class);
            if (!this.isYourself) {
                intent.putExtra("userId", (long) this.userId2);
                intent.putExtra("nickName", this.userInfo.getNickName());
            }
            ActivityUtils.startActivity(intent);
        } else if (id == R.id.btn_followee) {
            if (!this.isYourself) {
                ArouterNavigator.openFolloweePeopleOf(this.userId2, this.userInfo.getNickName());
            } else {
                ArouterNavigator.openFolloweePeople();
            }
        } else if (id == R.id.tv_achievement) {
            if (!this.isYourself) {
                ArouterNavigator.openAchievement(this.userId2);
            } else {
                ArouterNavigator.openAchievement(UserSession.getUserId());
            }
        } else if (id == R.id.btn_follow) {
            // An enabled button means the user is not yet following: the click starts loading and
            // sends status YES at once. A disabled button opens a confirmation dialog, and only
            // its positive button sends status NO; the negative button just closes it.
            final FollowForm followForm = new FollowForm();
            followForm.setFollowUserId(this.userInfo.getUserId());
            if (this.btn_follow.isButtonEnabled()) {
                this.btn_follow.startLoading();
                followForm.setFollowStatus(YesNoFlag.YES.getCode());
                this.presenter.follow(followForm, this.btn_follow);
                return;
            }
            new MyAlertDialog(getContext()).setMessage("确定取消关注?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    HomePageFragment.this.btn_follow.startLoading();
                    followForm.setFollowStatus(YesNoFlag.NO.getCode());
                    HomePageFragment.this.presenter.follow(followForm, HomePageFragment.this.btn_follow);
                }
            }).setNegativeButton("再想想", null).show();
        } else if (id == R.id.btn_send) {
            // Only the own-profile case is handled: showTypedTimedMessage is called with 4 and
            // 1500 ms.
            if (UserSession.isSameUser(this.userInfo.getUserId())) {
                showTypedTimedMessage("你干嘛跟自己聊天", 4, 1500L);
            }
        }
    }

    /**
     * Delivered on the main thread. Applies an edit from the reverse event to the nickname, the
     * sign (shown as the intro) and sex, without touching counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendUserInfoYourselfReverseEvent sendUserInfoYourselfReverseEvent) {
        this.tv_nickname.setText(sendUserInfoYourselfReverseEvent.getNickName());
        this.tv_myIntro.setText(TextFormatter.orDefaultIntro(sendUserInfoYourselfReverseEvent.getSign()));
        updateSexIcon(sendUserInfoYourselfReverseEvent.getSex());
    }

    /**
     * In own mode, each resume re-reads the two unread flags and sets the badge at index 2
     * (questions) or index 1 (tasks). A false flag does not clear a badge that is already set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.isYourself) {
            if (SPStaticUtils.getBoolean(UpdateEventType.UPDATE_MY_QUESTION_UNREAD.name())) {
                this.funMenuAdapter.getData().get(2).setUnRead(YesNoFlag.YES.getCode());
                this.funMenuAdapter.notifyDataSetChanged();
            }
            if (SPStaticUtils.getBoolean(UpdateEventType.UPDATE_MY_TASK_UNREAD.name())) {
                this.funMenuAdapter.getData().get(1).setUnRead(YesNoFlag.YES.getCode());
                this.funMenuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * State 2 plays the 180-degree down rotation on the arrow and state 1 the up rotation, both at
     * linear speed; other states leave the arrow as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlidePanelEvent(EBSlideMinePanelStateEvent eBSlideMinePanelStateEvent) {
        if (eBSlideMinePanelStateEvent.getState() == 2) {
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim_180_down);
            loadAnimation.setInterpolator(new LinearInterpolator());
            this.iv_up_down.startAnimation(loadAnimation);
        } else if (eBSlideMinePanelStateEvent.getState() == 1) {
            Animation loadAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim_180_up);
            loadAnimation2.setInterpolator(new LinearInterpolator());
            this.iv_up_down.startAnimation(loadAnimation2);
        }
    }

    /**
     * In own mode, copies the event's alpha onto the shortcut grid, starting from the 0 set in
     * initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlidePanelEvent(EBSlideMinePanelAlphaEvent eBSlideMinePanelAlphaEvent) {
        if (this.isYourself) {
            this.recyclerView_fun.setAlpha(eBSlideMinePanelAlphaEvent.getAlpha());
        }
    }

    /**
     * Reports true to PresenterFragment for every instance.
     */
    @Override
    public boolean isSwipeEnabled() {
        return true;
    }
}
