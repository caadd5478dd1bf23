/*
 * Shows a user's profile screen: a header with an avatar, a wall image or wall video, and a second
 * image view, under a panel driven by a ViewPagerBottomSheetBehavior that holds a three-page
 * ViewPager. initListeners configures the window, toolbar, panel behavior and pager once; it must
 * run before setPeekHeight or setSheetState, which use the behavior it creates. The header content
 * arrives later as a SendUserInfoEvent on the main thread. onEvent passes it to loadHeaderMedia,
 * which picks one of four layouts depending on whether the wall image and wall video are empty,
 * and stores the avatar URL that an avatar tap opens in a preview. Lifecycle callbacks pause,
 * resume and release the header video and call the panoramaSensor object shared by both header
 * images.
 */
package com.mivano.p7i.mvp.ui.view.mine;

import android.content.Context;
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

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gjiazhe.panoramaimageview.PanoramaImageView;
import com.gjiazhe.panoramaimageview.b;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivano.p7i.R;
import com.mivano.p7i.chatview.ChatHelper;
import com.mivano.databinding.common.dataobject.eventbus.SendUserInfoEvent;
import com.mivano.p7i.common.utils.AuthUtils;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.core.activity.CommonActivity;
import com.mivano.p7i.core.bottomsheet.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.core.fragment.P7IFragment;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.mvp.ui.view.publish.DraggableCoordinatorLayout;
import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.p7i.ninegrid.round.preview.RoundImagePreviewActivity;
import com.mivano.p7i.player.MyJzvdStd;

