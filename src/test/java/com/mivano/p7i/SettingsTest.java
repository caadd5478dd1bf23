/*
 * Runs against a fresh logged-in AppRun and the backend stub. One test toggles the settings row
 * tagged "is_loc" twice and checks after each tap that the switch's state matches what the backend
 * stores for the user. The other logs out through the row tagged "logout" and its confirmation
 * dialog, then expects an empty stored API token and the settings route to land on the login
 * screen.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.blankj.utilcode.util.SPStaticUtils;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.mvp.ui.view.login.LoginActivity;
import com.mivano.p7i.mvp.ui.view.other.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The location-visibility setting reaches the backend; logging out ends the session and
 * guarded screens lead to login again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String PHONE = "13800003333";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn(PHONE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theLocationRowSwitchesWhetherOthersSeeMyPosition() {
        ArouterNavigator.openSettings();
        QMUICommonListItemView row = run.next().getWindow().getDecorView().findViewWithTag("is_loc");
        // Two taps cover both directions of the switch, and each state is compared against the
        // backend after its own tap.
        for (int tap = 0; tap < 2; tap++) {
            row.performClick();
            // The idle gives the change time to reach the backend before showsLocation is read.
            run.idle(java.time.Duration.ofSeconds(1));
            assertEquals(row.getSwitch().isChecked(), run.server.showsLocation(run.server.userIdByPhone(PHONE)));
        }
    }

    @Test
    public void loggingOutEndsTheSessionAndGuardedScreensLeadToLoginAgain() {
        ArouterNavigator.openSettings();
        Activity settings = run.next();
        assertTrue(settings instanceof SettingActivity);

        settings.getWindow().getDecorView().findViewWithTag("logout").performClick();
        // The idle lets the confirmation dialog appear before run.dialog() looks for it.
        run.idle(java.time.Duration.ofMillis(500));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(SPStaticUtils.getString(SharedPrefKey.API_TOKEN.name()).isEmpty());
        ArouterNavigator.openSettings();
        // With the token gone, the same settings route now opens LoginActivity instead of
        // SettingActivity.
        assertTrue(run.next() instanceof LoginActivity);
    }
}
