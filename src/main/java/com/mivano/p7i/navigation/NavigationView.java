/*
 * A top bar compound view that inflates view_navigation_layout, shows a pinned place's title and
 * city, and forwards button taps, tab taps and a sort-dialog switch to one NavigationListener. The
 * setters store the pin title, city and coordinates in fields, and the star button reads them back
 * when tapped. A three-tab MagicIndicator is driven through a FragmentContainerHelper. Two guide
 * overlays can be shown one after the other. The listener must be set before any control is used.
 */
package com.mivano.p7i.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.amap.api.maps.model.LatLng;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.guide.TextGuideItem;

import com.google.common.collect.Lists;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.g.d.e.e_2;
import com.blankj.utilcode.util.BarUtils;

public class NavigationView extends LinearLayout {
    /**
     * 上下文
     */
    private Context context;
    /**
     * Clicks call the listener without ActivityUtils null check, so setListener must run before the bar takes
     * input.
     */
    private NavigationListener listener;
    private TextView locInfoText;
    private TextView cityText;
    private LinearLayout contentLayout;
    private AppCompatImageView starButton;
    private TextView sortButton;
    private ImageView closeButton;
    private Button searchButton;
    private AppCompatImageView searchPosButton;


    /**
     * 原点
     */
    private double originLat = 0, originLng = 0;
    /**
     * The pin fields hold whatever the setters last stored and go together to onFavoriteClick;
     * until a setter runs they are null and 0.
     */
    private String pinTitle;
    private String pinCity;
    private double pinLat = 0, pinLng = 0;

    /**
     * Only stored and returned by its getter and setter; nothing in this view reads it.
     */
    private String searchKeyword;
    /**
     * 标签选中辅助
     */
    private FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();
    private MagicIndicator indicator;


