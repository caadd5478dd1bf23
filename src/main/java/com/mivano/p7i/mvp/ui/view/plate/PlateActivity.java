/*
 * Shows one area: its name and header image from presenter.loadAreaInfo, three tabs of
 * LatestPlateAnswerFragment lists, and a button for asking a question there. The area code comes
 * from the AREA_CODE intent extra and is padded to six characters in initListeners. It must be set
 * before initTabs builds the fragments and before loadAreaInfo is called. The ask button stays
 * disabled until showAreaInfo stores the area info the button reads. When the ask screen returns
 * with request 11011 and result 100001, an EBReloadPlateEvent is posted so the tab lists can
 * reload.
 */
package com.mivano.p7i.mvp.ui.view.plate;

import org.apache.commons.lang3.math.NumberUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.QuestionSortType;
import com.mivano.databinding.common.dataobject.eventbus.EBReloadPlateEvent;
import com.mivano.p7i.common.dataobject.net.AreaInfoEntity;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.P7IFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.mvp.contract.PlateContract;
import com.mivano.p7i.mvp.presenter.PlatePresenter;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.util.AnswerEditUtils;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.g.d.a;
import net.lucode.hackware.magicindicator.g.d.b.c_2;
import net.lucode.hackware.magicindicator.g.d.b.d_2;
import net.lucode.hackware.magicindicator.g.d.c.b;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class PlateActivity extends MVPBaseActivity<PlatePresenter> implements AppBarLayout.OnOffsetChangedListener, PlateContract.PlateView {

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.btn_question)
    ExtendedFloatingActionButton btn_question;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private boolean isAppBarCollapsed = false;
    /**
     * 地区码
     */
    private String areaCode;
    /**
     * 地区信息
     */
    private AreaInfoEntity areaInfo;

    /**
     * Key of the intent extra that holds the area code. The value must be non-null, because
     * initListeners pads it with Guava.
     */
    public static final String EXTRA_AREA_CODE = "AREA_CODE";

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this, getActivityContext())).build().inject(this);
    }

    @Override
    public void initData() {
        // Needs areaCode already set by initListeners; the result comes back through showAreaInfo.
        presenter.loadAreaInfo(areaCode);
    }

    @Override
    public void initListeners() {
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        // Disabled here because the click handler reads areaInfo, which stays null until
        // showAreaInfo sets it and enables the button.
        btn_question.setEnabled(false);

        // Strings.padEnd appends '0' until the length is 6, so "44" becomes "440000", and a code
        // of six or more characters is left unchanged. A missing extra (null) makes padEnd throw
        // NullPointerException.
        areaCode = Strings.padEnd(getIntent().getStringExtra(EXTRA_AREA_CODE), 6, '0');

        // Menu items are consumed with no action, and the navigation icon closes the screen.
        toolbar.setOnMenuItemClickListener(item -> true);
        toolbar.setNavigationOnClickListener(view -> finish());

        initTabs();
    }

    private void initTabs() {

        // titles and listFragments are index-aligned: tab i shows titles.get(i) over
        // listFragments.get(i). Each fragment gets the same areaCode and its own QuestionSortType.
        final List<String> titles = Lists.newArrayList(new String[]{"最新回答", "最新发布", "热门"});

        ArrayList<P7IFragment> listFragments = Lists.newArrayList(new P7IFragment[]{
                new LatestPlateAnswerFragment(areaCode, QuestionSortType.LATEST_ANSWER.getCode()),
                new LatestPlateAnswerFragment(areaCode, QuestionSortType.LATEST_PUBLISH.getCode()),
                new LatestPlateAnswerFragment(areaCode, QuestionSortType.HOT.getCode())});

        indicator.setBackgroundColor(Color.WHITE);

        a navigator = new a(getActivityContext());
        navigator.a(new net.lucode.hackware.magicindicator.g.d.b.a() {

            @Override
            public int a() {
                // The navigator's tab count comes from titles, so it must match the number of
                // fragments given to the pager adapter.
                return titles.size();
            }

            @Override
            public d_2 a(Context context, final int index) {
                net.lucode.hackware.magicindicator.g.d.e.e_2 simplePagerTitleView = new net.lucode.hackware.magicindicator.g.d.e.e_2(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                // normal color
                simplePagerTitleView.a(ColorUtils.getColor(R.color.text_color_black_2));
                // select color
                simplePagerTitleView.b(ColorUtils.getColor(R.color.colorPrimary));
                // Tapping a title switches the pager to that tab's index.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public c_2 a(Context context) {
                // Sizes given in dp are converted to pixels with ConvertUtils.dp2px before they
                // are passed in.
                b indicator = new b(context);
                indicator.a(2);
                indicator.a((float) ConvertUtils.dp2px(6.0F));
                indicator.b(ConvertUtils.dp2px(54.0F));
                indicator.d(10.0F);
                indicator.c(ConvertUtils.dp2px(6.0F));
                indicator.b(new AccelerateInterpolator());
                indicator.a(new DecelerateInterpolator(2.0f));

                indicator.a(new Integer[]{ColorUtils.getColor(R.color.colorPrimary)});
                return indicator;
            }
        });
        navigator.a(true);
        indicator.a(navigator);
        // Binds the indicator to the pager, so page swipes and selections move the indicator.
        ViewPagerHelper.bind(indicator, viewPager);

        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), titles, listFragments));
        // With three pages, a limit of 2 keeps every other page within reach of the current one,
        // so all three fragments stay loaded. From page 0, for example, pages 1 and 2 are both
        // within 2.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 11011, the code passed to askQuestion in showAreaInfo, together with result
        // 100001 posts the reload event. Any other request or result is ignored.
        switch (requestCode) {
            case 11011:
                switch (resultCode) {
                    case 100001:
                        EventBus.getDefault().post(new EBReloadPlateEvent());
                        break;
                }
                break;
        }
    }

    @Override
    public boolean shouldFitStatusBar() {
        return false;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float offset = Math.abs(verticalOffset);
        // This is float division. A scroll range of 0 with an offset of 0 gives NaN, both
        // comparisons below are then false, and the flag is left as it is.
        float percentage = offset / totalScrollRange;
        if (percentage == 1f && this.isAppBarCollapsed) {
            this.isAppBarCollapsed = !this.isAppBarCollapsed;
        } else if (percentage < 1f && !this.isAppBarCollapsed) {
            this.isAppBarCollapsed = !this.isAppBarCollapsed;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plate_layout;
    }

    @Override
    public void showAreaInfo(AreaInfoEntity areaInfo1) {
        this.areaInfo = areaInfo1;

        // The area's name replaces the empty title set in initListeners.
        toolbar.setTitle(areaInfo.getName());

        // Caches the image on disk and shows bg_rect both while the image loads and if the load
        // fails.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_rect).error(R.drawable.bg_rect);
        Glide.with(getActivityContext()).a(areaInfo.getImageUrl()).a(requestOptions).a(this.bg);
        btn_question.setEnabled(true);
        // A debouncing listener ignores taps that follow too soon after the previous one, so rapid
        // taps open the ask screen only once.
        btn_question.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {

                // A stored latitude or longitude that is null or not a number reads as 0.
                double latitude = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));// 纬度
                double longitude = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));

                // Passes 11011 as the request code; onActivityResult checks for it to decide
                // whether to post the reload event.
                AnswerEditUtils.askQuestion(getActivity(),
                        areaInfo.getName(),
                        latitude,
                        longitude,
                        areaCode,
                        areaInfo.getLevel(),
                        11011);

            }
        });
    }

}
