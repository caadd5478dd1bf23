/*
 * Follows editing one's own answer. The server holds a question by another user and an answer to
 * it by the logged-in user. The detail screen opens that answer, and its more menu offers the
 * entry the test taps as edit. ModifyAnswerActivity loads the answer's text, accepts a change and
 * publishes it after a confirmation dialog. Success is checked on both sides: the editor is
 * finishing, and the server's stored text has changed.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.databinding.detail.mvp.view.popup.adapter.ReportMenuAdapter;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.publish.mvp.ui.view.ModifyAnswerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** From the menu of the user's own answer, the answer is loaded, changed and saved (answer/modify). */
@RunWith(RobolectricTestRunner.class)
public class ModifyAnswerTest {

    private static final String PHONE = "13800008888";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(PHONE);
        // The current position is written straight to shared preferences under CURRENT_LAT and
        // CURRENT_LNG after login, rather than set through run.position.
        SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), "30.2600");
        SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), "120.1500");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theUsersAnswerIsChangedAndSaved() {
        Map<String, String> form = new HashMap<>();
        form.put("title", "灵隐寺几点开门");
        form.put("content", "周末想早点去");
        form.put("lat", "30.2410");
        form.put("lng", "120.1010");
        long qid = run.server.publishQuestion(run.server.signUp("13800008000"), form);
        // aid identifies the logged-in user's answer, whose stored text is compared at the end of
        // the test.
        long aid = run.server.answer(run.server.userIdByPhone(PHONE), qid, "早上八点开门");

        ArouterNavigator.openQuestionDetail(qid);
        Activity detail = run.next();
        run.idle(Duration.ofSeconds(2));
        ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        run.next();
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.menu_more);
        RecyclerView ops = (RecyclerView) run.find(R.id.rv_op);
        ReportMenuAdapter menu = (ReportMenuAdapter) ops.getAdapter();
        // The position of the first item of type 6 is searched for rather than assumed; that item
        // is the one the test taps as edit. If no item has that type, getItem is eventually called
        // past the end.
        int edit = 0;
        while (!menu.getItem(edit).getType().equals(6)) {
            edit++;
        }
        ops.findViewHolderForAdapterPosition(edit).itemView.performClick();
        run.idle(Duration.ofMillis(500));

        Activity editor = run.next();
        assertTrue(editor instanceof ModifyAnswerActivity);
        run.idle(Duration.ofSeconds(2));
        RecyclerView items = editor.findViewById(R.id.editorView).findViewById(R.id.recyclerView);
        // Row 0 of the editor's nested list holds the loaded answer text in its et_text.
        EditText text = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_text);
        assertEquals("早上八点开门", text.getText().toString());
        text.setText("早上七点就开门了");
        run.tap(R.id.btn_publish);
        // Publishing asks for confirmation first; the dialog's positive button sends the change to
        // the server.
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(2));

        assertTrue(editor.isFinishing());
        assertEquals("早上七点就开门了", run.server.answerText(aid));
    }
}
