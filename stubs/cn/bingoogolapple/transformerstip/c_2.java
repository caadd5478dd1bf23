package cn.bingoogolapple.transformerstip;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for BGATransformersTip's SimpleTextTip under an obfuscated name
 * (cn.bingoogolapple.transformerstip, not served): a {@link d_2} tip showing one text in a
 * speech bubble ({@link a_2}) whose arrow points at the anchor. Setters (all return this):
 * {@code Y} text, {@code b0} text padding (dp), {@code W} text colour, {@code f0} text size (sp),
 * {@code a0} text gravity, {@code T} corner radius (dp), {@code v} arrow gravity (edge 0x100 top /
 * 0x200 bottom, plus 0x1 centre / 0x2 start / 0x4 end), {@code D} bubble colour, {@code I} shadow
 * colour, {@code w} arrow height (dp), {@code G} arrow half-width (dp), {@code y}/{@code A} shadow
 * x/y offset (dp), {@code K} shadow radius (dp), {@code M} tip gravity (see {@link d_2}),
 * {@code N}/{@code P} tip x/y offset (dp), {@code C} dismiss on a touch outside, {@code F} dismiss on
 * a tap on the tip. {@code R()} shows the tip and returns it.
 */
public class c_2 extends d_2 {
    private final TextView textView;
    private final a_2 bubble;
    private boolean dismissOnTipClick;

    public c_2(View anchor) {
        super(anchor);
        textView = new TextView(anchor.getContext());
        textView.setTextColor(Color.BLACK);
        bubble = new a_2(anchor.getContext(), null);
        textView.setBackground(bubble);
        setContentView(textView);
        setOutsideTouchable(true);
    }

    public c_2 Y(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public c_2 b0(int paddingDp) {
        int padding = Math.round(bubble.dp(paddingDp));
        textView.setPadding(padding, padding, padding, padding);
        return this;
    }

    public c_2 W(int color) {
        textView.setTextColor(color);
        return this;
    }

    public c_2 f0(int sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public c_2 a0(int gravity) {
        textView.setGravity(gravity);
        return this;
    }

    public c_2 T(int radiusDp) {
        bubble.cornerRadius = bubble.dp(radiusDp);
        return this;
    }

    public c_2 v(int arrowGravity) {
        bubble.arrowGravity = arrowGravity;
        return this;
    }

    public c_2 D(int color) {
        bubble.bgColor = color;
        return this;
    }

    public c_2 I(int color) {
        bubble.shadowColor = color;
        return this;
    }

    public c_2 w(int heightDp) {
        bubble.arrowHeight = bubble.dp(heightDp);
        return this;
    }

    public c_2 G(int halfWidthDp) {
        bubble.arrowHalfWidth = bubble.dp(halfWidthDp);
        return this;
    }

    public c_2 y(int dxDp) {
        bubble.shadowDx = bubble.dp(dxDp);
        return this;
    }

    public c_2 A(int dyDp) {
        bubble.shadowDy = bubble.dp(dyDp);
        return this;
    }

    public c_2 K(int radiusDp) {
        bubble.shadowRadius = bubble.dp(radiusDp);
        return this;
    }

    public c_2 M(int tipGravity) {
        this.tipGravity = tipGravity;
        return this;
    }

    public c_2 N(int offsetXDp) {
        offsetX = Math.round(bubble.dp(offsetXDp));
        return this;
    }

    public c_2 P(int offsetYDp) {
        offsetY = Math.round(bubble.dp(offsetYDp));
        return this;
    }

    public c_2 C(boolean dismissOnOutsideTouch) {
        setOutsideTouchable(dismissOnOutsideTouch);
        return this;
    }

    public c_2 F(boolean dismissOnTipClick) {
        this.dismissOnTipClick = dismissOnTipClick;
        return this;
    }

    /** Shows the tip at its anchor and returns it. */
    public d_2 R() {
        int basePadding = Math.round(bubble.dp(8));
        if (textView.getPaddingLeft() == 0 && textView.getPaddingTop() == 0) {
            textView.setPadding(basePadding, basePadding, basePadding, basePadding);
        }
        bubble.b(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTipClick) {
                    dismiss();
                }
            }
        });
        showAtAnchor();
        return this;
    }
}
