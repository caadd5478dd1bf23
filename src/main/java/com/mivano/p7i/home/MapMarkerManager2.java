/*
 * Builds and animates AMap markers for the home map: question markers drawn from an avatar and
 * title, a pulsing pair of current-location markers, a pair of loading pins tied to the camera
 * centre, and a hop animation for a single marker. The created markers are handed to the shared
 * HomeMapController and read back from it. addLocationMarker and showLoadingMarker check the
 * controller first, so each pair is created only once. Question icons are produced asynchronously:
 * fillMarkerView inflates the view, starts a Glide avatar load, and passes the view to a
 * ViewCallback only once that load has succeeded or failed.
 */
package com.mivano.p7i.home;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mivano.databinding.common.constant.type.RewardTaskFlag;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.RichTextUtils;

import callback.ViewCallback;
import de.hdodenhof.circleimageview.CircleImageView;
import marker.CurrentLocationMarker;
import marker.PlaceholderMarker;

import java.util.ArrayList;
import java.util.Map;

public class MapMarkerManager2 implements MarkerLoadingCallback {
    /**
     * Glide options shared by every avatar load: a placeholder while loading, an error drawable on
     * failure, and DiskCacheStrategy.ALL so both the source and the transformed images are cached
     * on disk.
     */
    RequestOptions defaultOptions = new RequestOptions()
            .placeholder(R.drawable.ic_default_image)
            .error(R.drawable.ic_user_face_error)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    private AMap map;
    private HomeMapController mapCallback;
    private Context context;

    public MapMarkerManager2(Context context, final AMap map, HomeMapController mapCallback) {
        this.map = map;
        this.mapCallback = mapCallback;
        this.context = context;
    }

