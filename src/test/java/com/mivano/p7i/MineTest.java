package com.mivano.p7i;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Job 20: the mine tab shows the logged-in user's profile, dynamics and answers. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static final String PHONE = "13800007777";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.position(31.2304, 121.4737);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theMineTabShowsMyProfile() {
        Activity main = run.throughStart();
        run.logIn(PHONE);
        main.findViewById(R.id.nav_user).performClick();
        run.idle(Duration.ofSeconds(3));
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("用户7777"));
    }
}
