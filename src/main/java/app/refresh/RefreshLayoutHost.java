/*
 * Host object inside a refresh layout: it receives forwarded MotionEvents, is set up with a
 * configurer plus header and footer views, and exposes its own View and a scrollable View, both
 * non-null. It also reports refreshing and nested-scroll state and is told about content
 * scrolling.
 */
package app.refresh;

import app.listener.ViewFilter;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshLayoutHost {
    void setRefreshListener(ViewFilter refreshListener);

    void dispatchTouchEvent(MotionEvent ev);

    void onInitialize(RefreshLayoutConfigurer configurer, View headerView, View footerView);

    @NonNull
    View getView();

    /**
     * Builds a listener for a ValueAnimator from a duration, matching the animator type that
     * RefreshLayoutConfigurer.createAnimator returns.
     */
    ValueAnimator.AnimatorUpdateListener createSpringAnimatorListener(int duration);

    @NonNull
    View getScrollableView();

    boolean isRefreshing();

    void setEnableNestedScroll(boolean enableNestedScroll);

    /**
     * Receives new scroll positions together with the previous vertical position, so
     * implementations can compute the vertical delta themselves.
     */
    void onContentScrolled(int scrollX, int scrollY, int oldScrollY);

    boolean isNestedScrollEnabled();
}
