package com.mivano.p7i.player;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The playback engine the app's video views are set up with (passed as the media interface class
 * to Jzvd.setUp): Android's MediaPlayer, driven by JZVideo. JZVideo creates it through this
 * constructor.
 */
public class VideoPlayer extends JZMediaSystem {

    public VideoPlayer(Jzvd jzvd) {
        super(jzvd);
    }
}