    /**
     * Every constructor stores the context and inflates the layout.
     */
    public NavigationView(Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews();
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // With attachToRoot true, the layout's views become children of this LinearLayout, which
        // is why the findViewById calls below must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.view_navigation_layout, this, true);
        locInfoText = this.findViewById(R.id.tv_pin_loc_info);
        cityText = this.findViewById(R.id.tv_pin_loc_city);
        closeButton = this.findViewById(R.id.btn_close);
        sortButton = this.findViewById(R.id.btn_sort);
        contentLayout = this.findViewById(R.id.content);
        starButton = this.findViewById(R.id.btn_star);
        searchButton = this.findViewById(R.id.btn_search);
        searchPosButton = this.findViewById(R.id.btn_search_pos);

        // The city label stays hidden until setPinCity gets ActivityUtils non-empty name.
        cityText.setVisibility(GONE);

        // 关闭
        closeButton.setOnClickListener(v -> {
            listener.close();
        });

        // 排序
        sortButton.setOnClickListener(v -> {
            // A new dialog is built on every tap, anchored to the top and pushed down by the
            // status bar height so it sits just below the status bar.
            DialogPlus dialog = DialogPlus.newDialog(this.getContext())
                    .setGravity(Gravity.TOP)
                    .setContentHolder(new ViewHolder(R.layout.dialog_sort_layout))
                    .setOnClickListener(new SortDialogListener(this))
                    .setCancelable(true)
                    .setMargin(0, BarUtils.getStatusBarHeight(), 0, 0)
                    .create();
            // 打开对话框
            dialog.show();
            // The holder view is filled with a newly created switch row each time, so this code
            // does not carry the switch's earlier position into the next opening.
            showSortDialog(dialog.getHolderView());
        });

        contentLayout.setOnClickListener(v -> {
            listener.onContentClick();
        });

        // 收藏
        starButton.setOnClickListener(v -> {
            // The first argument is the pin title, not the searchKeyword field, despite the
            // listener's parameter name; city and coordinates are whatever was last stored.
            listener.onFavoriteClick(this.pinTitle, pinCity, pinLat, pinLng);
        });

        // 搜索
        searchPosButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The debouncing listener collapses rapid repeat taps into one onSearchPosClick;
                // the other buttons use plain listeners.
                listener.onSearchPosClick();
            }
        });

        searchButton.setOnClickListener(v -> {
            listener.onSearchClick();
        });

        // 指示器
        this.initIndicator();
    }

    /**
     * 排序对话框
     */
    private void showSortDialog(View view) {
        // 过滤
        QMUIGroupListView groupListView = view.findViewById(R.id.groupListView);
        // A single switch row; toggling it passes the new checked state to onDonatedOnlyChanged at
        // once, with no confirm step.
        QMUICommonListItemView onlyDonatedViewItem = groupListView.createItemView("只看悬赏");
        onlyDonatedViewItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        onlyDonatedViewItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onDonatedOnlyChanged(isChecked);
            }
        });

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    ((QMUICommonListItemView) v).getText();
                }
            }
        };
        QMUIGroupListView.newSection(getContext()).setTitle("筛选")
                .setDescription("设置后每次加载数据都按照设置条件查询")
                .addItemView(onlyDonatedViewItem, onClickListener)
                .addTo(groupListView);
    }

    /**
     * Points a guide overlay at the star button; it is shown on the activity resolved from the
     * stored context, so the view must live in an activity. It is also reached when the search
     * guide is dismissed.
     */
    public void showStarGuide() {
        // 蒙层
        GuideBuilder builder = new GuideBuilder();
        //设置目标view
        builder.setTargetView(starButton)
                //设置背景色
                .a(150)
                //设置形状 和偏移量
                .e(20)
                .f(1)
                .g(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onShown() {

            }
        });
        //这里设置蒙层显示view
        builder.addComponent(new TextGuideItem("可以对你喜欢的地方进行收藏", 1));
        //增加一个guide
        builder.createGuide().show(ActivityUtils.getActivityByContext(context));
    }

    /**
     * 地理位置搜索提示
     */
    public void showSearchGuide() {
        // 蒙层
        GuideBuilder builder = new GuideBuilder();
        //设置目标view
        builder.setTargetView(searchPosButton)
                //设置背景色
                .a(150)
                //设置形状 和偏移量
                .e(20)
                .f(1)
                .g(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                // Dismissing the search guide starts the star guide, so one call to
                // showSearchGuide walks through the search-position button and then the star
                // button.
                showStarGuide();
            }

            @Override
            public void onShown() {
            }
        });
        //这里设置蒙层显示view
        builder.addComponent(new TextGuideItem("搜索前往任何一个位置", 1));
        //增加一个guide
        builder.createGuide().show(ActivityUtils.getActivityByContext(context));
    }


    private void initIndicator() {
        // Tab indexes follow this list's order, 0 to 2, and the same numbers reach onTabSelected
        // and selectTab; getCount returns its size, 3.
        final List<String> tabTitles = Lists.newArrayList(new String[]{"附近", "城市", "省份/地区"});
        indicator = (MagicIndicator) findViewById(R.id.area_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                e_2 titleView = new e_2(context);
                titleView.setText(tabTitles.get(index));
                titleView.a(Color.GRAY);
                titleView.b(Color.WHITE);
                titleView.setTextSize(14);
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap makes the same helper call as selectTab and then notifies the
                        // listener; the int index is boxed to match onTabSelected(Integer).
                        indicatorHelper.a(index);
                        listener.onTabSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fully qualified because this class shares its simple name with the imported
                // title view class.
                net.lucode.hackware.magicindicator.g.d.c.e_2 indicator =
                        new net.lucode.hackware.magicindicator.g.d.c.e_2(context);
                indicator.a(ColorUtils.getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        indicatorHelper.attachMagicIndicator(indicator);
    }

    /**
     * Sets the label and stores the title and coordinates together; the city is untouched and
     * comes only from setPinCity.
     */
    public void setPinLocation(String pinTitle, LatLng pinLatLng) {
        this.locInfoText.setText(pinTitle);
        this.pinLat = pinLatLng.latitude;
        this.pinLng = pinLatLng.longitude;
        this.pinTitle = pinTitle;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * A null or empty city only hides the label and returns, so the stored pinCity keeps its
     * earlier value.
     */
    public void setPinCity(String pinCity) {
        if (StringUtils.isEmpty(pinCity)) {
            cityText.setVisibility(GONE);
            return;
        }
        this.pinCity = pinCity;
        cityText.setVisibility(VISIBLE);
        // The city is shown in square brackets; for example, "Hangzhou" displays as "[Hangzhou]".
        cityText.setText("[" + pinCity + "]");
    }

    /**
     * Changes only the coordinates sent with the favorite callback; the displayed title stays as
     * it was.
     */
    public void setPinLatLng(double pinLat, double pinLng) {
        this.pinLat = pinLat;
        this.pinLng = pinLng;
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the indicator without calling onTabSelected, unlike ActivityUtils tap on ActivityUtils tab.
     */
    public void selectTab(int position) {
        this.indicatorHelper.a(position);
    }

    /**
     * Always consumes the event so touches on the bar don'ColorUtils reach views beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 捕获事件，禁止点击穿透
        return true;
    }

    /**
     * Implemented by the host; each method matches one control in this bar: content area, close,
     * search, search-position, tabs, star and the donated-only switch.
     */
    public interface NavigationListener {
        void onContentClick();

        void close();

        void onSearchClick();

        void onSearchPosClick();

        void onTabSelected(Integer index);

        void onFavoriteClick(String searchKeyword, String city, double centerLat, double centerLng);

        void onDonatedOnlyChanged(boolean onlyDonated);
    }
}
