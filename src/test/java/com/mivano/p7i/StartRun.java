/*
 * Walks the app from launch to the first screen after the guide, printing each screen's texts and
 * saving a picture of it through AppRun.picture. It allows permissions when they are asked for and
 * accepts the consent dialog when one shows. It then follows the screens that run.next() returns,
 * tapping btn_enter while the screen is GuideActivity, and stops at the first other screen or when
 * no screen follows.
 */
package com.mivano.p7i;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The README's start command: the app from the manifest's launcher activity through the splash,
 * the privacy consent and the guide into the main screen, printing what each screen shows and
 * saving a picture of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /**
     * Shared by both show overloads, so the numbering runs across activities and dialogs alike and
     * each picture name is unique, e.g. "1-launch", "2-consent".
     */
    private int step;

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        run.position(31.2304, 121.4737);
        try {
            show("launch", run.launch());
            if (run.allowPermissions()) {
                System.out.println("== permissions allowed");
            }
            AlertDialog consent = run.dialog();
            // Null-checked because a launch can come without the consent dialog, as the later
            // launch in StartTest shows.
            if (consent != null) {
                show("consent", consent.getWindow().getDecorView());
                run.tap(consent, DialogInterface.BUTTON_POSITIVE);
            }
            Activity next = run.next();
            while (next != null) {
                // Waits before showing, so the screen's loading has had time to settle before its
                // texts are read.
                run.idle(Duration.ofSeconds(3));
                show(next.getClass().getSimpleName(), next);
                if (next.getClass().getSimpleName().equals("GuideActivity")) {
                    run.tap(R.id.btn_enter);
                    next = run.next();
                } else {
                    next = null;
                }
            }
        } finally {
            // Runs even when a step throws, so the app and its backend are always stopped.
            run.stop();
        }
    }

    private void show(String name, Activity activity) throws Exception {
        show(name, activity.getWindow().getDecorView());
    }

    private void show(String name, View window) throws Exception {
        // Incremented before use, so the first screen is numbered 1.
        step++;
        System.out.println("== " + step + ". " + name + ": " + AppRun.texts(window));
        System.out.println("   picture: " + AppRun.picture(window, step + "-" + name));
    }
}
