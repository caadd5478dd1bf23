/*
 * Builds the user's own profile screen: a header showing a wall video, a wall image or a blurred
 * avatar, beneath a draggable bottom-sheet panel holding three tabbed pages. onViewCreated2
 * creates the sheet behavior and its callback, sizes it with updatePanelHeights and only then
 * builds the pager, since both of those read bottomSheetBehavior. Profile data arrives through
 * showUserInfo, a SendUserInfoYourselfEvent or the edit screen's activity result, and each path
 * ends in loadUserBackground. Wall image and video edits start from event-bus events, pass through
 * a permission request and a media picker, and return in onActivityResult by request code, where
 * the presenter uploads and saves them. Panel movement is broadcast on the EventBus so other
 * screens can follow its alpha and state.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import app.mvp.contract.UserInfoContract;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gjiazhe.panoramaimageview.PanoramaImageView;
import com.gjiazhe.panoramaimageview.b_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.laoyoutiao.NavigationBarUtils;
import com.mivano.databinding.common.dataobject.eventbus.EBEditImageEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBEditVideoEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBSlideMinePanelAlphaEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBSlideMinePanelStateEvent;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoYourselfEvent;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoYourselfReverseEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.bottombar.BottomBarFragment;
import com.mivano.p7i.common.fragment.BaseFragment;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.guide.ImageGuideItem;
import com.mivano.p7i.common.widget.DraggableCoordinatorLayout;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.chatview.ChatManager;
import com.mivano.p7i.player.VideoPlayer;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.R2;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;
import com.mivano.p7i.mine.mvp.presenter.UserInfoUploadPresenter;
import com.mivano.p7i.mine.widget.MyJzvdStd;
import com.zhihu.matisse.c_2;
import com.zhihu.matisse.d_2;
import com.zhihu.matisse.h_2;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.blankj.utilcode.util.BarUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.util.QMUIDirection;

/**
 * Acts as the view side of UserInfoContract: the inherited presenter uploads media and saves
 * profile changes, then calls back into onAvatarUploaded, onUserInfoSaved and the other overrides
 * below.
 */
public class MineFragment extends BottomBarFragment<UserInfoUploadPresenter> implements UserInfoContract.UserInfoView {

    @BindView(R2.id.avatar)
    ShapeableImageView avatar;


    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Holds the blurred image made by loadUserBackground: of the avatar when there is neither wall
     * image nor video, otherwise of the wall image.
     */
    @BindView(R2.id.blur)
    PanoramaImageView blur;
    /**
     * Header block that fades as the panel slides up and is offset from the screen edge in
     * onViewCreated2.
     */
    @BindView(R2.id.personal_container)
    LinearLayout personal_container;

    /**
     * Shows the sharp wall image; it shares panoramaSensor with blur.
     */
    @BindView(R2.id.user_bg)
    PanoramaImageView user_bg;

    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    /**
     * Snapshotted into a bitmap by loadUserBackground to become the video poster once both wall
     * images are in place.
     */
    @BindView(R2.id.parent_bg)
    FrameLayout parent_bg;
    /**
     * Visible only while the sheet reports state 5; tapping it slides it out and collapses the
     * panel.
     */
    @BindView(R2.id.btn_user)
    FloatingActionButton btn_user;


    /**
     * Load-more is switched off in onViewCreated2; onUserInfoSaved starts a refresh through this
     * layout after each save.
     */
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The view driven by bottomSheetBehavior and the anchor of the one-time guide overlay.
     */
    @BindView(R2.id.panel)
    LinearLayout panel;

    /**
     * Stretched to the full screen height in updatePanelHeights, independent of its content.
     */
    @BindView(R2.id.container)
    FrameLayout container;



    public static final float MIN_ALPHA = 0f;
    public static final int BASE_SIZE = 50;

    /**
     * Created from panel in onViewCreated2; setupViewPager, updatePanelHeights, togglePanel and
     * the btn_user click all dereference it, so they must run after that point.
     */
    private ViewPagerBottomSheetBehavior bottomSheetBehavior;

