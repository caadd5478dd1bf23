/*
 * Runs a sliding panel that shows details for a tapped map marker. It shows either a question card
 * (top sheet) or a region card for a country, province or city, which shares the same panel.
 * showMarkerInfo is the entry point: it picks the card from the type of the marker's object, fills
 * it, and then expands the panel or replays a slide-in. currentQid holds the walking-navigation
 * state: 0 means no route, and a non-zero value is the qid of the question being navigated to.
 * showActiveNavigation and showNavigation switch between these states and swap the two navigation
 * buttons. One countdown subscription for the question's finish time is replaced each time a
 * question is shown and is disposed when the panel collapses.
 */
package com.mivano.p7i.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.databinding.common.dataobject.area.CityInfo;
import com.mivano.databinding.common.dataobject.area.CountryInfo;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.p7i.common.fragment.BaseFragment;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.home.mvp.presenter.GeoPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.disposables.Disposable;
import com.blankj.utilcode.util.BarUtils;

//悬浮问题详情
@SuppressLint("ResourceAsColor")
public class QuestionDetailSheet {

    private EasyTextView
            addressText,
            distanceText,
            timerText, timeText, sloganText;
    private Button
            rewardButton, secondaryActionButton;
    private CircleImageView avatarView;
    private Context context;
    private LinearLayout topSheetContainer;
    private LinearLayout regionSheetContainer;
    private LinearLayout userInfoContainer;
    private MaterialButton navigationButton, activeNavigationButton, tertiaryButton;
    private P7ILoadingButton detailButton;
    private P7ILoadingButton enterButton, loadingButton;
    private GeoPresenter questionPresenter;
    private HomeMapController mapProvider;
    private SlidingUpPanelLayout slidingPanel;
    private BaseFragment parentFragment;
    /**
     * 0L is the sentinel for "no active route". The click handlers and hasCurrentQuestion all
     * compare against it.
     */
    private Long currentQid = 0L;
    /**
     * Read by the enter button. It holds the code of the region shown last and is null until a
     * region has been shown.
     */
    private String regionCode;
    private String regionName;
    private String regionDisplayName;
    /**
     * The marker passed last to showMarkerInfo. Its position is the destination of the walking
     * route.
     */
    private Marker marker;
    private WalkRouteController routeCallback;
    /**
     * The running countdown for the question shown. It is disposed before a new one starts and
     * when the panel collapses.
     */
    private Disposable countdownDisposable;
    private TextView nicknameText, questionTitleText, regionTitleText, regionContentText;
    private int regionType;
    /**
     * Set only when a question marker is shown. The detail, reward and navigation handlers read
     * it, so they act on the question shown last.
     */
    private QuestionEntity question;

