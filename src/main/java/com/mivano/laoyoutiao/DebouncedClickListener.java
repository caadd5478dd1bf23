/*
 * Runs onDebouncedClick only when more than intervalMillis has passed since the last accepted
 * click; ignored clicks do not reset the timer. The no-argument constructor sets 2000 ms, which
 * replaces the 1000 ms field default.
 */
package com.mivano.laoyoutiao;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long intervalMillis = 1000;
    private long lastClickTime;

    public DebouncedClickListener() {
        this.intervalMillis = 2000;
    }

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > intervalMillis) {
            onDebouncedClick();
            lastClickTime = currentTime;
        }
    }

    protected abstract void onDebouncedClick();
}
