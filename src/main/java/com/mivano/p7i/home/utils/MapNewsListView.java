/*
 * Shows a bottom-sheet list of hot news for one area code, ten rows per page, with header views
 * for place name, coordinates, distance from the stored current position, country info and a
 * slogan. A caller picks the area with showAreaNews, which resets paging, rebinds the enter
 * button, cancels any running request and half-expands the sheet, and then calls loadNews.
 * Scrolling near the end raises the page and calls loadNews again. Each request runs on the io
 * scheduler and reports back on the main thread to onListLoaded or onLoadError, which swap the
 * adapter rows or its empty view between loading, empty and error pages. collapseSheet cancels the
 * request and hides the sheet.
 */
package com.mivano.p7i.home.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MapNewsService;

import butterknife.BindView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.CoordinateUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.net.base.CommonRetrofitServiceManager;
import com.mivano.p7i.common.adapter.MapNewsAdapter;
import com.mivano.p7i.common.animation.ListItemAnimation;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.QuestionSortType;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.mapnews.NewsEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ButterKnifeUtil;
import com.mivano.p7i.common.utils.ErrorMessageUtils;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.common.widget.page.EmptyPageView;
import com.mivano.p7i.common.widget.page.ErrorPageView;
import com.mivano.p7i.common.widget.page.LoadingPageView;
import com.mivano.p7i.common.widget.view.P7ILoadingButton;
import com.mivano.p7i.home.R_2;
import com.mivano.p7i.sqlite.room.AppGeoDatabase;

import javax.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.blankj.utilcode.util.BarUtils;

public class MapNewsListView extends LinearLayout {

	@BindView(3543)
	RecyclerView recyclerView;

	@BindView(3250)
	P7ILoadingButton btn_enter;

	@BindView(3238)
	LinearLayout bottom_sheet;

	@BindView(3911)
	EasyTextView tv_latlng;

	@BindView(3922)
	TextView tv_place_name;

	@BindView(3905)
	EasyTextView tv_distance;

	@BindView(3916)
	EasyTextView tv_ncp_slogan;

	@BindView(3901)
	EasyTextView tv_country_info;

	private BottomSheetBehavior bottomSheetBehavior;
	private MapNewsAdapter adapter = new MapNewsAdapter();
	private Context context;
	/**
	 * Set once a response reports resultSize 0, after which the load-more listener disables
	 * loading instead of raising page; showAreaNews resets it.
	 */
	private boolean noMoreData;
	/**
	 * Current 1-based page, null until showAreaNews sets it to 1, so loadNews must not run before
	 * that because page == 1 unboxes it.
	 */
	private Integer page;
	private String areaCode;

	private LoadingPageView loadingPage;
	private EmptyPageView emptyPage;
	private ErrorPageView errorPage;
	/**
	 * Latest request, kept so showAreaNews and collapseSheet can cancel it before its result
	 * reaches the adapter.
	 */
	private Disposable disposable;

	/**
	 * Id of one entry to drop from the first page; when it is null, Long.equals never matches, so
	 * nothing is dropped.
	 */
	private Long excludeId;

	public MapNewsListView(Context context) {
		super(context);
	}

