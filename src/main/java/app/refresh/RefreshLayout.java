/*
 * Fluent control surface for a pull-to-refresh container. Almost every setter returns the
 * RefreshLayout so calls chain while building one, and the query methods report state, the
 * attached header and footer, and enable flags. Refresh and load-more each have start and finish
 * methods, and no-more-data is a separate flag that finish calls can also pass. Px, ColorInt,
 * ColorRes and FloatRange annotations state units and ranges that lint checks at call sites; they
 * add no runtime checks.
 */
package app.refresh;

import app.listener.LayoutCallback;
import app.listener.LayoutCallbacks;
import app.listener.RefreshEventListener;
import app.listener.StateListener;
import app.listener.ViewFilter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayout {
    /**
     * Returns the RefreshState enum, while hasState and isStateOf take int codes instead.
     */
    @NonNull RefreshState getState();

    boolean isRefreshing();

    boolean isLoadingMore();

    boolean isDragging();

    /**
     * Takes both velocity components, a multiplier and a same-direction flag together, so callers
     * must pass the raw fling values.
     */
    boolean isFlingEnabled(int velocityX, int velocityY, float multiplier, boolean startFromSameDirection);

    boolean canNestedFling(int velocityX, int velocityY, float multiplier, boolean isFixedView);

    RefreshLayout setDragRate(float rate);

    RefreshLayout autoRefresh();

    /**
     * Px marks raw pixels; setFooterHeight takes an unannotated int, so check which unit each
     * overload expects before swapping them.
     */
    RefreshLayout setFooterHeightPx(@Px int footerHeight);

    RefreshLayout autoLoadMore();

    RefreshLayout setFooterHeight(int footerHeight);

    /**
     * noMoreData is a boxed Boolean here, so null is a legal third value, unlike the primitive
     * flag on finishLoadMore.
     */
    RefreshLayout finishRefresh(int delayMillis, boolean success, Boolean noMoreData);

    RefreshLayout setFooterInsetPx(final int insetPx);

    RefreshLayout setHeaderTriggerRate(final int rate);

    RefreshLayout setFooterTriggerRate(final float rate);

    /**
     * ColorInt means packed ARGB values, whereas setAccentColorResources takes resource ids;
     * passing ids here gives wrong colors without any error.
     */
    RefreshLayout setPrimaryColors(@ColorInt int... primaryColors);

    RefreshLayout setAccentColorResources(@ColorRes int... colorId);

    /**
     * Typed as RefreshFooter, the same type getRefreshHeader returns, so a header set here must
     * implement that interface.
     */
    RefreshLayout setRefreshHeader(@NonNull RefreshFooter refreshHeader);

    RefreshLayout setHeaderHeightPx(@Px int headerHeight);

    /**
     * Footers use RefreshFooterComponent, a different type from the header setter's, and
     * getRefreshFooter returns the same type.
     */
    RefreshLayout setFooter(@NonNull RefreshFooterComponent footer);

    RefreshLayout setRefreshContent(@NonNull View content);

    RefreshLayout setFixedHeaderView(@NonNull View headerView, int width, int height);

    RefreshLayout setHeaderWithOffset(@NonNull RefreshFooter headerView, int width, int height);

    RefreshLayout setFooterWithOffset(@NonNull RefreshFooterComponent footerView, int width, int height);

    RefreshLayout closeHeaderOrFooter();

    /**
     * Unlike finishRefresh, all three arguments are primitives, so no null case exists.
     */
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout finishRefreshWithNoMoreData();

    /**
     * Sets the flag directly; isNoMoreData reads it back.
     */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout resetNoMoreData();

    RefreshLayout setEnableNestedScroll(boolean nestedScrollEnabled);

    RefreshLayout setEnableRefreshing(boolean isEnableRefresh);

    RefreshLayout setEnableLoadMore(boolean isEnableLoadMore);

    RefreshLayout setEnableOverScrollDrag(boolean isEnableOverScrollDrag);

    RefreshLayout setEnableOverScrollBounce(boolean isEnableOverScrollBounce);

    RefreshLayout setEnableAutoRefreshOnStart(boolean isEnableAutoRefreshOnStart);

    RefreshLayout setEnablePreviewMode(boolean enablePreviewMode);

    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    RefreshLayout setDisableContentWhenLoaded(boolean disable);

    RefreshLayout setEnableContentFollow(boolean isEnableContentFollow);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enable);

    RefreshLayout setEnableFixedContent(boolean isEnableFixedContent);

    RefreshLayout setEnableHeaderTranslationOnRefresh(boolean isEnableHeaderTranslationOnRefresh);

    RefreshLayout setEnableHeaderTranslationContent(boolean isEnableHeaderTranslationContent);

    RefreshLayout setEnableFooterTranslationContent(boolean isEnableFooterTranslationContent);

    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enable);

    RefreshLayout setEnableClipHeaderWhenFixedBehind(boolean enable);

    RefreshLayout setEnableClipFooterWhenFixedBehind(boolean enable);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enable);

    RefreshLayout setFooterTranslationOffset(int offset);

    RefreshLayout setHeaderMaxDragHeight(int height);

    RefreshLayout setHeaderDragRate(float dragRate);

    RefreshLayout setFooterDragRate(float dragRate);

    /**
     * The 0.0 to 1.0 bound is only a lint-checked annotation, so out-of-range values still compile
     * when lint cannot see them.
     */
    RefreshLayout setHeaderDragRateWithinRange(@FloatRange(from = 0.0, to = 1.0) float dragRate);

    RefreshLayout setFooterDragRateWithinRange(@FloatRange(from = 0.0, to = 1.0) float dragRate);

    RefreshLayout setSpinnerRateWithinRange(@FloatRange(from = 0.0, to = 1.0) float rate);

    /**
     * Max drag rates are bounded 1.0 to 10.0, a multiple rather than a fraction, unlike the
     * WithinRange setters above.
     */
    RefreshLayout setHeaderMaxDragRate(@FloatRange(from = 1.0, to = 10.0) float rate);

    RefreshLayout setFooterMaxDragRate(@FloatRange(from = 1.0, to = 10.0) float rate);

    /**
     * Each listener setter takes a single object of its own listener type, so argument types, not
     * method names, decide what fits where.
     */
    RefreshLayout setOnStateListener(LayoutCallback listener);

    RefreshLayout setOnCombinedListener(RefreshEventListener listener);

    RefreshLayout setOnMultiListener(ViewFilter listener);

    RefreshLayout setReboundInterpolator(@NonNull Interpolator interpolator);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setScrollBoundaryDecider(LayoutCallbacks boundary);

    RefreshLayout setScrollableListener(StateListener listener);

    RefreshLayout setFooterInsetStartPx(@Px int insetStartPx);

    RefreshLayout setHeaderInsetStartPx(@Px int insetStartPx);

    RefreshLayout setFooterInsetStart(int insetStart);

    /**
     * Nullable: callers must check for null before using the returned header.
     */
    @Nullable
    RefreshFooter getRefreshHeader();

    /**
     * Also Nullable, so footer access needs the same null check.
     */
    @Nullable
    RefreshFooterComponent getRefreshFooter();

    /**
     * NonNull: implementations must always return the backing ViewGroup.
     */
    @NonNull
    public ViewGroup getLayoutView();

    /**
     * Both take int state codes rather than the RefreshState enum that getState returns.
     */
    public boolean hasState(int state);

    public boolean isStateOf(int state);

    public boolean isEnableRefresh();

    public boolean isEnableLoadMore();

    public boolean isNoMoreData();
}
