/*
 * Two-outcome callback: one method for confirm, one for cancel.
 */
package app.chat.ui;

public interface ActionListener {
    void onConfirm();

    void onCancel();
}
