/*
 * Configuration side of a refresh layout, handed to headers in RefreshHeader.onStateChanged. It
 * exposes the host and the public RefreshLayout, both non-null, and its setters return itself for
 * chaining. Through it a header can change height, inset, offset rate, state and over-scroll, and
 * obtain a ValueAnimator built from an end duration.
 */
package app.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayoutConfigurer {
    @NonNull
    RefreshLayoutHost getRefreshKernel();

    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshLayoutConfigurer setHeaderHeight(int headerHeight);

    RefreshLayoutConfigurer setHeaderInset(int startOffset, boolean rightOffset);

    RefreshLayoutConfigurer setOffsetRate(float rate);

    RefreshLayoutConfigurer setEnableAutoLoadMore(boolean enableAutoLoadMore);

    /**
     * Takes a NonNull header plus a flag, unlike the single-argument setRefreshHeader that
     * follows.
     */
    RefreshLayoutConfigurer setRefreshHeaderKeepingContent(@NonNull RefreshHeader header, boolean keepContent);

    RefreshLayoutConfigurer setRefreshHeader(@NonNull RefreshHeader header);

    /**
     * Uses the same RefreshState enum that RefreshLayout.getState returns.
     */
    RefreshLayoutConfigurer setRefreshState(@NonNull RefreshState state);

    /**
     * Returns a ValueAnimator, whose listeners can come from
     * RefreshLayoutHost.createSpringAnimatorListener.
     */
    ValueAnimator createAnimator(int endDuration);

    RefreshLayoutConfigurer setEnableOverScroll();

    RefreshLayoutConfigurer setHeaderMaxDragHeight(@NonNull RefreshHeader header, int renderDuration);

    RefreshLayoutConfigurer setHeaderTranslationEnabled(@NonNull RefreshHeader header, boolean isHalf);
}
