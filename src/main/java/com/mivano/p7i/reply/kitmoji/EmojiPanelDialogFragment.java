/*
 * A full-screen, transparent dialog holding a reply input field, a send button, a nickname label
 * and an emoji pager. onCreateView inflates the layout and binds the pager to the input through
 * EmojiPanelBinder. It also enables send only while the text is not empty. onActivityCreated then
 * builds the PanelSwitchHelper, whose listener updates the emotion button's selected state and, in
 * one callback, closes the dialog. A send listener must be set before send is tapped, and
 * setNickName, clickEmotionButton and hidePanel need views or the helper that exist only after
 * showPanel.
 */
package com.mivano.p7i.reply.kitmoji;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.view.panel.a_2;
import com.google.android.material.button.MaterialButton;
import com.mivano.p7i.reply.R;

import o0.g_2;

public class EmojiPanelDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    public EditText inputText;
    public MaterialButton sendButton;
    public ImageView emotionButton;
    public TextView nickNameView;
    ViewPager emojiPager;

    /**
     * Set this before the send button can be tapped, because the click handler calls it with no
     * null check.
     */
    private EmojiSendListener sendListener;

    /**
     * Built once in onActivityCreated. hidePanel calls it unguarded, while the back-key check
     * tests it for null first.
     */
    private PanelSwitchHelper panel;

    public interface EmojiSendListener {
        void send(String content);
    }

    public void setSendListener(EmojiSendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * nickNameView is found in onCreateView, so call this only once the dialog has been shown.
     */
    public void setNickName(String nickName) {
        this.nickNameView.setText(nickName);
    }

    public void clickEmotionButton() {
       // Posting queues the click to run on the button's message queue, after the caller's current
       // call returns, rather than firing it straight away.
       emotionButton.post(new Runnable() {
           @Override
           public void run() {
               emotionButton.performClick();
           }
       });
    }

    public void hidePanel() {
        // Needs panel, which exists only after onActivityCreated has run.
        panel.j();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system makes again (a turned screen) has no send listener, which the opening
        // screen hands in once it is shown: it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a single helper if onActivityCreated runs again for this same
        // instance.
        if(panel == null) {
            panel = new PanelSwitchHelper.Builder(this)
                    .addPanelChangeListener(new g_2() {
                        @Override
                        public void b(a_2 panelView) {
                            emotionButton.setSelected(true);
                        }

                        @Override
                        public void e(a_2 panelView, boolean show, int height, int oldWidth, int oldHeight, int oldRight) {

                        }

                        @Override
                        public void d() {
                            emotionButton.setSelected(false);
                            dismiss();
                        }

                        @Override
                        public void f() {
                            emotionButton.setSelected(false);
                        }
                    })
                    .C(false)
                    .build(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_emoji_panel_layout, container, false);
        inputText = mView.findViewById(R.id.editText);
        nickNameView = mView.findViewById(R.id.tv_to_nick_name);
        sendButton = mView.findViewById(R.id.btn_send);
        // Starts disabled because the field starts empty. The watcher below then switches it on
        // and off.
        sendButton.setEnabled(false);
        emotionButton = mView.findViewById(R.id.emotion_btn);
        emojiPager = mView.findViewById(R.id.vp_emoji);

        // Passing the child fragment manager makes QqFaceFragment a child of this dialog, so it
        // lives and dies with it.
        EmojiPanelBinder.create(emojiPager, inputText, getChildFragmentManager(), getActivity());
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // StringUtils.isEmpty is true only for null or zero length, so text made only of
                // spaces still enables send.
                if(StringUtils.isEmpty(editable)) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }
        });
        // The debouncing listener ignores quick repeat taps, so one tap sends once. The text goes
        // to the listener as typed, and this handler neither clears the field nor closes the
        // dialog.
        sendButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                sendListener.send(inputText.getText().toString());
            }
        });
        return mView;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only key-up is acted on, so one back press is handled once. Every other action returns
        // false and is left to the dialog's own handling.
        if (KeyEvent.ACTION_UP == event.getAction()) {
            //  在 ACTION_UP 中响应 KeyEvent.KEYCODE_BACK 按键事件
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // When panel.b() returns true the dialog stays open, and otherwise back closes it.
                // In both cases the back event is consumed.
                if (panel != null && panel.b()) {
                    return true;
                }
                dismiss();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This is set in onStart because the dialog's window exists by then. The transparent
            // background and MATCH_PARENT size make the dialog cover the whole screen without the
            // default frame.
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
            dialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Registered here so that back presses reach onKey rather than the dialog's default
            // cancel.
            dialog.setOnKeyListener(this);
        }
    }

    /**
     * Shows the panel at once (showNow), so setNickName and hidePanel can be called right after.
     */
    public void showPanel(androidx.fragment.app.FragmentManager manager, String tag) {
        showNow(manager, tag);
    }

    /** Closes the panel, as after a send. */
    public void dismissPanel() {
        dismiss();
    }
}
