/*
 * Contract for a pull-to-refresh header driven by its RefreshLayout: it supplies a non-null View
 * and SpinnerStyle, then gets callbacks for setup, pulling progress, animation start, finish,
 * state changes and horizontal drag. Methods marked RestrictTo are meant for the library and
 * subclasses, not app code, and lint flags other callers.
 */
package app.refresh;

import app.listener.LayoutSizeListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.ColorRes;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshHeader extends LayoutSizeListener {

    /**
     * NonNull is a contract: implementations must never return null here.
     */
    @NonNull View getView();

    @NonNull SpinnerStyle getSpinnerStyle();

    boolean isSupportHorizontalDrag();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayout layout, int headerHeight, int extendHeight);

    /**
     * Both percent and offset arrive, so implementations can use the ratio or the raw offset
     * measured against headerHeight.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int headerHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight);

    /**
     * Unlike the other callbacks, finishing returns an int to the layout.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    /**
     * Receives a RefreshLayoutConfigurer rather than a RefreshLayout, so it can reach configurer
     * setters; states arrive as old and new ints.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayoutConfigurer layout, int oldState, int newState);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(boolean isDragging, float percent, int offset, int headerWidth, int extendWidth);

    /**
     * Values are color resource ids, not ARGB ints, and must be resolved before drawing.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColorIds(@ColorRes int... colors);
}
