package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;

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
 * A user opens a question through its route and sees its title, place and reward, and
 * takes on its reward task (the rules popup, then the confirmation); their own task and one
 * another user holds are not theirs to take.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    private static final String PHONE = "13800007777";

    private AppRun run;
    private long asker;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(PHONE);
        asker = run.server.signUp("13800007000");
        run.server.addBalance(asker, new BigDecimal("50"));
        // the position the home map's location fix keeps (AMap is not run here)
        SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), "30.2600");
        SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), "120.1500");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private long question(long userId) {
        Map<String, String> form = new HashMap<>();
        form.put("title", "西湖边哪里能租到自行车");
        form.put("content", "想沿着苏堤骑一圈，附近有租车点吗");
        form.put("posInfo", "杭州市西湖区北山街");
        form.put("lat", "30.2590");
        form.put("lng", "120.1480");
        form.put("areaCode", "330106");
        form.put("cityName", "杭州市");
        form.put("money", "10");
        form.put("timeLimit", "24");
        return run.server.publishQuestion(userId, form);
    }

    /** Opens the question through its route, as the lists, the map and a push do. */
    private Activity open(long qid) {
        ArouterNavigator.openQuestionDetail(qid);
        Activity detail = run.next();
        assertTrue(detail instanceof QuestionDetailActivity);
        run.idle(Duration.ofSeconds(2));
        return detail;
    }

    /** Taps 接受悬赏, agrees to the rules and confirms. */
    private void takeTask() {
        run.tap(R.id.btn_accept);
        ((CheckBox) run.find(R.id.checkBox)).setChecked(true);
        run.tapShown(R.id.confirm);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
    }

    @Test
    public void theQuestionShowsAndItsTaskIsTaken() {
        long qid = question(asker);
        Activity detail = open(qid);
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("杭州市西湖区北山街"));
        // the reward before the title
        assertTrue(texts.stream().anyMatch(t -> t.contains("10 元") && t.endsWith("西湖边哪里能租到自行车")));
        assertTrue(texts.contains("接受悬赏"));

        takeTask();
        assertEquals("成功接受任务,快去完成回答吧", AppRun.texts(run.dialog().getWindow().getDecorView()).get(0));
        assertEquals(run.server.userIdByPhone(PHONE), run.server.taskTaker(qid));
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("已接受"));
    }

    @Test
    public void theQuestionShowsBeforeAnyPositionIsKnown() {
        // no location fix yet, so the home map has stored no position
        SPStaticUtils.remove(SharedPrefKey.CURRENT_LAT.name());
        SPStaticUtils.remove(SharedPrefKey.CURRENT_LNG.name());
        Activity detail = open(question(asker));
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("杭州市西湖区北山街"));
    }

    @Test
    public void myOwnTaskCannotBeTaken() {
        long me = run.server.userIdByPhone(PHONE);
        run.server.addBalance(me, new BigDecimal("50"));
        long qid = question(me);
        open(qid);
        run.tap(R.id.btn_accept);
        ((CheckBox) run.find(R.id.checkBox)).setChecked(true);
        run.tapShown(R.id.confirm);
        assertEquals("不能接受自己的任务", AppRun.texts(run.dialog().getWindow().getDecorView()).get(0));
        assertNull(run.server.taskTaker(qid));
    }

    @Test
    public void aTaskAnotherUserHoldsStaysTheirs() {
        long qid = question(asker);
        long other = run.server.signUp("13800007001");
        run.server.answer(other, qid, "断桥边上就有公共自行车");
        open(qid);
        takeTask();
        assertEquals(Long.valueOf(other), run.server.taskTaker(qid));
    }
}
