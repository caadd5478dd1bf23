package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.d.a;

/**
 * Stand-in for BoomMenu's TextOutsideCircleButton under its obfuscated name
 * (com.nightonke.boommenu.BoomButtons, not served): a round coloured button with an image in it
 * and a label under it, built from a {@link b_2}.
 */
public class l_2 extends a {

    private final TextView textView;

    /** Builds the button described by the builder. */
    public l_2(Context context, b_2 builder) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int circleSize = (int) (64 * density);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (builder.imageRes != 0) {
            image.setImageResource(builder.imageRes);
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(builder.normalColor);
        Drawable background = circle;
        if (builder.rippleEffect) {
            background = new RippleDrawable(ColorStateList.valueOf(0x33FFFFFF), circle, null);
        }
        image.setBackground(background);
        Rect padding = builder.imagePadding;
        if (padding != null) {
            image.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        column.addView(image, new LinearLayout.LayoutParams(circleSize, circleSize));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(builder.textColor);
        if (builder.textRes != 0) {
            textView.setText(builder.textRes);
        }
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (6 * density);
        column.addView(textView, textParams);

        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        setClickable(true);
    }

    @Override
    public TextView k() {
        return textView;
    }

    /**
     * Stand-in for TextOutsideCircleButton.Builder under its obfuscated name: describes one button
     * of a {@link com.nightonke.boommenu.BoomMenuButton}; the menu builds the button when it opens.
     */
    public static class b_2 {

        private int normalColor = Color.GRAY;
        private int imageRes;
        private Rect imagePadding;
        private int textRes;
        private boolean rippleEffect;
        private int textColor = Color.WHITE;

        public b_2() {
        }

        /** Sets the colour of the circle. */
        public b_2 l(int color) {
            normalColor = color;
            return this;
        }

        /** Sets the image shown in the circle. */
        public b_2 o(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        /** Sets the padding between the circle and its image, in pixels. */
        public b_2 g(Rect padding) {
            imagePadding = padding == null ? null : new Rect(padding);
            return this;
        }

        /** Sets the label from a string resource. */
        public b_2 R(int textRes) {
            this.textRes = textRes;
            return this;
        }

        /** Shows a ripple on the circle when it is pressed. */
        public b_2 y(boolean rippleEffect) {
            this.rippleEffect = rippleEffect;
            return this;
        }

        /** Sets the label colour. */
        public b_2 r(int color) {
            textColor = color;
            return this;
        }
    }
}
