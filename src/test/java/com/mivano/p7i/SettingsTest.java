package com.mivano.p7i;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.mvp.ui.view.login.LoginActivity;
import com.mivano.p7i.mvp.ui.view.other.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 42: logging out in the settings ends the session; guarded screens lead to login again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.throughStart();
        run.logIn("13800003333");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void loggingOutEndsTheSessionAndGuardedScreensLeadToLoginAgain() {
        ArouterNavigator.openSettings();
        Activity settings = run.next();
        assertTrue(settings instanceof SettingActivity);

        settings.getWindow().getDecorView().findViewWithTag("logout").performClick();
        run.idle(java.time.Duration.ofMillis(500));
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(SPStaticUtils.getString(SharedPrefKey.API_TOKEN.name()).isEmpty());
        ArouterNavigator.openSettings();
        assertTrue(run.next() instanceof LoginActivity);
    }
}
