/*
 * Bottom-aligned dialog for writing a reply or comment, where the user can switch between the soft
 * keyboard and an emoji panel placed where the keyboard was. The constructor stores the reply
 * target, the start mode, any draft text and the label choice. onCreateView builds the views,
 * records the keyboard height on each layout pass, reacts to the keyboard showing or hiding, and
 * wires the throttled emoji toggle and the send button. onStart widens the window and opens either
 * the panel or the keyboard. State shared across these callbacks: emojiPanelVisible,
 * dismissOnKeyboardClose, keyboardHeight and keyboardListenerReleased.
 */
package com.mivano.p7i.kitmoji;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.button.MaterialButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.net.BaseReplyEntity;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.databinding.reply.kitmoji.utils.EmojiInputController;
import com.mivano.p7i.kitmoji.qqface.QQEmoJiFragment;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.blankj.utilcode.util.BarUtils;

public class KitMoJiBottomDialog extends DialogFragment {

    private BaseReplyEntity replyEntity;
    private ImageView emojiToggleButton;
    private FrameLayout emojiContainer;
    private LinearLayout rootLayout;
    private ViewPager emojiViewPager;
    /**
     * When true, onStart taps the toggle so the dialog opens on the emoji panel; otherwise it
     * opens on the keyboard.
     */
    private boolean showEmojiOnStart = false;
    /**
     * When true, a keyboard-hidden event cancels the dialog. The toggle sets it false just before
     * hiding the keyboard itself, so that event resizes the panel instead. Each hide event sets it
     * back to true.
     */
    private boolean dismissOnKeyboardClose = true;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommonFragmentPagerAdapter pagerAdapter;
    /**
     * Last measured keyboard height in pixels, with the navigation bar height taken off. Stays 0
     * until the layout listener sees a gap of at least 200.
     */
    public int keyboardHeight = 0;
    /**
     * Changed only by updateEmojiIcon, which keeps this flag and the toggle icon matched.
     */
    private boolean emojiPanelVisible = false;
    private EditText inputEditText;
    private MaterialButton sendButton;
    private Activity activity;
    /**
     * Kept in a field so onDestroy can remove the same listener object it added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
    private OnSendListener sendListener;
    private Editable initialText;
    private boolean isComment;

    private Disposable clickDisposable;

    /**
     * Once set, the keyboard visibility callback returns at once without touching views. It is set
     * when a keyboard hide cancels the dialog and in onDestroy.
     */
    private boolean keyboardListenerReleased = false;

    private OnTextChangeListener textChangeListener;
    private TextView targetNameView;

    /**
     * For the system, which makes the dialog again after a rotation or a restore. The reply target
     * and the listeners come from the screen that opened it and are not kept, so that copy closes
     * at once and shows nothing.
     */
    public KitMoJiBottomDialog() {
    }

