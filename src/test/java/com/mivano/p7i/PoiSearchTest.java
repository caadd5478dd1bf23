/*
 * Follows a place pick from the question editor. The editor is started through the navigator, and
 * openSearch taps its place button and opens the search screen from the recorded intent. The
 * picked result is handed back by hand with receiveResult. The same started array serves both
 * openSearch calls, so the second call overwrites the first intent.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivano.databinding.mvp.ui.view.search.PoiSearchActivity;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * From the question editor the user searches a place (AMap's POI search), picks it and it
 * goes into the question; the next search screen lists it in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.position(31.2304, 121.4737);
        run.throughStart();
        run.logIn("13800009999");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Taps the editor's place button; returns the search screen and the intent that started it. */
    private Activity openSearch(Activity editor, Intent[] started) {
        editor.findViewById(R.id.btn_poi).performClick();
        run.idle(Duration.ofMillis(500));
        started[0] = shadowOf(editor).getNextStartedActivity();
        Activity search = run.open(started[0]);
        assertTrue(search instanceof PoiSearchActivity);
        return search;
    }

    @Test
    public void aPickedPlaceGoesIntoTheQuestionAndIntoTheHistory() {
        Map<String, String> form = new HashMap<>();
        form.put("title", "外滩观景台几点关门?");
        form.put("content", "想晚上去看灯");
        form.put("lat", "31.2400");
        form.put("lng", "121.4900");
        form.put("posInfo", "外滩观景台");
        form.put("cityName", "上海市");
        // Seeds a question at 外滩观景台 by another account; the later search for 外滩 expects this one
        // place.
        run.server.publishQuestion(run.server.signUp("13800008000"), form);

        // the bottom bar's "ask here" at the user's position
        Activity main = run.current();
        // Opens the editor for a result at 人民广场, the same point as run.position.
        ArouterNavigator.openPublishQuestionWithPosForResult(main, 11005, "人民广场", 31.2304, 121.4737, "310101", 0);
        Activity editor = run.next();
        run.idle(Duration.ofSeconds(2));

        Intent[] started = new Intent[1];
        Activity search = openSearch(editor, started);
        ((EditText) search.findViewById(R.id.et_search)).setText("外滩");
        run.idle(Duration.ofSeconds(2));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Exactly one result, the seeded place.
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.idle(Duration.ofMillis(500));
        // Picking a row finishes the search screen with its result.
        assertTrue(search.isFinishing());

        shadowOf(editor).receiveResult(started[0], shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        run.idle(Duration.ofSeconds(1));
        // The picked place name now appears inside the editor view.
        assertTrue(AppRun.texts(editor.findViewById(R.id.editorView)).contains("外滩观景台"));

        Activity again = openSearch(editor, started);
        run.idle(Duration.ofSeconds(1));
        // The reopened search lists the earlier pick in recyclerView2, its history list.
        assertTrue(AppRun.texts(again.findViewById(R.id.recyclerView2)).contains("外滩观景台"));
    }
}