    public QuestionDetailSheet(
            Context context,
            SlidingUpPanelLayout slidingPanel,
            LinearLayout rootView,
            HomeMapController mapProvider,
            RouteSearch routeSearch,
            GeoPresenter questionPresenter,
            WalkRouteController routeCallback,
            BaseFragment parentFragment
    ) {
        this.routeCallback = routeCallback;
        this.questionPresenter = questionPresenter;
        this.context = context;
        this.mapProvider = mapProvider;
        this.slidingPanel = slidingPanel;
        this.parentFragment = parentFragment;
        // The panel starts hidden and is first expanded by showMarkerInfo.
        this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            //效果:停在锚点时改为完全展开
            //效果:拖动到最底点且开启countdown,则停止countdown
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // A panel that comes to rest at the anchor is pushed on to fully expanded, so the
                // anchored state never lasts. That matters because showMarkerInfo ignores taps
                // while the panel is anchored.
                if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {//固定状态特殊处理,改为全开展示
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
                // Collapsing the panel stops the countdown ticks. The next showQuestion starts a
                // fresh one.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED
                        && countdownDisposable != null
                        && !countdownDisposable.isDisposed()) {
                    countdownDisposable.dispose();
                }
            }

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                //do nothing
            }
        });
        // Both cards must be bound here, before any showMarkerInfo call, because the show methods
        // write to these views without checks.
        bindQuestionViews(rootView, routeSearch);
        bindRegionViews(rootView);
    }

    private void bindQuestionViews(LinearLayout rootView, RouteSearch routeSearch) {
        topSheetContainer = rootView.findViewById(R.id.top_sheet_container_main);
        // Offsets the top of the question card by the status bar height, so its content sits below
        // the status bar.
        ViewVisibilityUtils.setOffsets(topSheetContainer,
                0,
                BarUtils.getStatusBarHeight(),
                0,
                0
        );

        navigationButton = rootView.findViewById(R.id.btn_navigation);
        activeNavigationButton = rootView.findViewById(R.id.btn_navigation_active);
        addressText = rootView.findViewById(R.id.tv_address);//1.bind
        timerText = rootView.findViewById(R.id.tv_timer);
        timeText = rootView.findViewById(R.id.tv_time);
        rewardButton = rootView.findViewById(R.id.btn_reward);
        userInfoContainer = rootView.findViewById(R.id.user_info_container);//3.提问者信息

        // The buttons are cross-wired: the active button calls onNavigateClick and the plain
        // button calls onNavigateActiveClick. Of the two, only onNavigateActiveClick also hides
        // the panel.
        activeNavigationButton.setOnClickListener(view -> onNavigateClick(routeSearch, view));
        // A debounced click opens a dialog that shows the formatted reward money. Its positive
        // button opens the question detail page for the question shown last.
        rewardButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                MyAlertDialog dialog = new MyAlertDialog(context);
                dialog.setMessage("当前问题悬赏金:" + FormatUtils.formatMoney(question.getMoney()))
                        .setPositiveButton("去接受回答", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArouterNavigator.openQuestionDetail(question.getQid());
                    }
                }).setNegativeButton("取消", null).show();
            }
        });

        navigationButton.setOnClickListener(view -> onNavigateActiveClick(routeSearch, view));
        detailButton = rootView.findViewById(R.id.btn_detail);
        detailButton.setOnClickListener(view -> onDetailClick(view));
        avatarView = rootView.findViewById(R.id.avatar);
        questionTitleText = rootView.findViewById(R.id.title);
        nicknameText = rootView.findViewById(R.id.tv_nickname);
        // This listener replaces the one set a few lines above, because a view keeps only one
        // click listener. Both open the question detail page.
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArouterNavigator.openQuestionDetail(question.getQid());
            }
        });
    }

    private void showQuestion(final QuestionEntity entity) {
        GlideImageLoader.loadCircleAvatar(context, avatarView, entity.getAvatar());
        questionTitleText.setText(entity.getTitle());
        nicknameText.setText(entity.getNickName());

        // calculateLineDistance returns the straight-line distance in metres from the question to
        // the user's current position. The same text goes on both navigation buttons, so whichever
        // one is visible shows it.
        navigationButton.setText(FormatUtils.formatCompactFloat(
                AMapUtils.calculateLineDistance(new LatLng(entity.getLat(), entity.getLng()), mapProvider.getCurrentLatLng())));
        activeNavigationButton.setText(FormatUtils.formatCompactFloat(
                AMapUtils.calculateLineDistance(new LatLng(entity.getLat(), entity.getLng()), mapProvider.getCurrentLatLng())));

        // Reopening the question that is already being navigated keeps the active button.
        // showActiveNavigation reads the question field, which showMarkerInfo assigns before this
        // method runs.
        if (currentQid.equals(entity.getQid())) {
            showActiveNavigation();
        } else {
            showNavigation();
        }

        userInfoContainer.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                ArouterNavigator.openMine(entity.getUserId());
            }
        });

        // The reward button is shown only for reward questions and carries the formatted money.
        // For other questions the timer and the reward button are hidden.
        if (RewardTaskFlag.YES.getCode().equals(entity.getRewardType())) {
            rewardButton.setVisibility(View.VISIBLE);
            rewardButton.setText(FormatUtils.formatMoney(entity.getMoney()));
        } else {
            timerText.setVisibility(View.GONE);
            rewardButton.setVisibility(View.GONE);
        }

        //destroy countdown
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // The callbacks drive the timer: init makes timerText visible, onNoTime hides it, and the
        // remaining callbacks pass each display string to timerText.
        countdownDisposable = PostItemBinder.startCountdown(entity.getFinishTime(), new PostItemBinder.CountdownCallback() {
            @Override
            public void onNoTime() {
                timerText.setVisibility(View.GONE);
            }

            @Override
            public void onExpired(String display) {
                timerText.x(R.string.wentiyichaoshi);
                timerText.Q(display);
            }

            @Override
            public void onTick(String display) {
                timerText.Q(display);
            }

            @Override
            public void onFinish(String display) {
                timerText.x(R.string.wentiyichaoshi);
                timerText.Q(display);
            }

            @Override
            public void init() {
                timerText.z("距结束");
                timerText.setVisibility(View.VISIBLE);
            }
        });


        timeText.z(FormatUtils.formatRelativeTime(entity.getGmtCreate()));
        addressText.z(entity.getPosInfo());
    }

    /**
     * The country card never shows the slogan. It records the country code and COUNTRY scope for
     * the enter button.
     */
    private void showCountry(final CountryInfo countryInfo) {
        sloganText.setVisibility(View.GONE);
        regionTitleText.setText(countryInfo.getName());
        regionContentText.setText(countryInfo.getIntro());
        distanceText.z(
                FormatUtils.formatCompactFloat(
                        AMapUtils.calculateLineDistance(
                                new LatLng(countryInfo.getLat(), countryInfo.getLng()),
                                mapProvider.getCurrentLatLng())
                ));
        regionCode = countryInfo.getCode();
        regionType = LocationScope.COUNTRY.getCode();
    }

    private void bindRegionViews(LinearLayout rootView) {
        // Views are looked up inside the region container, so ids such as tv_title resolve to the
        // region card's own views rather than matching views elsewhere in rootView.
        regionSheetContainer = rootView.findViewById(R.id.top_sheet_container_main_second);
        ViewVisibilityUtils.setOffsets(regionSheetContainer,
                0,
                BarUtils.getStatusBarHeight(),
                0,
                0);

        regionTitleText = regionSheetContainer.findViewById(R.id.tv_title);
        regionContentText = regionSheetContainer.findViewById(R.id.tv_content);//1.bind
        distanceText = regionSheetContainer.findViewById(R.id.tv_distance);
        enterButton = regionSheetContainer.findViewById(R.id.btn_enter);
        sloganText = regionSheetContainer.findViewById(R.id.tv_ncp_slogan);
        // Opens the plate for the regionCode in effect at click time, which comes from the most
        // recent showCountry, showProvince or showCity call.
        enterButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                ArouterNavigator.openPlate(regionCode);
            }
        });
    }

    private void showProvince(final ProvinceInfo provinceInfo) {
        // Province is the only region type that can show the slogan. It is made visible first and
        // hidden again below when the province has none.
        sloganText.setVisibility(View.VISIBLE);
        regionTitleText.setText(provinceInfo.getName());
        regionContentText.setText(provinceInfo.getIntro());
        distanceText.z(
                FormatUtils.formatCompactFloat(
                        AMapUtils.calculateLineDistance(
                                new LatLng(provinceInfo.getLat(), provinceInfo.getLng()),
                                mapProvider.getCurrentLatLng())
                ));
        regionCode = provinceInfo.getCode();
        regionDisplayName = provinceInfo.getName();
        regionName = provinceInfo.getName();
        regionType = LocationScope.PROVINCE.getCode();

        // StringUtils.isEmpty treats both null and "" as empty, so either one hides the slogan.
        if (StringUtils.isEmpty(provinceInfo.getNcpSlogan())) {
            sloganText.setVisibility(View.GONE);
        } else {
            sloganText.z(provinceInfo.getNcpSlogan());
        }
    }

    private void showCity(final CityInfo cityInfo) {
        sloganText.setVisibility(View.GONE);
        regionTitleText.setText(cityInfo.getName());
        regionContentText.setText(cityInfo.getIntro());
        distanceText.z(
                FormatUtils.formatCompactFloat(
                        AMapUtils.calculateLineDistance(
                                new LatLng(cityInfo.getLat(), cityInfo.getLng()),
                                mapProvider.getCurrentLatLng())
                ));
        //赋值
        regionCode = cityInfo.getAreaCode();
        regionDisplayName = cityInfo.getName();
        regionName = cityInfo.getName();
        regionType = LocationScope.CITY.getCode();
    }

    //点击导航按钮: 规划步行路线并切换按钮, 或取消导航
    private void onNavigateClick(RouteSearch routeSearch, View view) {

        // With no active route, builds a walking query from the current location to the stored
        // marker's position and sends it asynchronously. The result is delivered to the listener
        // registered on routeSearch, not here. With a route active, the same click resets the
        // buttons and clears the drawn route.
        if (currentQid.equals(0L)) {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(mapProvider.getCurrentLatLng().latitude,
                            mapProvider.getCurrentLatLng().longitude),
                    new LatLonPoint(marker.getPosition().latitude,
                            marker.getPosition().longitude));
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
            routeSearch.calculateWalkRouteAsyn(query);
            // Setting currentQid to the question's qid makes the next click take the cancel
            // branch.
            showActiveNavigation();
        } else {
            showNavigation();
            routeCallback.clearRoute();
        }
    }

    private void onNavigateActiveClick(RouteSearch routeSearch, View view) {
        if (currentQid.equals(0L)) {
            //用户定位
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(mapProvider.getCurrentLatLng().latitude,
                            mapProvider.getCurrentLatLng().longitude),
                    new LatLonPoint(marker.getPosition().latitude,
                            marker.getPosition().longitude));
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
            routeSearch.calculateWalkRouteAsyn(query);
            showActiveNavigation();
        } else {
            showNavigation();
            routeCallback.clearRoute();
        }
        // The panel is hidden whether navigation starts or stops, which leaves the map visible.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    private void onDetailClick(View view) {
        ArouterNavigator.openQuestionDetail(question.getQid());
    }

    private void showActiveNavigation() {
        currentQid = question.getQid();
        navigationButton.setVisibility(View.GONE);
        activeNavigationButton.setVisibility(View.VISIBLE);
    }


    public void hidePanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }


    public boolean hasCurrentQuestion() {
        // True while a route is active, that is, while currentQid holds a non-zero qid.
        if (ValueUtils.isNotZeroLong(currentQid)) {
            return true;
        }
        return false;
    }

    //显示提问详情
    public void showMarkerInfo(Marker marker) {
        // The marker is stored before the guard, so a tap that the guard ignores still becomes the
        // navigation destination.
        this.marker = marker;
        // Taps that arrive while the panel is anchored or being dragged are logged and dropped, so
        // the content does not change mid-transition.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED
                || slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.DRAGGING
        ) {
            AppLogger.logInfo("拦截了一次快速点击:top_sheet");
            return;
        }

        // Object types are checked in the order province, city, country. Any object that is none
        // of these is cast to QuestionEntity.
        if (marker.getObject() instanceof ProvinceInfo) {
            regionSheetContainer.setVisibility(View.VISIBLE);
            topSheetContainer.setVisibility(View.GONE);
            showProvince((ProvinceInfo) marker.getObject());
        }
        else if (marker.getObject() instanceof CityInfo) {
            regionSheetContainer.setVisibility(View.VISIBLE);
            topSheetContainer.setVisibility(View.GONE);
            showCity((CityInfo) marker.getObject());
        }
        else if (marker.getObject() instanceof CountryInfo) {
            regionSheetContainer.setVisibility(View.VISIBLE);
            topSheetContainer.setVisibility(View.GONE);
            showCountry((CountryInfo) marker.getObject());
        }
        else {
            regionSheetContainer.setVisibility(View.GONE);
            topSheetContainer.setVisibility(View.VISIBLE);
            // The assignment inside the argument sets question before showQuestion runs. Both
            // showActiveNavigation and the click handlers depend on that order.
            showQuestion(question = (QuestionEntity) marker.getObject());
        }

        // An already expanded panel does not move, so the visible card replays a slide-in (500 ms
        // for a region, 700 ms for a question) to show that the content changed. A collapsed or
        // hidden panel is expanded instead.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            if (regionSheetContainer.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.SlideInRight).duration(500).playOn(regionSheetContainer);
            }
            if (topSheetContainer.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.SlideInRight).duration(700).playOn(topSheetContainer);
            }
        } else if (
                slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED
                        || slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN
        ) {
            //当用户关闭后再次打开显示
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    public void showNavigation() {
        // Resets to the 0L sentinel, so the next navigation click plans a new route.
        currentQid = 0L;
        navigationButton.setVisibility(View.VISIBLE);
        activeNavigationButton.setVisibility(View.GONE);
    }
}
