/*
 * Opens one answer from a question's detail and checks what it shows and what its buttons change
 * on the server. setUp logs in, stores a current position in preferences and publishes a question
 * by a second user. Each test adds an answer by a third user, then openAnswer opens the question
 * and taps the first row of its answer list. Marks are read back from the server as sets of user
 * ids, and tips are read back as balances.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.detail.mvp.view.SingleAnswerDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * From a question's answers a user opens one answer, approves it (the vote bar then shows
 * the approval) and collects it; the backend holds both. The answer shows its author and text, and
 * a tip moves money from the reader to the author.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerDetailTest {

    private static final String PHONE = "13800008888";

    private AppRun run;
    private long me;
    private long qid;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(PHONE);
        me = run.server.userIdByPhone(PHONE);
        // the position the home map's location fix keeps (AMap is not run here)
        SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), "30.2600");
        SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), "120.1500");
        Map<String, String> form = new HashMap<>();
        form.put("title", "灵隐寺几点开门");
        form.put("content", "周末想早点去");
        form.put("posInfo", "杭州市西湖区灵隐路");
        form.put("lat", "30.2410");
        form.put("lng", "120.1010");
        // signUp makes the asker a separate user, so the signed-in user acts on someone else's
        // content.
        qid = run.server.publishQuestion(run.server.signUp("13800008000"), form);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Opens the question, then taps its first answer. */
    private Activity openAnswer() {
        ArouterNavigator.openQuestionDetail(qid);
        Activity detail = run.next();
        run.idle(Duration.ofSeconds(2));
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        // The tests add exactly one answer, so the list's first child is the answer to open.
        answers.getChildAt(0).performClick();
        Activity answer = run.next();
        assertTrue(answer instanceof SingleAnswerDetailActivity);
        run.idle(Duration.ofSeconds(2));
        return answer;
    }

    @Test
    public void anAnswerIsApprovedAndCollected() {
        // The answer exists before the screen opens, so the screen first shows it with 0
        // approvals.
        long aid = run.server.answer(run.server.signUp("13800008001"), qid, "早上七点就开门了");
        Activity answer = openAnswer();
        assertTrue(AppRun.texts(answer.getWindow().getDecorView()).contains("赞成 0"));

        // Approve, then collect, each followed by a second's idle so that the request can reach
        // the server.
        run.tap(R.id.iv_right_bg);
        run.idle(Duration.ofSeconds(1));
        run.tap(R.id.sbp_collect);
        run.idle(Duration.ofSeconds(1));
        // The vote label then begins with its approved text and ends in the new count, 1.
        assertTrue(AppRun.texts(answer.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("已赞成") && t.endsWith("1")));
        // Each mark is held as the set of user ids that made it; here only the reader.
        assertEquals(Collections.singleton(me), run.server.answerMarks(aid, "approval"));
        assertEquals(Collections.singleton(me), run.server.answerMarks(aid, "collect"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen: the answer's text and 打赏 below its author
    public void theAnswerShowsItsAuthorAndTextAndATipPaysTheAuthor() {
        long author = run.server.signUp("13800008001");
        run.server.answer(author, qid, "早上七点就开门了");
        // The reader gets a balance of 10 first, so the tip can be paid.
        run.server.addBalance(me, new BigDecimal("10"));
        Activity answer = openAnswer();
        List<String> texts = AppRun.texts(answer.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("用户8001", "早上七点就开门了", "打赏")));

        run.tapShown(R.id.btn_gratuity);
        run.idle(Duration.ofSeconds(1));
        // The chosen amount turns out to be 1: the reader goes from 10 to 9 and the author ends at
        // 1.
        run.tapShown(R.id.money_grid_2);
        run.tapShown(R.id.btn_money_submit);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        // compareTo is used because BigDecimal.equals also compares scale, so 9 and 9.00 would not
        // be equal.
        assertEquals(0, run.server.balance(me).compareTo(new BigDecimal("9")));
        assertEquals(0, run.server.balance(author).compareTo(BigDecimal.ONE));
    }
}