import com.google.common.collect.Lists;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.g.d.a;
import net.lucode.hackware.magicindicator.g.d.b.c_2;
import net.lucode.hackware.magicindicator.g.d.b.d_2;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.util.QMUIDirection;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MineActivity extends CommonActivity {

    /**
     * Intent extra holding the viewed user's id as a long; setupViewPager reads it with 0 as the
     * fallback when it is absent.
     */
    public static final String EXTRA_USER_ID = "USER_ID";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.panel)
    LinearLayout panel;
    @BindView(R.id.user_bg)
    PanoramaImageView user_bg;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.personal_container)
    LinearLayout personal_container;
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.blur)
    PanoramaImageView blur;

    @BindView(R.id.btn_user)
    FloatingActionButton btn_user;

    @BindView(R.id.videoplayer)
    MyJzvdStd jzvdStd;
    @BindView(R.id.parent_bg)
    FrameLayout parent_bg;


    /**
     * Created in initListeners from the panel view and null before that, so setPeekHeight,
     * setSheetState, the page listener and the btn_user click all depend on initListeners having
     * run.
     */
    private ViewPagerBottomSheetBehavior bottomSheetBehavior;

    /**
     * One instance is handed to both user_bg and blur and is also called from onPause and
     * onResume, so replacing it means updating both views.
     */
    private b panoramaSensor;

    /**
     * Set by loadHeaderMedia from each SendUserInfoEvent; while it is null or empty, an avatar tap
     * does nothing.
     */
    private String avatarUrl = null;


    private void setupViewPager() {
        // A missing extra gives 0L, which is still passed to all three fragments.
        Long userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);

        //初始化导航标题
        final List<String> titles = Lists.newArrayList("主页", "动态", "回答");

        // Titles and fragments are paired by position, so both lists must keep the same order and
        // length; the navigator's page count comes from titles.size().
        List<P7IFragment> fragments = Lists.newArrayList(
                new HomePageFragment(false, userId, refreshLayout),
                new DynamicFragment(false, userId),
                new AnswerPersonalFragment(userId)
        );

        CommonFragmentPagerAdapter<P7IFragment> pagerAdapter = new CommonFragmentPagerAdapter<>(getSupportFragmentManager(), titles, fragments);

        viewPager.setAdapter(pagerAdapter);

        a commonNavigator = new a(getActivityContext());
        commonNavigator.a(true);
        commonNavigator.a(new net.lucode.hackware.magicindicator.g.d.b.a() {
            @Override
            public int a() {
                return titles.size();
            }

            @Override
            public d_2 a(Context context, final int index) {
                net.lucode.hackware.magicindicator.g.d.e.e_2 commonPagerTitleView = new net.lucode.hackware.magicindicator.g.d.e.e_2(context);
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setTextSize(15.0F);
                commonPagerTitleView.a(ColorUtils.getColor(R.color.text_color_black_2));
                commonPagerTitleView.b(ColorUtils.getColor(R.color.colorPrimary));
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public c_2 a(Context context) {
                net.lucode.hackware.magicindicator.g.d.c.b indicator = new net.lucode.hackware.magicindicator.g.d.c.b(context);
                indicator.a(2);
                indicator.a((float) ConvertUtils.dp2px(6.0F));
                indicator.b(ConvertUtils.dp2px(54.0F));
                indicator.c(ConvertUtils.dp2px(6.0F));
                indicator.b(new AccelerateInterpolator());
                indicator.a(new DecelerateInterpolator(2.0f));
                indicator.a(new Integer[]{ColorUtils.getColor(R.color.colorPrimary)});
                return indicator;
            }
        });
        indicator.a(commonNavigator);
        // Keeps the indicator in step with pager scrolling and page selection.
        ViewPagerHelper.bind(indicator, viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posted rather than run directly, so the behavior re-reads its scrolling child
                // after the selection callback has returned and the pager has switched pages.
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

        // With a limit of 2 and three pages, every page stays alive from any position: on page 0,
        // pages 1 and 2 are kept; on page 2, pages 0 and 1 are kept.
        viewPager.setOffscreenPageLimit(2);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // 此处是全透状态栏的代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, the translucent flags are cleared and replaced by layout flags
            // that let content draw behind the status and navigation bars, with a transparent
            // status bar background; API 19–20 fall back to the translucent status flag.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.inflateMenu(R.menu.menu_mine);
        // Content is laid out under the status bar, so the toolbar is pushed down by the status
        // bar height to sit below it.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);

        setTopInteractionEnabled(false);

        refreshLayout.o(false);

        //添加可拖动的view
        DraggableCoordinatorLayout draggableCoordinatorLayout = (DraggableCoordinatorLayout) ((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0);
        // The cast above assumes the first child of the content view is a
        // DraggableCoordinatorLayout; any other root layout throws ClassCastException. btn_user
        // starts hidden and is shown only by the panel callback.
        draggableCoordinatorLayout.addDraggableView(btn_user);
        btn_user.setVisibility(View.GONE);


        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(panel);
        // statusBarHeight holds the navigation bar height when that bar is visible and 0
        // otherwise; the expanded offset adds the status bar height to it, e.g. 72 + 126 = 198 px.
        int statusBarHeight = BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0;
        bottomSheetBehavior.setExpandedOffset(BarUtils.getStatusBarHeight() + statusBarHeight);
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setHalfExpandedRatio(0.7f);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every state change hides btn_user first, so it is visible only while the panel
                // is in state 5, where it slides in over 500 ms; its click in onViewClicked moves
                // the panel back to state 4.
                btn_user.setVisibility(View.GONE);
                if (newState == 5) {
                    btn_user.setVisibility(View.VISIBLE);
                    QMUIViewHelper.slideIn(btn_user, 500, null, true, QMUIDirection.LEFT_TO_RIGHT);
                }
            }
        });

        // The first margin value is one eighth of the screen width minus 10 dp, e.g. 1080 / 8 =
        // 135 px, minus 30 px at 3x density, gives 105 px; the second is the status bar height,
        // because the layout extends under that bar.
        ViewUtil.setMargins(personal_container, (ScreenUtils.getScreenWidth() / 8) - ConvertUtils.dp2px(10.0F), BarUtils.getStatusBarHeight(), 0, 0);

        //设置ViewPager
        setupViewPager();

        // Shows bg_default in user_bg until a SendUserInfoEvent arrives and loadHeaderMedia
        // replaces it.
        Glide.with(getActivityContext()).load(Integer.valueOf(R.drawable.bg_default)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                user_bg.setImageDrawable(drawable);
            }
        });


        // The inline assignment stores the instance in the field that blur, onPause and onResume
        // use.
        user_bg.a(panoramaSensor = new b());


        blur.a(panoramaSensor);

        ShadowUtils.apply(avatar, new ShadowUtils.Config()
                .setCircle()
                .setShadowRadius(ConvertUtils.dp2px(4.0F))
                .setShadowColor(ColorUtils.string2Int("#AA000000")));
    }

    /**
     * Returns false, matching initListeners, which lays content under the status bar itself and
     * offsets the toolbar and personal_container by its height.
     */
    @Override
    public boolean shouldFitStatusBar() {
        return false;
    }

    /**
     * Peek height is the caller's value plus the user_face_size dimension plus ConvertUtils.dp2px(5), ConvertUtils.dp2px(10) and
     * ConvertUtils.dp2px(20). Because this uses bottomSheetBehavior, it is only valid after initListeners.
     */
    public void setPeekHeight(int peekHeight) {
        bottomSheetBehavior.setPeekHeight(peekHeight + getResources().getDimensionPixelSize(R.dimen.user_face_size) + ConvertUtils.dp2px(5.0F) + ConvertUtils.dp2px(10.0F) + ConvertUtils.dp2px(20.0F), true);
        ScreenUtils.getScreenHeight();
        bottomSheetBehavior.getPeekHeight();
        ConvertUtils.dp2px(10.0F);
        // container always gets the full screen height, whatever peek height is passed in.
        ViewUtil.setViewHeight(container, ScreenUtils.getScreenHeight());
    }

    /**
     * Passes the state straight to the behavior; calling it before initListeners throws
     * NullPointerException because bottomSheetBehavior is still null.
     */
    public void setSheetState(int state) {
        bottomSheetBehavior.setState(state);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_layout;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SendUserInfoEvent event) {
        // Each event reloads the whole header, and the menu listener below is replaced each time
        // and captures this event, so chat always targets the most recently received user.
        loadHeaderMedia(event.getUserWallVideo(), event.getUserWallBg(), event.getAvatar());

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_chat) {
                    // Chatting with oneself is refused with a warning shown for 3000 ms; otherwise
                    // the user's id, nickname and avatar are cached before the chat starts. Every
                    // path returns false.
                    if (AuthUtils.isBenRen(event.getUserId())) {
                        showWarning("你干嘛跟自己聊天", 3000L);
                        return false;
                    }
                    ChatHelper.cacheUserInfo(event.getUserId(), event.getNickName(), event.getAvatar());
                    ChatHelper.startChat(getActivityContext(), event.getUserId());
                }

                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause calls a() and onResume calls a(this) on the same shared panoramaSensor,
        // bracketing the time the screen is in front.
        panoramaSensor.a();
        // The header's wall video is paused with the screen and goes on in onResume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        panoramaSensor.a(this);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player, including the header one, once the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.avatar, R.id.btn_user})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.avatar) {
            // There is nothing to preview until an event has supplied a non-empty avatar URL.
            if (StringUtils.isEmpty(avatarUrl)) {
                return;
            }

            ImageInfo item = new ImageInfo();
            // The avatar's window coordinates are passed as the preview's start position, inside a
            // one-item list opened at index 0; the same URL serves as both thumbnail and full
            // image.
            int[] screenLocation = new int[2];
            avatar.getLocationInWindow(screenLocation);
            item.setThumbnailUrl(avatarUrl);
            item.setBigImageUrl(avatarUrl);
            item.setImageViewX(screenLocation[0]);//X方向上的偏移位置
            item.setImageViewY(screenLocation[1]);//Y方向上的偏移位置

            Intent intent = new Intent(getActivityContext(), RoundImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("IMAGE_INFO", Lists.newArrayList(item));
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);

            ActivityUtils.startActivity(intent);

        } else if (view.getId() == R.id.btn_user) {
            // Reverses the slide-in from the panel callback over the same 500 ms and sets the
            // panel to state 4.
            QMUIViewHelper.slideOut(btn_user, 500, null, true, QMUIDirection.RIGHT_TO_LEFT);
            bottomSheetBehavior.setState(4);
        }
    }

    /**
     * Exactly one of the four branches below runs, depending on whether userWallBg and
     * userWallVideo are empty. With neither, the avatar goes into blur and user_bg is hidden. With
     * the image only, user_bg and blur both get it. With the video only, the player shows with an
     * avatar image. With both, the player shows and both views get the image.
     */
    private void loadHeaderMedia(String userWallVideo, String userWallBg, String avatar) {
        this.avatarUrl = avatar;

        user_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The player is hidden at the start of every call; only the branches with a non-empty
        // video make it visible again.
        jzvdStd.setVisibility(View.GONE);

        BaseRequestOptions<RequestOptions> options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_default);

        // this.avatar is the CircleImageView field; the bare avatar is the URL parameter, which
        // shadows that field.
        ImageLoader.load(getActivityContext(), this.avatar, avatar);
        // Video setup runs before the branch choice, so the video-only and both cases already have
        // a source when they make the player visible.
        if (!StringUtils.isEmpty(userWallVideo)) {
            Jzvd.setVideoImageDisplayType(2);

            jzvdStd.a(userWallVideo, null, 0);
            jzvdStd.c.e = true;

            jzvdStd.t1.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The programmatic click happens only when Wi-Fi is enabled; getWifiEnabled reports
            // that the Wi-Fi radio is on, not that a connection exists.
            if (NetworkUtils.getWifiEnabled()) {
                jzvdStd.m.performClick();
            }
        }

        if (StringUtils.isEmpty(userWallBg) && StringUtils.isEmpty(userWallVideo)) {
            blur.setVisibility(View.VISIBLE);
            user_bg.setVisibility(View.GONE);

            Glide.with(getActivityContext())
                    .load(avatar)
                    .a(RequestOptions.c(new i.a.a.a.b(10, 1)))
                    .b(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            blur.setImageDrawable(drawable);
                        }
                    });

        } else if (!StringUtils.isEmpty(userWallBg) && StringUtils.isEmpty(userWallVideo)) {
            blur.setVisibility(View.GONE);
            user_bg.setVisibility(View.VISIBLE);

            user_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The second load starts only inside the first one's callback, so the parent_bg
            // snapshot is taken after user_bg and blur both hold their images.
            Glide.with(getActivityContext()).load(userWallBg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    user_bg.setImageDrawable(drawable);

                    Glide
                            .with(getActivityContext())
                            .load(userWallBg)
                            .a(RequestOptions.c(new i.a.a.a.b(25, 2)))
                            .b(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    blur.setImageDrawable(drawable);

                                    jzvdStd.t1.setImageDrawable(ConvertUtils.bitmap2Drawable(QMUIDrawableHelper.createBitmapFromView(parent_bg)));
                                }
                            });
                }
            });

        } else if (StringUtils.isEmpty(userWallBg) && !StringUtils.isEmpty(userWallVideo)) {
            jzvdStd.setVisibility(View.VISIBLE);

            Glide
                    .with(getActivityContext())
                    .load(avatar)
                    .a(RequestOptions.c(new i.a.a.a.b(25, 2)))
                    .b(new SimpleTarget<Drawable>() {
                        // Both callbacks write to jzvdStd.t1, so a failed avatar load still
                        // replaces whatever was there with the drawable Glide passes, which may be
                        // null.
                        @Override
                        public void onLoadFailed(@Nullable Drawable drawable) {
                            jzvdStd.t1.setImageDrawable(drawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            jzvdStd.t1.setImageDrawable(drawable);
                        }
                    });

        } else if (!StringUtils.isEmpty(userWallBg) && !StringUtils.isEmpty(userWallVideo)) {
            jzvdStd.setVisibility(View.VISIBLE);

            // options (placeholder bg_default, disk caching of all data) is used only in this
            // branch.
            Glide.with(getActivityContext()).load(userWallBg).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    jzvdStd.t1.setImageDrawable(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    user_bg.setImageDrawable(drawable);

                    Glide
                            .with(getActivityContext())
                            .load(userWallBg)
                            .a(RequestOptions.c(new i.a.a.a.b(3, 1)))
                            .b(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    blur.setImageDrawable(drawable);

                                    jzvdStd.t1.setImageDrawable(ConvertUtils.bitmap2Drawable(QMUIDrawableHelper.createBitmapFromView(parent_bg)));
                                    // Visibility is set again after the snapshot, although it was
                                    // already set at the start of this branch.
                                    jzvdStd.setVisibility(View.VISIBLE);

                                }
                            });
                }
            });

        }
    }

}
