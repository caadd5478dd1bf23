/*
 * Drives the achievements screen through AppRun against its backend. myAchievements logs in,
 * publishes a question at a fixed spot directly on the server and opens the screen for that user.
 * One test reads the place list, shares one entry and checks the share log, then switches to the
 * other list and checks both lists after a rotation. The other test confirms the area picker's
 * default choice and then closes the picker without choosing.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mivano.p7i.common.utils.ArouterNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My achievements, by place and others, sharing one, the area filter and a turned phone. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    private static final String PHONE = "13800007777";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        // The position is set here, before myAchievements runs the start flow.
        run.position(31.2304, 121.4737);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Logs in, asks a question at 外滩 (which earns 点亮外滩 and 初次提问) and opens my achievements. */
    private Activity myAchievements() {
        run.throughStart();
        run.logIn(PHONE);
        // The question is published for this user on the server side, not through the publish
        // screen.
        long me = run.server.userIdByPhone(PHONE);
        Map<String, String> form = new HashMap<>();
        form.put("title", "外滩几点亮灯");
        form.put("lat", "31.2320");
        form.put("lng", "121.4750");
        form.put("areaCode", "310101");
        form.put("cityName", "上海市");
        form.put("posInfo", "外滩");
        run.server.publishQuestion(me, form);

        // The screen is opened for the user's id; run.next() takes the activity that launch
        // started, and the idle gives its list time to load.
        ArouterNavigator.openAchievement(me);
        Activity achievements = run.next();
        run.idle(Duration.ofSeconds(2));
        return achievements;
    }

    @Test
    public void aPlaceAchievementIsListedAndShared() {
        Activity achievements = myAchievements();
        List<String> texts = AppRun.texts(achievements.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("外滩")));

        // Cleared so that the count below covers only this share.
        ShadowLog.clear();
        run.tapShown(R.id.share);
        run.idle(Duration.ofSeconds(1));
        View weChat = AppRun.find(run.find(android.R.id.content).getRootView(), TextView.class, t -> "分享到微信".contentEquals(t.getText()));
        // The label's ancestors are climbed until one carries an Integer tag, and that view is
        // clicked as the share item.
        while (!(weChat.getTag() instanceof Integer)) {
            weChat = (View) weChat.getParent();
        }
        weChat.performClick();
        run.idle(Duration.ofMillis(500));
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareAction");
        // Exactly one ShareAction log line is expected, naming both the target and the
        // achievement's text.
        assertEquals(1, shares.size());
        assertTrue(shares.get(0).msg, shares.get(0).msg.contains("WEIXIN") && shares.get(0).msg.contains("获得成就:点亮外滩"));

        ((View) AppRun.find(achievements.getWindow().getDecorView(), TextView.class, t -> "其他成就".contentEquals(t.getText())).getParent()).performClick();
        run.idle(Duration.ofSeconds(2));
        // The other tab's list must hold the achievement earned by asking the question.
        assertTrue(AppRun.texts(achievements.getWindow().getDecorView()).contains("初次提问"));

        // turned: both lists come back for the same user
        achievements = run.rotate();
        // rotate() returns the recreated activity, so its views are read from the new window, not
        // from the destroyed one.
        assertTrue(AppRun.texts(achievements.getWindow().getDecorView()).contains("初次提问"));
        ((View) AppRun.find(achievements.getWindow().getDecorView(), TextView.class, t -> "地域成就".contentEquals(t.getText())).getParent()).performClick();
        run.idle(Duration.ofSeconds(2));
        assertTrue(AppRun.texts(achievements.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("外滩")));
    }

    @Test
    public void closingTheAreaPickerListsEveryAreaAgain() {
        // The same activity stays open, so its root is read again after each step.
        View root = myAchievements().getWindow().getDecorView();
        // the picker's first province is not 上海
        run.tapShown(R.id.btn_area_sort);
        ((Toolbar) run.find(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_ok, 0);
        // Confirming the picker's default choice filters to an area other than the question's, so
        // the place entry must disappear.
        run.idle(Duration.ofSeconds(2));
        assertFalse(AppRun.texts(root).stream().anyMatch(t -> t.contains("外滩")));

        run.tapShown(R.id.btn_area_sort);
        // Closing the picker through the toolbar's ImageButton, without confirming, must drop the
        // filter: the button shows its default text again and the place entry returns.
        AppRun.find(run.find(R.id.toolbar), ImageButton.class).performClick();
        run.idle(Duration.ofSeconds(2));
        List<String> texts = AppRun.texts(root);
        assertTrue(texts.toString(), texts.contains("地区筛选") && texts.stream().anyMatch(t -> t.contains("外滩")));
    }
}
