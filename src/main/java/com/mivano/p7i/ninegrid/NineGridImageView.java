/*
 * Image cell that, when count is above zero, covers its image with a translucent mask and draws a
 * centred "+N" label on top. NineGridView uses it for the last cell when there are more images
 * than cells. While a finger is down it darkens its drawable, and it drops its drawable when
 * detached from the window.
 */
package com.mivano.p7i.ninegrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

public class NineGridImageView extends AppCompatImageView {

    private int count = 0;
    /**
     * ARGB value with alpha 0x88, a half-transparent black drawn over the whole image.
     */
    private int maskColor = 0x88000000;
    /**
     * Starts as 35 in sp and is converted to px in the constructor, while setTextSize takes pixels
     * as given with no conversion.
     */
    private float textSize = 35;
    private int textColor = 0xffffffff;
    private TextPaint textPaint;
    private String text = "";

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At a density of 3, 35sp becomes 105px.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize, getContext().getResources().getDisplayMetrics());
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    /**
     * A count of 0 turns the overlay off in onDraw even though the text becomes "+0".
     */
    public void setCount(int count) {
        this.count = count;
        text = "+" + count;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count > 0) {
            // Paints the mask over the full canvas after the image has been drawn.
            canvas.drawColor(maskColor);
            // Ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs vertically. Example: height 300, ascent -30 and descent 8 give 150 + 11 =
            // 161.
            float y = getHeight() / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(text, getWidth() / 2, y, textPaint);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the drawable reference; NineGridView asks its loader again on each layout pass,
        // which fills the cell back in.
        setImageDrawable(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns the superclass result, so click handling still works under the pressed effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下变暗
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // MULTIPLY with gray darkens every pixel of the drawable until ACTION_UP or
                    // ACTION_CANCEL clears the filter.
                    drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起恢复
                Drawable drawableUp = getDrawable();
                if (drawableUp != null) {
                    drawableUp.clearColorFilter();
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public int getCount() {
        return count;
    }

    public int getMaskColor() {
        return maskColor;
    }
}
