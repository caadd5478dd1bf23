/*
 * Adds one horizontal-drag switch, returning a boolean, on top of the full header callback set.
 */
package app.refresh;

import androidx.annotation.RestrictTo;

public interface RefreshFooter extends RefreshHeader {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setEnableHorizontalDrag(boolean enabled);
}
