/*
 * Checks the mine tab. After login the profile shows the user's display name. Choosing the
 * photo-wall entry from the edit menu starts the system picker, and a picture picked there ends up
 * uploaded to the server. The picker's result is delivered by hand through Robolectric's activity
 * shadow. The upload is verified by decoding the bytes the server stored and comparing the image's
 * height.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The mine tab shows the logged-in user's profile; a picked picture becomes their photo wall. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static final String PHONE = "13800007777";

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

    @Test
    public void theMineTabShowsMyProfile() {
        Activity main = run.throughStart();
        run.logIn(PHONE);
        main.findViewById(R.id.nav_user).performClick();
        run.idle(Duration.ofSeconds(3));
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        // The expected display name ends with the phone's last four digits, 7777.
        assertTrue(texts.contains("用户7777"));
    }

    @Test
    public void aPickedPictureBecomesMyPhotoWall() throws Exception {
        Activity main = run.throughStart();
        run.logIn(PHONE);
        main.findViewById(R.id.nav_user).performClick();
        run.idle(Duration.ofSeconds(3));
        // A generated 60×40 image; its height of 40 is what identifies it once it has been
        // uploaded.
        File photo = run.imageFile("wall.png", 60, 40);
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 编辑 → the second entry of its menu, the photo wall
        run.tapShown(R.id.btn_edit);
        // The edit menu is the latest popup window, and its ListView is found inside the popup's
        // content view.
        ListView menu = AppRun.find(shadowOf(run.app).getLatestPopupWindow().getContentView(), ListView.class);
        // performItemClick takes the row view, its position and its id; position 1 is the
        // photo-wall entry.
        menu.performItemClick(menu.getChildAt(1), 1, menu.getItemIdAtPosition(1));
        // the system picker, after the login screens started from the main screen
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // Started intents are drained in order until the GET_CONTENT picker appears, skipping the
        // login screens started earlier. If no picker was started, getNextStartedActivityForResult
        // yields null and the loop stops with an exception.
        while (!Intent.ACTION_GET_CONTENT.equals(picker.getAction())) {
            picker = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        // Answers the picker request with RESULT_OK and the file's URI, as if the user had picked
        // that file.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        run.idle(Duration.ofSeconds(3));

        String wall = run.server.photoWall(run.server.userIdByPhone(PHONE));
        byte[] uploaded = run.server.upload(wall.substring("https://cdn.example".length()));
        // A height of 40 matches the generated 60×40 image, so the stored upload is the picked
        // picture.
        assertEquals(40, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getHeight());
    }
}
