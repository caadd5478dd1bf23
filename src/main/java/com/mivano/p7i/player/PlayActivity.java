/*
 * Plays one video whose URL arrives in the EXTRA_URL intent extra, using a JzvdStd view. It loads
 * the EXTRA_THUMB_IMAGE URL into that view's poster image with Glide. Playback starts as soon as
 * the screen is created, and every Jzvd video is released when the activity pauses.
 */
package com.mivano.p7i.player;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JzvdStd;
import annotation.MaybeNull;
import cn.jzvd.Jzvd;

public class PlayActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_THUMB_IMAGE = "THUMB_IMAGE";

    JzvdStd videoPlayer;

    @Override
    protected void onCreate(@Nullable @MaybeNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_layout);
        videoPlayer = findViewById(R.id.videoplayer);
        String imageUrl = getIntent().getStringExtra(EXTRA_THUMB_IMAGE);
        String videoUrl = getIntent().getStringExtra(EXTRA_URL);
        videoPlayer.setUp(videoUrl, null, 0);
        // 进播放页后立即播放
        videoPlayer.startButton.performClick();
        com.bumptech.glide.Glide.with(this)
                .load(imageUrl)
                .into(videoPlayer.posterImageView);
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, back press ends here and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the activity leaves the foreground, not only when
        // it finishes.
        Jzvd.releaseAllVideos();
    }
}
