/*
 * Builds the user's own profile screen: a wall backdrop made from a video, a background image or
 * the avatar, a personal-info area, and a draggable bottom panel whose ViewPager holds three
 * tabbed pages. initEvent must run first, because it creates bottomSheetBehavior and
 * panoramaSensor, which initViewPager, the lifecycle callbacks and the click handlers use. Profile
 * data reaches the screen through showUserInfo or the onEvent subscriber, and both end in
 * showUserWall. A wall change runs as a chain: a menu item gates on permissions, a picker returns
 * through onActivityResult, the presenter uploads, onUploadSuccess sends an update form, and
 * onUpdateSuccess or onError closes it.
 */
package com.mivano.p7i.mvp.ui.view.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gjiazhe.panoramaimageview.GyroscopeObserver;
import com.gjiazhe.panoramaimageview.PanoramaImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivano.p7i.R;
import com.mivano.p7i.bottombar.BottomItemFragment;
import com.mivano.p7i.chatview.ChatUserStore;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoYourselfEvent;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoYourselfReverseEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.dataobject.eventbus.SlideMinePanelEvent;
import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.dataobject.net.SingleUserInfoEntity;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.bottomsheet.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.P7IFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.guide.GuideTipComponent;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.mvp.contract.MineContract;
import com.mivano.p7i.mvp.presenter.MinePresenter;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.mvp.ui.view.edit.EditUserInfoActivity;
import com.mivano.p7i.mvp.ui.view.publish.DraggableCoordinatorLayout;
import com.mivano.p7i.picker.PickerFilter;
import com.mivano.p7i.picker.PickerImageEngine;
import com.mivano.p7i.player.MyJzvdStd;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.g.d.a;
import net.lucode.hackware.magicindicator.g.d.b.c_2;
import net.lucode.hackware.magicindicator.g.d.b.d_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.functions.Consumer;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import com.qmuiteam.qmui.util.QMUIDirection;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MineFragment extends BottomItemFragment<MinePresenter> implements MineContract.MineView {

    @BindView(R.id.user_bg)
    PanoramaImageView user_bg;
    @BindView(R.id.toolBar)
    MaterialToolbar toolBar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_user)
    FloatingActionButton btn_user;
    @BindView(R.id.blur)
    PanoramaImageView blur;
    @BindView(R.id.parent_bg)
    FrameLayout parent_bg;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.panel)
    LinearLayout panel;
    @BindView(R.id.personal_container)
    LinearLayout personal_container;
    @BindView(R.id.videoplayer)
    MyJzvdStd jzvdStd;
    /**
     * Last values passed to showUserWall; every call overwrites all three, including with null or
     * empty strings.
     */
    private String avatarUrl, bgImageUrl, videoUrl;

    /**
     * 拖动隐藏的默认百分比
     */
    public static final float DEFAULT_SLIDE_RATIO = 0;
    /**
     * 拖动隐藏的默认百分比%
     */
    public static final int DEFAULT_SLIDE_OFFSET = 50;
    /**
     * Created from panel in initEvent and null before that, so setBottomSheetPeekHeight,
     * setBottomSheetState, onViewClicked and the page-change listener all depend on initEvent
     * having run.
     */
    private ViewPagerBottomSheetBehavior bottomSheetBehavior;

    /**
     * One observer shared by user_bg and blur, created in initEvent; onResume and the unhide
     * branch of onHiddenChanged call it without a null check, while onPause and the hide branch
     * check for null first.
     */
    private GyroscopeObserver panoramaSensor;

    /**
     * Must run after bottomSheetBehavior is assigned, because the page-change listener registered
     * here calls it.
     */
    private void initViewPager() {
        // Titles and fragments are matched by position, so both lists must keep the same order and
        // length; the tab count comes from titles.size().
        List<String> titles = Lists.newArrayList("主页", "动态", "回答");
        // HomePageFragment gets the current user id and the shared refreshLayout, and
        // AnswerPersonalFragment gets the same user id.
        ArrayList<P7IFragment> fragments = Lists.newArrayList(
                new HomePageFragment(true,
                        AuthUtils.getUserId(),
                        refreshLayout),
                new DynamicFragment(),
                new AnswerPersonalFragment(AuthUtils.getUserId())
        );

        viewPager.setAdapter(new CommonFragmentPagerAdapter<>(getChildFragmentManager(), titles, fragments));

        // The anonymous subclass below supplies the tab count, one title view per index and one
        // indicator view, built from the titles list, fixed colours and dp sizes.
        a commonNavigator = new a(getContext());
        commonNavigator.a(true);
        commonNavigator.a(new net.lucode.hackware.magicindicator.g.d.b.a() {
            @Override
            public int a() {
                // Returning titles.size() keeps one tab per page; if it differed from the fragment
                // list, tabs and pages would no longer line up.
                return titles.size();
            }

            @Override
            public d_2 a(Context context, int index) {
                net.lucode.hackware.magicindicator.g.d.e.e_2 simplePagerTitleView = new net.lucode.hackware.magicindicator.g.d.e.e_2(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.a(ColorUtils.getColor(R.color.text_color_black_2));
                simplePagerTitleView.b(ColorUtils.getColor(R.color.colorPrimary));
                // Tapping a title moves the ViewPager to that index; ViewPagerHelper.bind below
                // carries the pager's scrolling back to the indicator.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public c_2 a(Context context) {
                // All sizes go through ConvertUtils.dp2px, so they scale with screen density; for
                // example 54dp becomes 162px at density 3 and 6dp becomes 18px.
                net.lucode.hackware.magicindicator.g.d.c.b indicator = new net.lucode.hackware.magicindicator.g.d.c.b(context);
                indicator.a(2);
                indicator.a((float) ConvertUtils.dp2px(6.0F));
                indicator.b(ConvertUtils.dp2px(54.0F));
                indicator.c(ConvertUtils.dp2px(6.0F));
                indicator.b(new AccelerateInterpolator());
                indicator.a(new DecelerateInterpolator(2f));
                indicator.a(new Integer[]{ColorUtils.getColor(R.color.colorPrimary)});
                return indicator;
            }
        });
        indicator.a(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Deferred with post, so updateScrollingChild runs on a later turn of the main
                // loop instead of inside the page-selection callback.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // 切换页面后重新绑定面板中的滚动子视图
                        bottomSheetBehavior.updateScrollingChild();
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With three pages, a limit of 2 keeps every page's fragment alive from any position; from
        // page 0, pages 1 and 2 are both retained.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Passes the camera and storage-read permissions to rxPermissions and opens the picker only
     * when the Boolean delivered to the consumer is true; false does nothing. The subscription is
     * handed to addDisposable, and request code 23 routes the pick to the image branch of
     * onActivityResult.
     */
    private void pickImageForBackground() {
        addDisposable(rxPermissions.d(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        ).i((Consumer<Boolean>) granted -> {
            if (granted) {
                // 选择一张 JPEG/PNG 图片作为背景墙，结果在 onActivityResult 中处理
                Matisse.a(getFragment())
                        .a(MimeType.a(MimeType.JPEG, MimeType.PNG))
                        .f(true)
                        .c(true)
                        .b(true)
                        .a(new CaptureStrategy(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                        .b(1, 1)
                        .a(new PickerImageEngine())
                        .b(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .e(1)
                        .a(0.85f)
                        .a(new PickerFilter())
                        .e(true)
                        .c(10)
                        .a(true)
                        .d(true)
                        .a(23);
            }
        }));
    }

    /**
     * Same permission gate and picker chain as pickImageForBackground. It differs only in the MIME
     * set, in one flag passed false instead of true, and in request code 27, which routes the pick
     * to the video branch of onActivityResult.
     */
    private void pickVideoForBackground() {
        addDisposable(rxPermissions.d(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        ).i((Consumer<Boolean>) granted -> {
            if (granted) {
                // 选择一个视频作为背景墙，结果在 onActivityResult 中处理
                Matisse.a(getFragment())
                        .a(MimeType.d())
                        .f(true)
                        .c(true)
                        .b(true)
                        .a(new CaptureStrategy(true, "com.mivano.p7i.fileprovider", "p7i_capture"))
                        .b(1, 1)
                        .a(new PickerImageEngine())
                        .b(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .e(1)
                        .a(0.85f)
                        .a(new PickerFilter())
                        .e(true)
                        .c(10)
                        .a(true)
                        .d(false)
                        .a(27);
            }
        }));
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }

    /**
     * 懒加载
     */
    @Override
    public void loadData() {
        // Only logs; nothing is fetched here.
        L.i("onLazyLoad:" + this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Three results share this method and are told apart by requestCode: 11003 from
        // onViewClicked, 23 from pickImageForBackground and 27 from pickVideoForBackground. Any
        // other code does nothing after the super call.
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen's result is used only when resultCode is 3; any other result for 11003
        // leaves the wall and profile unchanged.
        if (requestCode == 11003 &&
                resultCode == 3) {
            showSuccess("更新成功");
            // The edited fields come back as a JSON string under USER_INFO and are copied into the
            // reverse event; myIntro is sent as sign.
            SetUserInfoUpdateForm form = JSON.parseObject(data.getStringExtra("USER_INFO"), SetUserInfoUpdateForm.class);
            SendUserInfoYourselfReverseEvent event = new SendUserInfoYourselfReverseEvent();
            event.setAvatar(form.getAvatar());
            event.setSex(form.getSex());
            event.setUserWallBg(form.getUserWallBg());
            event.setUserWallVideo(form.getUserWallVideo());
            event.setNickName(form.getNickName());
            event.setSign(form.getMyIntro());
            // The wall is redrawn from the edited values before the event is posted.
            showUserWall(form.getUserWallVideo(), form.getUserWallBg(), form.getAvatar());
            EventBus.getDefault().post(event);
        } else if (requestCode == 23) {
            if (data == null) {
                return;
            }
            //图片
            String uri = Matisse.a(data);
            if (uri == null) {
                uri = Matisse.c(data);
            }
            showLoading("正在上传背景墙图片");
            presenter.uploadWallImage(uri);
        } else if (requestCode == 27) {
            //视频
            if (data == null) {
                return;
            }
            // When the list form has items, each is mapped through h() with Guava's lazy
            // Lists.transform, so only the first item is converted and uploaded; the return skips
            // the single-value lookup below.
            if (Matisse.d(data).size() != 0) {
                List<String> videos = Lists.transform(Matisse.d(data), new Function<com.zhihu.matisse.g_2, String>() {
                    @NullableDecl
                    @Override
                    public String apply(@NullableDecl com.zhihu.matisse.g_2 item) {
                        return item.h();
                    }
                });

                showLoading("正在上传背景墙视频");
                presenter.uploadWallVideo(videos.get(0));
                return;
            }
            // Used only when the list is empty; if this also yields null, nothing is uploaded and
            // no loading dialog appears.
            String video = Matisse.b(data);
            if (video != null) {
                showLoading("正在上传背景墙视频");
                presenter.uploadWallVideo(video);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which showUserWall needs because it touches
     * views; showUserInfo posts this same event type carrying the same three wall fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendUserInfoYourselfEvent event) {
        showUserWall(event.getUserWallVideo(), event.getUserWallBg(), event.getAvatar());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Videos are released on every visibility change, whether the fragment is being hidden or
        // shown.
        Jzvd.releaseAllVideos();
        if (!hidden) {
            // panoramaSensor gets the context call when shown and the no-argument call when
            // hidden, the same pairing used by onResume and onPause.
            panoramaSensor.a(getContext());
            // Posted through panel so the guide is built after this callback returns. The flag is
            // written only in the guide's onDismiss, so the guide comes back on each unhide until
            // it has been dismissed once.
            panel.post(new Runnable() {
                @Override
                public void run() {
                    if (!SPStaticUtils.getBoolean(SharedPrefKey.HAS_GUIDE_MINE.name())) {
                        showMineGuide();
                    }
                }
            });
        } else if (panoramaSensor != null) {
            panoramaSensor.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        if (panoramaSensor != null) {
            panoramaSensor.a();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same call as the unhide branch of onHiddenChanged, undone by the no-argument call in
        // onPause.
        panoramaSensor.a(getContext());
        isHidden();
    }

    /**
     * The guide is anchored on panel with the tip "drag the panel up to see the function bar";
     * onDismiss writes HAS_GUIDE_MINE, which onHiddenChanged reads before calling this again.
     */
    private void showMineGuide() {
        com.binioter.guideview.g_2 guide = new com.binioter.guideview.g_2();
        guide.a(panel)
                .a(150)
                .c(true);
        //设置显示监听
        guide.a(new com.binioter.guideview.g_2.b() {
            @Override
            public void a() {
            }

            @Override
            public void onDismiss() {
                SPStaticUtils.put(SharedPrefKey.HAS_GUIDE_MINE.name(), true);
            }
        });
        //添加一个引导图
        guide.a(new GuideTipComponent("向上拖动面板可查看功能栏", 2));
        //创建并显示引导View
        guide.a().a(getActivity());
    }

    @Override
    public void initEvent(@Nullable Bundle savedInstanceState, @NonNull View view) {
        toolBar.inflateMenu(R.menu.menu_mine_yourself);
        panoramaSensor = new GyroscopeObserver();
        // Both wall image views share one observer, attached before any image is loaded into them.
        user_bg.a(panoramaSensor);
        blur.a(panoramaSensor);
        ((DraggableCoordinatorLayout)view).addDraggableView(btn_user);
        btn_user.setVisibility(View.GONE);
        BarUtils.addMarginTopEqualStatusBarHeight(toolBar);
        refreshLayout.o(false);
        //底部面板行为初始化
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(panel);
        // statusBarHeight holds the navigation bar height when that bar is visible, else 0, and
        // actionBarHeight holds the status bar height; the expanded offset is their sum, for
        // example 126 + 72 = 198px, or just 72px when the navigation bar is hidden.
        int statusBarHeight = BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0;
        int actionBarHeight = BarUtils.getStatusBarHeight();
        //设置展开后的高度
        bottomSheetBehavior.setExpandedOffset(statusBarHeight + actionBarHeight);
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setHalfExpandedRatio(0.7f);
        bottomSheetBehavior.setHideable(true);
        // 设置 bottomSheet 的回调
        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every state change hides btn_user first, so it is visible only while the newest
                // state is 5, where it slides in left to right over 500ms.
                btn_user.setVisibility(View.GONE);
                // Only state 3 asks for the bottom bar to be shown; states 4, 5 and 6 ask for it
                // hidden, and any other state posts nothing, leaving the bar as it was.
                if (newState == 5) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                    btn_user.setVisibility(View.VISIBLE);
                    QMUIViewHelper.slideIn(btn_user, 500, null, true, QMUIDirection.LEFT_TO_RIGHT);
                } else if (newState == 3) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
                } else if (newState == 4) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                } else if (newState == 6) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // 面板拖动超过一定比例后个人信息区域完全透明
                float result = 0;
                // Maps the absolute slide offset to an alpha that falls linearly from 1 to 0 over
                // the first 50 percent: offset 0.3 gives 30 and alpha 1 - 30/50 = 0.4, offset -0.2
                // gives 20 and alpha 0.6, and offset 0.6 gives 60, above 50, so alpha 0.
                float tempOffset = Math.abs(slideOffset * 100);
                if (tempOffset > DEFAULT_SLIDE_OFFSET) {
                    result = 0;
                } else {
                    result = 1 - ((tempOffset * 1) / DEFAULT_SLIDE_OFFSET);
                }
                // Keeps the alpha within 0..1 before it is applied and broadcast.
                if (result < 0) {
                    result = 0;
                } else if (result > 1) {
                    result = 1;
                }
                personal_container.setAlpha(result);
                // The same alpha is posted on every slide callback as SlideMinePanelEvent, so
                // subscribers receive the exact value given to personal_container.
                EventBus.getDefault().post(new SlideMinePanelEvent(result));
            }
        });
        //设置收缩起来的高度
        setBottomSheetPeekHeight(ConvertUtils.dp2px(200.0F));
        // Left margin is one eighth of the screen width minus 10dp and top margin is the status
        // bar height; on a 1080px-wide screen at density 3 the left margin is 135 - 30 = 105px.
        ViewUtil.setMargins(personal_container, (ScreenUtils.getScreenWidth() / 8) - ConvertUtils.dp2px(10.0F), BarUtils.getStatusBarHeight(), 0, 0);
        // Called only here, after bottomSheetBehavior exists, because the page listener it adds
        // calls updateScrollingChild.
        initViewPager();
        // Only the two upload items are handled; the listener returns false for every item,
        // reporting the click as not consumed.
        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_upload_image) {
                    pickImageForBackground();
                } else if (item.getItemId() == R.id.action_upload_video) {
                    // Index 0 opens the video picker; index 1 clears the wall video by sending a
                    // form whose only set value is an empty video string.
                    CharSequence[] items = new CharSequence[]{"拍/挑选相册", "删除"};
                    new MaterialAlertDialogBuilder(getContext())
                            .setTitle("上传小视频")
                            .setNegativeButton("取消", null)
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        pickVideoForBackground();
                                    } else if (which == 1) {
                                        SetUserInfoUpdateForm form = new SetUserInfoUpdateForm();
                                        form.setUserWallVideo("");
                                        showLoading("正在删除");
                                        presenter.updateUserInfo(form);
                                    }
                                }
                            }).show();
                }
                return false;
            }
        });
        // Default wall image shown until showUserWall loads a real one.
        Glide.f(getContext()).a(R.drawable.bg_default).b(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                user_bg.setImageDrawable(resource);
            }
        });
        // Draws a circular shadow of 4dp radius in partly transparent black around the avatar.
        ShadowUtils.apply(avatar, new ShadowUtils.Config().setCircle()
                .setShadowRadius(ConvertUtils.dp2px(4.0F))
                .setShadowColor(ColorUtils.string2Int("#AA000000")));
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Builds the component from the host's activity component and a module holding this
        // fragment and its context, then injects this fragment's members, which is how presenter
        // is supplied.
        AppComponentHolder.builder().activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getContext()))
                .build()
                .inject(this);
    }

    @OnClick({R.id.avatar_container, R.id.avatar, R.id.btn_user})
    public void onViewClicked(View view) {
        // The avatar and its container both open the edit screen with code 11003, handled in
        // onActivityResult; btn_user slides out right to left and moves the sheet to state 4.
        if (view.getId() == R.id.avatar) {
            Intent intent = new Intent(getContext(), EditUserInfoActivity.class);
            startActivityForResult(intent, 11003);
        } else if (view.getId() == R.id.avatar_container) {
            Intent intent = new Intent(getContext(), EditUserInfoActivity.class);
            startActivityForResult(intent, 11003);
        } else if (view.getId() == R.id.btn_user) {
            QMUIViewHelper.slideOut(btn_user, 500, null, true, QMUIDirection.RIGHT_TO_LEFT);
            bottomSheetBehavior.setState(4);
        }
    }

    @Override
    public void onUpdateSuccess(SetUserInfoUpdateForm form) {
        showSuccess("修改成功");
        refreshLayout.j();
    }

    @Override
    public void onUploadSuccess(UploadRespInfo info, int requestCode) {
        // The upload result is a JSON string; its url field is appended to a fixed host prefix to
        // form the stored address.
        String replace = info.getResult();
        replace = "https://media.example" + JSON.parseObject(replace).getString("url");
        // Code 2 stores the address as the wall background and code 3 as the wall video; each form
        // carries only that one field, and any other code sends nothing.
        if (requestCode == 2) {
            SetUserInfoUpdateForm form = new SetUserInfoUpdateForm();
            form.setUserWallBg(replace);
            presenter.updateUserInfo(form);
        } else if (requestCode == 3) {
            SetUserInfoUpdateForm form = new SetUserInfoUpdateForm();
            form.setUserWallVideo(replace);
            presenter.updateUserInfo(form);
        }
    }

    /**
     * Peek height is height + 20dp + user_face_size + user_face_size_d2 + 5dp + 10dp; with the
     * 200dp from initEvent, density 3 and face sizes of, say, 150px and 75px, that is 600 + 60 +
     * 150 + 75 + 15 + 30 = 930px. The container is then set to the full screen height.
     */
    public void setBottomSheetPeekHeight(int height) {
        bottomSheetBehavior.setPeekHeight(height + ConvertUtils.dp2px(20.0F) +
                getResources().getDimensionPixelSize(R.dimen.user_face_size) +
                getResources().getDimensionPixelSize(R.dimen.user_face_size_d2) +
                ConvertUtils.dp2px(5.0F) + ConvertUtils.dp2px(10.0F), true);
        ScreenUtils.getScreenHeight();
        bottomSheetBehavior.getPeekHeight();
        ConvertUtils.dp2px(10.0F);
        getResources().getDimensionPixelSize(R.dimen.user_face_size_d2);
        ViewUtil.setViewHeight(container, ScreenUtils.getScreenHeight());
    }

    /**
     * Public so code outside this fragment can move the sheet; it takes the same int states as the
     * callback in initEvent and needs initEvent to have run.
     */
    public void setBottomSheetState(int state) {
        bottomSheetBehavior.setState(state);
    }

    @Override
    public void onSuccess(String message) {
        showSuccess(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Caches the three URLs, then picks one of four branches from the StringUtils.isEmpty results for bg and
     * video. The branches cover every combination, so exactly one runs. When video is non-empty
     * the player is set up before the branch, and the branch only chooses its cover image.
     */
    private void showUserWall(String video, String bg, String avatar) {
        this.avatarUrl = avatar;
        this.bgImageUrl = bg;
        this.videoUrl = video;
        // Each call resets shared view state first: user_bg returns to centre-crop and the player
        // is hidden, so a wall without a video leaves no player on screen.
        user_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        jzvdStd.setVisibility(View.GONE);
        // Full disk caching with the default placeholder; these options are applied only in the
        // branch with both a background and a video.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(R.drawable.bg_default);
        // this.avatar is the image view, and the plain avatar parameter is the URL loaded into it.
        ImageLoader.load(getContext(), this.avatar, avatar);
        if (!StringUtils.isEmpty(video)) {
            Jzvd.setVideoImageDisplayType(2);
            jzvdStd.a(
                    video
                    , null
                    , 0);
            jzvdStd.c.e = true;

            jzvdStd.t1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            NetworkUtils.getWifiEnabled();

        }

        // No background and no video: user_bg is hidden and the avatar, passed through a
        // transformation, fills the blur view.
        if (StringUtils.isEmpty(bg) && StringUtils.isEmpty(video)) {
            blur.setVisibility(View.VISIBLE);
            user_bg.setVisibility(View.GONE);
            Glide.f(getContext()).a(avatar)
                    .a(RequestOptions.c(new i.a.a.a.b(10, 1)))
                    .b(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            blur.setImageDrawable(resource);
                        }
                    });
        } else if (!StringUtils.isEmpty(bg) && StringUtils.isEmpty(video)) {
            // Background only: the player stays hidden; the plain image goes into user_bg, then a
            // transformed copy into blur, then a snapshot of parent_bg is set on jzvdStd.t1.
            // Nesting makes each step wait for the load before it.
            blur.setVisibility(View.GONE);
            user_bg.setVisibility(View.VISIBLE);
            user_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.f(getContext()).a(bg).b(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    user_bg.setImageDrawable(resource);
                    Glide.f(getContext()).a(bg)
                            .a(RequestOptions.c(new i.a.a.a.b(25, 3))
                            ).b(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            blur.setImageDrawable(resource);
                            jzvdStd.t1.setImageDrawable(ConvertUtils.bitmap2Drawable(QMUIDrawableHelper.createBitmapFromView(parent_bg)));
                        }
                    });
                }
            });
        } else if (StringUtils.isEmpty(bg) && !StringUtils.isEmpty(video)) {
            // Video without background: the player is shown and the transformed avatar is set on
            // jzvdStd.t1, or the drawable Glide passes on failure is set instead.
            jzvdStd.setVisibility(View.VISIBLE);
            Glide.f(getContext()).a(avatar)
                    .a(RequestOptions.c(new i.a.a.a.b(25, 2)))
                    .b(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {
                            jzvdStd.t1.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            jzvdStd.t1.setImageDrawable(resource);

                        }
                    });
        } else if (!StringUtils.isEmpty(bg) && !StringUtils.isEmpty(video)) {
            // Background and video: the cached request loads the background into user_bg, then a
            // transformed copy into blur, then a parent_bg snapshot goes to jzvdStd.t1 and the
            // player is shown again; nesting puts the snapshot after both image loads.
            jzvdStd.setVisibility(View.VISIBLE);
            Glide.f(getContext()).a(bg).a(options).b(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable placeholder) {
                    jzvdStd.t1.setImageDrawable(placeholder);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    user_bg.setImageDrawable(resource);
                    Glide.f(getContext()).a(bg)
                            .a(RequestOptions.c(new i.a.a.a.b(3, 1)))
                            .b(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    blur.setImageDrawable(resource);
                                    jzvdStd.t1.setImageDrawable(ConvertUtils.bitmap2Drawable(QMUIDrawableHelper.createBitmapFromView(parent_bg)));
                                    jzvdStd.setVisibility(View.VISIBLE);
                                }
                            });
                }
            });
        }
    }

    /**
     * Redraws the wall, then stores nickname, avatar and user id under SharedPrefKey keys and in
     * ChatUserStore before broadcasting the event. The user id is stored as a string.
     */
    @Override
    public void showUserInfo(SingleUserInfoEntity singleUserInfoEntity) {

        showUserWall(singleUserInfoEntity.getUserWallVideo(), singleUserInfoEntity.getUserWallBg(), singleUserInfoEntity.getAvatar());

        // This event carries follow and achievement counts plus wall fields, but no sign or sex,
        // unlike the reverse event built in onActivityResult.
        SendUserInfoYourselfEvent event = new SendUserInfoYourselfEvent();
        event.setAchievementCount(singleUserInfoEntity.getAchievementCount());
        event.setAvatar(singleUserInfoEntity.getAvatar());
        event.setFolloweeCount(singleUserInfoEntity.getFolloweeCount());
        event.setFollowerCount(singleUserInfoEntity.getFollowerCount());
        event.setNickName(singleUserInfoEntity.getNickName());
        event.setUserWallBg(singleUserInfoEntity.getUserWallBg());
        event.setUserWallVideo(singleUserInfoEntity.getUserWallVideo());
        SPStaticUtils.put(SharedPrefKey.NICK_NAME.name(), singleUserInfoEntity.getNickName());
        SPStaticUtils.put(SharedPrefKey.AVATAR.name(), singleUserInfoEntity.getAvatar());
        SPStaticUtils.put(SharedPrefKey.USER_ID.name(), String.valueOf(singleUserInfoEntity.getUserId()));
        ChatUserStore.saveCurrentUser(singleUserInfoEntity.getUserId(), singleUserInfoEntity.getNickName(), singleUserInfoEntity.getAvatar());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError(String message) {
        // Closes any loading dialog opened by the upload or delete steps before showing the
        // message.
        dismissLoading();
        showTip(message);
    }
}