    /**
     * isComment is unboxed into a boolean field, so it must not be null.
     */
    public KitMoJiBottomDialog(BaseReplyEntity baseReplyEntity, boolean showEmojiOnStart, Editable initialText, Boolean isComment) {
        this.replyEntity = baseReplyEntity;
        this.showEmojiOnStart = showEmojiOnStart;
        this.initialText = initialText;
        this.isComment = isComment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MaterialDialogTheme);
        // A copy made without a reply target closes here. onCreateView, onStart and onDestroy
        // check the same null and skip their work.
        if (replyEntity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (replyEntity == null) {
            return null;
        }
        L.i("初始化KitMoJiBottomDialog");
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // The controller is fetched per activity and pointed at this dialog's input field.
        EmojiInputController mkEmoJiManager = EmojiInputController.getInstance(getActivity());
        View mView = inflater.inflate(R.layout.kitmoji_dialog_layout, container, false);
        activity = getActivity();
        emojiContainer = mView.findViewById(R.id.emoji_container);
        emojiToggleButton = mView.findViewById(R.id.cb_emoJi);
        targetNameView = mView.findViewById(R.id.tv_to_nick_name);
        inputEditText = mView.findViewById(R.id.editText);
        mkEmoJiManager.setEditText(inputEditText);//给输入框添加Emoji
        emojiViewPager = mView.findViewById(R.id.vp_emoji);
        sendButton = mView.findViewById(R.id.btn_send);
        // Send stays disabled until there is text; the draft check below sets its final state.
        sendButton.setEnabled(false);
        rootLayout = mView.findViewById(R.id.parent);
        emojiContainer.setVisibility(View.GONE);
        fragments.add(new QQEmoJiFragment());
        //这里可继续添加表情
        pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments);
        emojiViewPager.setAdapter(pagerAdapter);
        emojiViewPager.setCurrentItem(0);
        updateEmojiIcon(false);
        emojiToggleButton.setImageResource(R.drawable.weixin_smile);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // The bottom of the visible frame is where the keyboard's top edge begins, so the
                // space below it is the keyboard.
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                //计算键盘的高度
                int heightDifference = screenHeight - r.bottom;
                // Keyboard height is the root view height minus the visible frame bottom, in
                // pixels. A gap under 200 counts as closed and leaves keyboardHeight at its last
                // value. For example, 2340 minus 1500 gives 840, which is recorded after the
                // BarUtils.getNavBarHeight() value is subtracted.
                if (heightDifference >= 200) { //如果键盘的高度大于200，则是打开了，否则是关闭状态
                    keyboardHeight = heightDifference - BarUtils.getNavBarHeight();
                    L.i("keyboard height is recorded:" + keyboardHeight);

                    int nowHeight = emojiContainer.getHeight();
                    int needHeight = keyboardHeight;
                }
            }
        };
        // Runs on every layout pass of the dialog's root, so the height is measured again each
        // time the keyboard opens.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The callback's keyboardHeight parameter hides the field of the same name, so the delayed
        // task names the field as KitMoJiBottomDialog.this.keyboardHeight to use the measured
        // value.
        QMUIKeyboardHelper.setVisibilityEventListener(activity, new QMUIKeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public boolean onVisibilityChanged(boolean isShowing, int keyboardHeight) {
                if (keyboardListenerReleased) {
                    return true;
                }
                // 获取高度
                if (isShowing == true) {
                    // 键盘显示
                    emojiContainer.setVisibility(View.GONE);
                    // When the keyboard shows, the panel hides and the icon goes back to the
                    // smile, so a later tap opens the panel.
                    updateEmojiIcon(false);

                    //延迟一段时间等布局变化完后再设置高度
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtil.setViewHeight(emojiContainer, KitMoJiBottomDialog.this.keyboardHeight);
                        }
                    }, 200);
                } else {
                    // A hide that the user starts closes the dialog and turns the callback off. A
                    // hide started by the toggle keeps the dialog and sizes the panel from the
                    // saved EMOJI_PANEL_HEIGHT preference.
                    if (dismissOnKeyboardClose) {
                        emojiContainer.setVisibility(View.GONE);
                        if (getDialog() != null) {
                            getDialog().cancel();
                        }
                        keyboardListenerReleased = true;
                    } else {
                        ViewUtil.setViewHeight(emojiContainer, SPStaticUtils.getInt(SharedPrefKey.EMOJI_PANEL_HEIGHT.name()));
                    }
                    //防止延时引起的误判
                    dismissOnKeyboardClose = true;
                }
                // Returns false while the dialog stays open, and true once the callback has been
                // turned off.
                return keyboardListenerReleased;
            }
        });

        // Picks the label by isComment and puts the target's nickname after it.
        if (isComment) {
            targetNameView.setText("评论给 " + replyEntity.getNickName());
        } else {
            targetNameView.setText("回复给 " + replyEntity.getNickName());
        }

        // throttleFirst passes one tap, then drops any tap within the next second; taps at 0s,
        // 0.4s and 1.2s run the handler at 0s and 1.2s only.
        clickDisposable = RxView.clicks(emojiToggleButton).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    //更新emoji面板显示/隐藏
                    updateEmojiIcon(!emojiPanelVisible);
                    // The flag was just flipped, so this branch tests the new state: true means
                    // open the panel.
                    if (emojiPanelVisible) {
                        // Cleared before the keyboard hides, so the resulting hide event at the
                        // visibility callback keeps the dialog open.
                        dismissOnKeyboardClose = false;
                        if (QMUIKeyboardHelper.isKeyboardVisible(activity)) {
                            //当键盘开启时，会出来键盘被压缩重新展开
                            //先隐藏键盘
                            QMUIKeyboardHelper.hideKeyboard(inputEditText);
                        } else {
                            //如果没有打开键盘，直接设置为true，防止误判
                            dismissOnKeyboardClose = true;
                        }
                        emojiContainer.setVisibility(View.VISIBLE);
                        // The panel takes the saved preference height, not the measured keyboard
                        // height.
                        ViewUtil.setViewHeight(emojiContainer, SPStaticUtils.getInt(SharedPrefKey.EMOJI_PANEL_HEIGHT.name()));
                    } else {
                        // Switching back hides the panel, reopens the keyboard and gives the
                        // hidden container the keyboard's height.
                        emojiContainer.setVisibility(View.GONE);
                        QMUIKeyboardHelper.showKeyboard(inputEditText, false);
                        ViewUtil.setViewHeight(emojiContainer, keyboardHeight);
                    }
                });
        // Calls sendListener with no null check, so setOnSendListener must be called before the
        // user can tap. Appending "" turns the Editable into a String. The dialog stays open after
        // sending.
        sendButton.setOnClickListener(v->{
            sendListener.onSend(inputEditText.getText() + "", replyEntity);
        });

        // Empty means null or zero length, so a draft of only spaces still enables send.
        if(!StringUtils.isEmpty(initialText)) {
            inputEditText.setText(initialText);
            sendButton.setEnabled(true);
        }else {
            sendButton.setEnabled(false);
        }

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same empty rule on every edit, then passes the current text to the
                // optional listener.
                if(StringUtils.isEmpty(s)){
                    sendButton.setEnabled(false);
                }else {
                    sendButton.setEnabled(true);
                }
                if(textChangeListener != null) {
                    textChangeListener.onTextChanged2(s);
                }
            }
        });

        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the guard, so even a copy that closed early turns off the visibility
        // callback.
        keyboardListenerReleased = true;
        if (replyEntity == null) {
            // A copy without a reply target never built its views, so rootLayout and
            // clickDisposable are null here.
            return;
        }
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener); //手动移除，防止泄漏
        // Stops the throttled toggle subscription, which holds references to this dialog's views.
        clickDisposable.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (replyEntity == null) {
            return;
        }
        // The window width is set to the display width; the current height attribute is kept.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Assign window properties to fill the parent
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        //设置出入动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
        if (showEmojiOnStart) {
            // performClick goes through the RxView stream, so the toggle handler flips the flag
            // from false to true and opens the panel.
            emojiToggleButton.performClick(); //弹出
        } else { //关闭
            // Sets the flag to true and shows the keyboard icon while the keyboard, not the panel,
            // is about to open.
            updateEmojiIcon(true);
            //直接设置高度，不执行动画
            emojiContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Runs later from the view's message queue. It opens the keyboard and gives
                    // the hidden panel container the last recorded keyboard height.
                    QMUIKeyboardHelper.showKeyboard(inputEditText, false);
                    ViewUtil.setViewHeight(emojiContainer, keyboardHeight);
                }
            });
        }
    }

    /**
     * 根据是否显示表情面板来更新按钮图标
     *
     * @param showEmoji 是否显示表情面板
     */
    private void updateEmojiIcon(boolean showEmoji) {
        // True shows the keyboard icon, so a tap returns to the keyboard; false shows the smile
        // icon, so a tap opens the panel.
        emojiPanelVisible = showEmoji;
        if (showEmoji) {
            emojiToggleButton.setImageResource(R.drawable.weixin_keyboard);
        } else {
            emojiToggleButton.setImageResource(R.drawable.weixin_smile);
        }
    }

    public void setOnSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * 发送按钮监听
     */
    public interface OnSendListener{
        /**
         * Receives the input text as a String, along with the reply target given to the
         * constructor.
         */
        void onSend(String text, BaseReplyEntity baseReplyEntity);
    }

    /**
     * Optional; when set, it is called after every edit of the input field.
     */
    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * 输入框文本更新监听
     */
    public interface OnTextChangeListener{
        void onTextChanged2(CharSequence text);
    }
}
