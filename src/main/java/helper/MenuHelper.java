package helper;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.study.xuan.library.widget.EasyTextView;

/**
 * The bottom input bar of the answer editor: which tools show and which of publish and
 * save-draft can be pressed. Publish needs content in the editor; save-draft is offered while
 * there are changes not saved yet; the collapse-keyboard button shows only while the soft
 * keyboard is up. The screen handles the clicks itself.
 */
public class MenuHelper {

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

    /** The editor holds text or media. */
    private boolean hasContent;
    /** The content changed (or a save failed) since the draft was loaded. */
    private boolean unsaved;
    /** The soft keyboard is up. */
    private boolean keyboardShown;

    /** context is the screen's; the views are the bar's buttons. */
    public MenuHelper(Context context, EasyTextView btnMoney, Button btnPublish, Button btnSaveDraft,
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

    /** Starts from an empty editor with nothing to save and the keyboard down. */
    public void init() {
        hasContent = false;
        unsaved = false;
        keyboardShown = false;
    }

    /** Every tool of the answer bar can be pressed; publish and save-draft wait for content. */
    public void initButtonStates() {
        for (View tool : tools()) {
            tool.setEnabled(true);
        }
        btnPublish.setEnabled(false);
        btnSaveDraft.setEnabled(false);
    }

    /** Shows every tool of the answer bar; the collapse-keyboard button only with the keyboard. */
    public void initLayout() {
        for (View tool : tools()) {
            tool.setVisibility(View.VISIBLE);
        }
        btnPublish.setVisibility(View.VISIBLE);
        btnSaveDraft.setVisibility(View.VISIBLE);
        btnCollapseKb.setVisibility(keyboardShown ? View.VISIBLE : View.GONE);
    }

    /** Applies the current content, saved and keyboard state to the bar. */
    public void refreshMenuState() {
        btnPublish.setEnabled(hasContent);
        btnSaveDraft.setEnabled(unsaved);
        btnCollapseKb.setVisibility(keyboardShown ? View.VISIBLE : View.GONE);
    }

    /** The editor got content (typed or from a draft): publishing is possible. */
    public void onContentLoaded() {
        hasContent = true;
        btnPublish.setEnabled(true);
    }

    /** The editor became empty: nothing to publish. */
    public void onContentCleared() {
        hasContent = false;
        btnPublish.setEnabled(false);
    }

    /** After a submit that did not go through: publish can be pressed again if there is content. */
    public void restoreSubmitState() {
        btnPublish.setEnabled(hasContent);
    }

    /** The content is not saved (it changed, or saving the draft failed): offers save-draft again. */
    public void restoreAfterUploadFailed() {
        unsaved = true;
        btnSaveDraft.setEnabled(true);
    }

    /** Whether leaving now would lose changes that are not in a draft. */
    public boolean hasUnsavedChanges() {
        return unsaved;
    }

    /** Keyboard up: offers the collapse-keyboard button. */
    public void showInputMenu() {
        keyboardShown = true;
        btnCollapseKb.setVisibility(View.VISIBLE);
    }

    /** Keyboard down: hides the collapse-keyboard button. */
    public void hideInputMenu() {
        keyboardShown = false;
        btnCollapseKb.setVisibility(View.GONE);
    }

    private View[] tools() {
        return new View[]{btnMoney, btnAt, btnEmoji, btnInsertImage, btnInsertVideo, btnInsertMore,
                btnPoi, btnSetting, btnEditPc};
    }
}
