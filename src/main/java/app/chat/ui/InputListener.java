/*
 * Callbacks for text changes, focus gain and loss, and text submission.
 */
package app.chat.ui;

public interface InputListener {
    void onTextChanged(String text);

    void onFocus();

    void onBlur();

    void onSubmit(String text);
}
