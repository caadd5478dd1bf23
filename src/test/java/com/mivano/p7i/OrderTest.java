/*
 * Checks the order lists and the order detail from both sides. Each test seeds questions and
 * takers on run.server through question and takeTask, then opens the screen under test with screen
 * or openRow. question, openRow and PHONE are shared with OrderActionsTest, which logs in as the
 * same user. Both accounts start at 50.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mivano.databinding.order.mvp.view.OrderDetailActivity;
import com.mivano.databinding.order.mvp.view.QuestionActivity;
import com.mivano.databinding.order.mvp.view.TaskActivity;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine tab's 我的任务 lists the tasks the user took on and 我的提问 the user's
 * own questions, each with its state; a row opens the order's detail with its place, reward,
 * countdown, taker and the actions its state allows.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    static final String PHONE = "13800003333";

    private AppRun run;
    private long me;
    private long other;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(PHONE);
        me = run.server.userIdByPhone(PHONE);
        other = run.server.signUp("13800003000");
        run.server.addBalance(me, new BigDecimal("50"));
        run.server.addBalance(other, new BigDecimal("50"));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Publishes straight on the server with a fixed place on 杭州市西湖区北山街 and a reward of 10, and
     * returns the question id. The reward shows on the detail as 10 元 and is taken from the
     * asker's balance, 50 to 40.
     */
    static long question(AppRun run, long userId, String title) {
        Map<String, String> form = new HashMap<>();
        form.put("title", title);
        form.put("content", "附近的朋友帮忙看看");
        form.put("posInfo", "杭州市西湖区北山街");
        form.put("lat", "30.2590");
        form.put("lng", "120.1480");
        form.put("areaCode", "330106");
        form.put("cityName", "杭州市");
        form.put("money", "10");
        // With this time limit, the detail's countdown starts with 23小时 just after publishing.
        form.put("timeLimit", "2");
        return run.server.publishQuestion(userId, form);
    }

    /**
     * Runs the navigator call, takes the activity it started, and fails with that activity's class
     * name if it is not of type. It then waits two seconds for the screen to load.
     */
    private Activity screen(Runnable open, Class<?> type) {
        open.run();
        Activity a = run.next();
        assertTrue(a.getClass().getName(), type.isInstance(a));
        run.idle(Duration.ofSeconds(2));
        return a;
    }

    @Test
    public void myTasksListTheTasksITookWithTheirState() {
        long qid = question(run, other, "断桥附近哪里停车方便");
        run.server.takeTask(me, qid);
        Activity tasks = screen(ArouterNavigator::openTask, TaskActivity.class);
        List<String> texts = AppRun.texts(tasks.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("断桥附近哪里停车方便"));
        assertTrue(texts.toString(), texts.contains("进行中"));
    }

    @Test
    public void myQuestionsListMyQuestionsWithTheirState() {
        long waiting = question(run, me, "灵隐寺几点开门");
        long answered = question(run, me, "龙井村哪家茶好");
        run.server.takeTask(other, answered);
        Activity list = screen(ArouterNavigator::openQuestionList, QuestionActivity.class);
        List<String> texts = AppRun.texts(list.getWindow().getDecorView());
        // Each title must come before its own state text: the taken question reads 正在进行中 and the
        // untaken one 等待接单中.
        assertTrue(texts.toString(), texts.indexOf("龙井村哪家茶好") < texts.indexOf("正在进行中"));
        assertTrue(texts.toString(), texts.indexOf("灵隐寺几点开门") < texts.indexOf("等待接单中"));
        // A question nobody took stays at 1 with an empty taker list.
        assertEquals("1 []", run.server.orderState(waiting));
    }

    /** Taps the list's row, as the user does. */
    static Activity openRow(AppRun run, Activity list, int position) {
        // findViewHolderForAdapterPosition only finds a row that is laid out, so callers open the
        // list and idle before calling this.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity next = run.next();
        run.idle(Duration.ofSeconds(2));
        return next;
    }

    @Test
    public void aQuestionsOrderShowsItsStateAndTheAskersActions() {
        long qid = question(run, me, "龙井村哪家茶好");
        run.server.takeTask(other, qid);
        Activity list = screen(ArouterNavigator::openQuestionList, QuestionActivity.class);
        Activity detail = openRow(run, list, 0);
        assertTrue(detail instanceof OrderDetailActivity);
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("龙井村哪家茶好"));
        assertTrue(texts.toString(), texts.contains("任务进行中..."));
        assertTrue(texts.toString(), texts.contains("杭州市西湖区北山街"));
        assertTrue(texts.toString(), texts.contains("10 元") && texts.contains("用户3000"));
        // the countdown to the one-day limit
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("23小时")));
        // The asker sees the cancel action, while btn_stop, the taker's give-up button used in
        // OrderActionsTest, stays hidden.
        assertTrue(detail.findViewById(R.id.btn_cancel_publish).isShown());
        assertTrue(!detail.findViewById(R.id.btn_stop).isShown());
    }
}
