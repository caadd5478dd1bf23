package com.mivano.p7i.home;

/**
 * Told by MapMarkerManager when a new set of question markers has been placed, so the owner can
 * redraw their icons (each icon waits for its avatar to load).
 */
public interface MarkerLoadingCallback {

    void refreshMarkerIcons();
}