	public MapNewsListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MapNewsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R_2.layout.map_news_list_layout, this, true);
		ButterKnifeUtil.bindButterKnife(this, getRootView());

		// The three pages take the RecyclerView as parent and are later passed to
		// adapter.setEmptyView, which shows one only while the adapter list is empty.
		loadingPage = new LoadingPageView(layoutInflater, recyclerView);

		emptyPage = new EmptyPageView(layoutInflater, recyclerView);
		emptyPage.hideImage();
		emptyPage.hideRetryButton();

		errorPage = new ErrorPageView(layoutInflater, recyclerView);
		errorPage.hideImage();

		bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);

		// The sheet height is ScreenUtils.getScreenHeight() minus BarUtils.getStatusBarHeight(), set once here.
		ViewVisibilityUtils.setHeight(bottom_sheet, ScreenUtils.getScreenHeight() -
				BarUtils.getStatusBarHeight());

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		adapter.setAdapterAnimation(new ListItemAnimation());

		adapter.setAnimationFirstOnly(false);
		recyclerView.addItemDecoration(DividerFactory.createHairlineDivider(getContext()));

		// Hideable must be on for collapseSheet to move the sheet to STATE_HIDDEN.
		bottomSheetBehavior.setHideable(true);
		// The peek height is a ninth of ScreenUtils.getScreenHeight(); for example, 1800 gives 200.
		bottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight() / 9, true);
		bottomSheetBehavior.setHalfExpandedRatio(0.33f);
		// With fitToContents off the behavior uses the half-expanded state at 0.33 of the parent
		// height, which the next call and showAreaNews select.
		bottomSheetBehavior.setFitToContents(false);
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				NewsEntity entity = (NewsEntity) adapter.getItem(position);
				ArouterNavigator.openUrlWebView(entity.getUrl());
			}
		});

		// Load-more fires once the list scrolls to within five items of its end.
		adapter.getLoadMoreModule().setPreLoadNumber(5);
		adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// page is raised before loadNews so the request asks for the next page, and
				// onListLoaded appends because page is then above 1.
				if (!noMoreData) {
					page += 1;
					loadNews();
				} else {
					adapter.getLoadMoreModule().setEnableLoadMore(false);
				}
			}
		});
	}

	public void hideCountryInfo() {
		tv_country_info.setVisibility(GONE);
	}

	public void hideNcpSlogan() {
		tv_ncp_slogan.setVisibility(GONE);
	}

	public void loadNews() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("rows", "10");
		// areaCode comes from showAreaNews; the fixed rows value of 10 is the page size.
		map.put("areaCode", areaCode);
		map.put("sortType", QuestionSortType.HOT.getCode().toString());

		// A first page clears old rows and shows the loading page as the empty view until the
		// response arrives.
		if (page == 1) {
			adapter.setList(null);
			adapter.setEmptyView(loadingPage.startLoadingAndGetRootView());
		}

		disposable = CommonRetrofitServiceManager.getInstance().create(MapNewsService.class).getNewsList(map)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new ResponseDataMapper<>())
				.subscribe(this::onListLoaded, this::onLoadError);
	}

	private void onListLoaded(CommonListSubject<NewsEntity> subject) throws Throwable {
		// An empty result marks the end, but the branches below still run, so a first page with no
		// rows falls through to the empty page.
		if (subject.resultSize == 0) {
			noMoreData = true;
			adapter.getLoadMoreModule().loadMoreEnd();
		}
		// Later pages are appended unfiltered; excludeId only affects page 1.
		if (page > 1) {
			adapter.addData(subject.rows);
			adapter.getLoadMoreModule().loadMoreComplete();
		} else if (page == 1) {
			// Leave out the entry whose id equals excludeId
			Collection<NewsEntity> filterList = Collections2.filter(subject.rows, new Predicate<NewsEntity>() {
				@Override
				public boolean apply(@Nullable NewsEntity newsEntity) {
					return !newsEntity.getId().equals(excludeId);
				}
			});
			// For example, rows with ids 5 and 7 and excludeId 7 leave one entry; if the only row
			// has id 7, the empty page is shown instead.
			if (filterList.size() != 0) {
				adapter.setList(Lists.newArrayList(filterList));
			} else {
				adapter.setList(null);
				adapter.setEmptyView(emptyPage.getTopAlignedView());
			}
		}
	}

	private void onLoadError(Throwable throwable) throws Throwable {
		// A failure on any page, not just the first, replaces the whole list with the error page
		// and its message.
		errorPage.setTitle(ErrorMessageUtils.getErrorMessage(throwable));
		adapter.setList(null);
		adapter.setEmptyView(errorPage.getTopAlignedView());
	}

	public void setCountryInfo(String countryInfo) {
		// Null or empty text hides the view rather than leaving a blank line.
		if (StringUtils.isEmpty(countryInfo)) {
			tv_country_info.setVisibility(GONE);
		} else {
			tv_country_info.setVisibility(VISIBLE);
			tv_country_info.z(countryInfo);
		}
	}

	public void setExcludeId(Long excludeId) {
		this.excludeId = excludeId;
	}

	public void setLocation(Double lat, Double lng) {
		tv_latlng.z(String.format("%s %s",
				CoordinateUtils.toDmsNorth(lat),
				CoordinateUtils.toDmsEast(lng)));
		// The current position is read from shared preferences as strings; a missing or
		// non-numeric value makes Double.valueOf throw, and the catch then hides the distance.
		try {
			Double currentLat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
			Double currentLng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
			// Only the latitude is checked, and zero is taken to mean no stored position.
			if (!ValueUtils.isZeroDouble(currentLat)) {
				tv_distance.setVisibility(VISIBLE);
				String distanceStr = FormatUtils.formatCompactFloat(
						AMapUtils.calculateLineDistance(new LatLng(currentLat, currentLng), new LatLng(lat, lng)));
				tv_distance.z(distanceStr);
			} else {
				tv_distance.x(GONE);
			}
		} catch (Exception e) {
			tv_distance.x(GONE);
		}
	}

	public void setNcpSlogan(String ncpSlogan) {
		if (StringUtils.isEmpty(ncpSlogan)) {
			tv_ncp_slogan.setVisibility(GONE);
		} else {
			tv_ncp_slogan.setVisibility(VISIBLE);
			tv_ncp_slogan.z(ncpSlogan);
		}
	}

	/**
	 * This method does not request data itself, so callers follow it with loadNews; disposing the
	 * previous request keeps a late response for the old area from filling the new list.
	 */
	public void showAreaNews(String areaCode) {
		this.page = 1;
		this.noMoreData = false;
		this.areaCode = areaCode;
		btn_enter.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
			@Override
			public void onDebouncingClick(View v) {
				// An area code that contains an underscore and has no row in the country table
				// shows an alert dialog instead of opening the plate.
				if (areaCode.contains("_") && AppGeoDatabase.getInstance(getContext()).countryDao().queryByCode(areaCode) == null) {
					new MyAlertDialog(getContext())
							.setMessage("当前该板块暂未开放，敬请期待")
							.setPositiveButton("确定", null)
							.show();
				} else {
					ArouterNavigator.openPlate(areaCode);
				}
			}
		});
		if (disposable != null) {
			disposable.dispose();
		}
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
	}

	public void setPlaceName(String placeName) {
		tv_place_name.setText(placeName);
	}

	/**
	 * Cancelling first keeps a pending response from updating a hidden list.
	 */
	public void collapseSheet() {
		if (disposable != null) {
			disposable.dispose();
		}
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
	}
}
