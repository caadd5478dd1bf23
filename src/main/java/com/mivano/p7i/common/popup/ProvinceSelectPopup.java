/*
 * Shows a bottom popup where the user picks a province, then a city, then a district from three
 * wheel pages in a ViewPager, reading each level from the Room geo database. Page changes drive
 * the data flow: onPageSelected reloads the city or district list for the current province or city
 * index and refreshes that page's wheel and the toolbar subtitle. The next and last buttons move
 * between pages, and the next handler sends the listed region names straight to the district page.
 * Confirming from the toolbar menu or the check button hands the entity at the current page's
 * wheel position to a SelectionListener and dismisses the popup.
 */
package com.mivano.p7i.common.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.mivano.p7i.common.R;
import com.mivano.p7i.mvp.ui.adapter.fragment.ViewPagerAdapter;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.p7i.common.utils.ButterKnifeUtil;
import com.mivano.p7i.sqlite.room.AppGeoDatabase;
import com.mivano.p7i.sqlite.room.City;
import com.mivano.p7i.sqlite.room.Distinct;
import com.mivano.p7i.sqlite.room.Province;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ProvinceSelectPopup extends BasePopupWindow {

    /**
     * Each map keys a wheel position (0 to n-1) to the row at that position in the list last
     * loaded for that level, so a wheel position looks up its entity directly; the city and
     * district maps are cleared and refilled whenever their level is loaded.
     */
    private Map<Integer, Province> provinceMap = new HashMap<>();
    private Map<Integer, City> cityMap = new HashMap<>();
    private Map<Integer, Distinct> distinctMap = new HashMap<>();

    /**
     * Current selection at each level; cityIndex and distinctIndex are reset to 0 when an earlier
     * page is shown again, so an index from a previous list is not applied to a newly loaded one.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int distinctIndex = 0;

    private ProvinceInfo provinceInfo;
    private SelectionListener listener;

    private QMUIViewPager viewPager;
    private MaterialToolbar toolbar;
    private MaterialButton nextButton;
    private MaterialButton lastButton;
    private MaterialButton checkButton;
    private MaterialButton uncheckButton;

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public ProvinceSelectPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_province_layout);
        setPopupGravity(80);
        // Sizes the popup to the full screen width and half the screen height, measured once here
        // at construction.
        setHeight(ScreenUtils.getScreenHeight() / 2);
        setWidth(ScreenUtils.getScreenWidth());
    }

    private static String provinceName(Province e) {
        return e.getName();
    }

    @Override
    public void onViewCreated(@NonNull @Nullable View view) {
        ButterKnifeUtil.bindButterKnife(this, view);
        AppGeoDatabase geoDatabase = AppGeoDatabase.getInstance(getContext());
        // Requires at least one province row, because the subtitle below reads provinceMap.get(0).
        List<Province> provinceList = geoDatabase.provinceDao().getAll();
        for (int i = 0; i < provinceList.size(); i++) {
            provinceMap.put(i, provinceList.get(i));
        }

        nextButton = view.findViewById(R.id.btn_next);
        lastButton = view.findViewById(R.id.btn_last);

        viewPager = view.findViewById(R.id.viewPager);
        toolbar = view.findViewById(R.id.toolbar);
        checkButton = view.findViewById(R.id.btn_check);
        uncheckButton = view.findViewById(R.id.btn_uncheck);
        lastButton.setVisibility(View.GONE);

        View pageView1 = LayoutInflater.from(getContext()).inflate(R.layout.view_loopview_layout, null);
        LoopView loopView1 = pageView1.findViewById(R.id.loopView);
        View pageView2 = LayoutInflater.from(getContext()).inflate(R.layout.view_loopview_layout, null);
        LoopView loopView2 = pageView2.findViewById(R.id.loopView);
        View pageView3 = LayoutInflater.from(getContext()).inflate(R.layout.view_loopview_layout, null);
        LoopView loopView3 = pageView3.findViewById(R.id.loopView);

        List<View> viewList = new ArrayList<>();
        viewList.add(pageView1);
        viewList.add(pageView2);
        viewList.add(pageView3);

        // Next starts disabled and is enabled only by the province wheel's listener once a name
        // outside the listed regions is selected.
        nextButton.setEnabled(false);
        toolbar.setSubtitle("在[" + provinceMap.get(0).getName() + "]提问");

        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The same region list appears in the last and next handlers; a change here has to
                // be made there too, or enabling and navigation stop agreeing.
                if (StringUtils.equalsAny(provinceMap.get(index).getName(), "台湾", "香港", "澳门", "北京", "上海", "天津", "重庆", "钓鱼岛")) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);
                }
                provinceIndex = loopView1.g();
                toolbar.setSubtitle("在[" + provinceMap.get(loopView1.g()).getName() + "]提问");
            }
        });

        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // cityIndex is what page 2 uses to choose which city's districts to load.
                cityIndex = loopView2.g();
                toolbar.setSubtitle("在[" + cityMap.get(index).getName() + "]提问");
            }
        });

        loopView3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                distinctIndex = loopView3.g();
                toolbar.setSubtitle("在[" + distinctMap.get(index).getName() + "]提问");
            }
        });

        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Cancelling only notifies the listener; this handler does not dismiss the popup.
                listener.onCancel();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Confirms the entity at the wheel position of whichever page is shown, then
                // dismisses; any other menu item does nothing, and false is returned in every
                // case.
                if (item.getItemId() == R.id.action_ok) {
                    if (viewPager.getCurrentItem() == 0) {
                        listener.onProvinceChosen(provinceMap.get(loopView1.g()));
                        ProvinceSelectPopup.this.dismiss();
                    } else if (viewPager.getCurrentItem() == 1) {
                        listener.onCityChosen(cityMap.get(loopView2.g()));
                        ProvinceSelectPopup.this.dismiss();
                    } else if (viewPager.getCurrentItem() == 2) {
                        listener.onDistinctChosen(distinctMap.get(loopView3.g()));
                        ProvinceSelectPopup.this.dismiss();
                    }
                }
                return false;
            }
        });

        lastButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(0);
                } else if (viewPager.getCurrentItem() == 2) {
                    // From page 2 a listed region goes back to page 0, because the next handler
                    // skipped page 1 for it.
                    if (StringUtils.equalsAny(provinceMap.get(provinceIndex).getName(), "台湾", "香港", "澳门", "北京", "上海", "天津", "重庆", "钓鱼岛")) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(1);
                    }
                }
            }
        });

        nextButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (viewPager.getCurrentItem() == 0) {
                    // These regions skip the city page and go straight to the district page
                    if (StringUtils.equalsAny(provinceMap.get(provinceIndex).getName(), "台湾", "香港", "澳门", "北京", "上海", "天津", "重庆", "钓鱼岛")) {
                        // cityIndex is forced to 0 so that onPageSelected(2), triggered by
                        // setCurrentItem below, loads the districts of this region's first city;
                        // cityMap is refilled here because page 1, which normally fills it, is
                        // skipped.
                        cityIndex = 0;
                        String provinceCode = provinceMap.get(provinceIndex).getShorthand();
                        List<City> cityList = AppGeoDatabase.getInstance(ProvinceSelectPopup.this.getContext()).cityDao()
                                .queryByProvinceShortHand(provinceCode);
                        cityMap.clear();
                        for (int i = 0; i < cityList.size(); i++) {
                            cityMap.put(i, cityList.get(i));
                        }
                        viewPager.setCurrentItem(2);
                        // Unlike the other branches, loopView3 gets no immediate call here; the
                        // delayed call runs 200 ms later, after the page change has been handled
                        // and loopView3's items loaded.
                        loopView3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loopView3.p(0);
                            }
                        }, 200);
                    } else {
                        // Showing page 1 runs onPageSelected(1), which loads this province's
                        // cities into loopView2 before the calls below.
                        viewPager.setCurrentItem(1);
                        loopView2.p(0);
                        loopView2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loopView2.p(0);
                            }
                        }, 200);
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(2);
                    loopView3.p(0);
                    loopView3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loopView3.p(0);
                        }
                    }, 200);
                }
            }
        });

        // The wheel shows names in query order, which matches the provinceMap keys, so a wheel
        // position is also a map key.
        loopView1.setItems(Lists.newArrayList(Collections2.transform(provinceList, ProvinceSelectPopup::provinceName)));

        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            private String cityName(City e) {
                return e.getName();
            }

            private String distinctName(Distinct e) {
                return e.getName();
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 resets the lower indexes and restores the province subtitle; Next is
                // visible only on page 0 and Last only on pages 1 and 2.
                if (position == 0) {
                    cityIndex = 0;
                    distinctIndex = 0;
                    toolbar.setSubtitle("在[" + provinceMap.get(provinceIndex).getName() + "]提问");
                    lastButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    distinctIndex = 0;
                    // Cities are queried again each time page 1 is shown, by the province's
                    // shorthand; the subtitle read of cityIndex needs the province to have at
                    // least one city.
                    String provinceCode = provinceMap.get(provinceIndex).getShorthand();
                    List<City> cityList = AppGeoDatabase.getInstance(ProvinceSelectPopup.this.getContext()).cityDao()
                            .queryByProvinceShortHand(provinceCode);
                    cityMap.clear();
                    for (int i = 0; i < cityList.size(); i++) {
                        cityMap.put(i, cityList.get(i));
                    }
                    List<String> itemStringList = Lists.newArrayList(Collections2.transform(cityList, e -> cityName(e)));
                    loopView2.setItems(itemStringList);
                    toolbar.setSubtitle("在[" + cityMap.get(cityIndex).getName() + "]提问");
                    lastButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                } else if (position == 2) {
                    // Districts are looked up by the city code of the row at cityIndex, so the
                    // city used is the one last reported by the city wheel's listener, or the
                    // first city after a reset.
                    String cityCode = cityMap.get(cityIndex).getCityCode();
                    List<Distinct> distinctList = AppGeoDatabase.getInstance(ProvinceSelectPopup.this.getContext())
                            .distinctDao().queryByCityCode(cityCode);
                    distinctMap.clear();
                    for (int i = 0; i < distinctList.size(); i++) {
                        distinctMap.put(i, distinctList.get(i));
                    }
                    List<String> itemStringList = Lists.newArrayList(Collections2.transform(distinctList, e -> distinctName(e)));
                    loopView3.setItems(itemStringList);
                    toolbar.setSubtitle("在[" + distinctMap.get(loopView3.g()).getName() + "]提问");
                    lastButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Same confirmation logic as the toolbar's OK item; the two handlers have to be kept in
        // step.
        checkButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (viewPager.getCurrentItem() == 0) {
                    listener.onProvinceChosen(provinceMap.get(loopView1.g()));
                    ProvinceSelectPopup.this.dismiss();
                } else if (viewPager.getCurrentItem() == 1) {
                    listener.onCityChosen(cityMap.get(loopView2.g()));
                    ProvinceSelectPopup.this.dismiss();
                } else if (viewPager.getCurrentItem() == 2) {
                    listener.onDistinctChosen(distinctMap.get(loopView3.g()));
                    ProvinceSelectPopup.this.dismiss();
                }
            }
        });

        // With three pages, a limit of 2 keeps every page and its wheel attached, so a wheel's
        // items and position are kept while moving between pages.
        viewPager.setOffscreenPageLimit(2);
    }

    public ProvinceInfo getProvinceInfo() {
        return provinceInfo;
    }

    /**
     * Must be set before the user can interact, since every handler calls listener with no null
     * check.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Needs onViewCreated to have run, because toolbar is assigned there; clearing the subtitle
     * removes the selection text until the next wheel or page event sets it again.
     */
    public void setTitle(String title) {
        toolbar.setTitle(title);
        toolbar.setSubtitle(null);
    }

    /**
     * Outcomes of the popup: a confirm calls exactly one of the chosen methods, with the entity at
     * the current page's wheel position, and then dismisses; onCancel comes from the toolbar's
     * navigation click.
     */
    public interface SelectionListener {
        void onCancel();

        void onProvinceChosen(Province province);

        void onCityChosen(City city);

        void onDistinctChosen(Distinct distinct);
    }

}
