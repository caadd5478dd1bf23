/*
 * Runs the home map screen. It shows the AMap map, takes a first location fix, reverse-geocodes
 * the camera target for the pin, and after every camera move builds request parameters from the
 * visible region. The data is then either requested at once or left waiting behind a refresh
 * button. The presenter answers through the view-contract methods, which add country, province,
 * city, district or nearby markers and feed the bottom sheet over EventBus. A news mode, sign-in,
 * favorites, a compass wheel and a rocker share one HomeMapController (mMapState), so initViews
 * must finish before any map, location or event callback runs.
 */
package com.mivano.p7i.home.mvp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.binioter.guideview.g_2;
import com.blankj.utilcode.util.SPStaticUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kongqw.rockerlibrary.view.RockerView;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.mivano.p7i.R;
import com.mivano.p7i.common.utils.LoginRedirect;
import com.mivano.p7i.common.bottombar.BottomBarFragment;
import com.mivano.p7i.common.constant.APIRequestType;
import com.mivano.p7i.common.constant.ModelType;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.dataobject.PoiSearchInfo;
import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.DistinctInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.databinding.common.dataobject.eventbus.CurrentDataEvent;
import com.mivano.databinding.common.dataobject.eventbus.MapPinPosUpdateEvent;
import com.mivano.p7i.common.dataobject.eventbus.RefreashCollectGeoEvent;
import com.mivano.databinding.common.dataobject.eventbus.ReloadNearByEvent;
import com.mivano.p7i.common.dataobject.eventbus.SendGeoEvent;
import com.mivano.p7i.common.dataobject.eventbus.SendLatLngEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowLoadingEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowSignTipEvent;
import com.mivano.p7i.common.dataobject.form.set.SetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.SetUpdateGeoForm;
import com.mivano.p7i.common.mvp.subject.Model;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.laoyoutiao.ClipboardHelper;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.common.guide.TextGuideItem;
import com.mivano.p7i.map.marker.CarMarkerInfo;
import com.mivano.p7i.map.marker.PoiMarkerInfo;
import com.mivano.p7i.amap.AddressHelper;
import com.mivano.p7i.amap.rotation.CompassRotation;
import com.mivano.p7i.map.util.LocationOptionFactory;
import contract.IndexContract;
import com.mivano.p7i.home.mvp.presenter.GeoPresenter;
import com.mivano.p7i.home.indexbottomsheet.view.IndexBottomSheetView;
import com.mivano.databinding.mvp.ui.view.search.PoiSearchActivity;
import com.mivano.databinding.mvp.ui.view.search.SearchActivity;
import com.mivano.p7i.navigation.NavigationView;
import com.mivano.p7i.home.CameraFocusView;
import com.mivano.p7i.home.HomeMapController;
import com.mivano.p7i.home.MapInfoWindowAdapter;
import com.mivano.p7i.home.MapMarkerManager;
import com.mivano.p7i.home.MapMarkerManager2;
import com.mivano.p7i.home.MapNewsController;
import com.mivano.p7i.home.QuestionDetailSheet;
import com.mivano.p7i.home.SpeechPlayer;
import com.mivano.p7i.home.WalkRouteController;
import com.mivano.p7i.home.mvp.model.api.subject.SignGeoEntity;
import com.mivano.p7i.home.timelinedialog.SignGeoDialog;
import com.mivano.p7i.home.timelinedialog.SignGeoItem;
import com.mivano.p7i.home.utils.MapNewsListView;
import com.mivano.p7i.common.dataobject.form.set.SignForm;
import com.mivano.p7i.common.mvp.subject.mapnews.BaseMapNewsEntity;
import com.mivano.p7i.common.mvp.subject.mapnews.MapNewsByNewsEntity;
import com.mivano.p7i.common.mvp.subject.mapnews.MapNewsByQuestionEntity;
import com.mivano.p7i.common.mvp.subject.mapnews.NewsEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.databinding.common.dataobject.eventbus.EBSwitchMapNewsEvent;

import f.a.a.b.b;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import github.hellocsl.cursorwheellayout.widget.SimpleTextCursorWheelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.disposables.Disposable;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * 首页地图
 */
