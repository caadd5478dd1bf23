/*
 * Publishes a question by another user directly on the server, opens its detail, writes an answer
 * in the editor and publishes it after confirming. The editor must then be finishing, and a detail
 * screen opened again for the question must show the answer's text.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.publish.mvp.ui.view.PublishAnswerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** From a question's detail the user writes an answer and publishes it; it shows under the question. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        // The position is set before throughStart runs the start flow.
        run.position(31.2304, 121.4737);
        run.throughStart();
        run.logIn("13800008888");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void anAnswerIsPublishedAndShowsUnderTheQuestion() {
        Map<String, String> form = new HashMap<>();
        form.put("title", "外滩附近哪里能停车?");
        form.put("content", "周末想开车去外滩看夜景");
        form.put("lat", "31.2320");
        form.put("lng", "121.4750");
        form.put("areaCode", "310101");
        form.put("cityName", "上海市");
        form.put("posInfo", "外滩");
        long qid = run.server.publishQuestion(run.server.signUp("13800008000"), form);

        ArouterNavigator.openQuestionDetail(qid);
        run.next();
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.btn_write_answer);
        Activity editor = run.next();
        assertTrue(editor instanceof PublishAnswerActivity);
        run.idle(Duration.ofSeconds(2));
        // The answer text goes into the first row of the editor's inner RecyclerView; the idle
        // before this lets that row bind.
        RecyclerView items = editor.findViewById(R.id.editorView).findViewById(R.id.recyclerView);
        ((EditText) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_text))
                .setText("中山东一路有地下停车场");
        run.tap(R.id.btn_publish);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(2));
        // isFinishing shows the editor closed itself after the publish succeeded.
        assertTrue(editor.isFinishing());

        // A new detail screen is opened, so its list is loaded again from the server instead of
        // read from the first screen.
        ArouterNavigator.openQuestionDetail(qid);
        Activity detail = run.next();
        run.idle(Duration.ofSeconds(2));
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("中山东一路有地下停车场"));
    }
}
