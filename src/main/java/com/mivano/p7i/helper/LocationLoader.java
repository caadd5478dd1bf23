package com.mivano.p7i.helper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.study.xuan.library.widget.EasyTextView;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Binds the place, distance, time, counts and countdown of a post into list rows, for the older
 * screens; the work is PostItemBinder's.
 *
 * <p>The older screens name the outcomes of the nested callbacks differently from one screen to the
 * next, so each callback offers all those names as no-op defaults and every name of an outcome is
 * told; a screen overrides the ones it uses.
 */
public class LocationLoader {

    /** Outcome of {@link #loadAddress}: a place text to show, or none. */
    public interface AddressCallback {
        default void onEmpty() {
        }

        default void onNoAddress() {
        }

        default void onAddressHidden() {
        }

        default void onFailure() {
        }

        default void onResult(String address) {
        }

        default void onAddress(String address) {
        }

        default void onAddressShown(String address) {
        }

        default void onAddressLoaded(String address) {
        }
    }

    /** Outcome of {@link #loadDistance}: the distance from the user as text, or none. */
    public interface DistanceCallback {
        default void onEmpty() {
        }

        default void onLocationHidden() {
        }

        default void onResult(String distance) {
        }

        default void onLocationShown(String distance) {
        }
    }

    /**
     * Countdown to a post's finish time (see {@link #startCountdown(Long, CountdownListener)}).
     */
    public interface CountdownListener {
        /** The countdown starts. */
        default void showTimer() {
        }

        /** The post has no finish time. */
        default void hideTimer() {
        }

        /** The post has no finish time. */
        default void onNoLimit() {
        }

        /** One second passed; time is the remaining time. */
        default void onTick(String time) {
        }

        /** The finish time had already passed at the start; time is the finish time. */
        default void onOverTime(String time) {
        }

        /** The countdown ran out. */
        default void onFinish() {
        }

        /** The countdown ran out; time is the finish time. */
        default void onExpired(String time) {
        }

        /** The countdown ran out; time is the finish time. */
        default void onOverTimeTick(String time) {
        }
    }

    /** Clears the accent style of a place or distance label. */
    public static void bind(EasyTextView view) {
        PostItemBinder.resetStyle(view);
    }

    /** Same as {@link #bind(EasyTextView)}. */
    public static void resetView(EasyTextView view) {
        PostItemBinder.resetStyle(view);
    }

    /** Same as {@link #bind(EasyTextView)}. */
    public static void applyStyle(EasyTextView view) {
        PostItemBinder.resetStyle(view);
    }

    /** Gives a label the coloured style of a timer or status badge in the colour resource. */
    public static void applyBackground(EasyTextView view, int colorResId) {
        PostItemBinder.applyColorStyle(view, colorResId);
    }

    /** Same as {@link #applyBackground(EasyTextView, int)}. */
    public static void setBackgroundColorRes(EasyTextView view, int colorResId) {
        PostItemBinder.applyColorStyle(view, colorResId);
    }

    /** Same as {@link #applyBackground(EasyTextView, int)}. */
    public static void tintView(EasyTextView view, int colorResId) {
        PostItemBinder.applyColorStyle(view, colorResId);
    }

    /** Shows the confirmed place (isShowLoc YES) or the city in the row's tv_address. */
    public static void bindAddress(BaseViewHolder holder, Integer isShowLoc, String posInfo, String city) {
        PostItemBinder.bindAddress(holder, isShowLoc, posInfo, city);
    }

    /** Same as {@link #bindAddress}. */
    public static void bindLocation(BaseViewHolder holder, Integer isShowLoc, String posInfo, String city) {
        PostItemBinder.bindAddress(holder, isShowLoc, posInfo, city);
    }

    /** Approval, useful and comment counts into the row's count labels. */
    public static void bindCounts(BaseViewHolder holder, Integer approvalCount, Integer usefulCount, Integer commentCount) {
        PostItemBinder.bindCounts(holder, approvalCount, usefulCount, commentCount);
    }

    /** Distance in metres into the row's tv_distance; none hides it. */
    public static void bindDistance(BaseViewHolder holder, Double distance) {
        PostItemBinder.bindDistance(holder, distance);
    }

    /** Relative post time into the row's tv_time. */
    public static void bindTime(BaseViewHolder holder, Long time) {
        PostItemBinder.bindTime(holder, time);
    }

    /** The confirmed place (isShowLoc YES) or the city; none when both are empty. */
    public static void loadAddress(Integer isShowLoc, String posInfo, String city, final AddressCallback callback) {
        PostItemBinder.pickDisplayText(isShowLoc, posInfo, city, new PostItemBinder.TextCallback() {
            @Override
            public void onEmpty() {
                callback.onEmpty();
                callback.onNoAddress();
                callback.onAddressHidden();
                callback.onFailure();
            }

            @Override
            public void onText(String text) {
                callback.onResult(text);
                callback.onAddress(text);
                callback.onAddressShown(text);
                callback.onAddressLoaded(text);
            }
        });
    }

    /** Same as {@link #loadAddress}. */
    public static void resolveAddress(Integer isShowLoc, String posInfo, String city, AddressCallback callback) {
        loadAddress(isShowLoc, posInfo, city, callback);
    }

    /**
     * Distance from the user's last known position to lat/lng; none when the post hides its place
     * (isShowLoc NO) or either position is missing.
     */
    public static void loadDistance(Integer isShowLoc, Double lat, Double lng, final DistanceCallback callback) {
        if (lat == null || lng == null) {
            callback.onEmpty();
            callback.onLocationHidden();
            return;
        }
        PostItemBinder.bindDistanceTo(isShowLoc, lat, lng, new PostItemBinder.DistanceCallback() {
            @Override
            public void onNoLocation() {
                callback.onEmpty();
                callback.onLocationHidden();
            }

            @Override
            public void onDistance(String text) {
                callback.onResult(text);
                callback.onLocationShown(text);
            }
        });
    }

    /**
     * Countdown to finishTime, reported to a PostItemBinder callback; null when none runs.
     */
    public static Disposable startCountdown(Long finishTime, PostItemBinder.CountdownCallback callback) {
        return PostItemBinder.startCountdown(finishTime, callback);
    }

    /**
     * Countdown to finishTime, one tick a second on the main thread; null when none runs (no
     * finish time, or already past). Dispose it when the view goes.
     */
    public static Disposable startCountdown(Long finishTime, final CountdownListener listener) {
        return PostItemBinder.startCountdown(finishTime, new PostItemBinder.CountdownCallback() {
            @Override
            public void init() {
                listener.showTimer();
            }

            @Override
            public void onNoTime() {
                listener.hideTimer();
                listener.onNoLimit();
            }

            @Override
            public void onExpired(String text) {
                listener.onOverTime(text);
            }

            @Override
            public void onTick(String text) {
                listener.onTick(text);
            }

            @Override
            public void onFinish(String text) {
                listener.onFinish();
                listener.onExpired(text);
                listener.onOverTimeTick(text);
            }
        });
    }
}
