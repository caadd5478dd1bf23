package cn.jiguang.imui.chatinput.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for Aurora IMUI's MenuFeature (cn.jiguang.imui.chatinput.menu.view, not served): the
 * panel a menu item opens under the chat input (e.g. the photo or emoji panel). The code only
 * passes it to its own menu listener, so it is a plain vertical container.
 */
public class MenuFeature extends LinearLayout {
    public MenuFeature(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MenuFeature(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
