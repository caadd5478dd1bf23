/*
 * Drives the map news mode: it walks a list of news or question entries by index, places one
 * marker for the current entry on the AMap, and keeps the previous, next, timer, speak and quit
 * buttons in step with that index. bindViews must run first, since almost every other method
 * touches the buttons it looks up. The auto-advance timer is an RxJava interval that fills the
 * timer button's progress and then clicks the next button; addMarkerForNews restarts it for each
 * news entry, and goNext stops it without clearing the enabled flag. The timer and speak choices
 * are kept in SPStaticUtils preferences and read back each time they are needed.
 */
package com.mivano.p7i.home;

import io.reactivex.rxjava3.functions.Consumer;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.BarUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.pavlospt.roundedletterview.RoundedLetterView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivano.p7i.common.constant.SettingKey;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.mvp.subject.mapnews.BaseMapNewsEntity;
import com.mivano.p7i.common.mvp.subject.mapnews.MapNewsByNewsEntity;
import com.mivano.p7i.common.mvp.subject.mapnews.MapNewsByQuestionEntity;
import com.mivano.p7i.common.utils.CacheHelper;
import com.mivano.p7i.common.widget.MyAlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;

public class MapNewsController {

    /**
     * Only goNext sets this to true; otherwise it is just stored for the caller through
     * setNavigating and isNavigating.
     */
    private boolean navigating = false;

    FloatingActionButton lastNewsButton;
    FloatingActionButton nextNewsButton;
    FloatingActionButton quitMapNewsButton;
    private CameraFocusView cameraFocusView;

    private cn.bingoogolapple.transformerstip.d_2 guideTip;

    private com.github.clans.fab.FloatingActionButton timerButton;
    private com.github.clans.fab.FloatingActionButton speakButton;
    private Disposable timerDisposable;
    /**
     * In-memory copy of the timer preference. startTimer overwrites it from the stored setting on
     * every call, so a false set by stopTimer(true) lasts only until the next startTimer unless
     * the preference is false too.
     */
    private AtomicBoolean timerEnabled = new AtomicBoolean(false);

    /**
     * currentIndex points into this list; getCurrentNews, updateNavigationButtons and the timer
     * all compare it with newsList.size() - 1 to detect the last entry.
     */
    private List<BaseMapNewsEntity> newsList = new ArrayList<>();
    private int currentIndex = 0;

    /**
     * Stored for the caller only; this class never reads it apart from dismiss, which resets it to
     * false.
     */
    private boolean focusVisible = false;
    private Marker currentMarker;
    private AMap map;
    private LatLng location;
    private float zoom;
    private int level;
    private Context context;

    /**
     * The context is used to inflate marker layouts, build dialogs and look up the activity for
     * prompts, so it must belong to an activity.
     */
    public MapNewsController(Context context, AMap map) {
        this.map = map;
        this.context = context;
    }

