/*
 * Follows the answer editor's edit-on-computer path into the scanner and feeds its camera a
 * synthetic QR frame. setUp logs in; the test then seeds another user's question, answers it as
 * the logged-in user and opens the answer editor for that answer. After the scanner starts and
 * permissions are granted, the surface callbacks are fired by hand, the activity's private camera
 * is read by reflection, and one preview frame is delivered. The backend must then record one scan
 * holding the encoded text and the answer id, and the scanner must be finishing.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.publish.mvp.ui.view.SimpleScannerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * From the answer editor, "edit on the computer" opens the scanner; the camera (Robolectric's
 * camera shadow) shows it the QR code of the computer's page, and the scan reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    private static final String PHONE = "13800008888";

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

    /** A preview frame (NV21, as the camera delivers) showing the QR code of the text in its middle. */
    private static byte[] frameOf(String text, int width, int height) throws WriterException {
        // The code takes two thirds of the shorter edge and is centred: for a 640x480 preview,
        // side is 320, left is 160 and top is 80.
        int side = Math.min(width, height) * 2 / 3;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luma plane of width*height bytes followed by interleaved VU samples
        // at a quarter resolution, another width*height/2 bytes, so 3/2 in total.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the VU half stays colourless; only the luma plane is
        // overwritten below.
        Arrays.fill(frame, (byte) 128);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                // Dark modules become luma 0, and everything else, including QRCodeWriter's quiet
                // margin and the area around the code, becomes 255.
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void theScannedCodeReachesTheBackend() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("title", "灵隐寺几点开门");
        form.put("content", "周末想早点去");
        form.put("lat", "30.2410");
        form.put("lng", "120.1010");
        // The question belongs to another user so that the logged-in user's answer is to someone
        // else's question.
        long qid = run.server.publishQuestion(run.server.signUp("13800008000"), form);
        long me = run.server.userIdByPhone(PHONE);
        long aid = run.server.answer(me, qid, "早上八点开门");

        ArouterNavigator.openModifyAnswer(run.current(), aid, "灵隐寺几点开门");
        run.next();
        run.idle(Duration.ofSeconds(2));
        run.tap(R.id.btn_edit_pc);
        run.tapShown(R.id.confirm);
        Activity scanner = run.next();
        assertTrue(scanner instanceof SimpleScannerActivity);
        run.allowPermissions();

        // the device: the preview surface comes up, the camera starts and shows the computer's code
        SurfaceView preview = AppRun.find(scanner.getWindow().getDecorView(), SurfaceView.class);
        // Robolectric's fake surface holder does not create a surface by itself, so each
        // registered callback is told that it exists, which lets the activity start the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The activity keeps its Camera in a private field named "camera"; reflection reaches it,
        // so renaming that field breaks this test.
        Field field = SimpleScannerActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        // The frame is built at the camera's own preview size so that its byte layout matches what
        // the preview callback receives.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameOf("p7i-edit:7f3a9c", size.width, size.height));
        run.idle(Duration.ofSeconds(2));

        assertTrue(scanner.isFinishing());
        List<Map<String, String>> scans = run.server.scansFrom(me);
        assertEquals(1, scans.size());
        assertEquals("p7i-edit:7f3a9c", scans.get(0).get("scannerContent"));
        // The scan record stores the decoded text under "scannerContent" and the answer being
        // edited under "aid", as a string.
        assertEquals(String.valueOf(aid), scans.get(0).get("aid"));
    }
}
