/*
 * Hosts the home-screen bottom sheet: a fixed five-entry shortcut grid above one list that
 * switches between question, country, province, city and district adapters as area data arrives.
 * The constructors only keep the context; show() inflates the layout, builds the adapters and
 * configures the ViewPagerBottomSheetBehavior, so hide, collapse, showLoading and
 * onCurrentDataEvent need show() to have run first. Sheet state changes are posted to EventBus as
 * ShowAndHideBottomBarEvent, and reaching the hidden state, the close button and the sign-in
 * shortcut call the callback directly, so setCallback must come before them. Each data event
 * stores its coordinates, picks the adapter by area type, and shows error, empty or content;
 * question rows get a straight-line distance from those stored coordinates.
 */
package com.mivano.p7i.home.indexbottomsheet.view;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.nightonke.boommenu.BoomMenuButton;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.common.animation.ScaleInAnimation;
import com.mivano.p7i.common.constant.StateConstants;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.databinding.common.dataobject.eventbus.CurrentDataEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.LoginRedirect;
import com.mivano.p7i.common.widget.LoadLayoutHelperView;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.common.widget.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.home.R;
import com.mivano.p7i.home.indexbottomsheet.adapter.BottomSheetFunMenuAdapter;
import com.mivano.p7i.home.indexbottomsheet.adapter.CityAdapter;
import com.mivano.p7i.home.indexbottomsheet.adapter.CountryAdapter;
import com.mivano.p7i.home.indexbottomsheet.adapter.CurrentQuestionAdapter;
import com.mivano.p7i.home.indexbottomsheet.adapter.DistinctAdapter;
import com.mivano.p7i.home.indexbottomsheet.adapter.ProvinceAdapter;
import com.mivano.p7i.sqlite.room.AppGeoDatabase;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IndexBottomSheetView extends LinearLayout {

    /**
     * Kept from whichever constructor ran and used by initView to inflate the layout.
     */
    private Context context;
    private LinearLayout bottomSheet;
    private ImageView closeButton;
    private ViewPagerBottomSheetBehavior behavior;
    private LinearLayout halfContainer;
    private IndexBottomSheetCallback callback;
    private RecyclerView menuRecyclerView;
    private RecyclerView recyclerView;
    private LoadLayoutHelperView loadLayoutHelper;
    private BottomSheetFunMenuAdapter menuAdapter;
    private CurrentQuestionAdapter questionAdapter;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistinctAdapter districtAdapter;
    private CountryAdapter countryAdapter;
    private TextInputEditText searchEditText;
    /**
     * Last position reported by onCurrentDataEvent and the origin for question distances; both
     * stay 0 until the first event arrives.
     */
    private double latitude=0,longitude=0;


    /**
     * Needs recyclerView and loadLayoutHelper, so initView calls it only after its findViewById
     * lookups. It also creates fresh adapters on every call.
     */
    private void initAdapters() {
        loadLayoutHelper.init();
        // Leaves a bottom margin equal to the status bar height under the list.
        ViewVisibilityUtils.setMargins(recyclerView,0,0,0,BarUtils.getStatusBarHeight());
        questionAdapter = new CurrentQuestionAdapter();
        countryAdapter =new CountryAdapter(null);
        provinceAdapter = new ProvinceAdapter(null);
        cityAdapter = new CityAdapter(null);
        districtAdapter = new DistinctAdapter(null);
        // With first-only animation off, the scale-in animation plays each time a row is bound,
        // not just the first time it appears.
        questionAdapter.setAnimationFirstOnly(false);
        provinceAdapter.setAnimationFirstOnly(false);
        cityAdapter.setAnimationFirstOnly(false);
        districtAdapter.setAnimationFirstOnly(false);
        questionAdapter.setAdapterAnimation(new ScaleInAnimation());
        provinceAdapter.setAdapterAnimation(new ScaleInAnimation());
        cityAdapter.setAdapterAnimation(new ScaleInAnimation());
        districtAdapter.setAdapterAnimation(new ScaleInAnimation());
        countryAdapter.setAdapterAnimation(new ScaleInAnimation());
        recyclerView.addItemDecoration(DividerFactory.createHairlineDivider(getContext()));

        // Picks the action by item type, and only ProvinceInfo items open anything.
        // initProvinceList replaces this listener with a plain ProvinceInfo one whenever a
        // province event arrives.
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Object o=adapter.getItem(position);
                if (o instanceof ProvinceInfo){
                    ArouterNavigator.openPlate(((ProvinceInfo) o).getCode());
                }else if (o instanceof QuestionEntity){

                }else if (o instanceof CityInfo){

                }
            }
        });


    }

    /**
     * Runs from show(); the layout is inflated straight into this view because attachToRoot is
     * true.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.index_bottom_sheet_layout, this, true);
        bottomSheet = findViewById(R.id.bottom_sheet);
        closeButton = findViewById(R.id.btn_close);
        halfContainer = findViewById(R.id.half_container);
        menuRecyclerView = findViewById(R.id.recyclerView_fun);
        recyclerView = findViewById(R.id.recyclerView);
        loadLayoutHelper = findViewById(R.id.loadLayoutHelperView);

        // Must come after the lookups above, since initAdapters uses recyclerView and
        // loadLayoutHelper.
        initAdapters();
        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);

        // Posted so it runs after layout, when halfContainer has a real height and is no longer 0.
        halfContainer.post(new Runnable() {
            @Override
            public void run() {
                // share of the screen height taken by the half container plus the bottom bar
                float peekHeight = new BigDecimal((halfContainer.getHeight() + getResources().getDimension(R.dimen.bottom_bar_height)) / ScreenUtils.getScreenHeight()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                behavior
                        .setHalfExpandedRatio(peekHeight);
                // Peek height is the container height minus 83 dp plus the bar height. Example at
                // 3x density: 600 - 249 + 150 = 501 px.
                behavior.setPeekHeight(halfContainer.getHeight() - ConvertUtils.dp2px(83f) + getResources().getDimensionPixelSize(R.dimen.bottom_bar_height), true);
            }
        });

        // With content fitting off, the sheet uses the half-expanded ratio and the expanded offset
        // set here.
        behavior.setFitToContents(false);
        // A fully expanded sheet stops just below the status bar instead of covering it.
        behavior.setExpandedOffset(BarUtils.getStatusBarHeight());
        behavior.addBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // 5 hidden, 3 expanded, 4 collapsed, 6 half expanded
                if (newState == 5) {
                    // Only the hidden state reaches the callback. The other states just post bar
                    // visibility, and only expanded posts true.
                    callback.onBottomSheetHidden();
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                } else if (newState == 3) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(true));
                } else if (newState == 4) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                } else if (newState == 6) {
                    EventBus.getDefault().post(new ShowAndHideBottomBarEvent(false));
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        // Keeps the collapsed state reachable between half-expanded and hidden.
        behavior.setSkipCollapsed(false);

        closeButton.setOnClickListener(this::onCloseClick);
        // The sheet opens half-expanded.
        behavior.setState(6);
        menuRecyclerView.setTag(ViewPagerBottomSheetBehavior.SCROLLING_CHILD_TAG);
        // The tags "1" to "5" are what the click listener below branches on, so a changed tag
        // needs a matching change in that listener.
        List<BottomSheetFunMenuAdapter.FunMenuItem> funMenuItems = new ArrayList<>();
        BottomSheetFunMenuAdapter.FunMenuItem item1 = new BottomSheetFunMenuAdapter.FunMenuItem("1", R.drawable.ic_outline_folder_special_24, "地点收藏", "#f3a952");
        BottomSheetFunMenuAdapter.FunMenuItem item2 = new BottomSheetFunMenuAdapter.FunMenuItem("2", R.drawable.ic_baseline_outlined_flag_24, "我的任务", "#61cfb3");
        BottomSheetFunMenuAdapter.FunMenuItem item3 = new BottomSheetFunMenuAdapter.FunMenuItem("3", R.drawable.ic_outline_language_24, "新闻地图", "#6894f3");
        BottomSheetFunMenuAdapter.FunMenuItem item4 = new BottomSheetFunMenuAdapter.FunMenuItem("4", R.drawable.ic_outline_search_24, "搜索问答", "#6894f3");
        BottomSheetFunMenuAdapter.FunMenuItem item5 = new BottomSheetFunMenuAdapter.FunMenuItem("5", R.drawable.ic_outline_edit_location_24, "定位签到", "#61cfb3");
        funMenuItems.add(item1);
        funMenuItems.add(item2);
        funMenuItems.add(item3);
        funMenuItems.add(item4);
        funMenuItems.add(item5);
        menuAdapter = new BottomSheetFunMenuAdapter(funMenuItems);
        // Five columns for five entries keeps every shortcut on one row.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        menuRecyclerView.setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The menu adapter only holds FunMenuItem entries, so this cast holds.
                BottomSheetFunMenuAdapter.FunMenuItem item = (BottomSheetFunMenuAdapter.FunMenuItem) adapter.getItem(position);
                if (item.getTag().equals("1")) {
                    // Tags 1, 2 and 5 stop here whenever redirectToLogin returns true; tags 3 and
                    // 4 act without that check.
                    if (LoginRedirect.redirectToLogin(getContext())){
                        return;
                    }
                    ArouterNavigator.openCollectGeo();
                } else if (item.getTag().equals("2")) {
                    if (LoginRedirect.redirectToLogin(getContext())){
                        return;
                    }
                    ArouterNavigator.openTask();
                } else if (item.getTag().equals("3")) {
                    // The BoomMenuButton is looked up inside the clicked row's own view, not in
                    // the sheet layout.
                    BoomMenuButton boomMenuButton = view.findViewById(R.id.bmb);
                    boomMenuButton.Q();
                } else if (item.getTag().equals("4")) {
                    ArouterNavigator.openSearch();
                } else if (item.getTag().equals("5")) {
                    if (LoginRedirect.redirectToLogin(getContext())){
                        return;
                    }
                    callback.onSignInClick();
                }
            }
        });
    }

    /**
     * Only forwards the click; changing the sheet's state is left to the callback.
     */
    private void onCloseClick(View view) {
        callback.onCloseClick();
    }

    /**
     * Moves the sheet to state 5, hidden. If the state actually changes, the state listener then
     * calls onBottomSheetHidden and hides the bottom bar.
     */
    public void hide() {
        behavior.setState(5);
    }

    /**
     * All inflation and wiring happens here rather than in the constructors.
     */
    public void show() {
        initView();
    }

    /**
     * The coordinates are stored first so that attachDistances measures from this event's
     * position. Area types are checked in the order province, city, district, country; anything
     * else is shown as questions.
     */
    public void onCurrentDataEvent(CurrentDataEvent event) {
        latitude=event.getLat();
        longitude=event.getLng();
        if (event.getAreaType().equals(LocationScope.PROVINCE.getCode())){
            // Each branch first puts its own adapter on the shared list, then fills it. STATE_ONE
            // shows the error view, STATE_TWO and STATE_THREE show the empty view, and in those
            // three cases the list is cleared. Any other type shows content.
            initProvinceList();
            if (event.getModel().getType().equals(StateConstants.STATE_ONE)){
                loadLayoutHelper.showErrorWithMargin();
                provinceAdapter.setList(null);
            } else if (event.getModel().getType().equals(StateConstants.STATE_THREE)){
                loadLayoutHelper.showEmptyWithMargin();
                provinceAdapter.setList(null);
            }else if (event.getModel().getType().equals(StateConstants.STATE_TWO)){
                loadLayoutHelper.showEmptyWithMargin();
                provinceAdapter.setList(null);
            }else {
                loadLayoutHelper.showContent();
                provinceAdapter.setList(event.getModel().getList());
            }
        }else if (event.getAreaType().equals(LocationScope.CITY.getCode())) {
            initCityList();
            if (event.getModel().getType().equals(StateConstants.STATE_ONE)){
                loadLayoutHelper.showErrorWithMargin();
                cityAdapter.setList(null);
            } else if (event.getModel().getType().equals(StateConstants.STATE_THREE)){
                loadLayoutHelper.showEmptyWithMargin();
                cityAdapter.setList(null);
            }else if (event.getModel().getType().equals(StateConstants.STATE_TWO)){
                loadLayoutHelper.showEmptyWithMargin();
                cityAdapter.setList(null);
            }else {
                loadLayoutHelper.showContent();
                cityAdapter.setList(event.getModel().getList());
            }
        }else if (event.getAreaType().equals(LocationScope.DISTINCT.getCode())) {
            initDistrictList();
            if (event.getModel().getType().equals(StateConstants.STATE_ONE)){
                loadLayoutHelper.showErrorWithMargin();
                districtAdapter.setList(null);
            } else if (event.getModel().getType().equals(StateConstants.STATE_THREE)){
                loadLayoutHelper.showEmptyWithMargin();
                districtAdapter.setList(null);
            }else if (event.getModel().getType().equals(StateConstants.STATE_TWO)){
                loadLayoutHelper.showEmptyWithMargin();
                districtAdapter.setList(null);
            }else {
                loadLayoutHelper.showContent();
                districtAdapter.setList(event.getModel().getList());
            }
        }
        else if (event.getAreaType().equals(LocationScope.COUNTRY.getCode())) {
            initCountryList();
            if (event.getModel().getType().equals(StateConstants.STATE_ONE)){
                loadLayoutHelper.showErrorWithMargin();
                countryAdapter.setList(null);
            } else if (event.getModel().getType().equals(StateConstants.STATE_THREE)){
                loadLayoutHelper.showEmptyWithMargin();
                countryAdapter.setList(null);
            }else if (event.getModel().getType().equals(StateConstants.STATE_TWO)){
                loadLayoutHelper.showEmptyWithMargin();
                countryAdapter.setList(null);
            }else {
                loadLayoutHelper.showContent();
                countryAdapter.setList(event.getModel().getList());
            }
        } else {
            initQuestionList();
            if (event.getModel().getType().equals(StateConstants.STATE_ONE)) {
                loadLayoutHelper.showErrorWithMargin();
                questionAdapter.setList(null);
            } else if (event.getModel().getType().equals(StateConstants.STATE_THREE)) {
                loadLayoutHelper.showEmptyWithMargin();
                questionAdapter.setList(null);
            } else if (event.getModel().getType().equals(StateConstants.STATE_TWO)) {
                loadLayoutHelper.showEmptyWithMargin();
                questionAdapter.setList(null);
            } else {
                loadLayoutHelper.showContent();
                // Question rows are the only ones given a distance before display.
                questionAdapter.setList(attachDistances(event.getModel().getList()));
            }
        }
    }

    /**
     * Runs on every question event. It installs a new layout manager and sets the click listener
     * again, so the shared list always shows the adapter for the latest area type.
     */
    private void initQuestionList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen using the question's id.
                QuestionEntity entity= (QuestionEntity) adapter.getItem(position);
                ArouterNavigator.openQuestionDetail(entity.getQid());
            }
        });
    }

    /**
     * Replaces the type-checking listener that initAdapters set on provinceAdapter.
     */
    private void initProvinceList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProvinceInfo info= (ProvinceInfo) adapter.getItem(position);
                ArouterNavigator.openPlate(info.getCode());
            }
        });
    }

    private void initCityList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CityInfo info= (CityInfo) adapter.getItem(position);
                // Cities open a plate by their area code, while provinces and countries use
                // getCode().
                ArouterNavigator.openPlate(info.getAreaCode());
            }
        });
    }


    private void initDistrictList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(districtAdapter);
        // Tapping a district row does nothing.
        districtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    private void initCountryList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CountryInfo info= (CountryInfo) adapter.getItem(position);
                // A country opens its plate only if the local geo database finds it by code.
                // Otherwise a dialog says the section is not open yet, and nothing is opened.
                if (AppGeoDatabase.getInstance(getContext()).countryDao().queryByCode(info.getCode()) == null) {
                    new MyAlertDialog(getContext())
                            .setMessage("当前该板块暂未开放，敬请期待")
                            .setPositiveButton("确定", null)
                            .show();
                }else {
                    ArouterNavigator.openPlate(info.getCode());
                }
            }
        });
    }


    /**
     * onCloseClick comes from the close button, onSignInClick from shortcut 5 after the login
     * check passes, and onBottomSheetHidden from the sheet reaching state 5.
     */
    public interface IndexBottomSheetCallback {
        void onCloseClick();

        void onSignInClick();

        void onBottomSheetHidden();
    }

    /**
     * Despite the name, this goes to state 6 (half-expanded), not state 4 (collapsed).
     */
    public void collapse() {
        behavior.setState(6);
    }

    /**
     * None of the constructors inflates anything; the view stays empty until show().
     */
    public IndexBottomSheetView(Context context) {
        super(context);
        this.context = context;
    }

    public IndexBottomSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public IndexBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setCallback(IndexBottomSheetCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs show() first, since loadLayoutHelper is only assigned in initView.
     */
    public void showLoading(){
        loadLayoutHelper.showLoading();
    }

    /**
     * Changes the entity in place and returns the same object. The distance is the straight-line
     * distance in meters from the stored latitude and longitude to the entity's own point.
     */
    private QuestionEntity withDistance(QuestionEntity entity){
        entity.setDistance(
                AMapUtils.calculateLineDistance(new LatLng(latitude,longitude),new LatLng(entity.getLat(),entity.getLng()))
        );
        return entity;
    }

    private List<QuestionEntity> attachDistances(List<QuestionEntity> list){
        // Collections2.transform gives a lazy view, and newArrayList copies it, so withDistance
        // runs once per item here. The list must not be null.
        return Lists.newArrayList(Collections2.transform(list,item -> withDistance(item)));
    }
}
