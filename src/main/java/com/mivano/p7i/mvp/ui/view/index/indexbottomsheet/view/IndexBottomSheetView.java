package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mivano.p7i.R;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.core.bottomsheet.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.core.fragment.P7IFragment;
import com.mivano.p7i.login.LoginNavigator;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment.CollectGeoFragment;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment.CurrentDataFragment;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment.MyTaskFragment;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.g.d.a;
import net.lucode.hackware.magicindicator.g.d.e.f.b;

import org.greenrobot.eventbus.EventBus;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Nothing is inflated in the constructors. attach(FragmentManager) builds the layout, pager and
 * sheet behavior, so it must run before collapse(), hide() or any sheet interaction.
 */
public class IndexBottomSheetView extends LinearLayout {

    private LinearLayout bottomSheet;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private ViewPagerBottomSheetBehavior behavior;
    private FragmentManager fragmentManager;
    b primaryNavigator;
    b secondaryNavigator;
    private SheetListener listener;
    private ImageView closeButton;
    private Context context;

    public IndexBottomSheetView(Context context) {
        super(context);
        this.context = context;
    }

    public IndexBottomSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * initPager runs after inflation because it looks up the indicator and pager. The pager
     * listener touches behavior only inside a posted runnable, so behavior is assigned by the time
     * that runs.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.index_bottom_sheet_layout, this, true);
        bottomSheet = findViewById(R.id.bottom_sheet);
        viewPager = findViewById(R.id.view_pager);
        closeButton = findViewById(R.id.btn_close);
        initPager();
        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        // Peek height is one third of ScreenUtils.getScreenHeight(), using integer division; for example, 1920 gives 640.
        behavior.setPeekHeight(ScreenUtils.getScreenHeight() / 3, true);
        behavior.setHalfExpandedRatio(0.7f);
        // As in the Material behavior, the 0.7 half-expanded stop and the expanded offset only
        // apply when fitToContents is off.
        behavior.setFitToContents(false);
        behavior.setExpandedOffset(BarUtils.getStatusBarHeight());
        behavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {


            @Override
            public void onStateChanged(@NonNull View bottomSheet, int state) {
                // Only the fully expanded state posts true. Collapsed, hidden and half-expanded
                // post false. Dragging and settling post nothing.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    //折叠
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    //展开
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
                } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    //隐藏
                    listener.collapse();
                    // listener is used without a null check, so setListener must be called before
                    // the sheet can reach the hidden state.
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                } else if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {

                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Needed so hide() and the close button can move the sheet to STATE_HIDDEN.
        behavior.setHideable(true);

        // The close button goes through the listener instead of hiding directly, so a tap before
        // setListener would fail.
        closeButton.setOnClickListener(view -> listener.hide());
    }


    public IndexBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * titles and fragments must stay the same length and order. Pages 1 and 2 are the ones gated
     * by login in onPageSelected.
     */
    private void initPager() {
        primaryNavigator = new b(getContext());
        secondaryNavigator = new b(getContext());
        magicIndicator = findViewById(R.id.main_indicator);
        List<String> titles = Lists.newArrayList("当前","地点收藏","我的任务");

        ArrayList<P7IFragment> fragments = Lists.newArrayList(
                new CurrentDataFragment(),
                new CollectGeoFragment(),
                new MyTaskFragment()
                );

        // fragmentManager is only set in attach, just before initView, so it is non-null here.
        viewPager.setAdapter(new CommonFragmentPagerAdapter<>(fragmentManager,titles,fragments));
        a commonNavigator = new a(getContext());
        commonNavigator.a(false);
        commonNavigator.a(new net.lucode.hackware.magicindicator.g.d.b.a() {
            @Override
            public int a() {
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.g.d.b.c_2 a(Context context) {
                net.lucode.hackware.magicindicator.g.d.c.b indicator = new net.lucode.hackware.magicindicator.g.d.c.b(context);
                indicator.a(2);
                indicator.a((float) ConvertUtils.dp2px(6));
                indicator.b(ConvertUtils.dp2px(48));
                indicator.d(10.0f);
                indicator.c(ConvertUtils.dp2px(6));
                indicator.b(new AccelerateInterpolator());
                indicator.a(new DecelerateInterpolator(2.0f));
                indicator.a(new Integer[]{
                      ColorUtils.getColor(R.color.colorPrimary)
                });
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.g.d.b.d_2 a(Context context, int index) {
                net.lucode.hackware.magicindicator.g.d.e.e_2 titleView = new net.lucode.hackware.magicindicator.g.d.e.e_2(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(15);
                titleView.a(ColorUtils.getColor(R.color.text_color_black_2));
                titleView.b(ColorUtils.getColor(R.color.colorPrimary));
                // Tapping a title still passes through the login gate in onPageSelected.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        magicIndicator.a(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);
        // With three pages, a limit of 2 keeps every fragment alive while switching.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // the collected places and task pages need a logged-in user
                if((position == 1 || position == 2) && LoginNavigator.needLogin(getContext())){
                    // Jumping back re-enters onPageSelected with position 0, which takes the else
                    // branch.
                    viewPager.setCurrentItem(0);
                }else {
                    // Deferred with post so invalidateScrollingChild runs after the page switch
                    // has been applied.
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            behavior.invalidateScrollingChild();
                        }
                    });
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each call inflates the layout again and builds a new pager and behavior, so call it once.
     */
    public void attach(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        initView();

    }

    /**
     * behavior is created only in attach; calling this or hide() earlier throws a
     * NullPointerException.
     */
    public void collapse() {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void setListener(SheetListener listener) {
        this.listener = listener;
    }

    public void hide() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * hide() is called when the close button is tapped. collapse() is called when the sheet
     * reaches STATE_HIDDEN.
     */
    public interface SheetListener {
        void hide();
        void collapse();
    }

    class ScalePagerTitleView extends net.lucode.hackware.magicindicator.g.d.e.b {

        private float minScale = 0.75f;

        public ScalePagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void a(int index, int totalCount, float percent, boolean leftToRight) {
            super.a(index, totalCount, percent, leftToRight);

            // Scales from minScale up to 1 as percent goes 0 to 1; with 0.75 and percent 0.5,
            // scale is 0.875.
            setScaleX(minScale + (1.0f - minScale) * percent);
            setScaleY(minScale + (1.0f - minScale) * percent);

        }

        @Override
        public void b(int index, int totalCount, float percent, boolean leftToRight) {
            super.b(index, totalCount, percent, leftToRight);

            // The reverse ramp, from 1 down to minScale; with 0.75 and percent 0.5, scale is
            // 0.875.
            setScaleX(1.0f + (minScale - 1.0f) * percent);
            setScaleY(1.0f + (minScale - 1.0f) * percent);

        }

        public float getMinScale() {
            return minScale;
        }

        public void setMinScale(float minScale) {
            this.minScale = minScale;
        }
    }
}
