package menu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.study.xuan.library.widget.EasyTextView;

/**
 * The bottom input bar of the modify-answer editor. Publish can be pressed only while the editor
 * holds content; save-draft always can; the reward (money) tool does not apply to an existing
 * answer and stays hidden; the collapse-keyboard button shows only while the soft keyboard is up.
 * The screen handles the clicks itself.
 */
public class InputMenuHelper {

    /** Alpha of a tool while it is pressed. */
    private static final float PRESSED_ALPHA = 0.5f;

    private final EasyTextView btnMoney;
    private final Button btnPublish;
    private final Button btnSaveDraft;
    private final EasyTextView btnAt;
    private final EasyTextView btnEmoji;
    private final EasyTextView btnCollapseKb;
    private final EasyTextView btnInsertImage;
    private final EasyTextView btnInsertVideo;
    private final EasyTextView btnInsertMore;
    private final EasyTextView btnPoi;
    private final EasyTextView btnSetting;
    private final EasyTextView btnEditPc;

    /** The editor holds content, so publishing is possible. */
    private boolean publishEnabled;

    /** context is the screen's; the views are the bar's buttons. */
    public InputMenuHelper(Context context, EasyTextView btnMoney, Button btnPublish, Button btnSaveDraft,
                           EasyTextView btnAt, EasyTextView btnEmoji, EasyTextView btnCollapseKb,
                           EasyTextView btnInsertImage, EasyTextView btnInsertVideo, EasyTextView btnInsertMore,
                           EasyTextView btnPoi, EasyTextView btnSetting, EasyTextView btnEditPc) {
        this.btnMoney = btnMoney;
        this.btnPublish = btnPublish;
        this.btnSaveDraft = btnSaveDraft;
        this.btnAt = btnAt;
        this.btnEmoji = btnEmoji;
        this.btnCollapseKb = btnCollapseKb;
        this.btnInsertImage = btnInsertImage;
        this.btnInsertVideo = btnInsertVideo;
        this.btnInsertMore = btnInsertMore;
        this.btnPoi = btnPoi;
        this.btnSetting = btnSetting;
        this.btnEditPc = btnEditPc;
    }

    /** Starts with the answer not loaded yet (nothing to publish) and the keyboard down. */
    public void init() {
        publishEnabled = false;
        btnCollapseKb.setVisibility(View.GONE);
    }

    /**
     * Dims each tool while it is pressed. The touch is not consumed, so the screen's click
     * handling is unchanged.
     */
    public void setupListeners() {
        View.OnTouchListener pressFeedback = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(PRESSED_ALPHA);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(1f);
                }
                return false;
            }
        };
        for (View tool : tools()) {
            tool.setOnTouchListener(pressFeedback);
        }
    }

    /** Applies the publish state; save-draft can always be pressed. */
    public void updateMenuState() {
        btnPublish.setEnabled(publishEnabled);
        btnSaveDraft.setEnabled(true);
    }

    /** The main tools of the bar, without the reward tool. */
    public void showDefaultMenu() {
        for (View tool : tools()) {
            tool.setVisibility(View.VISIBLE);
        }
        btnMoney.setVisibility(View.GONE);
    }

    public void enablePublish() {
        publishEnabled = true;
        btnPublish.setEnabled(true);
    }

    public void disablePublish() {
        publishEnabled = false;
        btnPublish.setEnabled(false);
    }

    /** Keyboard up: offers the collapse-keyboard button. */
    public void onSoftInputShown() {
        btnCollapseKb.setVisibility(View.VISIBLE);
    }

    /** Keyboard down: hides the collapse-keyboard button. */
    public void onSoftInputHidden() {
        btnCollapseKb.setVisibility(View.GONE);
    }

    private View[] tools() {
        return new View[]{btnAt, btnEmoji, btnInsertImage, btnInsertVideo, btnInsertMore, btnPoi,
                btnSetting, btnEditPc};
    }
}
