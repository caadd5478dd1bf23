package app.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.K_2;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Setters return the configurer so that calls can be chained.
 */
public interface RefreshLayoutConfigurer {
    @K_2
    RefreshLayoutHost getRefreshKernel();

    @K_2
    RefreshLayout getRefreshLayout();

    RefreshLayoutConfigurer setHeaderHeight(int headerHeight);

    /**
     * rightOffset is a boolean, not a pixel amount like startOffset.
     */
    RefreshLayoutConfigurer setHeaderInset(int startOffset, boolean rightOffset);

    RefreshLayoutConfigurer setOffsetRate(float rate);

    RefreshLayoutConfigurer setEnableAutoLoadMore(boolean enableAutoLoadMore);

    RefreshLayoutConfigurer setRefreshHeaderKeepingContent(@K_2 RefreshHeader header, boolean keepContent);

    RefreshLayoutConfigurer setRefreshHeader(@K_2 RefreshHeader header);

    RefreshLayoutConfigurer setRefreshState(@K_2 RefreshState state);

    /**
     * This returns an animator, not the configurer, so it ends a call chain.
     */
    ValueAnimator createAnimator(int endDuration);

    RefreshLayoutConfigurer setEnableOverScroll();

    RefreshLayoutConfigurer setHeaderMaxDragHeight(@K_2 RefreshHeader header, int renderDuration);

    RefreshLayoutConfigurer setHeaderTranslationEnabled(@K_2 RefreshHeader header, boolean isHalf);
}
