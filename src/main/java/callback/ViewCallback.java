package callback;

import android.view.View;

/**
 * Hands back a view once it is ready to be drawn, for example a map marker view after its avatar
 * has loaded (or failed to load). onResult is the same call under the name some callers use.
 */
public interface ViewCallback {

    void onViewReady(View view);

    default void onResult(View view) {
        onViewReady(view);
    }
}
