/*
 * Shows a user's achievements on two pages, a geographic one and a general one, each a fragment
 * given the user id read from the launching intent. The pages sit in a ViewPager, and a
 * MagicIndicator strip above it gets one title view per page title plus one shared indicator view.
 * Tapping a title switches the page, and ViewPagerHelper links the strip to the pager's scrolling.
 * The whole pager is wired in initListeners, while initData does nothing.
 */
package com.mivano.p7i.mvp.ui.view.achievement;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.mivano.p7i.R;
import com.mivano.p7i.core.activity.CommonActivity;
import com.mivano.p7i.core.fragment.P7IFragment;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.mvp.ui.view.achievement.fragment.GeoAchievementFragment;
import com.mivano.p7i.mvp.ui.view.achievement.fragment.NormalAchievementFragment;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.g.d.a;
import net.lucode.hackware.magicindicator.g.d.b.c_2;
import net.lucode.hackware.magicindicator.g.d.b.d_2;
import net.lucode.hackware.magicindicator.g.d.e.e_2;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class AchievementActivity extends CommonActivity {

    /**
     * Intent extra key for the user whose achievements are shown; callers put a long under it.
     */
    public static final String USER_ID_KEY = "USER_ID";

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.toolBar)
    MaterialToolbar toolBar;

    @BindView(R.id.indicator)
    MagicIndicator indicator;


    @Override
    public int getLayoutId() {

        return R.layout.activity_achievement_layout;

    }

    @Override
    public void initData() {


    }

    @Override
    public void initListeners() {


        // A missing extra yields 0L, so both fragments are still created, with user id 0.
        final Long userId = getIntent().getLongExtra(AchievementActivity.USER_ID_KEY, 0L);

        // Titles and fragments share positions: title 0 names the first fragment and title 1 the
        // second, so both lists must keep the same order and length.
        final List<String> titles = Lists.newArrayList(new String[]{"地域成就", "其他成就"});

        final ArrayList<P7IFragment> fragments = Lists.newArrayList(new P7IFragment[]{
                new GeoAchievementFragment(userId),
                new NormalAchievementFragment(userId)
        });

        final CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);

        viewPager.setAdapter(pagerAdapter);


        //indicator与viewpager联动
        final a navigator = new a(getActivityContext());

        navigator.a(false);



        // The count returned below comes from titles, so adding a page means adding a title as
        // well as a fragment.
        navigator.a(new net.lucode.hackware.magicindicator.g.d.b.a() {


            @Override
            public int a() {

                return titles.size();

            }


            @Override
            public d_2 a(final Context context, final int index) {

                // Each title view is built for its own index and captures it, so a tap on the
                // second title calls setCurrentItem(1).
                final e_2 titleView = new e_2(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(15);
                titleView.a(ColorUtils.getColor(R.color.text_color_black_2));
                titleView.b(ColorUtils.getColor(R.color.colorPrimary));
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));

                return titleView;

            }


            @Override
            public c_2 a(final Context context) {

                // One indicator object is returned for the whole strip; its sizes are passed as
                // pixels converted from dp, and the primary color is the only color it is given.
                final net.lucode.hackware.magicindicator.g.d.c.b indicator = new net.lucode.hackware.magicindicator.g.d.c.b(context);
                indicator.a(2);
                indicator.a((float) ConvertUtils.dp2px(6.0F));
                indicator.b(ConvertUtils.dp2px(54.0F));
                indicator.d(10f);
                indicator.c(ConvertUtils.dp2px(6.0F));
                indicator.b(new AccelerateInterpolator());
                indicator.a(new DecelerateInterpolator(2.0f));
                indicator.a(new Integer[]{ColorUtils.getColor(R.color.colorPrimary)});

                return indicator;

            }

        });


        indicator.a(navigator);

        // Binding comes after the navigator is set on the indicator, so the strip already has its
        // title views when pager scrolls start reaching it.
        ViewPagerHelper.bind(indicator, viewPager);
    }


    /**
     * Title view whose scale follows the percent passed to a and b; minScale is the smallest
     * scale, 0.75 by default.
     */
    class ScaleTitleView extends net.lucode.hackware.magicindicator.g.d.e.b {
        private float minScale = 0.75f;

        public ScaleTitleView(final Context context) {

            super(context);

        }


        @Override
        public void a(final int index, final int totalCount, final float enterPercent, final boolean leftToRight) {


            super.a(index, totalCount, enterPercent, leftToRight);

            // Grows linearly from minScale to full size: with 0.75 and enterPercent 0.5 the scale
            // is 0.75 + 0.25 × 0.5 = 0.875, and it reaches 1.0 at enterPercent 1.
            setScaleX(minScale + (1.0f - minScale) * enterPercent);
            setScaleY(minScale + (1.0f - minScale) * enterPercent);

        }


        @Override
        public void b(final int index, final int totalCount, final float leavePercent, final boolean leftToRight) {

            super.b(index, totalCount, leavePercent, leftToRight);

            // Shrinks the other way: leavePercent 0 keeps 1.0, 0.5 gives 0.875, and 1 gives
            // minScale, 0.75.
            setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
            setScaleY((minScale - 1.0f) * leavePercent + 1.0f);

        }


        public float getMinScale() {

            return minScale;

        }


        /**
         * Takes effect on the next call to a or b; a view already scaled keeps its size until
         * then.
         */
        public void setMinScale(final float minScale) {

            this.minScale = minScale;

        }

    }


}
