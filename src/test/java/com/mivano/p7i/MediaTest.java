package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivano.databinding.ninegrid.round.preview.RoundImagePreviewActivity;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Job 46: an answer's images show in a grid under the question; tapping one shows them full screen. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.position(31.2304, 121.4737);
        run.throughStart();
        run.logIn("13800004646");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void tappingAnAnswersImageShowsItsImagesFullScreen() {
        Map<String, String> form = new HashMap<>();
        form.put("title", "外滩今晚人多吗?");
        form.put("lat", "31.2320");
        form.put("lng", "121.4750");
        form.put("posInfo", "外滩");
        long qid = run.server.publishQuestion(run.server.signUp("13800004600"), form);
        run.server.answer(run.server.signUp("13800004601"), qid, "刚拍的",
                run.server.baseUrl() + "upyun/answer/1.jpg", run.server.baseUrl() + "upyun/answer/2.jpg");

        ArouterNavigator.openQuestionDetail(qid);
        Activity detail = run.next();
        run.idle(Duration.ofSeconds(2));
        ViewGroup grid = (ViewGroup) run.find(R.id.nine_grid_view);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        Activity preview = run.next();
        assertTrue(preview instanceof RoundImagePreviewActivity);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_pager)).getText().toString());
    }
}
