/*
 * Auto-plays at most one registered player in a RecyclerView: the first in registration order
 * whose container is shown and whose vertical center lies inside the RecyclerView's on-screen
 * span. When scrolling settles to idle, it tries to play at once. Item insertion and zero-distance
 * scroll callbacks instead post idleCheckTask, which tries only while Wi-Fi is enabled. During a
 * scroll, a playing player that leaves the span is paused. Players join through addPlayer and
 * leave through removePlayer, and everything is detached when the owner's lifecycle reaches
 * ON_DESTROY.
 */
package com.mivano.p7i.player;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PageListPlayDetector {
    /**
     * Registration order matters, because playVisibleVideo picks the first visible entry.
     */
    private List<PlayerControl> players = new ArrayList<>();
    private PlayerControl currentPlayer;
    private RecyclerView recyclerView;


    /**
     * The RecyclerView must already have its adapter, since it is read here and later unregistered
     * from. The listener fields declared below are initialized before this body runs, so they are
     * non-null when registered.
     */
    public PageListPlayDetector(LifecycleOwner owner, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    currentPlayer =null;
                    players.clear();
                    // Removes any idle check still queued, so it cannot run after destruction.
                    recyclerView.removeCallbacks(idleCheckTask);
                    recyclerView.removeOnScrollListener(scrollListener);
                    adapter.unregisterAdapterDataObserver(dataObserver);
                    owner.getLifecycle().removeObserver(this);
                }
            }
        });
        recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
        recyclerView.addOnScrollListener(scrollListener);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playVisibleVideo();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // RecyclerView reports zero deltas after a layout pass rather than a real scroll, so
            // the check is deferred through post instead of run directly.
            if (dx == 0 && dy == 0) {
                postIdleCheck();
            } else if (currentPlayer != null && currentPlayer.isPlaying() && !isPlayerVisible(currentPlayer)) {
                currentPlayer.pause();
            }
        }
    };

    Runnable idleCheckTask = new Runnable() {
        @Override
        public void run() {
            // Playback is attempted only while NetworkUtils.getWifiEnabled() is true.
            if (NetworkUtils.getWifiEnabled()) {
                playVisibleVideo();
            }
        }
    };

    private void playVisibleVideo() {
        if (players.size() <= 0 || recyclerView.getChildCount() <= 0) {
            return;
        }

        // A current player that is still playing and visible keeps playing, so repeated idle
        // events do not restart or swap it.
        if (currentPlayer != null && currentPlayer.isPlaying() && isPlayerVisible(currentPlayer)) {
            return;
        }
        PlayerControl nextPlayer = null;
        for (PlayerControl player : players) {
            if (isPlayerVisible(player)) {
                nextPlayer = player;
                break;
            }
        }

        // When no registered player is visible, the current one is left as it is.
        if (nextPlayer != null) {
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
            currentPlayer = nextPlayer;
            nextPlayer.play();
        }
    }

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            postIdleCheck();
        }
    };

    /**
     * Computed on the first call to getScreenBounds and reused afterwards, so later moves or
     * resizes of the RecyclerView are not reflected.
     */
    private Pair<Integer, Integer> screenBounds = null;

    private Pair<Integer, Integer> getScreenBounds() {
        if (null == screenBounds) {
            int[] location = new int[2];
            recyclerView.getLocationOnScreen(location);
            int locationY = location[1];
            int bottomY = locationY + recyclerView.getHeight();
            screenBounds = new Pair<>(locationY, bottomY);
        }
        return screenBounds;
    }

    private boolean isPlayerVisible(PlayerControl player) {
        ViewGroup container = player.getContainer();
        Pair<Integer, Integer> recyclerViewBounds = getScreenBounds();
        // A detached or hidden container counts as invisible before any position is measured.
        boolean contentShown = container.isShown() && container.isAttachedToWindow();
        if (!contentShown) {
            return false;
        }
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        int centerY = location[1] + container.getHeight() / 2;
        // Example: a RecyclerView at y=200 with height 1000 gives bounds 200..1200. A container at
        // y=1100 with height 300 has its center at 1250 and is not visible, while at y=1000 its
        // center at 1150 is.
        return centerY >= recyclerViewBounds.first && centerY <= recyclerViewBounds.second;
    }

    private void postIdleCheck() {
        // Posting defers the check to a later turn of the main thread's message queue instead of
        // running it inside the current callback.
        recyclerView.post(idleCheckTask);
    }

    public void addPlayer(PlayerControl player) {
        players.add(player);
    }

    public void pauseCurrent() {
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
    }

    public void resumeCurrent() {
        if (currentPlayer != null) {
            currentPlayer.play();
        }
    }

    public void removePlayer(PlayerControl player) {
        players.remove(player);
    }


}