public class IndexFragment extends BottomBarFragment<GeoPresenter>
        implements AMap.OnCameraChangeListener,
        IndexContract.IndexViewContract,
        View.OnFocusChangeListener,
        RouteSearch.OnRouteSearchListener,
        AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener,
        AMap.OnMapTouchListener,
        GeocodeSearch.OnGeocodeSearchListener,
        AMap.InfoWindowAdapter {

    /**
     * Static, so it is shared by every instance and outlives any one of them. When onResume finds
     * it true, it requests data at once, hides the top sheet and clears the flag.
     */
    public static boolean needRefreshOnResume = false;

    /**
     * Its lifecycle is forwarded by hand: onCreate in initMap, onResume and onPause through the
     * resume and pause helpers, and onDestroy in both destroy callbacks.
     */
    @BindView(R.id.mapView)
    MapView mapView = null;

    @BindView(R.id.navi_view)
    NavigationView navigationView;

    @BindView(R.id.index_bottom_sheet_view)
    IndexBottomSheetView indexBottomsheetView;

    @BindView(R.id.top_sheet)
    SlidingUpPanelLayout top_sheet;

    @BindView(R.id.top_sheet_container)
    LinearLayout top_sheet_container;

    /**
     * Starts INVISIBLE rather than GONE. The delayed branch of scheduleDataRequest checks for
     * exactly INVISIBLE to choose between sliding it in and bouncing it. finishRefresh sets it
     * back to INVISIBLE.
     */
    @BindView(R.id.btn_refresh)
    FloatingActionButton btn_refresh;

    @BindView(R.id.btn_list)
    ImageButton btn_list;

    @BindView(R.id.btn_back_loc)
    ImageButton btn_back_loc;

    @BindView(R.id.ck_tilt)
    CheckBox ck_tilt;

    /**
     * The compass wheel. Its tap listener, set in initWheelAndRocker, turns the tapped index into
     * a map bearing of index × 45 degrees.
     */
    @BindView(R.id.test_circle_menu_left)
    SimpleTextCursorWheelLayout mTestCircleMenuLeft;

    @BindView(R.id.wheel_container)
    FrameLayout wheel_container;

    /**
     * Pans the camera one step in the pushed direction (see initWheelAndRocker).
     */
    @BindView(R.id.rockerView)
    RockerView rockerView;

    @BindView(R.id.btn_open_car)
    ImageButton btn_open_car;

    @BindView(R.id.btn_navi_open)
    LinearLayout btn_navigation_open;

    /**
     * The news list, the loading animation, the camera focus view and the news buttons all stay
     * GONE until showSubjectList enters news mode.
     */
    @BindView(R.id.map_news_list_view)
    MapNewsListView mapNewsListView;

    @BindView(R.id.mapNewsLoading)
    LottieAnimationView mapNewsLoading;

    @BindView(R.id.cameraFocusView)
    CameraFocusView cameraFocusView;

    @BindView(R.id.map_news_controller)
    View map_news_controller;

    /**
     * Handed to the presenter in initViews, which decides whether to show it.
     */
    @BindView(R.id.iv_red_bag)
    ImageView iv_red_bag;

    /**
     * 新闻地图
     */
    private MapNewsController mMapNewsController;

    /**
     * Created in initMapNews. It reads out the title of each news entry that showCurrentNews puts
     * on the map.
     */
    private SpeechPlayer mSpeechPlayer;

    /**
     * The rows of the sign-in dialog, kept until the server confirms the sign-in.
     */
    private List<SignGeoItem> mSignItems;

    /**
     * Taken from mapView in initMap and null before that. Every controller built in initViews
     * receives this same instance.
     */
    private AMap mAMap = null;

    /**
     * Owns the location marker and the loading marker, and re-aligns markers with the camera after
     * each move and after each refresh.
     */
    private MapMarkerManager2 mCameraHelper;


    /**
     * Turns the presenter's area lists into markers. Every show*List method of the view contract
     * goes through it.
     */
    private MapMarkerManager mAreaController;

    /**
     * 信息窗口
     */
    private MapInfoWindowAdapter mInfoWindowHelper;

    /**
     * Shared map state: the last fix and its located flag, the camera target, zoom and tilt, the
     * selected marker, the camera-pending flag and the request parameters. Every controller and
     * most callbacks here read or write it.
     */
    private HomeMapController mMapState;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;

    /**
     * Created only once the map has loaded, so onCameraChangeFinish checks it for null. The
     * location listener is registered later in the same block and can use it without a check.
     */
    private GeocodeSearch mGeocodeSearch = null;

    /**
     * Started in initViews and on every resume, and stopped on every pause. It receives the
     * location marker on the first successful fix.
     */
    private CompassRotation mMapHelper;

    public boolean isAnimationEnabled() {
        return true;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_index_layout;
    }

    /**
     * Nothing is loaded here. Requests are driven by camera moves in onCameraChangeFinish and by
     * the refresh and event paths.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * 数据请求定时器
     */
    private Disposable mRefreshTimer;

    /**
     * One route search is shared with the info window adapter and the question sheet. Its walk
     * results return to onWalkRouteSearched.
     */
    private RouteSearch mRouteSearch;

    private QuestionDetailSheet topSheetController;

    /**
     * Draws walk routes on the map. Each immediate data request clears the route first.
     */
    private WalkRouteController mRouteDrawer;


    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Order matters. initMap sets mAMap, which every controller takes. mMapState comes before
        // the helpers that read it, and mRouteSearch exists before MapInfoWindowAdapter and
        // QuestionDetailSheet receive it.
        bindOtherViews(rootView);
        initBottomSheet();
        initNavigationView();
        // Must run before the controllers below, because it assigns mAMap and each of them is
        // built with it.
        initMap(savedInstanceState);
        //初始化控制器
        mMapState = new HomeMapController(getContext(), mAMap, rootView);
        mCameraHelper = new MapMarkerManager2(getContext(), mAMap, mMapState);
        mAreaController = new MapMarkerManager(getContext(), mAMap, mMapState, mCameraHelper);

        mRouteSearch = new RouteSearch(getContext());
        mRouteSearch.setRouteSearchListener(this);
        mInfoWindowHelper = new MapInfoWindowAdapter(getContext(), mMapState, mRouteSearch);
        mRouteDrawer = new WalkRouteController(getContext(), mAMap);
        topSheetController = new QuestionDetailSheet(getContext(), top_sheet, top_sheet_container, mMapState, mRouteSearch, presenter, mRouteDrawer, this);

        mMapHelper = new CompassRotation(getContext());
        mMapHelper.start();
        initMapControls();

        // Location and geocoding start only after the map has loaded. The first fix moves the
        // camera and adds markers on mAMap, and onCameraChangeFinish then uses the geocoder.
        mAMap.setOnMapLoadedListener(() -> {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationClient.setLocationOption(mMapState.createLocationOption());
            mLocationClient.setLocationListener(mLocationListener);

            mGeocodeSearch = new GeocodeSearch(getContext());
            mGeocodeSearch.setOnGeocodeSearchListener(this);

            // Started only after the listener and mGeocodeSearch are set, because the first-fix
            // branch of mLocationListener calls getFromLocationAsyn on it.
            mLocationClient.startLocation();

        });

        if (!SPStaticUtils.getBoolean(SharedPrefKey.HAS_GUIDE_INDEX.name())) {
            navigationView.post(new Runnable() {
                @Override
                public void run() {

                }

            });
        }

        // Needs mAMap and mMapState from above: the wheel and rocker listeners move the camera,
        // and the rocker reads the camera target.
        initWheelAndRocker();
        initMapNews(rootView);
        presenter.showRedBagButton(iv_red_bag);
    }

    /**
     * IndexFragment_ViewBinding binds the map, the sheets and the map news views; the layout's
     * other views (navigation bar, list button, wheel and rocker) are looked up here.
     */
    private void bindOtherViews(View rootView) {
        navigationView = rootView.findViewById(R.id.navi_view);
        btn_list = rootView.findViewById(R.id.btn_list);
        mTestCircleMenuLeft = rootView.findViewById(R.id.test_circle_menu_left);
        wheel_container = rootView.findViewById(R.id.wheel_container);
        rockerView = rootView.findViewById(R.id.rockerView);
        btn_open_car = rootView.findViewById(R.id.btn_open_car);
        btn_navigation_open = rootView.findViewById(R.id.btn_navi_open);
        // These two buttons are routed to the same onViewClicked that the @OnClick annotation
        // binds.
        btn_open_car.setOnClickListener(this::onViewClicked);
        rootView.findViewById(R.id.btn_close_car).setOnClickListener(this::onViewClicked);
    }

    /**
     * Every news-mode view starts hidden. showSubjectList reveals them and quitMapNews hides them
     * again.
     */
    private void initMapNews(View rootView) {
        mMapNewsController = new MapNewsController(getContext(), mAMap);
        mMapNewsController.bindViews(rootView);
        mMapNewsController.setCameraFocusView(cameraFocusView);
        map_news_controller.setVisibility(View.GONE);
        mapNewsLoading.setVisibility(View.GONE);
        mapNewsListView.setVisibility(View.GONE);
        mSpeechPlayer = new SpeechPlayer();
        mSpeechPlayer.init(getContext());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * The sheet is shown at start. Once it has been hidden, btn_list slides in so the user can
     * bring it back (see initMapControls).
     */
    private void initBottomSheet() {
        indexBottomsheetView.show();
        indexBottomsheetView.setCallback(new IndexBottomSheetView.IndexBottomSheetCallback() {
            @Override
            public void onCloseClick() {
                indexBottomsheetView.hide();
            }

            @Override
            public void onBottomSheetHidden() {
                QMUIViewHelper.slideIn(btn_list, 300, null, true, QMUIDirection.LEFT_TO_RIGHT);
                QMUIViewHelper.slideIn(indexBottomsheetView, 300, null, true, QMUIDirection.TOP_TO_BOTTOM);

            }

            @Override
            public void onSignInClick() {
                // Signs in at the places of the current fix: its area code gives the district,
                // city and province (showSignGeo).
                AMapLocation location = mMapState == null ? null : mMapState.getLocation();
                // Until the first fix is stored, mMapState has no location, so sign-in is refused
                // with a tip.
                if (location == null) {
                    showTypedMessage("正在定位，请稍后再试", 4);
                    return;
                }
                // The presenter answers with showSignGeo, which then submits the sign-in, or with
                // showSignGeoError.
                presenter.loadSignGeo(location.getAdCode(), location);
            }
        });


    }


    private void initNavigationView() {
        // Both views are pushed below the status bar. The open button stays GONE until the
        // navigation view is closed.
        BarUtils.addMarginTopEqualStatusBarHeight(navigationView);
        BarUtils.addMarginTopEqualStatusBarHeight(btn_navigation_open);
        btn_navigation_open.setVisibility(View.GONE);
        btn_navigation_open.setOnClickListener(view -> {
            QMUIViewHelper.slideIn(navigationView, 300, null, true, QMUIDirection.LEFT_TO_RIGHT);
            QMUIViewHelper.slideOut(btn_navigation_open, 300, null, true, QMUIDirection.RIGHT_TO_LEFT);
        });

        navigationView.setListener(new NavigationView.NavigationListener() {
            @Override
            public void onTabSelected(Integer code) {
                // If the tilt box was checked, unchecking it fires its listener in
                // initMapControls. That listener animates to zoom 15 and turns rotation off before
                // the tab's own zoom animation below.
                ck_tilt.setChecked(false);
                // Marks the coming camera move as driven by code. onCameraChangeFinish then
                // consumes the flag and requests data at once instead of offering the refresh
                // button.
                mMapState.setCameraPending(true);
                // Each tab maps to a zoom: tab 1 gives 8.9, tab 2 gives 5.9 and tab 0 gives 15.
                // These match the tabs that onCameraChangeFinish selects for city, province and
                // street zoom.
                if (code.equals(1)) {
                    mMapState.animateZoomFromTarget(8.9f);
                } else if (code.equals(2)) {
                    mMapState.animateZoomFromTarget(5.9f);
                } else if (code.equals(0)) {
                    mMapState.animateZoomFromTarget(15f);
                }
            }

            @Override
            public void onContentClick() {

                Intent intent = new Intent(getContext(), PoiSearchActivity.class);
                // Request code 11001 is matched in onActivityResult. Both search entries use it.
                startActivityForResult(intent, 11001);
            }

            @Override
            public void onSearchPosClick() {
                Intent intent = new Intent(getContext(), PoiSearchActivity.class);
                startActivityForResult(intent, 11001);
            }

            @Override
            public void close() {

                QMUIViewHelper.slideOut(navigationView, 300, null, true, QMUIDirection.RIGHT_TO_LEFT);
                QMUIViewHelper.slideIn(btn_navigation_open, 300, null, true, QMUIDirection.LEFT_TO_RIGHT);
            }

            @Override
            public void onFavoriteClick(String posInfo, String address, double lat, double lng) {
                // When this returns true the user was sent to log in, and nothing is collected.
                if (LoginRedirect.redirectToLogin(getContext())) {
                    return;
                }

                new MaterialAlertDialogBuilder(getContext())
                        .setTitle("收藏地点")
                        .setMessage("是否收藏[" + posInfo + "]")
                        .setPositiveButton("确定", (dialog, which) -> {
                            SetCollectGeoForm form = new SetCollectGeoForm();
                            form.setAddress(address);
                            form.setLat(lat);
                            form.setLng(lng);
                            form.setPosInfo(posInfo);
                            // The current map zoom is saved with the favorite along with the
                            // place.
                            form.setZoom(mMapState.getZoom());
                            showLoading("收藏中");
                            // The presenter answers with onCollectSuccess or showCollectError, and
                            // both dismiss the loading shown above.
                            presenter.collectGeo(form);
                        }).setNegativeButton("取消", null).show();
            }

            @Override
            public void onDonatedOnlyChanged(boolean newValue) {
            }

            @Override
            public void onSearchClick() {
                ActivityUtils.startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });

    }


    private void initMapControls() {
        // btn_list appears only after the bottom sheet is hidden. btn_refresh must be INVISIBLE,
        // not GONE, for the check in scheduleDataRequest.
        btn_list.setVisibility(View.GONE);
        btn_refresh.setVisibility(View.INVISIBLE);
        btn_list.setOnClickListener(view -> {
            QMUIViewHelper.slideOut(btn_list, 300, null, true, QMUIDirection.RIGHT_TO_LEFT);
            QMUIViewHelper.slideIn(indexBottomsheetView, 300, null, true, QMUIDirection.BOTTOM_TO_TOP);

            indexBottomsheetView.collapse();

        });
        ck_tilt.setButtonDrawable(R.color.transparent);
        ck_tilt.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Tilt is allowed only at street zoom. Unchecking here re-enters this listener
                // with false, so the else branch also runs: the camera animates to zoom 15 and
                // rotation gestures are turned off.
                if (!mMapState.isStreetZoom()) {
                    showTimedMessage("当前视野不支持斜视角", 1500L);
                    ck_tilt.setChecked(false);
                    return;
                }

                // Moves to zoom 17 with a tilt of 75 degrees. The bearing is the wheel's value
                // times 45, the same step that the wheel's own listener uses.
                mMapState.animateToPosition(mMapState.getTargetLatLng(), 17f, 75f, mTestCircleMenuLeft.c() * 45);

                // Rotation gestures are on only while tilted. The else branch and initMap keep
                // them off otherwise.
                mAMap.getUiSettings().setRotateGesturesEnabled(true);
            } else {
                mMapState.animateZoomFromTarget(15f);
                mAMap.getUiSettings().setRotateGesturesEnabled(false);
            }
        });

        btn_back_loc.setOnClickListener(view -> {
            // Returns the camera to the user's location and keeps the current zoom.
            mMapState.animateZoomAtLocation(mMapState.getZoom());
        });

    }

    /**
     * 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        // The map view must receive onCreate before getMap returns a usable map.
        mapView.onCreate(savedInstanceState);
        mAMap = mapView.getMap();

        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Rotation and tilt gestures start off. Tilt is reached only through ck_tilt, and rotation
        // is enabled only while tilted.
        uiSettings.setRotateGesturesEnabled(false);
        // Pinch zoom scales around the screen center, so the camera target stays put. The pin, the
        // reverse geocode and the request parameters are all based on that target.
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setTiltGesturesEnabled(false);

        mAMap.setOnCameraChangeListener(this);


        // The fragment itself is the info window adapter, and getInfoWindow delegates to
        // mInfoWindowHelper.
        mAMap.setInfoWindowAdapter(this);
        mAMap.setOnInfoWindowClickListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setMinZoomLevel(4f);
    }


    /**
     * 定位监听
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            L.d("IndexFragment-定位:" + JSON.toJSONString(amapLocation));
            // Error code 0 means a successful fix. Any other code clears the located flag, so the
            // next successful fix repeats the whole first-fix block below.
            if (amapLocation.getErrorCode() == 0) {
                mMapState.setLocation(amapLocation);

                // Runs once per located cycle. It adds the location marker, hands that marker to
                // the compass, moves the camera to the fix at zoom 15, reverse-geocodes the fix
                // and publishes it.
                if (!mMapState.isLocated()) {
                    //记录定位信息

                    mCameraHelper.addLocationMarker(mMapState.getCurrentLatLng());
                    mMapHelper.setMarker(mMapState.getLocationMarker());
                    mCameraHelper.showLoadingMarker();
                    // moveCamera triggers onCameraChangeFinish, which requests or offers data for
                    // the area around the fix.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMapState.getCurrentLatLng(), 15f));
                    // Searches within a 500 m radius of the fix. The answer arrives in
                    // onRegeocodeSearched.
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mMapState.getCurrentLatLng().latitude, mMapState.getCurrentLatLng().longitude), 500, GeocodeSearch.AMAP);
                    mGeocodeSearch.getFromLocationAsyn(query);
                    mMapState.setLocated(true);
                    EventBus.getDefault().post(new SendLatLngEvent(mMapState.getCurrentLatLng().latitude, mMapState.getCurrentLatLng().longitude));

                    // The fix's latitude, longitude, city (via NullUtil.getString) and display
                    // name are sent through the presenter's updateGeo.
                    presenter.updateGeo(new SetUpdateGeoForm(amapLocation.getLatitude(), amapLocation.getLongitude(), NullUtil.getString(amapLocation.getCity()), AddressHelper.getDisplayName(amapLocation)));

                    // The coordinates are stored as strings. CURRENT_ADCODE is what the local-news
                    // branch of the EBSwitchMapNewsEvent handler reads.
                    SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), String.valueOf(amapLocation.getLatitude()));
                    SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), String.valueOf(amapLocation.getLongitude()));
                    SPStaticUtils.put(SharedPrefKey.CURRENT_POS_INFO.name(), AddressHelper.getDisplayName(amapLocation));
                    SPStaticUtils.put(SharedPrefKey.CURRENT_ADCODE.name(), amapLocation.getAdCode());
                    SPStaticUtils.put(SharedPrefKey.CURRENT_CITY.name(), amapLocation.getCity());
                    EventBus.getDefault().post(new ShowSignTipEvent(amapLocation.getDistrict()));
                }
                // Runs on every successful fix, not only the first, so the location markers follow
                // the user.
                mMapState.syncLocationMarkers();
            } else {
                mMapState.setLocated(false);
            }
        }
    };


    /**
     * Called from onPause, onStop, onDestroy and onHiddenChanged, so it often runs twice in a row.
     * The null checks cover a client that exists only after the map has loaded.
     */
    private void pauseMapAndLocation() {
        if (mapView != null) mapView.onPause();
        if (mMapHelper != null) {
            mMapHelper.stop();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Relies on initViews having run, since mapView is used without a check. Every resume also
     * shows any pending go-to-place dialog.
     */
    private void resumeMapAndLocation() {
        mapView.onResume();
        if (mMapHelper != null) {
            mMapHelper.start();
        }
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
        showGoPosDialog();
    }

    private void showGoPosDialog() {

        // The stored value is JSON with lat, lng and posInfo keys. An empty or missing value means
        // no pending place, so no dialog is shown.
        String str = SPStaticUtils.getString(SharedPrefKey.GO_POS_INFO.name());
        if (StringUtils.isEmpty(str)) {
            return;
        }

        JSONObject jsonObject = JSON.parseObject(str);
        double lat = jsonObject.getDouble("lat");
        double lng = jsonObject.getDouble("lng");
        String posInfo = jsonObject.getString("posInfo");

        new MaterialAlertDialogBuilder(getContext())
                .setTitle("确定前往?")
                .setMessage(posInfo)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button calls SPStaticUtils.remove on the GO_POS_INFO key.
                        mMapState.setCameraPending(true);
                        // Setting the pending flag first makes the arrival request data at once.
                        mMapState.animateToLatLng(new LatLng(lat, lng));
                        SPStaticUtils.remove(SharedPrefKey.GO_POS_INFO.name());
                    }
                })
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardHelper.copyText("");
                    }
                })
                .show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pauseMapAndLocation();
        } else {

            resumeMapAndLocation();

        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs after every camera move, whether from a user gesture or from code. It clears the
     * selection, records the new target, zoom and tilt, reverse-geocodes the target, selects the
     * matching tab, builds the request parameters and decides between requesting now and offering
     * the refresh button.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        L.i("CameraChangeFinish:" + JSON.toJSONString(cameraPosition));
        topSheetController.hidePanel();
        if (mMapState.getSelectedMarker() != null) {
            // The previously tapped marker drops back to z-index 0 and the selection is cleared
            // along with the hidden sheet.
            mMapState.getSelectedMarker().setZIndex(0f);
            mMapState.setSelectedMarker(null);
        }
        mCameraHelper.syncMarkerToCamera();
        mMapState.setTargetLatLng(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
        mMapState.setZoom(cameraPosition.zoom);
        mMapState.setTilt(cameraPosition.tilt);

        if (mGeocodeSearch != null) {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 500, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(query);
        }

        // City is checked before province, so a view that passes both checks selects tab 1.
        // Anything that is neither gives tab 0 (street).
        if (mMapState.isCityZoom()) {
            navigationView.selectTab(1);
        } else if (mMapState.isCityMarker()) {
            navigationView.selectTab(1);
        } else if (mMapState.isProvinceZoom()) {
            navigationView.selectTab(2);
        } else {
            navigationView.selectTab(0);
        }

        //计算视野边界点
        LatLng leftTop = mAMap.getProjection().getVisibleRegion().farLeft;
        LatLng rightBottom = mAMap.getProjection().getVisibleRegion().nearRight;


        HashMap<String, String> params = new HashMap<>();
        // A tilted view sends only the center. A flat view sends the box corners, the center and
        // the zoom. For example, flat at zoom 15 centered on (30.0, 120.0) gives currentLatitude
        // "30.0", currentLongitude "120.0" and zoom "15.0", plus the four corner values.
        if (mMapState.getTilt() > 0) {
            params.put("currentLatitude", String.valueOf(mMapState.getTargetLatLng().latitude));
            params.put("currentLongitude", String.valueOf(mMapState.getTargetLatLng().longitude));
        } else {
            params.put("leftLongitude", String.valueOf(leftTop.longitude));
            params.put("leftLatitude", String.valueOf(leftTop.latitude));
            params.put("rightLongitude", String.valueOf(rightBottom.longitude));
            params.put("rightLatitude", String.valueOf(rightBottom.latitude));
            params.put("currentLatitude", String.valueOf(mMapState.getTargetLatLng().latitude));
            params.put("currentLongitude", String.valueOf(mMapState.getTargetLatLng().longitude));
            params.put("zoom", String.valueOf(mMapState.getZoom()));
        }
        L.i("更新请求参数:" + params);
        // scheduleDataRequest later reads these parameters back through getExtraData.
        mMapState.setExtraData(params);

        // An immediate-refresh state or a code-driven move (pending flag set by tabs, search,
        // favorites or go-to-place) requests data now. A plain user pan only prepares the refresh
        // button.
        if (mMapState.isRefreshImmediate()) {
            scheduleDataRequest(false);
        } else {
            if (mMapState.consumeCameraPending()) {
                mMapState.setCameraPending(false);
                scheduleDataRequest(false);
            } else {
                scheduleDataRequest(true);
            }
        }

    }

    /**
     * 立即请求数据，或开启定时器提示刷新
     */
    private void scheduleDataRequest(boolean delay) {
        // In news mode the map shows only the current news entry.
        if (mMapNewsController != null && mMapNewsController.isFocusVisible()) {
            return;
        }
        // Stops any bounce still running from the previous delayed call.
        btn_refresh.clearAnimation();
        // Only one timer is live at a time. A new camera move cancels the hint of the previous
        // one.
        if (mRefreshTimer != null && !mRefreshTimer.isDisposed()) {
            L.i("定时器销毁");
            mRefreshTimer.dispose();
        }

        if (!delay) {
            L.i("请求数据...");
            mRouteDrawer.clearRoute();
            // The request kind follows the parameter shape built in onCameraChangeFinish: tilted
            // means questions around the center, flat means area subjects for the box.
            if (mMapState.getTilt() > 0) {

                presenter.loadQuestions(mMapState.getExtraData());
            } else {
                presenter.loadGeoSubjects(mMapState.getExtraData());
            }
        } else {
            L.i("开启定时器");
            // In the delayed branch nothing is requested. After 200 ms the callback only works on
            // btn_refresh: an INVISIBLE button goes through QMUIViewHelper.slideIn over 500 ms, a visible one
            // bounces for 700 ms. Data then loads only when btn_refresh is tapped.
            addDisposable(mRefreshTimer = Observable.timer(200L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        L.i("定时器请求数据...");
                        // INVISIBLE means the button is not yet showing, so it slides in. If it is
                        // already visible it bounces to draw attention instead.
                        if (btn_refresh.getVisibility() == View.INVISIBLE) {
                            QMUIViewHelper.slideIn(btn_refresh, 500, null, true, QMUIDirection.RIGHT_TO_LEFT);
                        } else {
                            YoYo.with(Techniques.Bounce)
                                    .duration(700L)
                                    .playOn(btn_refresh);
                        }

                    }));

        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    public void finishRefresh() {
        btn_refresh.setVisibility(View.INVISIBLE);
        mMapState.resetState();
        mCameraHelper.syncMarkerToCamera();
    }

    @Override
    public void showSubjectError() {
        showTypedTimedMessage("加载失败，请重试", 3, 1500L);
    }


    @Override
    public void showError(Integer typeCode, Object obj) {
        if (typeCode.equals(APIRequestType.PROVINCE)
                || typeCode.equals(APIRequestType.CITY)
                || typeCode.equals(APIRequestType.DISTRICT)
                || typeCode.equals(APIRequestType.NEARBY)) {
            EventBus.getDefault().post(new CurrentDataEvent(new Model<>(ModelType.EX), typeCode, 0.0, 0.0));
            showTypedMessage("服务器开小差，请重试", 3);
            mMapState.resetState();
        } else {
            mMapState.resetState();
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
    }

    @Override
    public void showEmpty(Integer areaCode) {
        mMapState.resetState();
        Model model = new Model(ModelType.ZERO);
        EventBus.getDefault().post(new CurrentDataEvent(model, areaCode, 0.0, 0.0));
    }

    @Override
    public void showLoading() {

        mMapState.showTargetMarker();
        indexBottomsheetView.showLoading();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProvinceList(List<ProvinceInfo> items) {
        mAreaController.addProvinceMarkers(items);
    }

    @Override
    public void showCityList(List<CityInfo> items) {
        mAreaController.addCityMarkers(items);
    }

    public void showDistrictList(List<DistinctInfo> items) {
        mAreaController.addDistinctMarkers(items);
    }

    @Override
    public void showNearbyList(List<QuestionEntity> items) {
        topSheetController.hidePanel();
        mAreaController.addNearbyMarkers(items);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The pin is placed at mMapState.getTargetLatLng(), not at the point that was queried. The
        // parent name passed to setPinCity is the country, province or city, depending on the
        // level.
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();

        L.i("地点解析:" + JSON.toJSONString(regeocodeAddress));


        String province = regeocodeResult.getRegeocodeAddress().getProvince();

        String city = regeocodeResult.getRegeocodeAddress().getCity();

        String district = regeocodeResult.getRegeocodeAddress().getDistrict();

        // At each level the MapPinPosUpdateEvent is posted only when the name passes StringUtils.isNotEmpty.
        // Otherwise the pin shows the didianzanwufajiexi string.
        if (mMapState.isProvinceZoom()) {
            String provinceName = regeocodeResult.getRegeocodeAddress().getProvince();
            if (StringUtils.isNotEmpty(province)) {
                navigationView.setPinLocation(province, mMapState.getTargetLatLng());

                EventBus.getDefault().post(new MapPinPosUpdateEvent(mMapState.getTargetLatLng().latitude, mMapState.getTargetLatLng().longitude, regeocodeAddress.getProvince(), regeocodeAddress.getAdCode(), LocationScope.PROVINCE.getCode()));

            } else if (StringUtils.isNotEmpty(provinceName)) {
                navigationView.setPinLocation(provinceName, mMapState.getTargetLatLng());

            } else {
                navigationView.setPinLocation(getText(R.string.didianzanwufajiexi).toString(), mMapState.getTargetLatLng());
            }
            navigationView.setPinCity(regeocodeAddress.getCountry());
        } else if (mMapState.isCityMarker() || mMapState.isCityZoom()) {
            if (StringUtils.isNotEmpty(city)) {
                navigationView.setPinLocation(city, mMapState.getTargetLatLng());
                EventBus.getDefault().post(new MapPinPosUpdateEvent(mMapState.getTargetLatLng().latitude, mMapState.getTargetLatLng().longitude, regeocodeAddress.getCity(), regeocodeAddress.getAdCode(), LocationScope.CITY.getCode()));

            } else {
                navigationView.setPinLocation(getText(R.string.didianzanwufajiexi).toString(), mMapState.getTargetLatLng());
            }
            navigationView.setPinCity(regeocodeAddress.getProvince());
        } else {

            String posInfo = AddressHelper.getShortAddress(regeocodeAddress);


            navigationView.setSearchKeyword(posInfo);

            if (StringUtils.isNotEmpty(posInfo)) {
                navigationView.setPinLocation(posInfo, mMapState.getTargetLatLng());


                EventBus.getDefault().post(new MapPinPosUpdateEvent(mMapState.getTargetLatLng().latitude, mMapState.getTargetLatLng().longitude, posInfo, regeocodeAddress.getAdCode(), LocationScope.NEARBY.getCode()));
            } else {
                navigationView.setPinLocation(getText(R.string.didianzanwufajiexi).toString(), mMapState.getTargetLatLng());
            }
            navigationView.setPinCity(regeocodeAddress.getCity());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof PoiMarkerInfo) {
            scheduleDataRequest(false);
            return true;
        } else if (marker.getObject() instanceof CarMarkerInfo) {
            return true;
        } else if (marker.getObject() instanceof ProvinceInfo) {

            mMapState.setSelectedMarker(marker);
            topSheetController.showMarkerInfo(marker);
            return true;
        } else if (marker.getObject() instanceof CityInfo) {

            mMapState.setSelectedMarker(marker);
            topSheetController.showMarkerInfo(marker);
            return true;
        } else if (marker.getObject() instanceof DistinctInfo) {

            mMapState.setSelectedMarker(marker);
            return false;
        } else if (marker.getObject() instanceof QuestionEntity) {

            mMapState.setSelectedMarker(marker);
            topSheetController.showMarkerInfo(marker);
            return true;
        }
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        return mInfoWindowHelper.getView(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // 1000 is the success code of the AMap search services. StringUtils failure code, a null result,
        // null paths or an empty path list all show the same tip.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // The drawn route stays until the next immediate data request calls
                    // clearRoute.
                    mRouteDrawer.showWalkRoute(result);
                } else {
                    showTypedMessage("规划路线失败", 3);
                }
            } else {
                showTypedMessage("规划路线失败", 3);
            }
        } else {
            showTypedMessage("规划路线失败", 3);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onCollectSuccess(SetCollectGeoForm param) {
        dismissLoading();
        showTypedTimedMessage("收藏成功", 2, 1500L);

        boolean needAnim = LocationScope.NEARBY.getCode().equals(param.getAreaLevel());

        // The favorite form goes out over EventBus with its id, coordinates, names and zoom.
        EventBus.getDefault().post(new RefreashCollectGeoEvent(param.getId(), param.getLat(), param.getLng(), param.getPosInfo(), param.getAddress(), param.getZoom()));
    }

    @Override
    public void showCollectError(String error, Integer type) {
        dismissLoading();
        showTypedTimedMessage(error, 3, 1500L);

        boolean needAnim = LocationScope.NEARBY.getCode().equals(type);


    }

    public void onSomeStateChanged(Integer stateType) {

    }

    @Override
    public void showCountryList(List<CountryInfo> items) {
        mAreaController.addCountryMarkers(items);
    }

    @Override
    public void finishLoading() {
        mapNewsLoading.setVisibility(View.GONE);
    }

    /**
     * Enters news mode: the area markers, the question sheet and the bottom sheet give way to the
     * news entries, browsed one at a time with the news buttons.
     */
    @Override
    public void showSubjectList(List<BaseMapNewsEntity> subjects) {
        // A null or empty list leaves the normal map untouched and only shows a tip.
        if (subjects == null || subjects.isEmpty()) {
            showTypedMessage("暂无新闻", 4);
            return;
        }
        mMapState.hideAllMarkers();
        topSheetController.hidePanel();
        indexBottomsheetView.hide();
        mMapNewsController.setNewsList(subjects);
        mMapNewsController.resetIndex();
        // While focus is visible, scheduleDataRequest returns early. Camera moves during news mode
        // therefore request no area data.
        mMapNewsController.setFocusVisible(true);
        mMapNewsController.showCameraFocus();
        map_news_controller.setVisibility(View.VISIBLE);
        mapNewsListView.setVisibility(View.VISIBLE);
        showCurrentNews();
    }

    /**
     * Puts the current news entry on the map (its marker and info window, the camera on it), lists
     * its area's news below and reads its title aloud when speech is on.
     */
    private void showCurrentNews() {
        BaseMapNewsEntity entity = mMapNewsController.getCurrentNews();
        Marker marker;
        String title;
        // A news entry is excluded by id from the area list under it, so it is not listed twice. A
        // question entry excludes nothing.
        if (entity instanceof MapNewsByNewsEntity) {
            NewsEntity news = ((MapNewsByNewsEntity) entity).getNews();
            marker = mMapNewsController.addMarkerForNews((MapNewsByNewsEntity) entity);
            mapNewsListView.setExcludeId(news.getId());
            title = news.getTitle();
        } else {
            marker = mMapNewsController.addMarkerForQuestion((MapNewsByQuestionEntity) entity);
            mapNewsListView.setExcludeId(null);
            title = ((MapNewsByQuestionEntity) entity).getQuestion().getTitle();
        }
        mMapNewsController.updateNavigationButtons();
        // When no marker could be added the camera stays where it is, but the focus view and the
        // list still move to the entry's coordinates.
        if (marker != null) {
            mMapState.animateToPosition(marker.getPosition(), zoomOfLevel(entity.getLevel()), 0, 0);
            marker.showInfoWindow();
        }
        cameraFocusView.showLatLng(entity.getLat(), entity.getLng());
        mapNewsListView.setPlaceName(entity.getPlaceName());
        mapNewsListView.setLocation(entity.getLat(), entity.getLng());
        mapNewsListView.showAreaNews(entity.getAreaCode());
        mapNewsListView.loadNews();
        mSpeechPlayer.speak(title);
    }

    /**
     * Maps a location level to a zoom. For example, the city code gives ZOOM_CITY. Any other code,
     * null included (equals on a code returns false for null), falls through to ZOOM_STREET.
     */
    private static float zoomOfLevel(Integer level) {
        if (LocationScope.COUNTRY.getCode().equals(level)) {
            return HomeMapController.ZOOM_WORLD;
        } else if (LocationScope.PROVINCE.getCode().equals(level)) {
            return HomeMapController.ZOOM_PROVINCE;
        } else if (LocationScope.CITY.getCode().equals(level)) {
            return HomeMapController.ZOOM_CITY;
        }
        return HomeMapController.ZOOM_STREET;
    }

    private void quitMapNews() {
        // Undoes the news mode set up in showSubjectList: the controller, the buttons and the list
        // go away and the area markers come back.
        mMapNewsController.dismiss();
        map_news_controller.setVisibility(View.GONE);
        mapNewsListView.collapseSheet();
        mapNewsListView.setVisibility(View.GONE);
        mMapState.showAllMarkers();
        // The list button brings the bottom sheet back, as a tap on it does.
        btn_list.performClick();
        // Requests data for the current camera at once. It goes through only if isFocusVisible is
        // false by now.
        scheduleDataRequest(false);
    }

    /**
     * The places of the fix, from the province down to the district, are signed in to at once;
     * the dialog then plays them one by one.
     */
    @Override
    public void showSignGeo(SignGeoEntity signGeo, AMapLocation location) {
        mSignItems = new ArrayList<>();
        // Only a repeat of the previous row is dropped, and blank names are skipped. For example,
        // names A, A, B give rows A and B, while A, B, A keeps three rows.
        for (String name : new String[]{signGeo.getProvince(), signGeo.getCity(), signGeo.getDistinct()}) {
            // StringUtils municipality is its own province and city: one row.
            if (StringUtils.isNotBlank(name)
                    && (mSignItems.isEmpty() || !mSignItems.get(mSignItems.size() - 1).getName().equals(name))) {
                mSignItems.add(new SignGeoItem(name));
            }
        }
        // With no names left nothing is submitted and the error tip is shown instead.
        if (mSignItems.isEmpty()) {
            showSignGeoError();
            return;
        }
        SignForm form = new SignForm();
        form.setLat(location.getLatitude());
        form.setLng(location.getLongitude());
        // The server's area code is preferred, and the fix's own code is the fallback when it is
        // blank.
        form.setAreaCode(StringUtils.isNotBlank(signGeo.getAreaCode()) ? signGeo.getAreaCode() : location.getAdCode());
        // The presenter answers with onSignSuccess, which plays mSignItems in SignGeoDialog, or
        // with showSignError.
        presenter.sign(form);
    }

    @Override
    public void onSignSuccess() {
        SignGeoDialog dialog = new SignGeoDialog(getContext());
        dialog.show(mSignItems);
        dialog.startFirstLoading();
    }

    @Override
    public void showSignError(String message) {
        showTypedMessage(message, 3);
    }

    @Override
    public void showSignGeoError() {
        showTypedMessage("获取签到地点失败，请重试", 3);
    }

    @Override
    public void showLocation(String countryName, String countryCode) {
        // Only the country name reaches the pin, placed at the current camera target.
        navigationView.setPinLocation(countryName, mMapState.getTargetLatLng());
    }

    @Override
    public void showLocationError() {
        navigationView.setPinLocation(getText(R.string.didianzanwufajiexi).toString(), mMapState.getTargetLatLng());
    }

    /**
     * The area lists of the bottom sheet follow the markers on the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CurrentDataEvent event) {
        indexBottomsheetView.onCurrentDataEvent(event);
    }

    /**
     * From the bottom sheet's news menu: 1 China news and 2 international news come onto the map,
     * 3 local news opens the news of the current place's board.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBSwitchMapNewsEvent event) {
        if (event.getNewsType() == 3) {
            String adCode = SPStaticUtils.getString(SharedPrefKey.CURRENT_ADCODE.name());
            if (StringUtils.isEmpty(adCode)) {
                showTypedMessage("正在定位，请稍后再试", 4);
            } else {
                ArouterNavigator.openPlateNews(adCode, true);
            }
            return;
        }
        mapNewsLoading.setVisibility(View.VISIBLE);
        // Type 2 loads international news. Any other type, 1 included, loads China news.
        if (event.getNewsType() == 2) {
            presenter.loadInternationalSubjects();
        } else {
            presenter.loadSubjects();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendGeoEvent sendGeoEvent) {


        // The sheet is collapsed and the move marked as code-driven, so arriving at the place
        // requests its data at once.
        indexBottomsheetView.collapse();
        mMapState.setCameraPending(true);
        LatLng target = new LatLng(sendGeoEvent.getLat(), sendGeoEvent.getLng());
        // StringUtils place collected with its map zoom is shown at that zoom; without one, at street level.
        if (sendGeoEvent.getZoom() > 0) {
            mMapState.animateToPosition(target, sendGeoEvent.getZoom(), 0, 0);
        } else {
            mMapState.animateToLatLng(target);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadNearByEvent event) {
        // Requests data for the current camera right away, unless news mode blocks it.
        scheduleDataRequest(false);

    }

    @Override
    public void onPause() {
        // onPause and onStop both pause, so the map view, compass and location client are stopped
        // twice when the fragment goes to the background.
        super.onPause();
        pauseMapAndLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseMapAndLocation();
    }

    @Override
    public void onResume() {
        super.onResume();

        // StringUtils hidden fragment stays paused here; onHiddenChanged resumes it when it is shown.
        if (!isHidden()) {
            resumeMapAndLocation();
        }

        // The flag is cleared only after the request and hidePanel have both returned. If either
        // throws, the flag stays set and the next resume tries again.
        if (needRefreshOnResume) {
            try {
                L.i("onResume 请求数据");
                scheduleDataRequest(false);
                topSheetController.hidePanel();
                needRefreshOnResume = false;
            } catch (Exception ex) {

            }
        }


    }

    /**
     * 销毁地图
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client exists only after the map has loaded, hence the null check before it
        // is destroyed.
        pauseMapAndLocation();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * 销毁界面
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 11001 is the code that both search entries of the navigation view use. Result code 1
        // carries the chosen place as JSON under POI_SEARCH_INFO.
        if (requestCode == 11001) {
            if (resultCode == 1) {
                PoiSearchInfo searchInfo = JSON.parseObject(data.getStringExtra("POI_SEARCH_INFO"), PoiSearchInfo.class);
                // The move is marked as code-driven, so arriving at the searched place loads its
                // data at once.
                mMapState.setCameraPending(true);
                mMapState.animateToLatLng(new LatLng(searchInfo.getLat(), searchInfo.getLng()));
            }
        }
    }

    @OnClick({R.id.btn_refresh, R.id.btn_open_car, R.id.btn_close_car})
    public void onViewClicked(View view) {
        // The refresh button requests at once. The car buttons slide the wheel panel in and out.
        // The news buttons step through the news index and redraw the current entry.
        if (view.getId() == R.id.btn_refresh) {
            scheduleDataRequest(false);
        } else if (view.getId() == R.id.btn_open_car) {
            QMUIViewHelper.slideIn(wheel_container, 500, null, true, QMUIDirection.RIGHT_TO_LEFT);
            QMUIViewHelper.slideOut(btn_open_car, 500, null, true, QMUIDirection.RIGHT_TO_LEFT);
        } else if (view.getId() == R.id.btn_close_car) {
            QMUIViewHelper.slideOut(wheel_container, 500, null, true, QMUIDirection.LEFT_TO_RIGHT);
            QMUIViewHelper.slideIn(btn_open_car, 500, null, true, QMUIDirection.LEFT_TO_RIGHT);

        } else if (view.getId() == R.id.btn_last_news) {
            mMapNewsController.goPrevious();
            showCurrentNews();
        } else if (view.getId() == R.id.btn_next_news) {
            mMapNewsController.goNext();
            showCurrentNews();
        } else if (view.getId() == R.id.btn_quit_map_news_mode) {
            quitMapNews();
        }
    }

    private void initWheelAndRocker() {
        // Eight labels run clockwise from north, 45 degrees apart, so index i becomes bearing i ×
        // 45. For example, 东南 at index 3 gives 135 degrees.
        String[] finds = {"北", "东北", "东",
                "东南", "南", "西南",
                "西", "西北",};

        List<b> dataList = new ArrayList<>();
        f.a.a.a.b adapter;
        for (int i = 0; i < 8; i++) {
            dataList.add(new b(finds[i]));
        }

        adapter = new f.a.a.a.b(getContext(), dataList, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        mTestCircleMenuLeft.a(adapter);
        mTestCircleMenuLeft.a(new github.hellocsl.cursorwheel.b.f_2() {
            @Override
            public void a(github.hellocsl.cursorwheel.b wheelMenuLayout, View view, int index) {
                mAMap.animateCamera(CameraUpdateFactory.changeBearing(index * 45));
            }
        });


        // The wheel panel stays hidden until btn_open_car slides it in.
        wheel_container.setVisibility(View.GONE);

        rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);

        rockerView.setOnAngleChangeListener(new RockerView.OnAngleChangeListener() {
            @Override
            public void angle(double angle) {
                double newDirection = 0.0;
                // Converts the rocker angle into a direction. Traced: 300 gives 30, 270 gives 360,
                // 90 gives 180 and 0 gives 90.
                if (angle > 270) {

                    newDirection = angle - 270;
                } else {
                    newDirection = 360.0 - Math.abs(angle - 270);
                }

                // The camera center moves to the point that
                // LocationOptionFactory.createOffsetTarget returns for that direction and 1000.0
                // from the current target. The target is updated only in onCameraChangeFinish, so
                // each push steps from the last settled position.
                mAMap.animateCamera(CameraUpdateFactory.changeLatLng(
                        LocationOptionFactory.createOffsetTarget(newDirection, mMapState.getTargetLatLng().longitude, mMapState.getTargetLatLng().latitude, 1000.0)));


            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Guide chain: dismissing this location guide opens the map type guide, and dismissing that
     * one opens the navigation view's search guide.
     */
    private void showLocationGuide() {
        final g_2 builder = new g_2();
        builder.a(btn_back_loc)
                .a(150)
                .e(20)
                .f(1)
                .g(10);
        builder.a(new g_2.b() {
            @Override
            public void a() {

            }

            @Override
            public void onDismiss() {
                showMapTypeGuide();
            }

        });

        builder.a(new TextGuideItem("点击此处可立即回到你的定位", 1));
        builder.a().a(getActivity());
    }

    private void showMapTypeGuide() {
        final g_2 builder = new g_2();
        builder.a(ck_tilt)
                .a(150)
                .e(20)
                .f(1)
                .g(10);
        builder.a(new g_2.b() {
            @Override
            public void a() {

            }

            @Override
            public void onDismiss() {
                navigationView.showSearchGuide();
            }

        });

        builder.a(new TextGuideItem("你可以切换地图视野模式", 1));
        builder.a().a(getActivity());
    }

}
