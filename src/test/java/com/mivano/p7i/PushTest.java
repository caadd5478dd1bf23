/*
 * Checks push handling against the backend stub on run.server, with a fresh AppRun per test that
 * is placed at a fixed position in setUp and stopped in tearDown. One test has the backend push a
 * message with type "2" and a question id, then expects a tap on the notification to start the
 * question detail screen with that id. The other sends a push from the developer tools' push kit
 * and expects the messages tab to be selected. Both go through tapNotification, which needs
 * exactly one posted notification.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivano.p7i.debug.PushTestKit;

import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A push from the backend shows as a notification, and tapping it opens what its type names;
 * the developer tools' push test sends one to this device.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String PHONE = "13800004747";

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
    public void anAcceptedQuestionPushOpensTheQuestion() {
        run.throughStart();
        run.logIn(PHONE);
        long me = run.server.userIdByPhone(PHONE);
        Map<String, String> question = new HashMap<>();
        question.put("title", "人民广场哪里有充电宝？");
        // The question is created first so that the qid carried by the push names a real question
        // the detail screen can load.
        long qid = run.server.publishQuestion(me, question);
        Map<String, String> push = new HashMap<>();
        push.put("title", "问题被采纳");
        push.put("content", "你的回答被采纳了");
        // Type "2" together with "qid" is the combination the assertions below expect to route to
        // the question detail screen.
        push.put("type", "2");
        push.put("qid", String.valueOf(qid));
        run.server.push(me, push);
        // The idle gives the push time to be delivered and its notification posted before
        // tapNotification reads the notification manager.
        run.idle(Duration.ofSeconds(1));

        Intent detail = tapNotification("问题被采纳");
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(qid, detail.getExtras().getLong("qid"));
    }

    @Test
    public void theDeveloperPushTestArrivesAndOpensTheMessagesTab() {
        Activity main = run.throughStart();
        run.logIn(PHONE);
        DebugToolsTest.openKit(run, main, PushTestKit.class);
        run.tap(R.id.button_send);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        // The backend records each push it sends; the first entry is the one the kit just sent,
        // titled "标题".
        assertEquals("标题", run.server.pushes().get(0).get("title"));

        Intent launched = tapNotification("标题");
        // Only the package is compared here; where the tap leads is checked through the tab
        // selected on the main screen that throughStart returned.
        assertEquals(run.app.getPackageName(), launched.getComponent().getPackageName());
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        assertEquals(R.id.nav_notify, bar.getSelectedItemId());
    }

    /** Taps the notification with this title; returns the screen that the tap opens in turn. */
    private Intent tapNotification(String title) {
        NotificationManager manager = (NotificationManager) run.app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Requiring exactly one notification makes a stray or duplicate one fail the test instead
        // of having the wrong one tapped.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        // The PendingIntent's saved intent is opened through run.open instead of being sent;
        // run.nextIntent then yields whatever that screen starts in turn.
        run.open(shadowOf(notification.contentIntent).getSavedIntent());
        return run.nextIntent();
    }
}
