/*
 * Checks the screen that binds the account withdrawals are paid to, opened after a login. One test
 * fills in account and name, confirms, and checks both the value stored on the server and the text
 * the screen then shows. The other leaves the account empty and checks that only an error dialog
 * appears and nothing is stored.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.mine.mvp.ui.view.AliPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Binding the Alipay account that withdrawals are paid to. */
@RunWith(RobolectricTestRunner.class)
public class AliPayTest {

    private static final String PHONE = "13800006666";

    private AppRun run;
    private Activity screen;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(PHONE);
        // the mine tab's 绑定支付宝
        ArouterNavigator.openAliPay();
        // run.next() returns the activity the navigation started; the type check makes sure both
        // tests run on that screen.
        screen = run.next();
        assertTrue(screen instanceof AliPayActivity);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void aBoundAccountReachesTheBackendAndTheScreenShowsIt() {
        ((EditText) screen.findViewById(R.id.et_alipay_account)).setText("pay@example.cn");
        ((EditText) screen.findViewById(R.id.et_alipay_name)).setText("张三");
        run.tap(R.id.btn_bind);
        // The first positive tap confirms the binding; after the call, the result dialog's
        // positive button closes it.
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("绑定支付宝成功"));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);

        // The server holds account and name joined by a single space.
        assertEquals("pay@example.cn 张三", run.server.aliPay(run.server.userIdByPhone(PHONE)));
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("支付宝信息", "账号", "pay@example.cn", "姓名", "张三")));
    }

    @Test
    public void anEmptyAccountIsRefusedBeforeAnythingIsSent() {
        ((EditText) screen.findViewById(R.id.et_alipay_name)).setText("张三");
        // With the account empty, the check happens before any request: the latest dialog holds
        // only the error text.
        run.tap(R.id.btn_bind);

        assertEquals(Arrays.asList("请填写正确的支付宝账号"),
                AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Null means the server never received a binding for this user.
        assertNull(run.server.aliPay(run.server.userIdByPhone(PHONE)));
    }
}
