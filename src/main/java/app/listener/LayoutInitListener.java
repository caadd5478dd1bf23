/*
 * A single callback that is given a Context and the app's own RefreshLayout.
 */
package app.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

public interface LayoutInitListener {

    void initLayout(
            @NonNull Context context,
            @NonNull RefreshLayout refreshLayout
    );
}
