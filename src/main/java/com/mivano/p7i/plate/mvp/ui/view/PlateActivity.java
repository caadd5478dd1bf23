/*
 * Shows one area's plate screen: a header image, three tabs in a ViewPager (two question lists and
 * local news), and a button to post a question for the area. On setup it pads the area code and
 * builds the tabs, then asks AreaInfoPresenter for the area details. showAreaInfo sets the title,
 * loads the header image and enables the post button. A successful post comes back through
 * onActivityResult, which posts a reload event to the question lists.
 */
package com.mivano.p7i.plate.mvp.ui.view;

import org.apache.commons.lang3.math.NumberUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.QuestionSortType;
import com.mivano.databinding.common.dataobject.eventbus.EBReloadPlateEvent;
import com.mivano.p7i.common.fragment.BaseFragment;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.plate.R;
import com.mivano.p7i.plate.R2;
import com.mivano.p7i.common.dataobject.net.AreaInfoEntity;
import com.mivano.p7i.plate.mvp.presenter.AreaInfoPresenter;

import java.util.ArrayList;

import contract.AreaInfoContract;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

@Route(path = "/module_plate/PlateActivity")
public class PlateActivity
        extends PresenterActivity<AreaInfoPresenter>
        implements AppBarLayout.OnOffsetChangedListener, AreaInfoContract.View {

    /**
     * Filled from the "areaCode" extra by the ARouter injector and normalised in setupViews.
     */
    @Autowired String areaCode;
    /**
     * When true, the news tab at page 2 is opened first.
     */
    @Autowired boolean isNews = false;
    @BindView(R2.id.toolbar) MaterialToolbar toolbar;
    @BindView(R2.id.bg) ImageView bg;
    @BindView(R2.id.tabLayout) TabLayout tabLayout;
    @BindView(R2.id.btn_question) ExtendedFloatingActionButton btn_question;
    @BindView(R2.id.view_pager) ViewPager viewPager;

    /**
     * Last area details received; read by the post button's click handler.
     */
    private AreaInfoEntity areaInfo;
    private boolean toolbarCollapsed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plate_layout;
    }

    @Override
    public void loadData() {
        presenter.loadAreaInfo(areaCode);
    }

    @Override
    public void setupViews() {
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        // Stays disabled until showAreaInfo has stored areaInfo, because the click handler reads
        // its name and level.
        btn_question.setEnabled(false);
        // 补齐区域代码长度
        if (!areaCode.contains("_")) {
            // Pads on the right with '0' to six characters: "44" becomes "440000" and "4403"
            // becomes "440300", while codes of six or more characters stay unchanged.
            areaCode = Strings.padEnd(areaCode, 6, '0');
        }
        toolbar.setOnMenuItemClickListener(PlateActivity::onMenuItemClick);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        // 填充TAB内容
        initTabs();
    }

    private void initTabs() {
        // Titles and fragments are listed in the same order, so index 2 is the news page that
        // isNews selects.
        ArrayList<String> channels = Lists.newArrayList(
                new String[] {"最新回答", "最新发布", "地方新闻"});
        // The fragments get areaCode after the padding above, so they all query with the padded
        // form.
        ArrayList<BaseFragment> fragments = Lists.newArrayList(new BaseFragment[] {
                PlateListFragment.newInstance(areaCode, QuestionSortType.LATEST_ANSWER.getCode()),
                PlateListFragment.newInstance(areaCode, QuestionSortType.LATEST_PUBLISH.getCode()),
                NewsFragment.newInstance(areaCode)});
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(new CommonFragmentPagerAdapter<>(
                getSupportFragmentManager(), channels, fragments));
        // A limit of two pages on each side keeps all three fragments alive whatever page is
        // current; from page 0, for example, pages 1 and 2 are both retained.
        viewPager.setOffscreenPageLimit(2);
        // The jump to page 2 comes after the adapter is set, because the pager needs its pages
        // before it can select one.
        if (isNews) {
            viewPager.setCurrentItem(2);
        }

        // 设置监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i,
                                                 float v,
                                                 int i1) {
            }

            @Override public void onPageSelected(int position) {
                viewPager.post(new Runnable() {
                    @Override public void run() {

                    }
                });
            }

            @Override public void onPageScrollStateChanged(int i) {
            }
        });

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Returning true marks every menu click as handled without doing anything else.
     */
    private static boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    @Override protected void onActivityResult(int requestCode,
                                              int resultCode,
                                              @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11011 is the request code the post button passes when it opens the publish screen; on
        // result 100001 a reload event is posted, and PlateListFragment refreshes only when it is
        // the visible tab.
        if (requestCode == 11011 && resultCode == 100001) {
            EBReloadPlateEvent event = new EBReloadPlateEvent();
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout,
                                      int i) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Fraction of the scroll range used, taken from the vertical offset: an offset of -150
        // with a range of 300 gives 0.5, and -300 gives 1.0.
        float alpha = (float) Math.abs(i) / (float) totalScrollRange;
        if (alpha == 1.0F) {
            if (toolbarCollapsed) {
                toolbarCollapsed = !toolbarCollapsed;
            }
        } else if (alpha < 1.0F) {
            if (!toolbarCollapsed) {
                toolbarCollapsed = !toolbarCollapsed;
            }
        }
    }

    @Override
    public void showAreaInfo(AreaInfoEntity areaInfo) {
        this.areaInfo = areaInfo;
        toolbar.setTitle(areaInfo.getName());

        // Caches both source and decoded images on disk and shows bg_rect while loading and on
        // failure.
        RequestOptions options =
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                       .placeholder(R.drawable.bg_rect)
                                       .error(R.drawable.bg_rect);

        Glide.with(getContext())
                               .asBitmap()
                               .load(areaInfo.getImageUrl())
                               .apply(options)
                               .into(new SimpleTarget<Bitmap>() {
                                   // Runs only after the bitmap loads, so the header gets its tap
                                   // handler only on success; a failed load leaves bg_rect with no
                                   // click action.
                                   @Override public void onResourceReady(@NonNull Bitmap resource,
                                                           @Nullable Transition<? super Bitmap> transition) {
                                       bg.setImageBitmap(resource);
                                       final com.tamsiree.rxui.view.dialog.k_2 bitmapDialog =
                                               new com.tamsiree.rxui.view.dialog.k_2(getContext());
                                       bitmapDialog.t(resource);
                                       // The debouncing listener drops taps that follow each other
                                       // too quickly before it calls show() on the object built
                                       // above.
                                       bg.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                                           @Override public void onDebouncingClick(View v) {
                                               bitmapDialog.show();
                                           }
                                       });
                                   }
                               });

        btn_question.setEnabled(true);
        btn_question.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override public void onDebouncingClick(View view) {
                // The coordinates are read from stored text on each click; text that is not a
                // number reads as 0.
                double lat = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
                double lng = NumberUtils.toDouble(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
                // Passes 11011 as the request code so the result returns to onActivityResult,
                // together with the area name, coordinates, padded area code and level.
                ArouterNavigator.openPublishQuestionWithPosForResult(getActivity(),
                        11011, areaInfo.getName(), lat, lng, areaCode,
                        areaInfo.getLevel());
            }
        });
    }

    @Override
    public boolean isPortraitOrientation() {
        return false;
    }

    @Override
    public boolean shouldTranslucentStatusBar() {
        return true;
    }
}
