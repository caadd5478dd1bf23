package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Followed questions, collected answers, collected places. */
@RunWith(RobolectricTestRunner.class)
public class StarTest {

    private static final String PHONE = "13800007777";

    private AppRun run;
    /**
     * The logged-in user's id on the backend, used to collect places as that user.
     */
    private long me;
    /**
     * The question that every test works from, published in setUp by a user other than the one
     * logged in.
     */
    private long qid;

    @Before
    public void setUp() {
        run = new AppRun();
        run.position(30.2600, 120.1500);
        run.throughStart();
        run.logIn(PHONE);
        me = run.server.userIdByPhone(PHONE);
        // The saved position is written as strings equal to the run.position values above;
        // collectedPlacesAreListedBeforeAnyPositionIsKnown removes both keys again.
        SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), "30.2600");
        SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), "120.1500");
        Map<String, String> form = new HashMap<>();
        form.put("title", "灵隐寺几点开门");
        form.put("content", "周末想早点去");
        form.put("posInfo", "杭州市西湖区灵隐路");
        form.put("lat", "30.2410");
        form.put("lng", "120.1010");
        // The question's owner is signed up directly on the server, so the logged-in user follows
        // and answers around a question that is not their own.
        qid = run.server.publishQuestion(run.server.signUp("13800008000"), form);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Reads the texts again on every call, so an assertion message lists the screen as it stood
     * when the check failed.
     */
    private List<String> textsOf(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void aQuestionFollowedFromItsDetailIsListed() {
        ArouterNavigator.openQuestionDetail(qid);
        run.next();
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.btn_follow_question);
        run.idle(Duration.ofSeconds(2));

        ArouterNavigator.openFollowQuestion();
        Activity followed = run.next();
        run.idle(Duration.ofSeconds(2));
        // The first argument prints every text of the screen when the title is missing.
        assertTrue(textsOf(followed).toString(), textsOf(followed).contains("灵隐寺几点开门"));
    }

    @Test
    public void anAnswerCollectedFromItsScreenIsListed() {
        // A third user answers on the server, so the logged-in user collects an answer that is
        // someone else's.
        long aid = run.server.answer(run.server.signUp("13800008001"), qid, "早上七点就开门了");
        ArouterNavigator.openSingleAnswerDetail(aid);
        run.next();
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.sbp_collect);
        run.idle(Duration.ofSeconds(1));

        ArouterNavigator.openCollectAnswer();
        Activity collected = run.next();
        run.idle(Duration.ofSeconds(2));
        // The answer is matched by containment, so a list text that holds the answer inside a
        // longer string still counts.
        assertTrue(textsOf(collected).toString(), textsOf(collected).stream().anyMatch(t -> t.contains("早上七点就开门了")));
    }

    @Test
    public void collectedPlacesAreListed() {
        // The collection is made on the server as the user, so only the list screen is exercised
        // here.
        run.server.collectPlace(me, 30.2590, 120.1490, "断桥残雪");

        ArouterNavigator.openCollectGeo();
        Activity places = run.next();
        run.idle(Duration.ofSeconds(2));
        assertTrue(textsOf(places).toString(), textsOf(places).contains("断桥残雪"));
    }

    @Test
    public void collectedPlacesAreListedBeforeAnyPositionIsKnown() {
        // With both saved keys gone, the places list opens with no stored position at all.
        SPStaticUtils.remove(SharedPrefKey.CURRENT_LAT.name());
        SPStaticUtils.remove(SharedPrefKey.CURRENT_LNG.name());
        run.server.collectPlace(me, 30.2590, 120.1490, "断桥残雪");

        ArouterNavigator.openCollectGeo();
        Activity places = run.next();
        run.idle(Duration.ofSeconds(2));
        assertTrue(textsOf(places).toString(), textsOf(places).contains("断桥残雪"));
    }
}
