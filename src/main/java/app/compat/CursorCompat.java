package app.compat;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Provides backwards compatibility for operations on {@link android.database.Cursor} objects.
 */
public final class CursorCompat {

  /**
   * This class has only static helpers.
   */
  private CursorCompat() {}

  /**
   * Sets the cursor filling mode.
   *
   * If fill window is forward only, cursor reads only forward from current position and avoids
   * caching previously read rows.
   *
   * @param fillWindowForwardOnly true if fill window should be forward only
   */
  public static void setForwardOnly(@NonNull SQLiteCursor cursor, boolean fillWindowForwardOnly) {
    // Below API 28 the call is skipped, so the flag has no effect and the cursor keeps its default
    // filling mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      cursor.setFillWindowForwardOnly(fillWindowForwardOnly);
    }
  }
}
