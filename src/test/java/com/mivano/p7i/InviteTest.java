/*
 * Checks inviting another user to answer a question. The logged-in user's question is created
 * directly on the server, and the invite search screen is opened for it through ArouterNavigator.
 * Tapping the invite button must then leave the server holding one invitation and one unread
 * notification for the other user. The invited user is signed up before the app starts, and the
 * test expects the screen to list them as 用户1111.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mivano.p7i.common.utils.ArouterNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Inviting another user to answer my question. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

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
    public void theInvitedUserGetsTheInvitation() {
        long invited = run.server.signUp("13800001111");
        run.throughStart();
        run.logIn(PHONE);
        Map<String, String> form = new HashMap<>();
        form.put("title", "西湖边哪里能租自行车");
        form.put("lat", "30.2590");
        form.put("lng", "120.1490");
        form.put("posInfo", "断桥");
        // The question's owner is looked up by PHONE after logIn, so it belongs to the logged-in
        // user.
        long qid = run.server.publishQuestion(run.server.userIdByPhone(PHONE), form);

        ArouterNavigator.openSearchUserToInvite(qid);
        Activity invite = run.next();
        run.idle(Duration.ofSeconds(2));
        List<String> texts = AppRun.texts(invite.getWindow().getDecorView());
        // The message carries every text found on the screen, which shows what was listed instead
        // when the user is absent.
        assertTrue(texts.toString(), texts.contains("用户1111"));
        run.tapShown(R.id.btn_invite);
        run.idle(Duration.ofSeconds(1));

        // The invited user's invitations hold exactly this question's title, and their unread
        // count is exactly 1.
        assertEquals(Collections.singletonList("西湖边哪里能租自行车"), run.server.invitedTo(invited));
        assertEquals(1, run.server.unreadCount(invited));
    }
}
