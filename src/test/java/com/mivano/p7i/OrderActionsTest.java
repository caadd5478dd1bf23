/*
 * Drives each order action end to end against the backend held in run.server. Each test seeds
 * orders and answers on the server, opens the screen through ArouterNavigator, taps through its
 * dialogs, then checks the server's order state string and the screen's texts. A screen started
 * for a result is opened by tapToOpen, which keeps the starting intent. It is closed by back,
 * which hands the finished screen's result code and data to the screen that started it, and only
 * then are the detail or answer screen's texts asserted. Every test starts from setUp, where both
 * accounts hold 50.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.material.chip.ChipGroup;
import com.mivano.databinding.order.mvp.view.CancelPublishActivity;
import com.mivano.databinding.order.mvp.view.AdoptActivity;
import com.mivano.databinding.order.mvp.view.CancelTaskActivity;
import com.mivano.databinding.order.mvp.view.NoAdoptActivity;
import com.mivano.databinding.order.mvp.view.OrderDoubtActivity;
import com.mivano.databinding.order.mvp.view.ReportActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * From an order's detail or an answer the asker cancels the question, the answerer
 * gives the task up, the asker adopts or rejects an answer, either side disputes the order and a
 * question or answer is reported; the backend's state, balances and the screens follow.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    private AppRun run;
    /**
     * The logged-in user's id, found by the phone OrderTest logs in with; other is the second
     * account that plays the other party of each order.
     */
    private long me;
    private long other;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(OrderTest.PHONE);
        me = run.server.userIdByPhone(OrderTest.PHONE);
        other = run.server.signUp("13800003000");
        // Both start at 50, so the reward of 10 that OrderTest.question takes can be traced as 50
        // to 40 and back.
        run.server.addBalance(me, new BigDecimal("50"));
        run.server.addBalance(other, new BigDecimal("50"));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static List<String> texts(Activity screen) {
        // Collects every text under the screen's window root, read after an idle so the backend's
        // replies are shown.
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    /** The screen a tap on the view opened, with the request that started it. */
    private Object[] tapToOpen(Activity from, int viewId) {
        // The click only records a start request; the screen is opened by hand from that intent
        // after half a second lets the click handler run.
        from.findViewById(viewId).performClick();
        run.idle(Duration.ofMillis(500));
        Intent request = run.nextIntent();
        // Index 0 is the opened screen and index 1 its starting intent, which back needs to
        // deliver the result against the right request.
        return new Object[]{run.open(request), request};
    }

    /** The started screen finished: its result goes back to the one that started it. */
    private void back(Activity to, Object[] opened) {
        Activity done = (Activity) opened[0];
        // The action screen must have finished itself after its last dialog; its result is passed
        // on by hand and the starting screen gets a second to update.
        assertTrue(done.isFinishing());
        shadowOf(to).receiveResult((Intent) opened[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        run.idle(Duration.ofSeconds(1));
    }

    /** 我的提问's first row opens its order detail. */
    private Activity myQuestionDetail() {
        ArouterNavigator.openQuestionList();
        Activity list = run.next();
        run.idle(Duration.ofSeconds(2));
        // Row 0 is the one question these tests publish for me, so it is the one just created.
        return OrderTest.openRow(run, list, 0);
    }

    /** 我的任务's first row opens its order detail. */
    private Activity myTaskDetail() {
        ArouterNavigator.openTask();
        Activity list = run.next();
        run.idle(Duration.ofSeconds(2));
        return OrderTest.openRow(run, list, 0);
    }

    /** One answer of the question, opened as its list opens it. */
    private Activity answer(long aid) {
        // Opens the single-answer screen by the id run.server.answer returned, without going
        // through the answer list.
        ArouterNavigator.openSingleAnswerDetail(aid);
        Activity answer = run.next();
        run.idle(Duration.ofSeconds(2));
        return answer;
    }

    /**
     * Clicks the chip at index in the screen's reason group; what an index means depends on the
     * screen, e.g. index 0 on the report screen is stored as 垃圾广告.
     */
    private void pickReason(Activity screen, int index) {
        ChipGroup reasons = screen.findViewById(R.id.chipGroup);
        reasons.getChildAt(index).performClick();
    }

    @Test
    public void theAskerCancelsAWaitingQuestionAndGetsTheRewardBack() {
        long qid = OrderTest.question(run, me, "灵隐寺几点开门");
        // The reward is held when publishing: 50 - 10 = 40.
        assertEquals(0, run.server.balance(me).compareTo(new BigDecimal("40")));
        Activity detail = myQuestionDetail();
        assertTrue(texts(detail).contains("等待接单中"));

        Object[] opened = tapToOpen(detail, R.id.btn_cancel_publish);
        Activity cancel = (Activity) opened[0];
        assertTrue(cancel instanceof CancelPublishActivity);
        run.idle(Duration.ofSeconds(1));
        assertTrue(texts(cancel).containsAll(Arrays.asList("灵隐寺几点开门", "等待接单中...", "问题已解决", "不需要了")));
        pickReason(cancel, 1);
        run.tap(R.id.btn_confirm);
        // An untaken question gets the no-penalty confirmation, unlike the taken case in
        // cancellingATakenQuestionWarnsOfThePenalty.
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("此任务暂无人接单，取消不会有任何惩罚"));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        // A second dialog reports the refund; both must be confirmed before the screen finishes.
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("悬赏金已返还到您的钱包中"));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);

        back(detail, opened);
        // After cancelling, the order reads 7 with no takers and the 10 is back: 40 + 10 = 50.
        assertEquals("7 []", run.server.orderState(qid));
        assertEquals(0, run.server.balance(me).compareTo(new BigDecimal("50")));
        assertTrue(texts(detail).toString(), texts(detail).contains("问题已取消发布"));

        // 继续: edited in the editor and published again with its reward
        detail.findViewById(R.id.btn_continue).performClick();
        // 继续 first asks for confirmation in the latest AlertDialog, and only then is the editor
        // started.
        run.tap((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Activity editor = run.next();
        run.idle(Duration.ofSeconds(2));
        ((EditText) editor.findViewById(R.id.et_title)).setText("灵隐寺早上几点开门");
        run.tap(R.id.btn_publish);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(2));
        // Publishing again keeps the same order id, which returns to 1 with no takers; the reward
        // is held again, 50 - 10 = 40, and the stored title gains a trailing question mark.
        assertEquals("1 []", run.server.orderState(qid));
        assertEquals(0, run.server.balance(me).compareTo(new BigDecimal("40")));
        assertEquals("灵隐寺早上几点开门?", run.server.questionTitles(me).get(0));
    }

    @Test
    public void cancellingATakenQuestionWarnsOfThePenalty() {
        long qid = OrderTest.question(run, me, "灵隐寺几点开门");
        // Another user taking the order is what switches the cancel screen to its taken wording
        // and the penalty warning.
        run.server.takeTask(other, qid);
        Object[] opened = tapToOpen(myQuestionDetail(), R.id.btn_cancel_publish);
        Activity cancel = (Activity) opened[0];
        run.idle(Duration.ofSeconds(1));
        assertTrue(texts(cancel).contains("任务已被接单..."));
        pickReason(cancel, 1);
        run.tap(R.id.btn_confirm);
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("任务已被接单，取消会扣除10点人气值哦"));
    }

    @Test
    public void theAnswererGivesTheTaskUpWithAReason() {
        long qid = OrderTest.question(run, other, "断桥附近哪里停车方便");
        run.server.takeTask(me, qid);
        Activity detail = myTaskDetail();
        assertTrue(texts(detail).contains("任务进行中..."));

        Object[] opened = tapToOpen(detail, R.id.btn_stop);
        Activity cancel = (Activity) opened[0];
        assertTrue(cancel instanceof CancelTaskActivity);
        run.idle(Duration.ofSeconds(1));
        // Chip 1 plus the typed text end up together in the detail's line as 信息不准确[临时有事].
        pickReason(cancel, 1);
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("临时有事");
        run.tap(R.id.btn_confirm);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("取消成功"));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);

        back(detail, opened);
        // The order stays at 1, while my taker entry goes from 2, its value right after taking, to
        // 6.
        assertEquals("1 [" + me + ":6]", run.server.orderState(qid));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("任务取消", "信息不准确[临时有事]")));
    }

    @Test
    public void givingUpWithoutAReasonIsRefused() {
        long qid = OrderTest.question(run, other, "断桥附近哪里停车方便");
        long orderId = run.server.takeTask(me, qid);
        // Opens the give-up screen directly with the order id takeTask returned, skipping the
        // detail.
        ArouterNavigator.openCancelTask(run.current(), orderId, 11004);
        Activity cancel = run.next();
        run.idle(Duration.ofSeconds(1));
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("临时有事");
        // Only free text is typed and no chip is picked, so confirming is refused with a prompt.
        run.tap(R.id.btn_confirm);

        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择/填写您要取消的原因"));
        // Nothing reached the server: my entry is still 2, as just after taking.
        assertEquals("1 [" + me + ":2]", run.server.orderState(qid));
    }

    @Test
    public void theAskerAdoptsAnAnswerAndTheRewardMovesToTheAnswerer() {
        long qid = OrderTest.question(run, me, "龙井村哪家茶好");
        // other answers straight on the server; no takeTask is needed for an answer to exist.
        long aid = run.server.answer(other, qid, "村口第二家，自己炒的茶");
        Activity answer = answer(aid);

        Object[] opened = tapToOpen(answer, R.id.btn_yes);
        assertTrue(opened[0] instanceof AdoptActivity);
        run.tap(R.id.btn_confirm);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));

        back(answer, opened);
        // Adoption sets the order and the answerer's entry to 4 and moves the held 10 to the
        // answerer: 50 + 10 = 60, while the asker stays at 40.
        assertEquals("4 [" + other + ":4]", run.server.orderState(qid));
        assertEquals(0, run.server.balance(other).compareTo(new BigDecimal("60")));
        assertEquals(0, run.server.balance(me).compareTo(new BigDecimal("40")));
        assertTrue(texts(answer).contains("已采纳"));
    }

    @Test
    public void theAskerRejectsAnAnswerWithAReason() {
        long qid = OrderTest.question(run, me, "龙井村哪家茶好");
        // older, so the next page after the rejected one
        long third = run.server.signUp("13800003001");
        run.server.answer(third, qid, "梅家坞的也不错");
        long aid = run.server.answer(other, qid, "随便哪家都行");
        Activity answer = answer(aid);

        Object[] opened = tapToOpen(answer, R.id.btn_no);
        Activity reject = (Activity) opened[0];
        assertTrue(reject instanceof NoAdoptActivity);
        run.idle(Duration.ofSeconds(1));
        assertTrue(texts(reject).contains("答非所问"));
        pickReason(reject, 0);
        run.tap(R.id.btn_confirm);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));

        back(answer, opened);
        // Rejecting leaves the order open at 1: the rejected answer's entry becomes 5, third's
        // stays 3, and no money moves, so other keeps 50.
        assertEquals("1 [" + third + ":3, " + other + ":5]", run.server.orderState(qid));
        assertEquals(0, run.server.balance(other).compareTo(new BigDecimal("50")));
        assertTrue(texts(answer).contains("提问者不满意"));

        // the next answer is not decided yet: both choices are offered again
        answer.findViewById(R.id.btn_next_page).performClick();
        run.idle(Duration.ofSeconds(2));
        // Nicknames are 用户 plus the phone's last four digits, so 用户3001 marks third's answer.
        assertTrue(texts(answer).contains("用户3001"));
        assertTrue(answer.findViewById(R.id.btn_yes).isShown() && answer.findViewById(R.id.btn_yes).isEnabled());
        assertTrue(answer.findViewById(R.id.btn_no).isEnabled());
    }

    @Test
    public void theAnswererDisputesTheOrder() {
        long qid = OrderTest.question(run, other, "断桥附近哪里停车方便");
        run.server.takeTask(me, qid);
        Activity detail = myTaskDetail();
        ((Toolbar) detail.findViewById(R.id.toolBar)).getMenu().performIdentifierAction(R.id.action_doubt, 0);
        // The toolbar item started OrderDoubtActivity without a result request, so it is taken as
        // the next activity rather than through tapToOpen.
        Activity doubt = run.next();
        assertTrue(doubt instanceof OrderDoubtActivity);

        ((EditText) doubt.findViewById(R.id.et)).setText("我已经回答了，提问者却取消了");
        run.tap(R.id.btn_confirm);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("您的疑问已提交到后台，工作人员会尽快为您解答，请耐心等候"));
        // The dispute text is stored on my taker entry, which stays at 2.
        assertEquals("1 [" + me + ":2 我已经回答了，提问者却取消了]", run.server.orderState(qid));
    }

    @Test
    public void aQuestionIsReportedWithAReason() {
        long qid = OrderTest.question(run, other, "哪里能买到便宜的门票");
        // the position the home map's location fix keeps (AMap is not run here)
        SPStaticUtils.put(SharedPrefKey.CURRENT_LAT.name(), "30.2600");
        SPStaticUtils.put(SharedPrefKey.CURRENT_LNG.name(), "120.1500");
        // Opened by question id; the reporter is me and the question's owner is other.
        ArouterNavigator.openQuestionDetail(qid);
        run.next();
        run.idle(Duration.ofSeconds(2));
        // the question's more menu: its first operation is 举报
        run.tap(R.id.menu_more);
        RecyclerView operations = (RecyclerView) run.find(R.id.rv_op);
        // Row 0 of the more menu's operations starts ReportActivity.
        operations.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity report = run.next();
        assertTrue(report instanceof ReportActivity);
        run.idle(Duration.ofSeconds(1));

        pickReason(report, 0);
        run.tap(R.id.btn_confirm);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("举报成功"));
        // One report is stored: a leading 1, the question id and the text of reason chip 0.
        assertEquals(Arrays.asList("1 " + qid + " 垃圾广告"), run.server.reports());
    }
}
