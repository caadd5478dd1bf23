package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivano.p7i.app.MainActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.mvp.ui.view.other.GuideActivity;
import com.mivano.p7i.mvp.ui.view.update.UpdateActivity;
import com.mivano.p7i.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.util.Arrays;

/**
 * The start as a user goes through it: the launcher opens the splash, which asks for location,
 * then for consent to the privacy terms; the first launch shows the guide, later ones go straight
 * to the main screen with its bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void consentLeadsThroughTheGuideToTheBottomBarAndLaterLaunchesGoStraightThere() {
        assertTrue(run.launch() instanceof SplashActivity);
        assertTrue(run.allowPermissions());
        AlertDialog consent = run.dialog();
        assertNotNull(consent);
        run.tap(consent, DialogInterface.BUTTON_POSITIVE);
        // Accepting consent saves HAS_READ_USER_SECRET as true. The second launch below relies on
        // this and shows no dialog.
        assertTrue(SPStaticUtils.getBoolean(SharedPrefKey.HAS_READ_USER_SECRET.name()));

        assertTrue(run.next() instanceof GuideActivity);
        run.tap(R.id.btn_enter);
        Activity main = run.next();
        assertTrue(main instanceof MainActivity);
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bottom bar carries five menu entries.
        assertEquals(5, bar.getMenu().size());

        // A second launch in the same AppRun keeps the saved preferences, so no consent dialog
        // shows and no guide opens: the next screen is MainActivity directly.
        run.launch();
        run.allowPermissions();
        assertNull(run.dialog());
        assertTrue(run.next() instanceof MainActivity);
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateScreenOverTheMainScreen() {
        // The one-argument form offers an update that is not forced and whose release notes read
        // "新版本 " followed by the version, which is why both texts are expected below.
        run.server.setLatestVersion("2.7.0");
        assertTrue(run.throughStart() instanceof MainActivity);

        Activity update = run.next();
        assertTrue(update instanceof UpdateActivity);
        // the version and its release notes
        assertTrue(AppRun.texts(update.getWindow().getDecorView()).containsAll(Arrays.asList("2.7.0", "新版本 2.7.0")));
    }

    @Test
    public void aForcedUpdateClosesTheMainScreenAndItsButtonOpensTheMarket() {
        // The true flag marks the update as forced. A null APK address lets the server build its
        // own address under the upload prefix.
        run.server.setLatestVersion("2.7.0", null, "修复问题", true);
        Activity main = run.throughStart();
        Activity update = run.next();
        assertTrue(update instanceof UpdateActivity);
        // A forced update finishes the main screen behind it.
        assertTrue(main.isFinishing());

        run.tap(R.id.btn_update);
        // The intent that btn_update started, as the shadow recorded it, with the market page as
        // its data.
        Intent market = shadowOf(update).getNextStartedActivity();
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.mivano.p7i", market.getDataString());
    }

    @Test
    public void decliningConsentClosesTheApp() {
        Activity splash = run.launch();
        run.allowPermissions();
        // Kept so the finally block can restore it and later tests run under the previous manager.
        SecurityManager before = System.getSecurityManager();
        // Starts at -1, so asserting 0 proves that exit was actually called with status 0. It is
        // an array so the anonymous class can write to it.
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                // Throwing keeps the JVM from exiting; the catch below absorbs the exception.
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            run.tap(run.dialog(), DialogInterface.BUTTON_NEGATIVE);
        } catch (SecurityException exit) {
            // the app asked the process to end
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(splash.isFinishing());
        // A declined consent is not saved, and no screen follows the splash.
        assertFalse(SPStaticUtils.getBoolean(SharedPrefKey.HAS_READ_USER_SECRET.name()));
        assertNull(run.next());
    }
}
