/*
 * Exercises the SMS login flow. Opening the feedback screen while logged out leads to
 * LoginActivity. The phone number with the agreement ticked leads to CodeInputActivity, and the
 * code the AppRun server last sent logs the user in. After login the user id and API token are in
 * shared preferences and both login screens are finishing. A second feedback request then opens
 * FeedBackActivity, whose submitted text reaches the server. The second test shows that the
 * unticked agreement stops the flow at the login screen.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.mvp.ui.view.login.CodeInputActivity;
import com.mivano.p7i.mvp.ui.view.login.LoginActivity;
import com.mivano.p7i.mvp.ui.view.other.FeedBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A guarded screen sends a logged-out user to the login screen; the phone number and the
 * SMS code the backend sent log the user in, and the guarded screen then opens (the
 * feedback screen, whose text then reaches the backend).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800002222";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theSmsCodeLogsInAndTheGuardedScreenThenOpens() {
        ArouterNavigator.openFeedBack();
        Activity login = run.next();
        assertTrue(login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.agreeCb)).setChecked(true);
        run.tap(R.id.btn_next);
        Activity code = run.next();
        assertTrue(code instanceof CodeInputActivity);
        run.tap(R.id.btn_send_sms);
        ((EditText) code.findViewById(R.id.verification_code_input_view)).setText(run.server.lastSmsCode(PHONE));
        run.tap(R.id.btn_login);

        // The stored USER_ID is the server's id for this phone, written as a decimal string.
        assertEquals(String.valueOf(run.server.userIdByPhone(PHONE)), SPStaticUtils.getString(SharedPrefKey.USER_ID.name()));
        assertFalse(SPStaticUtils.getString(SharedPrefKey.API_TOKEN.name()).isEmpty());
        assertTrue(code.isFinishing() && login.isFinishing());

        // Once logged in, the same guarded route opens the feedback screen directly instead of the
        // login screen.
        ArouterNavigator.openFeedBack();
        assertTrue(run.next() instanceof FeedBackActivity);
        ((EditText) run.current().findViewById(R.id.et_feedback_content)).setText("地图上的提问太少了");
        run.tap(R.id.btn_feedback_submit);
        // The first feedback entry the server holds for this user has the typed text as its
        // "content".
        assertEquals("地图上的提问太少了", run.server.feedbackFrom(run.server.userIdByPhone(PHONE)).get(0).get("content"));
    }

    @Test
    public void withoutTheAgreementTickedNoCodeScreenOpens() {
        ArouterNavigator.openFeedBack();
        Activity login = run.next();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        run.tap(R.id.btn_next);
        // run.next() is expected to give null here, meaning no new screen started after btn_next
        // while the agreement is unticked.
        assertNull(run.next());
    }
}
