/*
 * Drives the answer-draft flow against the AppRun test backend. Another user publishes a question
 * on the server. The logged-in user opens its detail, writes an answer and saves it as a draft,
 * then finds it in the drafts screen, reopens it in the answer editor and deletes it. Each stage
 * is checked both in the server's stored drafts and in the texts on screen. setUp sets the
 * position, runs through the start screens and logs in, so the test begins logged in.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.publish.mvp.ui.view.DraftActivity;
import com.mivano.p7i.publish.mvp.ui.view.PublishAnswerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An answer's draft saved while writing is listed in the drafts, reopened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {

    private static final String PHONE = "13800008888";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.position(31.2304, 121.4737);
        run.throughStart();
        run.logIn(PHONE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * The editor's text field is in the first row of the recyclerView nested inside editorView.
     * findViewHolderForAdapterPosition gives null while that row is not yet bound, so callers idle
     * after the editor opens.
     */
    private static EditText firstText(Activity editor) {
        RecyclerView items = editor.findViewById(R.id.editorView).findViewById(R.id.recyclerView);
        return items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_text);
    }

    @Test
    public void aSavedDraftIsListedReopenedAndDeleted() {
        Map<String, String> form = new HashMap<>();
        form.put("title", "外滩附近哪里能停车?");
        form.put("content", "周末想开车去外滩看夜景");
        form.put("lat", "31.2320");
        form.put("lng", "121.4750");
        // The question is owned by a separately signed-up user; me is the server id of the
        // logged-in PHONE, and is used to read back its drafts.
        long qid = run.server.publishQuestion(run.server.signUp("13800008000"), form);
        long me = run.server.userIdByPhone(PHONE);

        ArouterNavigator.openQuestionDetail(qid);
        run.next();
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.btn_write_answer);
        Activity editor = run.next();
        run.idle(Duration.ofSeconds(2));
        firstText(editor).setText("中山东一路有地下停车场");
        run.tap(R.id.btn_save_draft);
        run.idle(Duration.ofSeconds(1));
        // Saving leaves exactly one draft on the server, and it holds the typed text.
        assertEquals(Collections.singletonList("中山东一路有地下停车场"), run.server.draftTexts(me));

        ArouterNavigator.openDraft();
        Activity drafts = run.next();
        assertTrue(drafts instanceof DraftActivity);
        run.idle(Duration.ofSeconds(2));
        assertTrue(AppRun.texts(drafts.getWindow().getDecorView())
                .containsAll(Arrays.asList("外滩附近哪里能停车?", "中山东一路有地下停车场")));

        // reopened: the answer's editor loads the draft of its question
        run.tap(R.id.content);
        Activity reopened = run.next();
        assertTrue(reopened instanceof PublishAnswerActivity);
        run.idle(Duration.ofSeconds(2));
        assertEquals("中山东一路有地下停车场", firstText(reopened).getText().toString());

        // The drafts screen is opened again from its own intent, so the list is shown afresh
        // before btn_delete is tapped and the dialog's positive button confirms.
        run.open(drafts.getIntent());
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.btn_delete);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertTrue(run.server.draftTexts(me).isEmpty());
        // After deletion, no text containing 停车场 may remain on the current screen.
        assertTrue(AppRun.texts(run.current().getWindow().getDecorView()).stream().noneMatch(t -> t.contains("停车场")));
    }
}
