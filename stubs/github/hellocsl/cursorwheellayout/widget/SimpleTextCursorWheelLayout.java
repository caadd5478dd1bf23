package github.hellocsl.cursorwheellayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import github.hellocsl.cursorwheel.b;

/**
 * Stand-in for CursorWheelLayout's SimpleTextCursorWheelLayout
 * (github.hellocsl.cursorwheellayout.widget, not served): the round cursor menu ({@link b}) used
 * with the simple text adapter.
 */
public class SimpleTextCursorWheelLayout extends b {
    public SimpleTextCursorWheelLayout(Context context) {
        super(context);
    }

    public SimpleTextCursorWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
