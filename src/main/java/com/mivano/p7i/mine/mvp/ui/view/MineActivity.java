/*
 * Shows a user's profile screen. The header holds a panorama background, a blurred layer, an
 * optional looping video and a round avatar, and a bottom sheet over it holds a three-tab
 * ViewPager of fragments for userId. setupViews configures the window, toolbar, draggable floating
 * button, sheet and pager once. The header content and the chat menu action arrive only through
 * SendUserInfoEvent, which calls loadUserInfo. The sheet's state callback shows the floating
 * button on state 5, and clicking the button moves the sheet to state 4. setTopOffset,
 * toggleBottomSheet and getBottomSheetBehavior let other code size and move the sheet.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gjiazhe.panoramaimageview.GyroscopeObserver;
import com.gjiazhe.panoramaimageview.PanoramaImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.laoyoutiao.NavigationBarUtils;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.chatview.ChatManager;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoEvent;
import com.mivano.p7i.common.fragment.BaseFragment;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.DraggableCoordinatorLayout;
import com.mivano.p7i.common.widget.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.R2;
import com.mivano.p7i.mine.widget.MyJzvdStd;
import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.databinding.ninegrid.round.preview.RoundImagePreviewActivity;
import com.mivano.p7i.player.VideoPlayer;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import jp.wasabeef.glide.transformations.BlurTransformation;

@Route(path = "/module_mine/MineActivity")
public class MineActivity extends SimpleActivity {

    @BindView(R2.id.container)
    FrameLayout container;
    @BindView(R2.id.panel)
    LinearLayout panel;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.blur)
    PanoramaImageView blur;
    @BindView(R2.id.user_bg)
    PanoramaImageView user_bg;
    @BindView(R2.id.avatar)
    ShapeableImageView avatar;
    @BindView(R2.id.personal_container)
    LinearLayout personal_container;
    @BindView(R2.id.parent_bg)
    FrameLayout parent_bg;
    @BindView(6465)
    MyJzvdStd jzvdStd;

    @BindView(R2.id.btn_user)
    FloatingActionButton btn_user;

    /**
     * Filled from the "userId" Intent extra by the ARouter injector and left at 0 when the extra
     * is missing. initViewPager passes it to all three page fragments.
     */
    @Autowired
    long userId = 0L;

    /**
     * Created in setupViews. onResume and onPause dereference it, so setupViews must have run
     * before either of them.
     */
    private GyroscopeObserver panoramaListener;
    /**
     * Created from panel in setupViews. The page listener, setTopOffset, toggleBottomSheet, the
     * button click and getBottomSheetBehavior all use it afterwards.
     */
    private ViewPagerBottomSheetBehavior bottomSheetBehavior;
    /**
     * Null until the first SendUserInfoEvent. Avatar clicks are ignored while it is empty.
     */
    private String avatarUrl = null;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return MineResources.layout.fragment_mine_layout;
    }

    /**
     * Left empty: header data comes through onEvent, and each page fragment receives userId
     * directly.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void setupViews() {
        // On Lollipop and later, content is laid out behind the status and navigation bars and the
        // status bar is made transparent. On KitKat, only a translucent status bar is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //头像设置为圆形
        avatar.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        // Clicks on the inflated menu do nothing until onEvent installs the menu listener.
        toolbar.setNavigationIcon(MineResources.drawable.ic_arrow_back_white_24dp);
        toolbar.inflateMenu(MineResources.menu.menu_mine);

        // Pushes the toolbar down by the status bar height, because content is drawn behind the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);

        //刷新控件初始化
        refreshLayout.setEnableLoadMore(false);

        //悬浮按钮可拖动
        ViewGroup rootView = (ViewGroup)findViewById(android.R.id.content);
        // The first child of the content root must be a DraggableCoordinatorLayout, otherwise this
        // cast throws. btn_user then stays hidden until the sheet reaches state 5.
        DraggableCoordinatorLayout coordinatorLayout = (DraggableCoordinatorLayout) rootView.getChildAt(0);
        coordinatorLayout.addDraggableChild(btn_user);
        btn_user.setVisibility(View.GONE);

        //ViewPager BottomSheet初始化
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(panel);
        //设置bottomsheet 的 peek 高度
        bottomSheetBehavior.setPeekHeight((BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0) + BarUtils.getStatusBarHeight());
        //是否可以隐藏
        bottomSheetBehavior.setHideable(false);
        //设置bottomsheet的初始默认高度
        bottomSheetBehavior.setState(6);
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.addBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every state change hides the button first. Only state 5 makes it visible again
                // and slides it in from left to right over 500 ms.
                btn_user.setVisibility(View.GONE);
                if (newState == 5) {
                    btn_user.setVisibility(View.VISIBLE);
                    QMUIViewHelper.slideIn(btn_user, 500, null, true,
                            QMUIDirection.LEFT_TO_RIGHT);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Left margin uses integer division. With ScreenUtils.getScreenWidth() = 1080 and ConvertUtils.dp2px(10.0F) = 30, it is
        // 1080 / 8 - 30 = 105. The top margin is BarUtils.getStatusBarHeight().
        ViewVisibilityUtils.setMargins(personal_container, ScreenUtils.getScreenWidth() / 8 - ConvertUtils.dp2px(10.0F), BarUtils.getStatusBarHeight(), 0, 0);
        //初始化viewPager
        initViewPager();
        // Sets a default background right away; loadUserInfo replaces it once user data arrives.
        Glide.with(getContext()).load(MineResources.drawable.bg_default).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                user_bg.setImageDrawable(resource);
            }
        });
        //背景图片陀螺仪监听者
        panoramaListener = new GyroscopeObserver();
        user_bg.setGyroscopeObserver(panoramaListener);
        blur.setGyroscopeObserver(panoramaListener);
    }

    private void initViewPager() {
        // titles and fragments are parallel lists: the title at index i labels the fragment at
        // index i.
        ArrayList<String> titles = Lists.newArrayList("主页", "动态", "回答");
        ArrayList<BaseFragment> fragments = Lists.newArrayList(
                HomePageFragment.newInstance(false, userId),
                new DynamicFragment(false, userId),
                new PersonalAnswerFragment(userId)
        );
        viewPager.setAdapter(new CommonFragmentPagerAdapter<>(getSupportFragmentManager(), titles, fragments));
        //setupWithViewPager不能早于setAdapter执行
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posted so the new page is in place before the sheet refreshes its scrolling
                // child. Jzvd.releaseAllVideos() runs on every page switch.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        Jzvd.releaseAllVideos();
                        bottomSheetBehavior.updateScrollingChild();
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on index 2, the PersonalAnswerFragment page. The change listener is already
        // attached, so this selection also posts the video release and the scrolling-child update.
        viewPager.setCurrentItem(2);
    }

    //更新顶部背景
    @SuppressLint("MissingPermission")
    private void loadUserInfo(String videoUrl, String bgUrl, String avatarUrl) {
        // Kept for the avatar preview in onViewClicked.
        this.avatarUrl = avatarUrl;
        user_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The video view starts hidden; only the two branches with a non-empty videoUrl show it
        // again.
        jzvdStd.setVisibility(View.GONE);
        // These options (cache everything on disk, bg_default as placeholder) are applied only in
        // the branch that has both a background and a video.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        //磁盘缓存策略
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(MineResources.drawable.bg_default);
        //加载圆形头像
        GlideImageLoader.loadShapeAvatar(getContext(), avatar, avatarUrl);
        // The video is set up to loop and autostarts only when Wi-Fi is enabled on the device.
        // Otherwise it waits for the user to press start.
        if (!StringUtils.isEmpty(videoUrl)) {
            //只有视频不为空,才SetUp视频
            Jzvd.setVideoImageDisplayType(2);
            jzvdStd.setUp(videoUrl, null, 0, VideoPlayer.class);
            jzvdStd.jzDataSource.looping = true;
            jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (NetworkUtils.getWifiEnabled()) {
                jzvdStd.startButton.performClick();
            }
        }
        // The four branches cover every combination of StringUtils.isEmpty on bgUrl and videoUrl, so exactly
        // one runs.
        if (StringUtils.isEmpty(bgUrl) && StringUtils.isEmpty(videoUrl))
        //既没有自定义背景也没有视频时,用头像做高斯模糊背景
        {
            // No background and no video: the avatar is blurred with radius 10 and sampling 1 and
            // shown in blur, and user_bg is hidden.
            blur.setVisibility(View.VISIBLE);
            user_bg.setVisibility(View.GONE);
            //加载高斯模糊背景
            Glide.with(getContext()).load(avatarUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 1))).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    blur.setImageDrawable(resource);
                }
            });
        } else if (!StringUtils.isEmpty(bgUrl) && StringUtils.isEmpty(videoUrl)) {
            //加载背景
            blur.setVisibility(View.GONE);
            // Background without video: user_bg shows bgUrl. The same URL is then blurred with
            // radius 25 and sampling 2 into blur. Only after both images are set is parent_bg
            // captured as a bitmap and used as the video poster.
            user_bg.setVisibility(View.VISIBLE);
            user_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(bgUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    //加载背景图片
                    user_bg.setImageDrawable(resource);
                    //加载高斯模糊背景
                    Glide.with(getContext()).load(bgUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            blur.setImageDrawable(resource);
                            jzvdStd.posterImageView.setImageDrawable(ConvertUtils.bitmap2Drawable(QMUIDrawableHelper.createBitmapFromView(parent_bg)));
                        }
                    });
                }
            });
        } else if (StringUtils.isEmpty(bgUrl) && !StringUtils.isEmpty(videoUrl)) {
            // Video without background: the poster shows the avatar blurred with radius 25 and
            // sampling 2. On failure it shows whatever drawable Glide passes to onLoadFailed.
            jzvdStd.setVisibility(View.VISIBLE);
            //加载高斯模糊背景
            //缩进采样：如果bitmap的大小和ImageView的大小差距大，可以通过缩进采样来改变图片的大小。
            Glide.with(getContext())
                    .load(avatarUrl)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            jzvdStd.posterImageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable drawable) {
                            jzvdStd.posterImageView.setImageDrawable(drawable);
                        }
                    });
        } else if (!StringUtils.isEmpty(bgUrl) && !StringUtils.isEmpty(videoUrl)) {
            // Background and video: bgUrl loads with the cached options into user_bg. A blur with
            // radius 3 and sampling 1 of the same URL then goes to blur, and the parent_bg
            // snapshot becomes the poster. If the first load fails, the poster gets Glide's
            // failure drawable.
            jzvdStd.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(bgUrl).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    user_bg.setImageDrawable(resource);
                    //加载高斯模糊背景
                    Glide.with(getContext()).load(bgUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(3, 1))).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            blur.setImageDrawable(resource);
                            jzvdStd.posterImageView.setImageDrawable(ConvertUtils.bitmap2Drawable(QMUIDrawableHelper.createBitmapFromView(parent_bg)));
                            jzvdStd.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onLoadFailed(@Nullable Drawable drawable) {
                    jzvdStd.posterImageView.setImageDrawable(drawable);
                }
            });

        }
    }

    @Override
    public boolean shouldSetStatusBarColor() {
        // Returns false because setupViews already makes the status bar transparent.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops gyroscope updates while the activity is paused and runs Jzvd.releaseAllVideos(), as a page switch
        // does.
        panoramaListener.unregister();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the shared observer with this activity; onPause unregisters it.
        panoramaListener.register(this);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 设置顶部预留的header高度
     */
    public void setTopOffset(int topOffset) {
        // Example: topOffset 300 + face size 200 + navigation bar 100 = 600. Divided by ScreenUtils.getScreenHeight() =
        // 2000 and rounded half-up to two places, the ratio is 0.30.
        int expandedOffset = topOffset + getResources().getDimensionPixelSize(MineResources.dimen.user_face_size) + NavigationBarUtils.getNavigationBarHeight();
        float ratio = new BigDecimal((float) expandedOffset / ScreenUtils.getScreenHeight()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        bottomSheetBehavior.setHalfExpandedRatio(ratio);
        // The expanded offset is ConvertUtils.dp2px(20.0F) plus the face size, independent of topOffset.
        bottomSheetBehavior.setExpandedOffset(ConvertUtils.dp2px(20.0F) + getResources().getDimensionPixelSize(MineResources.dimen.user_face_size), true);
        int minHeight = ScreenUtils.getScreenHeight() - expandedOffset + ConvertUtils.dp2px(10.0F);
        // Asks the sheet to refresh its scrolling child after the ratio and offset above change.
        bottomSheetBehavior.refreshScrollingChild();
        // The container is sized to the full ScreenUtils.getScreenHeight() height, whatever the offset.
        ViewVisibilityUtils.setHeight(container, ScreenUtils.getScreenHeight());
    }

    public void toggleBottomSheet(int offset) {
        // Only flips between states 6 and 3. In any other state the call does nothing.
        if (bottomSheetBehavior.getState() == 6) {
            bottomSheetBehavior.setState(3);
        } else if (bottomSheetBehavior.getState() == 3){
            bottomSheetBehavior.setState(6);
        }
    }

    //收到用户信息后更新背景并设置菜单点击
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendUserInfoEvent event) {
        // Each event reloads the header and replaces the menu listener, so the chat action always
        // targets the user of the most recent event.
        loadUserInfo(event.getUserWallVideo(), event.getUserWallBg(), event.getAvatar());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == MineResources.id.action_chat) {
                    // On the user's own profile, a tip is shown for 3000 ms and no chat is
                    // started.
                    if (UserSession.isSameUser(event.getUserId())) {
                        showInfoTip("你干嘛跟自己聊天", 3000L);
                        return false;
                    }
                    // The user's id, nickname and avatar are saved with ChatManager before the
                    // chat screen opens. Every path of this listener returns false.
                    ChatManager.saveUserInfo(event.getUserId(), event.getNickName(), event.getAvatar());
                    ChatManager.startChat(getContext(), event.getUserId());
                }
                return false;
            }
        });
    }

    /**
     * Static accessor that gives classes in this package access to the private behavior of a given
     * activity.
     */
    static ViewPagerBottomSheetBehavior getBottomSheetBehavior(MineActivity v) {
        return v.bottomSheetBehavior;
    }

    /**
     * Binds by R2 ids, while the branches below compare against MineResources ids, so the two must
     * refer to the same views.
     */
    @OnClick({R2.id.avatar, R2.id.btn_user})
    public void onViewClicked(View view) {
        if (view.getId() == MineResources.id.avatar) {
            // Nothing to preview before onEvent has supplied an avatar URL.
            if (StringUtils.isEmpty(avatarUrl)) {
                return;
            }
            //完成图片预览功能
            ImageInfo imageInfo = new ImageInfo();
            // The avatar's position in the window and its URL, used as both thumbnail and origin,
            // go into ImageInfo for the preview screen.
            int[] location = new int[2];
            //获取控件在当前窗口内的坐标
            avatar.getLocationInWindow(location);
            imageInfo.setThumbnailUrl(avatarUrl);
            imageInfo.setOriginUrl(avatarUrl);
            imageInfo.setLocationX(location[0]);
            imageInfo.setLocationY(location[1]);

            ArrayList<ImageInfo> imageInfoList = Lists.newArrayList(imageInfo);
            Intent intent = new Intent(getContext(), RoundImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            // A one-item list with CURRENT_ITEM 0, so the preview opens on the avatar.
            bundle.putSerializable("IMAGE_INFO", imageInfoList);
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);
            ActivityUtils.startActivity(intent);
        } else if (view.getId() == MineResources.id.btn_user) {
            // Slides the button out from right to left over 500 ms and moves the sheet to state 4.
            // The sheet callback then sets the button to GONE because the new state is not 5.
            QMUIViewHelper.slideOut(btn_user, 500, null, true,
                    QMUIDirection.RIGHT_TO_LEFT);
            bottomSheetBehavior.setState(4);
        }
    }
}
