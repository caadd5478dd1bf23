/*
 * Callbacks for show, hide and toggle, plus an enable switch.
 */
package app.chat.ui;

public interface InputStateListener {
    void onShow();

    void onHide();

    void onToggle();

    void setEnabled(boolean isEnabled);
}
