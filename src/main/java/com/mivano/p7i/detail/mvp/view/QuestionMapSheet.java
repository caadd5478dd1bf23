/*
 * Shows a bottom DialogPlus sheet holding an AMap map centred on a question's position, with
 * avatar markers for the question and for nearby users. The constructor builds the sheet, starts
 * the map, moves the camera and begins loading the question's avatar. Other code can then show the
 * sheet, add nearby users and hide the loading animation. Each avatar loads through Glide, and its
 * marker is added only when the load ends, whether it worked or failed. Each marker keeps its
 * entity as its object, and a click passes that entity's user id to ArouterNavigator.openMine.
 * Dismissing the sheet destroys the map and sets aMap to null, so avatar loads that finish later
 * add no markers.
 */
package com.mivano.p7i.detail.mvp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.MaterialToolbar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.common.dataobject.NearByUserEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.detail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import callback.ViewCallback;

public class QuestionMapSheet implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {
    private DialogPlus sheet;
    private LottieAnimationView loadingView;
    private MaterialToolbar toolbar;
    /**
     * Read for the camera position, the first marker's title and position, and the avatar URL to
     * load.
     */
    private QuestionEntity question;
    private MapView mapView;
    /** 地图操作引用 */
    private AMap aMap = null;

    /**
     * Used to inflate the marker views and the info-window view.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param savedInstanceState 地图状态Bundle
     * @param context 上下文
     * @param question 问题实体
     */
    public QuestionMapSheet(Bundle savedInstanceState, Context context, QuestionEntity question) {
        this.context = context;
        this.question = question;
        // The content height is set to the screen width, so on a screen 1080 px wide the map panel
        // is 1080 px tall. Dismissing the sheet calls onSheetDestroy.
        sheet = DialogPlus.newDialog(context)
                .setGravity(Gravity.BOTTOM)
                .setContentHeight(ScreenUtils.getScreenWidth())
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnDismissListener(this::onSheetDestroy)
                .setContentBackgroundResource(R.drawable.bg_radius_common)
                .setContentHolder(new ViewHolder(R.layout.bottomsheet_nearby_view))
                .setExpanded(false)
                .create();

        // The views are looked up in the holder view only after create(), so the layout must
        // contain the mapView, loading and toolBar ids.
        View view = this.sheet.getHolderView();
        mapView = view.findViewById(R.id.mapView);
        loadingView = view.findViewById(R.id.loading);
        toolbar = view.findViewById(R.id.toolBar);

        // The animation keeps running until the back button or hideLoading stops it. The MapView
        // receives onCreate here and onDestroy only in onSheetDestroy, and the map must be set up
        // before showQuestionLocation moves its camera.
        loadingView.playAnimation(); // 显示加载动画
        // 生命周期，onCreate && 初始化相关的其他操作
        mapView.onCreate(savedInstanceState);
        // 初始化AMap
        aMap = mapView.getMap();
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置地图最小缩放层级
        aMap.setMinZoomLevel(4.0f);
        // 设置marker点击监听事件
        aMap.setOnMarkerClickListener(this);
        //设置自定义InfoWindow
        aMap.setInfoWindowAdapter(this);

        // The debounced back button stops the animation and then dismisses the sheet, and the
        // dismiss listener destroys the map.
        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                loadingView.cancelAnimation();
                sheet.dismiss();
            }
        });

        // Runs last because it needs aMap, which the lines above have set up.
        showQuestionLocation();
    }

    /**
     * 添加问题标记点
     *
     * @param view 标记点视图
     */
    private void addQuestionMarker(View view) {
        MarkerOptions markerOption = new MarkerOptions()
                .title(question.getTitle())
                .position(new LatLng(question.getLat(), question.getLng()))
                .icon(BitmapDescriptorFactory.fromBitmap(ViewVisibilityUtils.viewToBitmap(view)));
        // The avatar callback can arrive after the sheet has been dismissed and aMap set to null,
        // so the finished options are dropped without adding a marker.
        if (aMap == null) {
            return;
        }
        Marker marker = aMap.addMarker(markerOption);
        // The stored entity lets onMarkerClick tell this marker apart from user markers. Only the
        // question marker opens its title bubble at once.
        marker.setObject(question);
        marker.showInfoWindow();
    }

    /**
     * sheet关闭后的回调，销毁地图
     *
     * @param sheet1 关闭的底部弹窗
     */
    private void onSheetDestroy(DialogPlus sheet1) {
        // The sheet1 argument is not used. Setting aMap to null is what the two marker-adding
        // methods check before they add anything.
        AppLogger.logInfo("mapView onDestroy");
        mapView.onDestroy();
        aMap = null;
    }

    /**
     * 默认的 InfoWindow 显示一行文字，即标题。若想显示多行文字，
     * 可以通过自定义从 InfoWindowAdapter 类实现类来实现，可根据实际的用户场景进行定义
     *
     * @param marker 标记点
     * @return View 自定义弹窗视图
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated with no parent on each call, and it shows only the marker's
        // title, whatever kind of marker it is.
        View infoWindow = LayoutInflater.from(context).inflate(
                R.layout.my_qmui_popup_layout, null);

        FrameLayout frameLayout = infoWindow.findViewById(R.id.box);
        TextView textView = infoWindow.findViewById(R.id.tv_title_only);
        textView.setVisibility(View.VISIBLE);
        String title = marker.getTitle();
        textView.setText(title);

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow already supplies the whole window.
        return null;
    }

    /**
     * 添加用户标记点
     *
     * @param user 用户实体
     * @param view 标记点视图
     */
    private void addUserMarker(NearByUserEntity user, View view) {
        // Same steps as addQuestionMarker, but this marker stores the user and does not open its
        // info window.
        MarkerOptions markerOption = new MarkerOptions()
                .title(user.getNickName())
                .position(new LatLng(user.getLat(), user.getLng()))
                .icon(BitmapDescriptorFactory.fromBitmap(ViewVisibilityUtils.viewToBitmap(view)));
        if (aMap == null) {
            return;
        }
        Marker marker = aMap.addMarker(markerOption);
        marker.setObject(user);
    }

    /**
     * 展示问题位置
     */
    private void showQuestionLocation() {
        // The camera jumps without animation to the question's position at zoom 15. The
        // constructor sets a minimum zoom of 4.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(question.getLat(), question.getLng()),
                15.0f));

        // 加载位置头像
        loadAvatarMarker(question.getAvatar(), this::addQuestionMarker);
    }

    /**
     * 加载头像标记点
     *
     * @param facimg 头像URL
     * @param callback 加载完成回调
     */
    private void loadAvatarMarker(String facimg, ViewCallback callback) {
        // Each call inflates its own marker view, so loads running at the same time never share
        // one.
        final View markerView = LayoutInflater.from(context).inflate(
                R.layout.map_marker_view_thumb, null);
        final CircleImageView avatar = markerView.findViewById(R.id.profile_image);
        GlideImageLoader.loadCircleAvatarWithTransform(context, avatar, facimg, new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(
                    Drawable drawable,
                    Object o,
                    Target<Drawable> target,
                    DataSource dataSource,
                    boolean b
            ) {
                // Both outcomes hand the view to the callback, so a failed avatar still gets a
                // marker showing the error face. Returning false lets Glide go on with its normal
                // handling of the result.
                avatar.setImageDrawable(drawable);
                callback.onViewReady(markerView);
                return false;
            }

            @Override
            public boolean onLoadFailed(
                    @Nullable GlideException e,
                    Object o,
                    Target<Drawable> target,
                    boolean b
            ) {
                avatar.setImageResource(R.drawable.ic_user_face_error);
                callback.onViewReady(markerView);
                return false;
            }
        });
    }

    /**
     * marker点击事件回调
     *
     * @param marker 点击的标记点
     * @return boolean 是否处理事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers whose object is neither entity type, or null, do nothing here. Returning false
        // leaves the map's default marker-click handling in place.
        if (marker.getObject() instanceof QuestionEntity) {
            ArouterNavigator.openMine(((QuestionEntity) marker.getObject()).getUserId());
        } else if (marker.getObject() instanceof NearByUserEntity) {
            ArouterNavigator.openMine(((NearByUserEntity) marker.getObject()).getUserId());
        }
        return false;
    }

    /**
     * 添加附近用户标记点
     *
     * @param users 附近用户列表
     */
    public void addNearbyUsers(List<NearByUserEntity> users) {
        // The list must not be null. Loads run separately, so markers appear in the order their
        // avatars finish, not in list order.
        for (NearByUserEntity user : users) {
            loadAvatarMarker(
                    user.getAvatar(),
                    view -> addUserMarker(user, view));
        }
    }

    public void dismissSheet() {
        // Takes the same dismiss path as the back button, which destroys the map, but does not
        // cancel the animation first.
        sheet.dismiss();
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        // The animation is stopped first, and then the view is removed from layout with GONE.
        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);
    }

    /** Opens the sheet with the map. */
    public void showSheet() {
        sheet.show();
    }

    /** Puts the nearby users on the map. */
    public void setUsers(List<NearByUserEntity> users) {
        addNearbyUsers(users);
    }

    /** The nearby users request is over: the loading animation goes. */
    public void finishLoading() {
        hideLoading();
    }
}
