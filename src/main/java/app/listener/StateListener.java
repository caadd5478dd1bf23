package app.listener;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

public interface StateListener {

    /**
     * Receives the refresh layout on initialisation, and the argument is annotated non-null.
     */
    void onInitialize(@NonNull RefreshLayout refreshLayout);

}
