/*
 * A single callback that reports a move from one RefreshState to another for the app's
 * RefreshLayout. Both state parameters are typed RefreshState, despite their spinner-style names.
 */
package app.listener;

import static androidx.annotation.RestrictTo.Scope.LIBRARY;
import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static androidx.annotation.RestrictTo.Scope.SUBCLASSES;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.refresh.RefreshLayout;

public interface LayoutSizeListener {

    /**
     * RestrictTo only marks the intended callers (library, library group, subclasses) for lint; it
     * does not stop other calls at runtime.
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES})
    void onStyleChange(
            @NonNull RefreshLayout refreshLayout,
            @NonNull RefreshState oldSpinnerStyle,
            @NonNull RefreshState newSpinnerStyle
    );
}