    /**
     * Chains four tap-target prompts in order: next button, timer button, speak button, quit
     * button. Each prompt is built inside the previous prompt's state listener, so the next one
     * only appears once the previous one reports state 6 or 3. The buttons must already be bound.
     */
    @SuppressLint("ResourceAsColor")
    private void showTutorialSteps() {
        new MaterialTapTargetPrompt.Builder(ActivityUtils.getActivityByContext(context))
                .setTarget(nextNewsButton)
                .setBackgroundColour(ContextCompat.getColor(context, R.color.colorPrimary))
                .setCaptureTouchEventOnFocal(true)
                .setPrimaryText("点击此处查看下一条新闻")
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                        // Any other state leaves the chain waiting at this prompt.
                        if (state == 6 || state == 3) {
                            new MaterialTapTargetPrompt.Builder(ActivityUtils.getActivityByContext(context))
                                    .setTarget(timerButton)
                                    .setCaptureTouchEventOnFocal(true)
                                    .setBackgroundColour(ContextCompat.getColor(context, R.color.colorPrimary))
                                    .setPrimaryText("这里设置定时器自动浏览")
                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                        @Override
                                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                            if (state == 6 || state == 3) {
                                                new MaterialTapTargetPrompt.Builder(ActivityUtils.getActivityByContext(context))
                                                        .setCaptureTouchEventOnFocal(true)
                                                        .setTarget(speakButton)
                                                        .setBackgroundColour(ContextCompat.getColor(context, R.color.colorPrimary))
                                                        .setPrimaryText("可开启智能语音阅读")
                                                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                            @Override
                                                            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                                if (state == 6 || state == 3) {
                                                                    new MaterialTapTargetPrompt.Builder(ActivityUtils.getActivityByContext(context))
                                                                            .setCaptureTouchEventOnFocal(true)
                                                                            .setTarget(quitMapNewsButton)
                                                                            .setBackgroundColour(ContextCompat.getColor(context, R.color.colorPrimary))
                                                                            .setPrimaryText("退出[新闻地图]模式点这里")
                                                                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                                // The listener for the last prompt is empty, so the
                                                                                // chain ends here.
                                                                                @Override
                                                                                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                                                                                }
                                                                            }).show();
                                                                }
                                                            }
                                                        }).show();
                                            }
                                        }
                                    }).show();
                        }
                    }
                }).show();
    }

    /**
     * Grows the current marker from zero to full size on both axes over 500 ms at a constant rate.
     * It does nothing when there is no marker.
     */
    private void startMarkerAnimation() {
        if (currentMarker != null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            //整个动画所需要的时间
            scaleAnimation.setDuration(500);
            currentMarker.setAnimation(scaleAnimation);
            //开始动画
            currentMarker.startAnimation();
        }
    }

    /**
     * Builds a guide tip anchored to the next-news button and keeps the result in guideTip.
     */
    private void showSwipeTip() {
        guideTip = new cn.bingoogolapple.transformerstip.c_2(nextNewsButton)
                .Y("点击查看下一条内容")
                .b0(12)
                .W(Color.BLACK)
                .f0(14)
                .a0(17)
                .T(4)
                .v(257)
                .D(Color.WHITE)
                .I(Color.parseColor("#33000000"))
                .w(6)
                .G(4)
                .y(0)
                .A(0)
                .K(6)
                .M(272)
                .N(0)
                .P(0)
                .C(false)
                .F(false)
                .R();
        // Makes the guide tip non-focusable.
        guideTip.setFocusable(false);
    }

    /**
     * Steps back one entry but never below zero. Unlike goPrevious, it does not refresh the
     * buttons.
     */
    public void decrementIndex() {
        if (currentIndex > 0) {
            currentIndex--;
        }
    }

    /**
     * The focus view starts hidden; showCameraFocus and flashCameraFocus make it visible again.
     */
    public void setCameraFocusView(CameraFocusView cameraFocusView) {
        this.cameraFocusView = cameraFocusView;
        cameraFocusView.setVisibility(View.GONE);
    }

    /**
     * Replaces the list but keeps currentIndex, so callers reset it with resetIndex when they
     * start from the top. It clears the timer progress straight away, then hides the progress ring
     * again in a posted runnable so the hide runs after the pending UI work.
     */
    public void setNewsList(List<BaseMapNewsEntity> newsList) {
        this.newsList = newsList;
        timerButton.setProgress(0, false);
        timerButton.post(new Runnable() {
            @Override
            public void run() {
                timerButton.hideProgress();
            }
        });
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
    }

    public void setFocusVisible(boolean focusVisible) {
        this.focusVisible = focusVisible;
    }

    public void setMarker(Marker currentMarker) {
        this.currentMarker = currentMarker;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The view is made visible before the zoom-in runs, since animating a GONE view would show
     * nothing.
     */
    public void showCameraFocus() {
        cameraFocusView.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn)
                .duration(700)
                .repeat(0)
                .playOn(cameraFocusView);
    }

    /**
     * Starts one countdown for the current entry. It returns early on the last entry, where there
     * is nothing to advance to, and when the stored timer setting is off.
     */
    public void startTimer() {
        // The preference wins over the in-memory flag on every call, so any change written by the
        // timer dialog takes effect here.
        timerEnabled.set(SPStaticUtils.getBoolean(SettingKey.SETTING_IS_MAPNEWS_TIMER.name(), false));
        // With a list of 5 entries this returns at index 4.
        if (currentIndex == newsList.size() - 1) {
            return;
        }
        if (!timerEnabled.get()) {
            return;
        }
        // Disposes the previous countdown first, so only one interval is ever running and two
        // completions cannot click next twice.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // 每秒推进 10% 进度，计时结束后自动切换到下一条
        timerDisposable = Flowable.intervalRange(1, 11, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // intervalRange emits 1 through 11, the first at once and then one per
                        // second, so progress goes up in steps of 10 and completion comes about 10
                        // seconds after the start. Ticks are observed on the main thread because
                        // they change a view.
                        timerButton.setProgress(aLong.intValue() * 10, true);
                    }

                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Resets and hides the progress before advancing, so the ring does not
                        // stay full while the next entry loads.
                        timerButton.setProgress(0, false);
                        timerButton.post(new Runnable() {
                            @Override
                            public void run() {
                                timerButton.hideProgress();
                            }
                        });
                        // Advances through the next button's own click handler, the same path a
                        // user tap takes.
                        nextNewsButton.performClick();
                        // After advancing onto the last entry the timer is stopped and its flag
                        // cleared, since no later entry exists.
                        if (currentIndex == newsList.size() - 1) {
                            stopTimer(true);
                        }
                    }
                })
                .subscribe();

    }

    /**
     * Disposing a countdown that has already finished or been disposed is harmless. Pass true to
     * also clear the in-memory enabled flag; goNext passes false so the next startTimer can
     * resume.
     */
    public void stopTimer(boolean disableTimer) {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerButton.hideProgress();
        // The second hide is posted so it runs after any progress update already queued on the
        // main thread.
        timerButton.post(new Runnable() {
            @Override
            public void run() {
                timerButton.hideProgress();
            }
        });

        if (disableTimer) {
            timerEnabled.set(false);
        }

    }

    /**
     * The previous button is disabled only at index 0 and the next button only at the last index.
     * Reaching the last index also clears the timer progress and disposes the countdown, so a
     * timer that is still running cannot click a disabled button.
     */
    public void updateNavigationButtons() {
        if (currentIndex == 0) {
            lastNewsButton.setEnabled(false);
        } else {
            lastNewsButton.setEnabled(true);
        }
        if (currentIndex == newsList.size() - 1) {
            nextNewsButton.setEnabled(false);
            timerButton.setProgress(0, false);
            timerButton.post(new Runnable() {
                @Override
                public void run() {
                    timerButton.hideProgress();
                }
            });
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
        } else {
            nextNewsButton.setEnabled(true);
        }
    }

    /**
     * Replaces the marker with one for a news entry and returns it. It shows the tutorial once,
     * restarts the timer, and then inflates a province, city or country layout based on the
     * entry's level code. It returns null when the level matches none of the three; the old marker
     * has already been removed by then.
     */
    public Marker addMarkerForNews(MapNewsByNewsEntity mapNewsEntity) {
        if (currentMarker != null) {
            currentMarker.remove();
        }
        // The flag is cleared before the prompts are shown, so the tutorial runs only the first
        // time.
        if (CacheHelper.isFlagSet(SharedPrefKey.HAS_FIRST_MAP_NEWS.name())) {
            CacheHelper.clearFlag(SharedPrefKey.HAS_FIRST_MAP_NEWS.name());
            showTutorialSteps();
        }

        // The timer is restarted here on every news marker, after goNext has stopped the previous
        // one.
        startTimer();

        if (mapNewsEntity.getLevel() == LocationScope.PROVINCE.getCode()) {
            View markerView = LayoutInflater.from(context)
                    .inflate(R.layout.marker_province, null);
            RoundedLetterView nameView = markerView.findViewById(R.id.rlv_name_view);
            nameView.j(mapNewsEntity.getProvinceInfo().getShorthand());
            // The background colour comes from the province's colour string, parsed by ColorUtils.
            nameView.setBackgroundColor(ColorUtils.string2Int(mapNewsEntity.getProvinceInfo().getBgColor()));

            // An anchor of 0.5 by 0.75 places the point three quarters of the way down the icon.
            // The zIndex of 501 keeps this marker above lower-z overlays.
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(mapNewsEntity.getNews().getTitle())
                    .anchor(0.5f, 0.75f)
                    .zIndex(501f)
                    .position(new LatLng(mapNewsEntity.getProvinceInfo().getLat(), mapNewsEntity.getProvinceInfo().getLng()))
                    .icon(BitmapDescriptorFactory.fromView(markerView));
            this.currentMarker = map.addMarker(markerOptions);
            // The entity is attached to the marker, so handlers that receive only the Marker can
            // get back to the entry.
            this.currentMarker.setObject(mapNewsEntity);
            return this.currentMarker;
        } else if (mapNewsEntity.getLevel() == LocationScope.CITY.getCode()) {
            View markerView = LayoutInflater.from(context).inflate(R.layout.marker_city, null);
            TextView provinceShorthandTv = markerView.findViewById(R.id.tv_province_shorthand);
            TextView licensePlateNumTv = markerView.findViewById(R.id.tv_license_plate_num);
            TextView cityCodeTv = markerView.findViewById(R.id.tv_city_code);
            TextView cityNameTv = markerView.findViewById(R.id.tv_city_name);
            provinceShorthandTv.setText(mapNewsEntity.getCityInfo().getProvinceShortHand());
            // Cities with no plate number hide that text view instead of showing it empty.
            if (mapNewsEntity.getCityInfo().getLicensePlateNum() == null) {
                licensePlateNumTv.setVisibility(View.GONE);
            } else {
                licensePlateNumTv.setText(mapNewsEntity.getCityInfo().getLicensePlateNum());
            }
            cityCodeTv.setText(mapNewsEntity.getCityInfo().getCityCode());
            cityNameTv.setText(mapNewsEntity.getCityInfo().getName());

            // City markers are titled with the city name; province and country markers use the
            // news title.
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(mapNewsEntity.getCityInfo().getName())
                    .anchor(0.5f, 0.75f)
                    .zIndex(501f)
                    .position(new LatLng(mapNewsEntity.getCityInfo().getLat(), mapNewsEntity.getCityInfo().getLng()))
                    .icon(BitmapDescriptorFactory.fromView(markerView));
            this.currentMarker = map.addMarker(markerOptions);
            this.currentMarker.setObject(mapNewsEntity);
            return this.currentMarker;
        } else if (mapNewsEntity.getLevel() == LocationScope.COUNTRY.getCode()) {
            View markerView = LayoutInflater.from(context).inflate(R.layout.marker_country, null);
            ImageView imageView = markerView.findViewById(R.id.image);
            // The flag drawable is looked up by name from the country code, for example code "CN"
            // becomes "flag_cn".
            imageView.setImageResource(ResourceUtils.getDrawableIdByName("flag_" + mapNewsEntity.getCountryInfo().getCode().toLowerCase()));
            // An anchor of 0.5 by 1.0 pins the bottom centre of the flag icon to the coordinate.
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(mapNewsEntity.getNews().getTitle())
                    .anchor(0.5f, 1.00f)
                    .zIndex(501f)
                    .position(new LatLng(mapNewsEntity.getCountryInfo().getLat(), mapNewsEntity.getCountryInfo().getLng()))
                    .icon(BitmapDescriptorFactory.fromView(markerView));
            this.currentMarker = map.addMarker(markerOptions);
            this.currentMarker.setObject(mapNewsEntity);
            return this.currentMarker;
        }

        return null;
    }

    /**
     * Works like addMarkerForNews for question entries, but it has no tutorial, no timer and no
     * country branch. Province and city are the only levels that produce a marker; any other level
     * returns null after the old marker has been removed.
     */
    public Marker addMarkerForQuestion(MapNewsByQuestionEntity entity) {
        if (currentMarker != null) {
            currentMarker.remove();
        }
        // Asks the next button to lay itself out again after the marker swap.
        nextNewsButton.requestLayout();

        if (entity.getLevel() == LocationScope.PROVINCE.getCode()) {
            View markerView = LayoutInflater.from(context)
                    .inflate(R.layout.marker_province, null);
            RoundedLetterView nameView = markerView.findViewById(R.id.rlv_name_view);
            nameView.j(entity.getProvinceInfo().getShorthand());
            nameView.setBackgroundColor(ColorUtils.string2Int(entity.getProvinceInfo().getBgColor()));

            MarkerOptions markerOptions = new MarkerOptions()
                    .title(entity.getQuestion().getTitle())
                    .anchor(0.5f, 0.75f)
                    .zIndex(501f)
                    .position(new LatLng(entity.getProvinceInfo().getLat(), entity.getProvinceInfo().getLng()))
                    .icon(BitmapDescriptorFactory.fromView(markerView));
            this.currentMarker = map.addMarker(markerOptions);
            this.currentMarker.setObject(entity);
            return this.currentMarker;
        } else if (entity.getLevel() == LocationScope.CITY.getCode()) {
            View markerView = LayoutInflater.from(context).inflate(R.layout.marker_city, null);
            TextView provinceShorthandTv = markerView.findViewById(R.id.tv_province_shorthand);
            TextView licensePlateNumTv = markerView.findViewById(R.id.tv_license_plate_num);
            TextView cityCodeTv = markerView.findViewById(R.id.tv_city_code);
            TextView cityNameTv = markerView.findViewById(R.id.tv_city_name);
            provinceShorthandTv.setText(entity.getCityInfo().getProvinceShortHand());
            if (entity.getCityInfo().getLicensePlateNum() == null) {
                licensePlateNumTv.setVisibility(View.GONE);
            } else {
                licensePlateNumTv.setText(entity.getCityInfo().getLicensePlateNum());
            }
            cityCodeTv.setText(entity.getCityInfo().getCityCode());
            cityNameTv.setText(entity.getCityInfo().getName());

            MarkerOptions markerOptions = new MarkerOptions()
                    .title(entity.getCityInfo().getName())
                    .anchor(0.5f, 0.75f)
                    .zIndex(501f)
                    .position(new LatLng(entity.getCityInfo().getLat(), entity.getCityInfo().getLng()))
                    .icon(BitmapDescriptorFactory.fromView(markerView));
            this.currentMarker = map.addMarker(markerOptions);
            this.currentMarker.setObject(entity);
            return this.currentMarker;
        }

        return null;
    }

    /**
     * The view is left visible after the flash; the callback runs when the animation ends, so the
     * caller decides what happens next.
     */
    public void flashCameraFocus(YoYo.AnimatorCallback callback) {
        cameraFocusView.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Flash)
                .duration(500)
                .repeat(0)
                .onEnd(callback)
                .playOn(cameraFocusView);
    }

    /**
     * Requires a non-empty list and an index in range; otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public BaseMapNewsEntity getCurrentNews() {
        return newsList.get(currentIndex);
    }

    /**
     * Returns the held list itself, so changes made through it affect this controller.
     */
    public List<BaseMapNewsEntity> getNewsList() {
        return newsList;
    }

    public Marker getMarker() {
        return this.currentMarker;
    }

    public LatLng getLocation() {
        return location;
    }

    public float getZoom() {
        return zoom;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The view is set to GONE only in the end callback, so the zoom-out stays visible while it
     * plays.
     */
    public void hideCameraFocus() {
        YoYo.with(Techniques.ZoomOut)
                .duration(700)
                .repeat(0)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        cameraFocusView.setVisibility(View.GONE);
                    }
                }).playOn(cameraFocusView);
    }

    /** Shows the icon on the button, tinted with the given colour. */
    private void setTintedIcon(com.github.clans.fab.FloatingActionButton button, int drawableRes, int color) {
        Drawable icon = ContextCompat.getDrawable(context, drawableRes);
        if (icon != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource. A null drawable is passed to the button unchanged.
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(icon, color);
        }
        button.setImageDrawable(icon);
    }

    /**
     * Looks up every button this class uses, sets their icons from the stored preferences and
     * installs the speak and timer click handlers. It must run before any method that touches a
     * button.
     */
    public void bindViews(View view) {
        lastNewsButton = view.findViewById(R.id.btn_last_news);
        nextNewsButton = view.findViewById(R.id.btn_next_news);
        quitMapNewsButton = view.findViewById(R.id.btn_quit_map_news_mode);
        timerButton = view.findViewById(R.id.cb_timer);
        speakButton = view.findViewById(R.id.cb_speak);


        setTintedIcon(speakButton, R.drawable.ic_baseline_record_voice_over_24, ColorUtils.string2Int("#000000"));
        setTintedIcon(timerButton, R.drawable.ic_timer_black_24dp, ColorUtils.string2Int("#000000"));

        // The speak icon shows the stored IS_SPEAK value, which defaults to off.
        if (SPStaticUtils.getBoolean(SharedPrefKey.IS_SPEAK.name(), false)) {
            setTintedIcon(speakButton, R.drawable.ic_baseline_record_voice_over_24, ColorUtils.string2Int("#000000"));
        } else {
            setTintedIcon(speakButton, R.drawable.ic_baseline_voice_over_off_24, ColorUtils.string2Int("#000000"));
        }


        // Pushes these top buttons down by the status bar height so they are not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(timerButton);
        BarUtils.addMarginTopEqualStatusBarHeight(quitMapNewsButton);
        BarUtils.addMarginTopEqualStatusBarHeight(speakButton);

        // Debounced clicks open a confirm dialog that flips the speak preference. Only the
        // positive button writes the new value and swaps the icon; cancel changes nothing.
        speakButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {

            private void enableSpeak(DialogInterface dialog, int which) {
                SPStaticUtils.put(SharedPrefKey.IS_SPEAK.name(), true);
                setTintedIcon(speakButton, R.drawable.ic_baseline_record_voice_over_24, ColorUtils.string2Int("#000000"));
            }

            private void disableSpeak(DialogInterface dialog, int which) {
                SPStaticUtils.put(SharedPrefKey.IS_SPEAK.name(), false);
                setTintedIcon(speakButton, R.drawable.ic_baseline_voice_over_off_24, ColorUtils.string2Int("#000000"));
            }

            @Override
            public void onDebouncingClick(View v) {
                // The dialog offered depends on the stored preference, not on the current icon.
                if (!SPStaticUtils.getBoolean(SharedPrefKey.IS_SPEAK.name(), false)) {
                    new MyAlertDialog(context)
                            .setTitle("是否开启语音阅读")
                            .setPositiveButton("确定", (dialog, which) -> enableSpeak(dialog, which))
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    new MyAlertDialog(context)
                            .setTitle("是否关闭语音阅读")
                            .setPositiveButton("确定", (dialog, which) -> disableSpeak(dialog, which))
                            .setNegativeButton("取消", null)
                            .show();
                }
            }
        });


        // Debounced clicks open a confirm dialog that turns auto-advance on or off; cancel leaves
        // everything as it was.
        timerButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            // The preference is written before startTimer runs, because startTimer reloads the
            // flag from it.
            private void enableTimer(DialogInterface dialog, int which) {
                SPStaticUtils.put(SettingKey.SETTING_IS_MAPNEWS_TIMER.name(), true);
                timerEnabled.set(true);
                startTimer();
            }

            // Clears the stored setting and the in-memory flag, so later startTimer calls stay
            // idle.
            private void disableTimer(DialogInterface dialog, int which) {
                SPStaticUtils.put(SettingKey.SETTING_IS_MAPNEWS_TIMER.name(), false);
                stopTimer(true);
            }

            @Override
            public void onDebouncingClick(View v) {
                // This choice reads the in-memory flag, which startTimer keeps in line with the
                // preference.
                if (!timerEnabled.get()) {
                    new MyAlertDialog(context)
                            .setTitle("是否开启定时设置")
                            .setMessage("开启后，每隔十秒将为您播放下一条新闻")
                            .setPositiveButton("确定", (dialog, which) -> enableTimer(dialog, which))
                            .setNegativeButton("取消", null)
                            .show();


                } else {
                    new MyAlertDialog(context)
                            .setMessage("是否关闭定时设置")
                            .setPositiveButton("确定", (dialog, which) -> disableTimer(dialog, which))
                            .setNegativeButton("取消", null)
                            .show();
                }
            }
        });
    }

    /**
     * Only moves the index; call updateNavigationButtons afterwards to refresh the button states.
     */
    public void resetIndex() {
        this.currentIndex = 0;
    }

    public boolean isNavigating() {
        return navigating;
    }

    public boolean isFocusVisible() {
        return focusVisible;
    }

    /**
     * Unlike decrementIndex, this does not clamp at zero. It relies on the previous button being
     * disabled at index 0 by updateNavigationButtons.
     */
    public void goPrevious() {
        currentIndex--;
        updateNavigationButtons();
    }

    /**
     * Marks the move as navigation, advances one entry and refreshes the buttons.
     */
    public void goNext() {
        this.navigating = true;
        currentIndex++;
        updateNavigationButtons();
        // Passes false so the timer stays enabled; addMarkerForNews for the new entry restarts it.
        stopTimer(false);
    }

    /**
     * Leaves the mode by removing the marker, hiding the focus view at once without animation, and
     * stopping the timer with its flag cleared.
     */
    public void dismiss() {
        if (currentMarker != null) {
            currentMarker.remove();
        }
        cameraFocusView.setVisibility(View.GONE);
        setFocusVisible(false);
        stopTimer(true);
    }

    /**
     * currentMarker still points at the removed marker afterwards; the next addMarker call calls
     * remove on it again before placing a new one.
     */
    public void removeMarker() {
        if (currentMarker != null) {
            currentMarker.remove();
        }
    }
}