    /**
     * Plays the looping wall video; its poster image is set by loadUserBackground.
     */
    @BindView(R2.id.jzvdStd)
    MyJzvdStd jzvdStd;



    @BindView(R2.id.toolBar)
    MaterialToolbar toolBar;

    /**
     * Created in onViewCreated2 and attached to both user_bg and blur; its b call on resume and on
     * show is paired with d on pause and on hide.
     */
    private b_2 panoramaSensor;

    /**
     * avatarUrl, userWallBg and userWallVideo keep the last values handed to loadUserBackground.
     */
    private String avatarUrl;

    /**
     * The titles list and the fragment list are matched by index, so they must keep the same
     * length and order. PersonalAnswerFragment receives the logged-in user's id from UserSession.
     */
    private void setupViewPager() {

        List<String> titles = Lists.newArrayList("主页", "动态", "回答");
        List<BaseFragment> list = Lists.newArrayList(HomePageFragment.newInstance(true, null), new DynamicFragment(), new PersonalAnswerFragment(UserSession.getUserId()));

        CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), titles, list);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any playing video, including the header's wall video, whenever the user
                // switches tabs.
                Jzvd.releaseAllVideos();

                // Posted rather than called directly so the sheet looks up the new page's
                // scrolling child after the page switch has been applied; otherwise it could keep
                // tracking the previous page's list.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        bottomSheetBehavior.invalidateScrollingChild();
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With three pages, a limit of two keeps every page alive: from page 0, pages 1 and 2 both
        // stay loaded, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
    }

    // bgWall 背景墙 userWallVideo 小视频
    @SuppressLint("MissingPermission")
    private void loadUserBackground(String userWallVideo, String bgWall, String avatar) {
        // Picks one of four header layouts from which of bgWall and userWallVideo are empty;
        // StringUtils.isEmpty treats null like an empty string. The video view is hidden first,
        // and only the two video branches show it again. The avatar goes into the round avatar
        // view on every call, whatever the branch.
        this.avatarUrl = avatar;
        this.userWallBg = bgWall;
        this.userWallVideo = userWallVideo;
        user_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        jzvdStd.setVisibility(View.GONE);

        // These options, with full disk caching and the default placeholder, are applied only in
        // the branch that has both a wall image and a video.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.placeholder(MineResources.drawable.bg_default);


        GlideImageLoader.loadShapeAvatar(getContext(), this.avatar, avatar);

        //播放视频
        if (!StringUtils.isEmpty(userWallVideo)) {
            // Whenever a video URL exists it is prepared for looping playback, whatever the wall
            // image. Autoplay is started by clicking the start button only when Wi-Fi is enabled;
            // otherwise the user starts it.
            Jzvd.setVideoImageDisplayType(2);

            jzvdStd.setUp(userWallVideo, null, 0, VideoPlayer.class);
            jzvdStd.jzDataSource.looping = true;
            jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (NetworkUtils.getWifiEnabled()) {
                jzvdStd.startButton.performClick();
            }
        }

        // Neither wall image nor video: the plain background view is hidden and a blurred copy of
        // the avatar fills the header.
        if (StringUtils.isEmpty(bgWall) && StringUtils.isEmpty(userWallVideo)) {
            // 展示高斯模糊
            blur.setVisibility(View.VISIBLE);
            user_bg.setVisibility(View.GONE);
            Glide.with(getContext()).load(avatar)

                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 1)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            blur.setImageDrawable(drawable);
                        }
                    });
        } else if (!StringUtils.isEmpty(bgWall) && StringUtils.isEmpty(userWallVideo)) {
            // Wall image without video: the image is shown sharp in user_bg, and once it is ready
            // a second request builds the blurred copy. Only then is parent_bg snapshotted into
            // the poster, so the snapshot already contains both images.
            blur.setVisibility(View.GONE);
            user_bg.setVisibility(View.VISIBLE);
            user_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(getContext()).load(bgWall)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            user_bg.setImageDrawable(drawable);
                            Glide.with(getContext()).load(bgWall)

                                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                            blur.setImageDrawable(drawable);
                                            jzvdStd.posterImageView.setImageDrawable(ConvertUtils.bitmap2Drawable((QMUIDrawableHelper.createBitmapFromView(parent_bg))));
                                        }
                                    });
                        }
                    });
        } else if (StringUtils.isEmpty(bgWall) && !StringUtils.isEmpty(userWallVideo)) {
            // Video without wall image: a blurred avatar becomes the video poster, and if loading
            // fails the error drawable is used in its place.
            jzvdStd.setVisibility(View.VISIBLE);

            Glide.with(getContext()).load(avatar)

                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            jzvdStd.posterImageView.setImageDrawable(drawable);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            jzvdStd.posterImageView.setImageDrawable(errorDrawable);
                        }
                    });
            // 先展示普通 展示视频
        } else if (!StringUtils.isEmpty(bgWall) && !StringUtils.isEmpty(userWallVideo)) {
            // Wall image and video: the same nesting as the image-only case (sharp image, then a
            // more lightly blurred copy, then the parent_bg snapshot as poster), with the video
            // view made visible again after the snapshot.
            jzvdStd.setVisibility(View.VISIBLE);
            blur.setVisibility(View.GONE);
            user_bg.setVisibility(View.VISIBLE);

            Glide.with(getContext()).load(bgWall)
                    .apply(requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    user_bg.setImageDrawable(drawable);

                    Glide.with(getContext()).load(bgWall)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(3, 1)))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    blur.setImageDrawable(drawable);
                                    jzvdStd.posterImageView.setImageDrawable((ConvertUtils.bitmap2Drawable(QMUIDrawableHelper.createBitmapFromView(parent_bg))));
                                    jzvdStd.setVisibility(View.VISIBLE);

                                }
                            });
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    jzvdStd.posterImageView.setImageDrawable(errorDrawable);
                }
            });
        }
    }

    @Override
    public Object getLayoutId() {
        return MineResources.layout.fragment_mine_layout;
    }

    /**
     * Shows a hint over panel telling the user to drag it up; dismissing it stores HAS_GUIDE_MINE,
     * which onHiddenChanged checks before showing it again.
     */
    private void showGuideOverlay() {
        com.binioter.guideview.g_2 builder = new com.binioter.guideview.g_2();
        builder.s(panel)
                .c(150)
                .r(true);
        builder.p(new com.binioter.guideview.g_2.b_2() {
            @Override
            public void a() {

            }

            @Override
            public void onDismiss() {
                SPStaticUtils.put(SharedPrefKey.HAS_GUIDE_MINE.name(), true);
            }
        });

        ImageGuideItem customGuideItem = new ImageGuideItem("向上拖动面板可查看功能栏", 2);
        builder.a(customGuideItem);

        builder.b().m(getActivity());
    }


    @Override
    public void onViewCreated2(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Pill corner sizes round every corner fully, so a square avatar renders as a circle.
        avatar.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build());

        panoramaSensor = new b_2();
        user_bg.i(panoramaSensor);
        blur.i(panoramaSensor);

        ((DraggableCoordinatorLayout) view).addDraggableChild(btn_user);

        // The root view must be a DraggableCoordinatorLayout for the cast above. btn_user is
        // registered as draggable and starts hidden until the sheet reports state 5.
        btn_user.setVisibility(View.GONE);

        refreshLayout.setEnableLoadMore(false);

        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(panel);

        // 计算动态maxheight
        int statusBar = BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0;
        // The fully expanded sheet stops below the status bar plus, when the navigation bar is
        // visible, that bar's height; a 72 px status bar with a visible 126 px navigation bar
        // gives an offset of 198 px.
        bottomSheetBehavior.setExpandedOffset(statusBar + BarUtils.getStatusBarHeight());
        // The sheet's heights come from setHalfExpandedRatio and setPeekHeight in
        // updatePanelHeights rather than from the panel's content.
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Fades the header as the panel rises: at slideOffset 0.25 its alpha is 0.75, and
                // at 1.0 it is fully transparent. The raw offset is also broadcast so other
                // screens can follow the same motion.
                personal_container.setAlpha(1.0f - slideOffset);
                EventBus.getDefault().post(new EBSlideMinePanelAlphaEvent(slideOffset));
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding btn_user first means only state 5 leaves it visible. The bottom bar is
                // shown only when expanded, and EBSlideMinePanelStateEvent carries 2, 1 or 0 for
                // expanded, half-expanded and collapsed.
                btn_user.setVisibility(View.GONE);

                // 5: hidden, 3: expanded, 4: collapsed, 6: half expanded
                if (newState == 5) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));

                    btn_user.setVisibility(View.VISIBLE);
                    QMUIViewHelper.slideIn(btn_user, 500, null, true, QMUIDirection.LEFT_TO_RIGHT);
                } else if (newState == 3) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));

                    EventBus.getDefault().post(new EBSlideMinePanelStateEvent(2));
                } else if (newState == 4) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                    EventBus.getDefault().post(new EBSlideMinePanelStateEvent(0));
                } else if (newState == 6) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                    EventBus.getDefault().post(new EBSlideMinePanelStateEvent(1));
                }
            }
        });

        // Sizes the sheet for a 200 dp selector area before the pager is built; updatePanelHeights
        // turns this into the half-expanded ratio.
        updatePanelHeights(ConvertUtils.dp2px(200f));
        // Indents the header by an eighth of the screen width less 10 dp and places it below the
        // status bar; a 1080 px wide screen at density 3 gives 135 - 30 = 105 px.
        ViewVisibilityUtils.setMargins(
                personal_container,
                (ScreenUtils.getScreenWidth() / 8) - ConvertUtils.dp2px(10f),
                BarUtils.getStatusBarHeight(),
                0,
                0);

        setupViewPager();

        // Shows the default background until real profile data reaches loadUserBackground; the
        // null check skips the update if user_bg is no longer bound when the image arrives.
        Glide.with(getContext()).load(MineResources.drawable.bg_default)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ImageView bg = user_bg;
                        if (bg != null)
                            bg.setImageDrawable(resource);
                    }
                });

        // start half expanded
        bottomSheetBehavior.setState(6);
    }

    private String userWallVideo;
    private String userWallBg;

    /**
     * Builds the public URL by prefixing the CDN host to the url field of the upload result's
     * JSON. It then saves that URL as the wall image for editType 2 or the wall video for editType
     * 3; other edit types are ignored. A successful save arrives in onUserInfoSaved.
     */
    @Override
    public void onAvatarUploaded(UploadRespInfo info, int editType) {
        String url = "https://cdn.example" + JSON.parseObject(info.getResult())
                .getString("url");
        if (editType == 2) {

            SetUserInfoUpdateForm setUserInfoUpdateForm = new SetUserInfoUpdateForm();
            setUserInfoUpdateForm.setUserWallBg(url);
            presenter.updateUserInfo(setUserInfoUpdateForm);
        } else if (editType == 3) {
            SetUserInfoUpdateForm setUserInfoUpdateForm = new SetUserInfoUpdateForm();
            setUserInfoUpdateForm.setUserWallVideo(url);
            presenter.updateUserInfo(setUserInfoUpdateForm);

        }


    }

    @Override
    public void onAvatarUploadFailed() {

    }

    @Override
    public void loadData() {
        AppLogger.logInfo("onLazyLoad:" + this);
    }

    @Override
    public void onNicknameUpdated(String nickName) {
        showShortMessage(nickName);
    }


    @Override
    public void showUserInfoLoading() {
        dismissLoading();
    }

    @Override
    public void showUserInfo(SingleUserInfoEntity entity) {
        // Redraws the header, then copies the profile into a SendUserInfoYourselfEvent for other
        // subscribers. It also stores nickname, avatar and the user id (as a string) in shared
        // preferences and gives the same identity to ChatManager.
        loadUserBackground(entity.getUserWallVideo(), entity.getUserWallBg(), entity.getAvatar());

        SendUserInfoYourselfEvent event = new SendUserInfoYourselfEvent();
        event.setAchievementCount(entity.getAchievementCount());
        event.setAvatar(entity.getAvatar());
        event.setFolloweeCount(entity.getFolloweeCount());
        event.setFollowerCount(entity.getFollowerCount());
        event.setNickName(entity.getNickName());
        event.setUserWallBg(entity.getUserWallBg());
        event.setUserWallVideo(entity.getUserWallVideo());
        SPStaticUtils.put(SharedPrefKey.NICK_NAME.name(), entity.getNickName());
        SPStaticUtils.put(SharedPrefKey.AVATAR.name(), entity.getAvatar());
        SPStaticUtils.put(SharedPrefKey.USER_ID.name(), String.valueOf(entity.getUserId()));

        ChatManager.setUserInfo(entity.getUserId(), entity.getNickName(), entity.getAvatar());
        // This class's own onEvent subscribes to this event type, so while the fragment is
        // registered on the bus the header is loaded a second time with the same values.
        EventBus.getDefault().post(event);

    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onUserInfoSaved(SetUserInfoUpdateForm setUserInfoUpdateForm) {
        // Starts a refresh after every successful save, including the wall image, wall video and
        // video deletion saves made from this screen.
        showShortMessage("修改成功");
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the edit-info result, which carries the saved form as JSON under USER_INFO when
        // resultCode is 3. The form redraws the header locally and is echoed as a
        // SendUserInfoYourselfReverseEvent, with myIntro carried as sign.
        if (requestCode == 11003 && resultCode == 3) {
            showShortMessage("更新成功");
            SetUserInfoUpdateForm setUserInfoUpdateForm = JSON.parseObject(data.getStringExtra("USER_INFO"), SetUserInfoUpdateForm.class);

            SendUserInfoYourselfReverseEvent event = new SendUserInfoYourselfReverseEvent();

            event.setAvatar(setUserInfoUpdateForm.getAvatar());
            event.setSex(setUserInfoUpdateForm.getSex());
            event.setUserWallBg(setUserInfoUpdateForm.getUserWallBg());
            event.setUserWallVideo(setUserInfoUpdateForm.getUserWallVideo());

            event.setNickName(setUserInfoUpdateForm.getNickName());
            event.setSign(setUserInfoUpdateForm.getMyIntro());


            loadUserBackground(setUserInfoUpdateForm.getUserWallVideo(), setUserInfoUpdateForm.getUserWallBg(), setUserInfoUpdateForm.getAvatar());

            EventBus.getDefault().post(event);

        } else if (requestCode == 23) {
            // Request code 23 matches the image picker opened by openImagePicker. The path is
            // taken from d_2.g, with d_2.i as the fallback when that returns null, and is then
            // compressed and uploaded while a progress message shows.
            String uploadFilePath = null;
            if (data == null)
                return;

            String images = d_2.g(data);
            if (images != null || (images = d_2.i(data)) != null) {
                uploadFilePath = images;
            }
            showLoading("正在上传背景墙图片");
            presenter.compressAndUploadImages(uploadFilePath);
        } else if (requestCode == 27) {
            // Request code 27 matches the video picker opened by openVideoPicker; a missing Intent
            // returns without uploading anything.
            if (data == null)
                return;

            // When d_2.j returns items, only the first is uploaded; Lists.transform builds a lazy
            // view, so h() runs only for the element read by get(0). Otherwise the single path
            // from d_2.h is used, and nothing is uploaded if that is null too.
            if (com.zhihu.matisse.d_2.j(data).size() != 0) {
                List<String> paths = Lists.transform(com.zhihu.matisse.d_2.j(data), new Function<com.zhihu.matisse.j_2, String>() {
                    @javax.annotation.Nullable
                    @Override
                    public String apply(@javax.annotation.Nullable com.zhihu.matisse.j_2 input) {
                        return input.h();
                    }
                });

                showLoading("正在上传背景墙视频");

                presenter.uploadVideo(paths.get(0));
                return;
            }

            String videoPath = com.zhihu.matisse.d_2.h(data);

            if (videoPath != null) {
                showLoading("正在上传背景墙视频");

                presenter.uploadVideo(videoPath);
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendUserInfoYourselfEvent event) {
        // Redraws the header from profile data posted on the bus, including this fragment's own
        // post in showUserInfo.
        loadUserBackground(event.getUserWallVideo(), event.getUserWallBg(), event.getAvatar());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Playback stops both when the tab is hidden and when it is shown again. On show,
        // panoramaSensor.b is repeated and the guide check is posted to panel so the overlay is
        // built after the panel is laid out; on hide, d is called.
        Jzvd.releaseAllVideos();

        if (!hidden) {
            panoramaSensor.b(getContext());
            panel.post(new Runnable() {
                @Override
                public void run() {
                    if (!SPStaticUtils.getBoolean(SharedPrefKey.HAS_GUIDE_MINE.name())) {
                        MineFragment.this.showGuideOverlay();
                    }
                }
            });
        } else if (panoramaSensor != null) {
            panoramaSensor.d();
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases playback and calls panoramaSensor.d, mirroring the b call in onResume.
        Jzvd.releaseAllVideos();

        if (panoramaSensor != null) {
            panoramaSensor.d();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // panoramaSensor is dereferenced without a null check here, so onViewCreated2 must have
        // created it before the first resume.
        panoramaSensor.b(getContext());

        isHidden();
    }

    @OnClick({R2.id.avatar, R2.id.avatar_container, R2.id.btn_user})
    public void onViewClicked(View view) {


        // Both the avatar and its container open the edit-info screen.
        if (view.getId() == MineResources.id.avatar) {
            ArouterNavigator.openEditUserInfo(getActivity());
        } else if (view.getId() == MineResources.id.avatar_container) {
            ArouterNavigator.openEditUserInfo(getActivity());
        } else if (view.getId() == MineResources.id.btn_user) {

            // btn_user slides out while the panel collapses; the resulting state change also hides
            // it in onStateChanged.
            QMUIViewHelper.slideOut(btn_user, 500, null, true, QMUIDirection.RIGHT_TO_LEFT);
            // collapsed
            bottomSheetBehavior.setState(4);

        }
    }

    @Override
    public void onSignatureUpdated(String signature) {
        dismissLoading();
        showMessage(signature);
    }

    /**
     * Converts a content height into the half-expanded ratio. It adds 20 dp to selectorHeight,
     * then user_face_size, the navigation bar height, user_face_size_d2 and two 10 dp gaps,
     * divides by the screen height and rounds half-up to two decimals. With 660 px, faces of 240
     * and 120 px, no navigation bar and 60 px of gaps on a 2160 px screen, 1080 / 2160 gives 0.50;
     * a total of 1100 px would give 0.5093, rounded to 0.51.
     */
    public void updatePanelHeights(int selectorHeight) {
        final int heightDp = selectorHeight + ConvertUtils.dp2px(20f);
        final int heightPixels = heightDp + getResources().getDimensionPixelSize(MineResources.dimen.user_face_size)
                + NavigationBarUtils.getNavigationBarHeight()
                + getResources().getDimensionPixelSize(MineResources.dimen.user_face_size_d2)
                + ConvertUtils.dp2px(10f) + ConvertUtils.dp2px(10f);
        BigDecimal b = new BigDecimal((float) heightPixels / ScreenUtils.getScreenHeight());
        float a = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        bottomSheetBehavior.setHalfExpandedRatio(a);
        // The collapsed sheet keeps 20 dp plus user_face_size plus the bottom bar height visible.
        bottomSheetBehavior.setPeekHeight(ConvertUtils.dp2px(20f) + getResources().getDimensionPixelSize(MineResources.dimen.user_face_size)
                + getResources().getDimensionPixelSize(MineResources.dimen.bottom_bar_height), true);

        ViewVisibilityUtils.setHeight(container, ScreenUtils.getScreenHeight());
    }

    // switches between half expanded (6) and expanded (3)
    public void togglePanel(int action) {
        // From collapsed or any other state the call changes nothing.
        if (bottomSheetBehavior.getState() == 6) {
            bottomSheetBehavior.setState(3);
        } else if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(6);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBEditImageEvent event) {
        // Starts the wall image flow: permission request, picker with request code 23, then upload
        // in onActivityResult.
        requestImagePicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBEditVideoEvent event) {
        // Item 0 opens the video picker. Item 1 removes the wall video by saving an empty
        // userWallVideo after stopping playback, and the save's success arrives in
        // onUserInfoSaved.
        CharSequence[] items = new CharSequence[]{"拍/挑选相册", "删除"};

        new MyAlertDialog(getContext()).setTitle("上传小视频").setNegativeButton("取消", null).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 0) {
                    requestVideoPicker();
                } else if (which == 1) {
                    SetUserInfoUpdateForm setUserInfoUpdateForm = new SetUserInfoUpdateForm();
                    setUserInfoUpdateForm.setUserWallVideo("");
                    showLoading("正在删除");
                    Jzvd.releaseAllVideos();
                    presenter.updateUserInfo(setUserInfoUpdateForm);
                }
            }
        }).show();


    }

    /**
     * Opens the picker only when the permission result is true, with JPEG and PNG as the only
     * types passed. The final call's 23 is the request code onActivityResult checks for wall
     * images, so the two must change together.
     */
    private void openImagePicker(Boolean ok) throws Throwable {
        if (ok) {
            d_2.d(getPickerHost())
                    .a(h_2.f(h_2.JPEG, h_2.PNG))
                    .r(true)
                    .e(true)
                    .c(true)
                    .d(new com.zhihu.matisse.internal.entity.a_2(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                    .m(1, 1)
                    .a(new com.zhihu.matisse.b_2())
                    .h(getResources().getDimensionPixelSize(MineResources.dimen.grid_expected_size))
                    .o(1)
                    .u(0.85f)
                    .i(new c_2())
                    .n(true)
                    .k(10)
                    .b(true)
                    .j(true)
                    .g(23);

        }
    }

    /**
     * Same builder as openImagePicker except for the type filter from h_2.r(), j(false) and
     * request code 27, which onActivityResult routes to the video upload.
     */
    private void openVideoPicker(Boolean ok) throws Throwable {
        if (ok) {
            d_2.d(getPickerHost())
                    .a(h_2.r())
                    .r(true)
                    .e(true)
                    .c(true)
                    .d(new com.zhihu.matisse.internal.entity.a_2(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                    .m(1, 1)
                    .a(new com.zhihu.matisse.b_2())
                    .h(getResources().getDimensionPixelSize(MineResources.dimen.grid_expected_size))
                    .o(1)
                    .u(0.85f)
                    .i(new c_2())
                    .n(true)
                    .k(10)
                    .b(true)
                    .j(false)
                    .g(27);
        }
    }

    /**
     * CAMERA and READ_EXTERNAL_STORAGE are requested together, and the emitted Boolean decides
     * whether openImagePicker opens anything. The subscription is handed to addDisposable.
     */
    private void requestImagePicker() {

        addDisposable(rxPermissions.q(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> MineFragment.this.openImagePicker(aBoolean)));

    }

    /**
     * Mirrors requestImagePicker, but ends in openVideoPicker and so in request code 27.
     */
    private void requestVideoPicker() {
        addDisposable(rxPermissions.q(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> MineFragment.this.openVideoPicker(aBoolean)));

    }
}
