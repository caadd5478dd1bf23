package inputbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.study.xuan.library.widget.EasyTextView;

import java.math.BigDecimal;

/**
 * The bottom input bar of the question editor. Submit and save-draft are switched by the screen
 * (save-draft starts off: nothing to save yet); the body tools (@, emoji, image, video, more,
 * place) are off while the title has focus, since they insert into the body; the
 * collapse-keyboard button shows only while the soft keyboard is up; the money tool shows the
 * chosen reward. The screen handles the clicks itself.
 */
public class InputBarController {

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
    /** The money tool's own label, shown while no reward is set. */
    private final CharSequence moneyLabel;

    /** context is the screen's; the views are the bar's buttons (btnSetting needs no handling). */
    public InputBarController(Context context, EasyTextView btnMoney, Button btnPublish, Button btnSaveDraft,
                              EasyTextView btnAt, EasyTextView btnEmoji, EasyTextView btnCollapseKb,
                              EasyTextView btnInsertImage, EasyTextView btnInsertVideo,
                              EasyTextView btnInsertMore, EasyTextView btnPoi, EasyTextView btnSetting) {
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
        this.moneyLabel = btnMoney.getText();
        btnSaveDraft.setEnabled(false);
        btnCollapseKb.setVisibility(View.GONE);
    }

    public void enableSubmit() {
        btnPublish.setEnabled(true);
    }

    public void disableSubmit() {
        btnPublish.setEnabled(false);
    }

    public void enableSaveDraft() {
        btnSaveDraft.setEnabled(true);
    }

    public void disableSaveDraft() {
        btnSaveDraft.setEnabled(false);
    }

    /** Whether there is something to save (the screen asks before leaving only then). */
    public boolean isSaveDraftEnabled() {
        return btnSaveDraft.isEnabled();
    }

    /**
     * Shows the reward on the money tool: "5" and "5 元" both show as "5 元". An empty or zero
     * amount brings back the tool's own label.
     */
    public void setMoney(String money) {
        String amount = money == null ? "" : money.trim();
        String number = amount.endsWith("元") ? amount.substring(0, amount.length() - 1).trim() : amount;
        if (TextUtils.isEmpty(number) || isZero(number)) {
            btnMoney.setText(moneyLabel);
        } else {
            btnMoney.setText(number + " 元");
        }
    }

    public void hideMoneyButton() {
        btnMoney.setVisibility(View.GONE);
    }

    public void hidePoiButton() {
        btnPoi.setVisibility(View.GONE);
    }

    /** The title is being edited: the body tools are switched off. */
    public void onTitleFocused() {
        setBodyToolsEnabled(false);
    }

    /** The title lost focus: the body tools work again. */
    public void onTitleBlurred() {
        setBodyToolsEnabled(true);
    }

    /** Keyboard up: offers the collapse-keyboard button. */
    public void onKeyboardShown() {
        btnCollapseKb.setVisibility(View.VISIBLE);
    }

    /** Keyboard down: hides the collapse-keyboard button. */
    public void onKeyboardHidden() {
        btnCollapseKb.setVisibility(View.GONE);
    }

    private void setBodyToolsEnabled(boolean enabled) {
        View[] tools = {btnAt, btnEmoji, btnInsertImage, btnInsertVideo, btnInsertMore, btnPoi};
        for (View tool : tools) {
            tool.setEnabled(enabled);
        }
    }

    private static boolean isZero(String number) {
        try {
            return new BigDecimal(number.replace(",", "")).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