    /**
     * Fills the common marker layout for one question and delivers it through callback from inside
     * the Glide listener. The caller turns the view into a bitmap at that point, so the icon
     * captures the loaded or default avatar rather than the placeholder. Either outcome delivers
     * the view, so every question still gets an icon.
     */
    private void fillMarkerView(QuestionEntity entity, ViewCallback callback) {
        View view = inflateMarkerLayout(R.layout.map_marker_common_view_layout);
        final CircleImageView avatarView = view.findViewById(R.id.profile_image); //头像
        TextView titleView = view.findViewById(R.id.tv_title);  //标题
        // Reward questions get a title made of a currency icon span, then a price span coloured
        // with R.color.tuhaojin, then the title text. Every other reward type gets the plain
        // title.
        if (RewardTaskFlag.YES.getCode() == entity.getRewardType()) {
            //悬赏任务,拼接悬赏金额
            SpanUtils.with(titleView)
                    .append(RichTextUtils.createYuanIconSpan(context))//图标
                    .append(RichTextUtils.createPriceSpan(entity.getMoney()))//价格
                    .setForegroundColor(ColorUtils.getColor(R.color.tuhaojin))
                    .append(entity.getTitle())
                    .create();
        } else {
            titleView.setText(entity.getTitle());    //普通标题
        }

        Glide.with(context)
                .load(entity.getAvatar())
                .apply(defaultOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                     Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        avatarView.setImageDrawable(resource);
                        callback.onViewReady(view);
                        // Returning false lets Glide go on with its own handling of the
                        // into(avatarView) target after this listener runs.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the default avatar is set and the view is still delivered, so
                        // a marker never waits for an avatar that cannot load.
                        avatarView.setImageResource(R.drawable.ic_default_avatar);
                        callback.onViewReady(view);
                        return false;
                    }
                })
                .into(avatarView);
    }

    @Deprecated
    private void fillRewardMarkerView(QuestionEntity entity, ViewCallback callback) {
        View item = LayoutInflater.from(context).inflate(R.layout.map_marker_reward_layout, null, true);
        final TextView moneyText = item.findViewById(R.id.tv_money);
        final TextView distanceText = item.findViewById(R.id.tv_distance);
        callback.onViewReady(item);
    }

    /**
     * Nests the given layout inside the box FrameLayout of the popup layout and returns the outer
     * popup view. Callers can still find the inner ids on the returned view, because findViewById
     * searches all descendants.
     */
    private View inflateMarkerLayout(final int layoutId) {
        final View layoutView = LayoutInflater.from(context).inflate(layoutId, null, true);
        final View popupView = LayoutInflater.from(context).inflate(R.layout.my_qmui_popup_layout, null);
        final FrameLayout box = popupView.findViewById(R.id.box);
        final ImageView dropDownImage = popupView.findViewById(R.id.arrow_down);
        box.addView(layoutView);
        return popupView;
    }

    //添加闪烁的图标
    public void addLocationMarker(LatLng latLng) {
        // An existing location marker means both markers of the pair were already added, so a
        // repeated call adds nothing.
        if (mapCallback.getLocationMarker() != null) {
            return;
        }
        //添加扩散动画的图标
        Marker highlightMarker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .zIndex(500)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_circle_64)));

        //扩散动画
        AnimationSet animationSet = new AnimationSet(true);
        // Both animations run for 2000 ms and repeat without end (repeat count -1). Together they
        // grow the ring from 1x to 3.5x its icon size while its alpha drops from 0.5 to 0, which
        // gives the pulse.
        Animation alphaAnimation = new AlphaAnimation(0.5f, 0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(-1);
        Animation scaleAnimation = new ScaleAnimation(1, 3.5f, 1, 3.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setRepeatCount(-1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // A linear interpolator keeps the ring growing at a constant rate through each 2000 ms
        // cycle.
        animationSet.setInterpolator(new LinearInterpolator());
        highlightMarker.setAnimation(animationSet);
        highlightMarker.startAnimation();

        //添加一个普通的图标
        View item = LayoutInflater.from(context).inflate(R.layout.marker_gps_icon_layout, null);
        // A static GPS icon is drawn at the same position and zIndex. With the 0.5/0.5 anchor,
        // both markers are centred on the location.
        Marker locationMarker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .zIndex(500)
                .icon(BitmapDescriptorFactory.fromView(item)));

        //保存到地图回调
        mapCallback.setLocationMarker(locationMarker);
        // The static icon is stored as the location marker, which the guard above checks. The
        // pulsing one is stored as the target marker.
        mapCallback.setTargetMarker(highlightMarker);
    }

    //添加加载中图标
    public void showLoadingMarker() {
        // Only the secondary marker is checked, but both markers are added and stored together
        // below, so repeated calls do not stack loading pins.
        if (mapCallback.getSecondaryMarker() != null) {
            return;
        }

        //添加加载动画
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        // Builds nine frames for i = 1..9, with the loading image rotated i*36 degrees (36, 72, …
        // 324). The icons list with period 5 cycles through these frames, which makes the pin
        // spin.
        for (int i = 1; i < 10; i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.map_pin_layout, null);
            AppCompatImageView image = item.findViewById(R.id.pin_loading);
            image.setRotation(i * 36);
            giflist.add(BitmapDescriptorFactory.fromView(item));
        }
        Marker originMarker = map.addMarker(new MarkerOptions()
                .icons(giflist)
                .period(5)
                .zIndex(500)
        );
        // The spinning marker is tagged with a PlaceholderMarker object and starts hidden. No
        // position is set on either marker here.
        PlaceholderMarker object = new PlaceholderMarker();
        originMarker.setObject(object);
        originMarker.setVisible(false);

        //添加静止的图标
        View view = LayoutInflater.from(context).inflate(R.layout.map_pin_layout, null, true);
        // The static pin is anchored at bottom centre (0.5, 1.0), so its tip marks the point. It
        // is tagged with a CurrentLocationMarker object.
        Marker realMarker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromView(view))
                .zIndex(500));
        realMarker.setObject(new CurrentLocationMarker());
        mapCallback.setSecondaryMarker(realMarker);
        mapCallback.setPrimaryMarker(originMarker);

        // Reports the camera centre right away, so the newly added pins can be placed before the
        // map next moves.
        syncMarkerToCamera();
    }

    // 保持图标位置与摄像头位置一致
    public void syncMarkerToCamera() {
        // Projects the camera target LatLng to screen pixels with the current projection and
        // passes x and y to the controller. The result depends on the current zoom and pan, so
        // this has to run again whenever the camera changes.
        final LatLng cameraLatLng = map.getCameraPosition().target;
        final Projection projection = map.getProjection();
        Point markerPixel = projection.toScreenLocation(cameraLatLng);
        mapCallback.updatePixelPositions(markerPixel.x, markerPixel.y);
    }

    public void refreshMarkerIcons() {
        AppLogger.logDebug("刷新marker图标样式");
        // Every marker in the controller's long-keyed map must hold a QuestionEntity as its
        // object, or the cast throws. Each icon is replaced whenever its own avatar load finishes,
        // so the icons may update in any order.
        for (Map.Entry<Long, Marker> entry : mapCallback.getLongMarkers().entrySet()) {
            fillMarkerView(
                    (QuestionEntity) entry.getValue().getObject(),
                    new ViewCallback() {
                        @Override
                        public void onViewReady(View view) {
                            entry.getValue().setIcon(BitmapDescriptorFactory.fromView(view));
                        }
                    });
        }
    }

    //向上移一个Item高度
    public void animateMarkerUp(Marker screenMarker) {
        // With a null marker the method only logs an error and runs no animation.
        if (screenMarker != null)
        {
            //小图标Marker的起始及结束位置
            LatLng startLatLng = screenMarker.getPosition();
            //project切换经纬度&屏幕坐标
            Projection projection = map.getProjection();
            // The offset is measured in screen pixels: the marker is projected to the screen,
            // moved up by 125 dp (375 px at density 3), and projected back to a LatLng. The rise
            // therefore looks the same at any zoom level.
            Point startPoint = projection.toScreenLocation(startLatLng);
            startPoint.y -= ConvertUtils.dp2px(125.0F);
            LatLng endLatLng = projection.fromScreenLocation(startPoint);
            TranslateAnimation animation = new TranslateAnimation(endLatLng);
            // The curve rises and then falls, so the marker hops and lands back where it started.
            // Up to input 0.5 the output is 0.5 - 2(0.5 - t)², giving 0 → 0.375 (t = 0.25) → 0.5.
            // After that it is 0.5 - sqrt((t - 0.5)(1.5 - t)), giving 0.067 at 0.75 and 0 at 1. At
            // its peak the marker is about halfway to the 125 dp target.
            Interpolator interpolator = new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 加速
                    final float factor = 0.5f;
                    float result;
                    if (input <= factor) {
                        result = factor - 2 * (factor - input) * (factor - input);
                    } else {
                        result = (factor - (float) Math.sqrt((input - factor) * ((1.5f) - input)));
                    }
                    return result;
                }
            };
            animation.setInterpolator(interpolator);
            // The whole hop, both up and down, takes 600 ms.
            animation.setDuration(600);
            screenMarker.setAnimation(animation);
            screenMarker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }
}
