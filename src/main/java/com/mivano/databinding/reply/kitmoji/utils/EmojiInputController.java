/*
 * Inserts emoji keys into one shared EditText when grid items are tapped, and turns a tap on the
 * last grid item into a backspace. getInstance hands out a single controller and stores the
 * application context that EmojiSpanFormatter later uses to build image spans. setEditText picks
 * the target box and registers an attach-state listener. That listener drops the reference while
 * the box is off-window and restores it on re-attach if no other box was set meanwhile. Click
 * listeners from createItemClickListener read the editText field at click time, so a box set after
 * a listener was made is still the one edited.
 */
package com.mivano.databinding.reply.kitmoji.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import adapter.EmojiGridAdapter;

/**
 * 输入控制器，用来处理EditText的删除、表情选项选中等操作
 */

public class EmojiInputController {

    private static EmojiInputController instance;

    /**
     * Replaced on every getInstance call with the caller's application context, which outlives any
     * single Activity.
     */
    private static Context context;
    private EditText editText;

    // 编辑框离开窗口时释放引用，重新附加时恢复
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (editText == null) {
                editText = (EditText) v;
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (editText == v) {
                editText = null;
            }
        }
    };


    public static EmojiInputController getInstance(Context context) {
        EmojiInputController.context = context.getApplicationContext();

        if (instance == null) {
            synchronized (EmojiInputController.class) {
                if (instance == null) {
                    instance = new EmojiInputController();
                }
            }
        }
        return instance;
    }

    //设置编辑框
    public void setEditText(EditText editText) {
        if (this.editText != null) {
            this.editText.removeOnAttachStateChangeListener(attachListener);
        }
        this.editText = editText;
        if (editText != null) {
            // Removing before adding keeps the listener registered only once when the same
            // EditText is set twice in a row.
            editText.removeOnAttachStateChangeListener(attachListener);
            editText.addOnAttachStateChangeListener(attachListener);
        }
    }

    /**
     * 创建一个AdapterView.OnItemClickListener，用于监听表情选项点击事件
     */
    public AdapterView.OnItemClickListener createItemClickListener(final int smileyType) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 获取适配器
                Adapter adapter = parent.getAdapter();
                // 只处理表情适配器EmojiGridAdapter
                if (adapter instanceof EmojiGridAdapter) {
                    EmojiGridAdapter emotionAdapter = (EmojiGridAdapter)adapter;

                    // 如果点击的是最后一个表情（即退格图标），模拟键盘退格键删除字符
                    //最后一个一定是退格键
                    if (position == emotionAdapter.getCount() - 1) {
                        // Only an ACTION_DOWN for KEYCODE_DEL is dispatched, and the box handles
                        // it as a backspace press.
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        editText.dispatchKeyEvent(event);
                    } else {
                        // 获取表情名：键名
                        String mapKey = emotionAdapter.getItem(position);
                        // 获取当前光标位置
                        int cursorStart = editText.getSelectionStart();

                        // 定义StringBuilder，用于描述要在输入框追加的文字
                        StringBuilder stringBuilder = new StringBuilder(editText.getText().toString());
                        //以光标位置追加
                        stringBuilder.insert(cursorStart, mapKey);

                        // 设置文本
                        CharSequence spannable = EmojiSpanFormatter.buildEmojiSpannable(smileyType, context, editText,
                                stringBuilder.toString());
                        // The whole text is rebuilt, so every key in it, not just the new one,
                        // gets its image span again. Example: text "ab", cursor 1 and key "[x]"
                        // give "a[x]b", and the cursor then moves to 1 + 3 = 4. With a range
                        // selected, the key goes before it and the selected text stays.
                        editText.setText(spannable);
                        // 定位光标
                        editText.setSelection(cursorStart + mapKey.length());
                    }
                }
            }
        };
    }
}
