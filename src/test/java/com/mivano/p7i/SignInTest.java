package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Checking in where the user is records the place in the backend and the timeline shows it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String PHONE = "13800005555";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The item of a list whose text this is, as a finger finds it. */
    private static View item(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void checkingInRecordsThePlaceAndTheTimelineShowsIt() {
        run.position(31.2304, 121.4737);
        Activity main = run.throughStart();
        run.logIn(PHONE);
        run.idle(Duration.ofSeconds(2));

        item(main.getWindow().getDecorView(), "定位签到").performClick();
        run.idle(Duration.ofSeconds(3));

        assertEquals(Collections.singletonList("310101"), run.server.signedAreas(run.server.userIdByPhone(PHONE)));
        // the timeline dialog stands over the home tab, not over the login screens still open
        View timeline = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(timeline).containsAll(Arrays.asList("上海市", "黄浦区")));
    }
}
