/*
 * Contract for a player that PageListPlayDetector can start and pause; getContainer supplies the
 * view used for its visibility check.
 */
package com.mivano.p7i.player;

import android.view.ViewGroup;

public interface PlayerControl {
    ViewGroup getContainer();
    boolean isPlaying();
    void play();
    void pause();
}
