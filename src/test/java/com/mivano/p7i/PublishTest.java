package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivano.p7i.mvp.ui.view.bottombar.adapter.PostMenuAdapter;
import com.mivano.p7i.publish.mvp.ui.view.PublishQuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * From the bottom bar's publish button a logged-in user writes a question at their
 * position and publishes it (question/publish); the backend holds it and the editor closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    private static final String PHONE = "13800009999";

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

    /** Logs in, taps the publish button and its first entry (ask here); returns the editor. */
    private Activity openEditor() {
        Activity main = run.throughStart();
        run.logIn(PHONE);
        run.idle(Duration.ofSeconds(2));
        main.findViewById(R.id.main_fab).performClick();
        // the panel slides open while the main screen is drawn
        for (int i = 0; i < 10; i++) {
            View window = main.getWindow().getDecorView();
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            run.idle(Duration.ofMillis(100));
        }
        run.idle(Duration.ofSeconds(1));
        RecyclerView menu = AppRun.find(main.getWindow().getDecorView(), RecyclerView.class,
                r -> r.getAdapter() instanceof PostMenuAdapter);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.idle(Duration.ofSeconds(1));
        // started for a result from the main screen
        Activity editor = run.open(shadowOf(main).getNextStartedActivity());
        assertTrue(editor instanceof PublishQuestionActivity);
        run.idle(Duration.ofSeconds(2));
        return editor;
    }

    @Test
    public void aQuestionFromThePublishButtonReachesTheBackend() {
        Activity editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_title)).setText("外滩附近哪里能停车");
        AppRun.find(editor.findViewById(R.id.editorView), EditText.class, e -> e.getId() == R.id.et_text)
                .setText("周末想开车去外滩看夜景");
        run.tap(R.id.btn_publish);
        // no reward: "暂时不了", then the confirmation
        run.tap(run.dialog(), DialogInterface.BUTTON_NEGATIVE);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(2));

        long me = run.server.userIdByPhone(PHONE);
        assertEquals(1, run.server.questionTitles(me).size());
        assertEquals("外滩附近哪里能停车?", run.server.questionTitles(me).get(0));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPickedImageIsUploadedAndPublishedWithTheQuestion() throws Exception {
        Activity editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_title)).setText("这是哪座桥");
        File photo = run.imageFile("bridge.png", 40, 30);
        run.tap(R.id.btn_insert_image);
        run.allowPermissions();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        run.idle(Duration.ofSeconds(3));
        run.tap(R.id.btn_publish);
        run.tap(run.dialog(), DialogInterface.BUTTON_NEGATIVE);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(2));

        List<String> images = run.server.questionImages(run.server.userIdByPhone(PHONE));
        assertEquals(1, images.size());
        // the image the question shows is the one the editor uploaded
        byte[] uploaded = run.server.upload(images.get(0).substring("https://media.example".length()));
        assertEquals(30, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getHeight());
    }

    @Test
    public void anEmptyTitleIsNotPublished() {
        Activity editor = openEditor();
        AppRun.find(editor.findViewById(R.id.editorView), EditText.class, e -> e.getId() == R.id.et_text)
                .setText("周末想开车去外滩看夜景");
        // with a description the button is on, but the title's length is checked first
        run.tap(R.id.btn_publish);
        assertNull(run.dialog());
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("问题字数不得少于4且不可大于50"));
        assertTrue(run.server.questionTitles(run.server.userIdByPhone(PHONE)).isEmpty());
    }

    @Test
    public void theSettingsButtonOffersAnonymousPosting() {
        openEditor();
        run.tap(R.id.btn_setting);
        assertTrue(AppRun.texts(run.find(R.id.groupListView1)).contains("是否匿名发布"));
    }

    @Test
    public void aRewardOverTheBalanceIsRefused() {
        openEditor();
        // a new user's balance is 0: a reward of 1 is refused with a nudge to top up
        run.tap(R.id.btn_money);
        run.tapShown(R.id.money_grid_2);
        // the button's label is the amount it sets
        assertEquals("1元", ((android.widget.TextView) run.find(R.id.money_grid_2)).getText().toString());
        assertEquals("1", ((android.widget.TextView) run.find(R.id.tv_final)).getText().toString());
        run.tapShown(R.id.btn_money_submit);
        assertEquals("囊中羞涩，赶紧去充值吧",
                ((android.widget.TextView) run.dialog().findViewById(android.R.id.message)).getText().toString());
    }
}
