package com.mivano.p7i.player;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

/**
 * Sizes a video view to its video's aspect ratio.
 */
public class VideoSizeUtils {

    /**
     * Makes the player as wide as the screen and as tall as the video's aspect ratio asks, at most
     * the screen height. Without a known size (null or not positive) the layout is left as it is.
     */
    public static void fitVideoSize(Integer videoWidth, Integer videoHeight, JzvdStd player) {
        if (videoWidth == null || videoHeight == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        DisplayMetrics metrics = player.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = Math.min(metrics.heightPixels, (int) ((long) width * videoHeight / videoWidth));
        ViewGroup.LayoutParams params = player.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        player.setLayoutParams(params);
    }
}
