package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.mine.mvp.ui.view.CashActivity;
import com.mivano.p7i.mine.mvp.ui.view.MoneyActivity;
import com.mivano.p7i.mine.mvp.ui.view.MoneyRecordActivity;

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
 * The wallet opened from the mine tab shows the backend's balance, a top-up only
 * orders (the payment apps are not there, so nothing is paid), a withdrawal lowers the balance,
 * and the records list shows the balance changes.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String PHONE = "13800005555";

    private AppRun run;
    /**
     * The user's server id, used for every balance, order and record lookup.
     */
    private long me;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(PHONE);
        me = run.server.userIdByPhone(PHONE);
        // The credit is recorded like a top-up (type 2). The records test later expects it as
        // "+30.00".
        run.server.addBalance(me, new BigDecimal("30"));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The wallet as the mine tab's 我的钱包 opens it. */
    private Activity wallet() {
        ArouterNavigator.openMoney();
        Activity money = run.next();
        // Checking the screen type here makes a wrong screen fail inside the helper, before any
        // test step touches it.
        assertTrue(money instanceof MoneyActivity);
        run.idle(Duration.ofSeconds(1));
        return money;
    }

    /** The withdrawal screen, from the wallet's 我的收入 row. */
    private Activity cash() {
        // The income row is found by its "cash" tag rather than by its text.
        wallet().getWindow().getDecorView().findViewWithTag("cash").performClick();
        Activity cash = run.next();
        assertTrue(cash instanceof CashActivity);
        run.idle(Duration.ofSeconds(1));
        return cash;
    }

    /** Types an amount, taps 提现 and confirms the account and the amount. */
    private void withdraw(Activity cash, String amount) {
        ((EditText) cash.findViewById(R.id.et)).setText(amount);
        run.tap(R.id.btn_cash);
        // Two positive taps in a row: the first accepts the account dialog, the second the amount
        // dialog, each on whatever dialog run.dialog() returns at that moment.
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    private static List<String> tip() {
        // Returns every text of the newest dialog. Tests compare the result to a one-element list,
        // so the dialog must hold exactly that one text.
        Dialog tip = ShadowDialog.getLatestDialog();
        return AppRun.texts(tip.getWindow().getDecorView());
    }

    /** A finger on the amount's button: the touch goes through the cell to what takes it. */
    private static void tapAmount(RecyclerView amounts, int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so the
        // position must be on screen.
        View cell = amounts.findViewHolderForAdapterPosition(position).itemView;
        View button = cell.findViewById(R.id.money);
        // getLeft and getTop are relative to the button's parent, so the point is the button's
        // middle in the cell's coordinates when the button sits directly in the cell. For example,
        // left 20 and width 100 give x = 70.
        float x = button.getLeft() + button.getWidth() / 2f;
        float y = button.getTop() + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and then an up event 50 ms later at the same point, so the cell routes a
        // full tap to whichever child takes the touch.
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void topUpsOrderFromTheBackendAndStayUnpaid() {
        Activity money = wallet();
        // The balance appears twice on the wallet screen, both times as "30.00元".
        assertEquals(2, AppRun.texts(money.getWindow().getDecorView()).stream().filter("30.00元"::equals).count());
        RecyclerView amounts = money.findViewById(R.id.recyclerView);

        tapAmount(amounts, 0);
        run.idle(Duration.ofMillis(500));
        // With the default payment method, the first amount ends at a tip that the payment app is
        // not installed.
        assertEquals(Arrays.asList("你没安装微信"), tip());

        // Switches the payment method before tapping the second amount.
        run.tap(R.id.pay_ali);
        tapAmount(amounts, 1);
        run.idle(Duration.ofSeconds(1));

        // Each of the two taps placed an order on the backend, including the one that ended at the
        // tip, and neither order is paid.
        assertEquals(Arrays.asList(false, false), Arrays.asList(run.server.orders(me).values().toArray()));
        // compareTo ignores scale, so 30 and 30.00 count as equal where equals would not.
        assertEquals(0, run.server.balance(me).compareTo(new BigDecimal("30")));
        assertTrue(AppRun.texts(money.getWindow().getDecorView()).contains("30.00元"));
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsRecordedAndLowersIt() {
        Activity cash = cash();
        withdraw(cash, "12.5");
        run.idle(Duration.ofMillis(500));
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("提现请求发送成功，请耐心等待到账"));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));

        // 30 − 12.5 leaves 17.50.
        assertEquals(0, run.server.balance(me).compareTo(new BigDecimal("17.50")));
        // The newest record is the withdrawal: type 1 with −12.50.
        assertEquals("1 -12.50", run.server.moneyRecords(me).get(0));
        // The screen reloaded its limit after the success dialog was accepted.
        assertTrue(AppRun.texts(cash.getWindow().getDecorView()).contains("可提现金额:17.50元"));
    }

    @Test
    public void theAmountFieldRefusesAnEmptyAmountAndCapsOneOverTheBalance() {
        Activity cash = cash();
        EditText amount = cash.findViewById(R.id.et);
        amount.setText("5");
        // Going from "5" to empty makes the field see a change to an empty amount, which disables
        // the button.
        amount.setText("");
        assertFalse(cash.findViewById(R.id.btn_cash).isEnabled());

        amount.setText("50");
        // 50 is above the 30 balance, and the field replaces it with "30.0".
        assertEquals("30.0", amount.getText().toString());
        assertTrue(cash.findViewById(R.id.btn_cash).isEnabled());
    }

    @Test
    public void theBackendRefusesAWithdrawalOverWhatItHolds() {
        Activity cash = cash();
        // The first withdrawal of 20 succeeds on the server, which leaves 10.
        withdraw(cash, "20");
        // the success dialog closed without reloading: the screen still takes 30 as the limit
        run.tap(run.dialog(), DialogInterface.BUTTON_NEGATIVE);
        withdraw(cash, "20");

        // The second 20 is refused by the backend, which quotes the 10 left.
        assertEquals(Arrays.asList("余额不足，可提现金额为10.00元"), tip());
        // The refused request leaves the balance at 10.
        assertEquals(0, run.server.balance(me).compareTo(new BigDecimal("10")));
    }

    @Test
    public void theRecordsListShowsTheBackendsRecordsNewestFirst() {
        // A second credit after setUp's 30, so a newest-first list puts +5.00 ahead of +30.00.
        run.server.addBalance(me, new BigDecimal("5"));
        Activity money = wallet();
        ((Toolbar) money.findViewById(R.id.toolBar)).getMenu().performIdentifierAction(R.id.action_record, 0);
        Activity records = run.next();
        assertTrue(records instanceof MoneyRecordActivity);
        run.idle(Duration.ofSeconds(1));

        List<String> texts = AppRun.texts(records.getWindow().getDecorView());
        // The first check proves +5.00 is listed at all; the second proves it comes before +30.00.
        assertTrue(texts.toString(), texts.indexOf("+5.00") >= 0 && texts.indexOf("+5.00") < texts.indexOf("+30.00"));
    }
}
