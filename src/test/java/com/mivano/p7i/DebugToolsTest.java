package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.didichuxing.doraemonkit.kit.core.DoKitManager;
import com.didichuxing.doraemonkit.kit.toolpanel.KitWrapItem;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.debug.NetworkSwitchKit;
import com.mivano.p7i.debug.UserSwitchKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The developer tools, opened from the kits the app installs in DoraemonKit. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    private static final String PHONE = "13800004848";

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

    /**
     * The address is kept where the app's start reads it (AppRun points every test's app at its
     * backend through the same setting); confirming restarts the app's process, which a test can't.
     */
    @Test
    public void switchingTheServerKeepsTheNewAddressAndLogsOut() {
        Activity main = run.throughStart();
        run.logIn(PHONE);
        Activity screen = openKit(run, main, NetworkSwitchKit.class);
        ((EditText) screen.findViewById(R.id.outlined_exposed_dropdown)).setText("http://127.0.0.1:8090/rest/api/");
        run.tap(R.id.button_api_host);
        assertEquals("http://127.0.0.1:8090/rest/api/", SPStaticUtils.getString("P7I_DEBUG_API_DOMAIN"));
        assertNull(UserSession.getUserId());
        assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("切换成功，同时用户也注销掉了"));
    }

    @Test
    public void switchingTheUserLogsInAsTheOther() {
        long otherUser = run.server.signUp("13800004849");
        Activity main = run.throughStart();
        run.logIn(PHONE);
        Activity screen = openKit(run, main, UserSwitchKit.class);
        ((EditText) screen.findViewById(R.id.et_user_id)).setText(String.valueOf(otherUser));
        run.tap(R.id.button_switch_user);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertEquals(String.valueOf(otherUser), SPStaticUtils.getString(SharedPrefKey.USER_ID.name()));
        // the mine tab now shows the other user
        main.findViewById(R.id.nav_user).performClick();
        run.idle(Duration.ofSeconds(3));
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("用户4849"));
    }

    /** Taps the app's kit in DoraemonKit's tool panel; returns the screen it opens. */
    static Activity openKit(AppRun run, Activity from, Class<? extends AbstractKit> type) {
        for (List<KitWrapItem> group : DoKitManager.GLOBAL_KITS.values()) {
            for (KitWrapItem item : group) {
                if (type.isInstance(item.getKit())) {
                    item.getKit().onClick(from);
                    return run.next();
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not installed");
    }
}
