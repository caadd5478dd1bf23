package com.study.xuan.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for EasyTextView's widget (com.study.xuan.library, not served): a TextView that shows
 * a left text, an icon glyph and a right text in one line, each part in its own colour, on an
 * optional solid background with a stroke.
 * <p>
 * The view's own text (setText, {@link #K}, {@link #b(CharSequence)}) is the icon glyph, usually
 * an icon-font character. {@link #z}, {@link #b(String)}, {@link #x} and {@link #f} set the left
 * text (a label or a value such as a count or an address), {@link #Q} and {@link #c} the right
 * text (a value shown after the label, such as a distance or a remaining time). The two groups
 * of names come from the two obfuscation mappings the code was decompiled with. Parts that are
 * empty are left out, and the parts shown are separated by one space. A part without its own
 * colour uses the text colour.
 */
public class EasyTextView extends AppCompatTextView {

    /** False while the TextView constructor runs, so its own setText calls pass straight through. */
    private boolean ready;
    /** True while the combined text is handed to TextView. */
    private boolean building;
    /** The combined text last handed to TextView. */
    private String composed;

    private CharSequence icon = "";
    private CharSequence textLeft = "";
    private CharSequence textRight = "";
    private Integer iconColor;
    private Integer textLeftColor;

    private GradientDrawable shape;
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;

    public EasyTextView(Context context) {
        super(context);
        init();
    }

    public EasyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The text given in XML (or by the constructor) is the icon glyph.
        CharSequence initial = getText();
        icon = initial == null ? "" : initial.toString();
        ready = true;
    }

    /**
     * Sets the icon glyph: the view's own text. TextView itself sets its current text again (for
     * example when its transformation method changes); that combined text passes straight through.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!ready || building || (text != null && text.toString().equals(composed))) {
            super.setText(text, type);
            return;
        }
        icon = text == null ? "" : text;
        rebuild();
    }

    /** Sets the left text. */
    public void z(CharSequence text) {
        textLeft = text == null ? "" : text;
        rebuild();
    }

    /** Sets the left text from a string resource. */
    public void x(int resId) {
        z(getContext().getText(resId));
    }

    /** Sets the right text. */
    public void Q(CharSequence text) {
        textRight = text == null ? "" : text;
        rebuild();
    }

    /** Sets the icon glyph. */
    public void K(CharSequence icon) {
        setText(icon);
    }

    /** Sets the icon colour. */
    public void G(int color) {
        iconColor = color;
        rebuild();
    }

    /** Sets the left text colour. */
    public void L(int color) {
        textLeftColor = color;
        rebuild();
    }

    /** Sets the stroke colour of the background. */
    public void V(int color) {
        strokeColor = color;
        applyShape();
    }

    /** Sets the solid colour of the background. */
    public void F(int color) {
        solidColor = color;
        applyShape();
    }

    /** Sets the stroke width of the background, in pixels. */
    public void H(int widthPx) {
        strokeWidth = widthPx;
        applyShape();
    }

    /** Sets the left text (the other mapping's name for {@link #z}). */
    public void b(String text) {
        z(text);
    }

    /** Sets the icon glyph (the other mapping's name for {@link #K}). */
    public void b(CharSequence icon) {
        K(icon);
    }

    /** Sets the right text (the other mapping's name for {@link #Q}). */
    public void c(CharSequence text) {
        Q(text);
    }

    /** Sets the left text from a string resource (the other mapping's name for {@link #x}). */
    public void f(int resId) {
        x(resId);
    }

    private void rebuild() {
        if (!ready) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        append(sb, textLeft, textLeftColor);
        append(sb, icon, iconColor);
        append(sb, textRight, null);
        composed = sb.toString();
        building = true;
        try {
            super.setText(sb, BufferType.SPANNABLE);
        } finally {
            building = false;
        }
    }

    private static void append(SpannableStringBuilder sb, CharSequence part, Integer color) {
        if (part == null || part.length() == 0) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        int start = sb.length();
        sb.append(part);
        if (color != null) {
            sb.setSpan(new ForegroundColorSpan(color), start, sb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void applyShape() {
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
        }
        shape.setColor(solidColor);
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
    }
}
