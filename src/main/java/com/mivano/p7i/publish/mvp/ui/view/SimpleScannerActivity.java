/*
 * Shows a camera preview and looks for QR codes in it with ZXing on a background thread. The
 * camera opens only once permission is granted and the preview surface exists, whichever comes
 * last, and is released on pause or when the surface goes away. A frame is decoded only when no
 * other frame or submission is in progress, which busy guards. A decoded text goes to the
 * presenter: its success answer closes the screen, and its failure answer lets scanning resume.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.dataobject.form.set.SetAnswerScannerForm;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.publish.R;
import com.mivano.p7i.publish.R2;
import com.mivano.p7i.publish.mvp.presenter.AnswerScannerPresenter;

import app.publish.contract.AnswerScannerContract;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans the QR code that the answer editing web page shows on a computer, and hands its content,
 * together with the answer (aid/qid) or the question being answered (position fields), to
 * AnswerScannerPresenter. The page then continues editing on the computer.
 * Reached through ArouterNavigator.openSimpleScannerForPost / openSimpleScannerForAnswer
 * (request code 29); answers RESULT_OK once the backend accepted the scan.
 */
@Route(path = "/publish/SimpleScannerActivity")
public class SimpleScannerActivity extends PresenterActivity<AnswerScannerPresenter>
        implements AnswerScannerContract.AnswerScannerView, SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R2.id.capture_containter)
    RelativeLayout mContainer;
    @BindView(R2.id.capture_crop_layout)
    RelativeLayout mCropLayout;
    @BindView(R2.id.ll_scan_help)
    LinearLayout mLlScanHelp;
    /**
     * The view with id top_mask is used as the torch button.
     */
    @BindView(R2.id.top_mask)
    ImageView mIvLight;

    /**
     * A zero or null value in these fields means "not given" in setupViews and onScanResult.
     */
    @Autowired
    long qid;
    @Autowired
    long aid;
    @Autowired
    int type;
    @Autowired
    double lat;
    @Autowired
    double lng;
    @Autowired
    String cityName;
    @Autowired
    String posInfo;
    @Autowired
    String areaCode;

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * startCamera needs both flags, and they are set by separate callbacks that can come in either
     * order.
     */
    private boolean surfaceReady;
    private boolean permissionGranted;
    private boolean lightOn;
    /**
     * True while a frame is being decoded or a scan is being submitted; frames are skipped then.
     */
    private volatile boolean busy;
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * A single thread, so at most one decode runs at a time; busy also keeps a second frame from
     * being queued.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_scanner_layout;
    }

    @Override
    public void setupViews() {
        // openSimpleScannerForPost carries the question as "postId" rather than "qid".
        if (qid == 0L) {
            qid = getIntent().getLongExtra("postId", 0L);
        }
        surfaceView = new SurfaceView(this);
        // Index 0 puts the preview beneath the crop frame and the other views already in the
        // container.
        mContainer.addView(surfaceView, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        mIvLight.setOnClickListener(v -> toggleLight());
        mLlScanHelp.setOnClickListener(v -> showHelp());
    }

    @Override
    public void loadData() {
        // Permission may come before or after the surface exists; either way startCamera goes on
        // only when both are ready.
        addDisposable(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            permissionGranted = granted;
            if (granted) {
                startCamera();
            } else {
                showErrorTip("需要相机权限才能扫码");
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released; it returns early until permission and surface
        // are both ready.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts any decode still running; onPause has already stopped the camera, so no more
        // frames arrive.
        decoder.shutdownNow();
    }

    private void startCamera() {
        // Called from onResume, surfaceCreated and the permission callback; only the call that
        // sees all three conditions met gets past this check.
        if (camera != null || !permissionGranted || !surfaceReady) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                showErrorTip("没有可用的相机");
                return;
            }
            // Turns the landscape sensor image for the portrait screen; the frame bytes given to
            // onPreviewFrame stay unrotated, which decode counts on.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
            autoFocus();
        } catch (Exception e) {
            stopCamera();
            showErrorTip("相机打开失败");
        }
    }

    private void autoFocus() {
        try {
            // Focuses once after the preview starts; the result is ignored.
            camera.autoFocus((success, cam) -> {
            });
        } catch (RuntimeException ignored) {
            // fixed-focus cameras
        }
    }

    private void stopCamera() {
        if (camera == null) {
            return;
        }
        try {
            // The callback is removed first so that no frame reaches onPreviewFrame while the
            // camera is being stopped and released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // already stopped
        }
        camera.release();
        camera = null;
        // Releasing the camera also turns the torch off, so the flag is reset to match.
        lightOn = false;
    }

    private void toggleLight() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // The flag is flipped before setParameters so that the catch can put it back to off.
            lightOn = !lightOn;
            parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            lightOn = false;
            showInfoTip("当前设备不支持闪光灯", 1500);
        }
    }

    private void showHelp() {
        new MyAlertDialog(getContext()).setTitle("如何在电脑上编辑回答")
                .setMessage("1.电脑打开网页scan.answers.example\n2.将网页上的二维码放入框内，即可自动扫描\n3.扫描成功后在电脑上继续编辑回答")
                .setPositiveButton("知道了", null)
                .show();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // busy is volatile because the decoder thread clears it while this callback reads it.
        if (busy || data == null) {
            return;
        }
        // Set before the hand-off, so frames that arrive during decoding or submission are
        // dropped, not queued.
        busy = true;
        Camera.Size size;
        try {
            // The byte array carries no dimensions, so they are read from the current preview
            // size.
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            busy = false;
            return;
        }
        final int width = size.width;
        final int height = size.height;
        decoder.execute(() -> {
            String text = decode(data, width, height);
            // No code found: clear busy so the next frame is tried. On success busy stays set
            // until the presenter answers.
            if (text == null) {
                busy = false;
            } else {
                runOnUiThread(() -> onScanResult(text));
            }
        });
    }

    /**
     * Decodes the middle of the preview frame, where the crop frame sits on screen (the preview is
     * landscape, the screen portrait: a QR code reads the same turned).
     */
    private String decode(byte[] data, int width, int height) {
        // For a 1280x720 preview: side = 720*3/4 = 540, left = (1280-540)/2 = 370, top =
        // (720-540)/2 = 90, a centred 540x540 square.
        int side = Math.min(width, height) * 3 / 4;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        try {
            // The last argument, false, reads the crop as it is, without mirroring it.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, side, side, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            // A frame with no readable code throws, which simply means the next frame should be
            // tried.
            return null;
        } finally {
            // One reader is reused, so its state is cleared after each frame.
            reader.reset();
        }
    }

    /**
     * Sends the scanned content with the answer being edited (aid, qid) or the question being
     * answered and the position of the answer (qid, lat, lng, cityName, areaCode, posInfo).
     */
    public void onScanResult(String content) {
        // Already true when a decoded frame leads here; set again so that a direct call also stops
        // frame decoding until showScanFailure clears it.
        busy = true;
        SetAnswerScannerForm form = new SetAnswerScannerForm();
        form.setScannerContent(content);
        form.setType(type);
        // Zero ids are left unset, so the form carries only the ids the caller passed.
        if (aid != 0L) {
            form.setAid(aid);
        }
        if (qid != 0L) {
            form.setQid(qid);
        }
        // A position is sent only when at least one coordinate is non-zero; 0,0 counts as no
        // position.
        if (lat != 0d || lng != 0d) {
            form.setLat(lat);
            form.setLng(lng);
        }
        form.setCityName(cityName);
        form.setAreaCode(areaCode);
        form.setPosInfo(posInfo);
        showLoading("正在连接电脑...");
        // The presenter answers through showScanSuccess or showScanFailure.
        presenter.scanAnswer(form);
    }

    @Override
    public void showScanSuccess() {
        dismissLoading();
        Toast.makeText(this, "扫码成功，请在电脑上继续编辑", Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showScanFailure() {
        dismissLoading();
        showErrorTip("扫码失败，请刷新网页后重试");
        // Scanning goes on with the next frames.
        busy = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface may appear after permission was granted, so it tries to start the camera
        // too.
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera must stop drawing to the surface before the surface is destroyed.
        stopCamera();
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }
}
