package app.listener;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

public interface LayoutCallback {

    /**
     * Receives the refresh layout on attach, and the argument is annotated non-null.
     */
    void onAttach(@NonNull RefreshLayout refreshLayout);
}
