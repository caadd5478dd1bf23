package com.mivano.p7i.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Video cell of a feed: a JZVideo player that PageListPlayDetector starts when the cell is the
 * first one in view and pauses when it scrolls away. Filled by {@link #bindVideo}.
 */
public class ListPlayerView extends FrameLayout implements PlayerControl {

    private final JzvdStd player;
    private String videoUrl;

    public ListPlayerView(Context context) {
        this(context, null);
    }

    public ListPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        player = new JzvdStd(context);
        addView(player, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the video (played through the video cache) and its cover; without a cover the frame at
     * two seconds is shown. Rebinding the same address keeps a running playback.
     */
    public void bindVideo(String url, String coverUrl, String title) {
        if (url != null && url.equals(videoUrl)) {
            return;
        }
        videoUrl = url;
        player.setUp(ProxyCacheManager.getInstance().getProxy().getProxyUrl(url),
                title, Jzvd.SCREEN_NORMAL, VideoPlayer.class);
        player.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (coverUrl == null || coverUrl.isEmpty()) {
            Glide.with(player.posterImageView).load(url).frame(2_000_000L).into(player.posterImageView);
        } else {
            Glide.with(player.posterImageView).load(coverUrl).into(player.posterImageView);
        }
    }

    @Override
    public ViewGroup getContainer() {
        return this;
    }

    @Override
    public boolean isPlaying() {
        return player.state == Jzvd.STATE_PLAYING;
    }

    /** Starts the bound video, or resumes it when paused. */
    @Override
    public void play() {
        if (videoUrl == null || isPlaying()) {
            return;
        }
        if (player.state == Jzvd.STATE_PAUSE && player.mediaInterface != null) {
            player.mediaInterface.start();
            player.onStatePlaying();
        } else {
            player.startVideo();
        }
    }

    @Override
    public void pause() {
        if (isPlaying() && player.mediaInterface != null) {
            player.mediaInterface.pause();
            player.onStatePause();
        }
    }
}
