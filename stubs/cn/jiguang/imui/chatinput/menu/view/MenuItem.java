package cn.jiguang.imui.chatinput.menu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Stand-in for Aurora IMUI's MenuItem (cn.jiguang.imui.chatinput.menu.view, not served): one
 * button of the chat input's menu bar (voice, photo, camera, emoji...). The code only passes it to
 * its own menu listener, so it is a plain image button.
 */
public class MenuItem extends AppCompatImageButton {
    public MenuItem(Context context) {
        super(context);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
