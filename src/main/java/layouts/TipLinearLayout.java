/*
 * LinearLayout whose background is an a_2 built from the inflation context and attributes, given
 * this view through b, then installed.
 */
package layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.bingoogolapple.transformerstip.a_2;

/**
 * @Title: TipLinearLayout
 * @Package layouts
 * @Description: 以transformerstip背景绘制的线性布局
 * 
 */
public class TipLinearLayout extends LinearLayout {

    /**
     * Two-argument form used when Android inflates the view from XML.
     */
    public TipLinearLayout(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, meaning no default style attribute.
        this(context, attrs, 0);
    }

    public TipLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Setup must follow super, which applies any XML background first.
        super(context, attrs, defStyleAttr);
        a_2 drawable = new a_2(context, attrs);
        drawable.b(this);
        // Replaces any android:background from XML with the a_2 drawable.
        setBackground(drawable);
    }

}
