/*
 * Collects feedback text and an optional contact and hands them to FeedbackPresenter. setupViews
 * wires a live length counter and the submit button. submit checks the trimmed text, disables the
 * button, shows loading and sends the form. dismissLoading re-enables the button, and the
 * presenter reports the outcome through the three feedback methods. The counter shows the raw
 * length while the limit is checked on trimmed text, so 502 characters with surrounding spaces
 * show 502/500 yet pass when 498 remain after trimming.
 */
package com.mivano.p7i.mvp.ui.view.other;

import app.contract2.FeedbackContract;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.dataobject.form.set.SetFeedBackForm;
import com.mivano.p7i.mvp.presenter.FeedbackPresenter;

/**
 * 意见反馈: the user writes what they want to tell us (and how to reach them, optionally); the
 * text goes to the backend's feedback/feedback. Opened from the mine menu (ArouterNavigator.openFeedBack),
 * behind the login interceptor.
 */
@Route(path = "/app/FeedBackActivity")
public class FeedBackActivity extends PresenterActivity<FeedbackPresenter> implements FeedbackContract.FeedbackView {

    /**
     * The most characters a feedback may have; the counter under the text shows the count.
     */
    public static final int MAX_LENGTH = 500;

    private EditText contentEdit;
    private EditText contactEdit;
    private TextView countText;
    private Button submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setupViews() {
        contentEdit = findViewById(R.id.et_feedback_content);
        contactEdit = findViewById(R.id.et_feedback_contact);
        countText = findViewById(R.id.tv_feedback_count);
        submitButton = findViewById(R.id.btn_feedback_submit);

        // The counter shows 0/500 before the user types anything.
        showCount(0);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so spaces count and the counter can pass the maximum.
                showCount(s.length());
            }
        });
        submitButton.setOnClickListener(v -> submit());
    }

    @Override
    public void loadData() {
    }

    private void showCount(int length) {
        countText.setText(length + "/" + MAX_LENGTH);
    }

    /**
     * Checks the text and sends it; the button stays disabled until the request ends.
     */
    private void submit() {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showFeedbackResult(getString(R.string.feedback_empty));
            return;
        }
        // Exactly MAX_LENGTH characters are accepted; only longer text is rejected.
        if (content.length() > MAX_LENGTH) {
            showFeedbackResult(getString(R.string.feedback_too_long, MAX_LENGTH));
            return;
        }
        SetFeedBackForm form = new SetFeedBackForm();
        form.setContent(content);
        String contact = contactEdit.getText().toString().trim();
        // A blank contact is left unset on the form rather than sent as an empty string.
        if (!TextUtils.isEmpty(contact)) {
            form.setContact(contact);
        }
        // The button stays disabled while the request runs so a second tap cannot send the form
        // twice.
        submitButton.setEnabled(false);
        showLoading(getString(R.string.feedback_sending));
        presenter.submitFeedback(form);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The null check means this does nothing to the button if it runs before setupViews has
        // assigned it.
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void showFeedbackSent() {
        // Clearing the text fires the watcher, which resets the counter to 0/500.
        contentEdit.setText("");
        contactEdit.setText("");
        showSuccessTip(getString(R.string.feedback_sent));
    }

    @Override
    public void showFeedbackError() {
        showErrorTip(getString(R.string.feedback_failed));
    }

    @Override
    public void showFeedbackResult(String msg) {
        // Short info tip lasting 1500 ms; submit also uses it for the empty and too-long messages.
        showInfoTip(msg, 1500L);
    }
}
