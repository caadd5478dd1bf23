package com.github.pavlospt.roundedletterview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for RoundedLetterView (com.github.pavlospt.roundedletterview, not served): a filled
 * circle with a short text (e.g. a province's one-letter short name) centred in it.
 * {@code a}/{@code j} set the text; {@code setBackgroundColor} sets the circle's colour (the corners
 * outside the circle stay transparent). The text is white and sized to the circle.
 */
public class RoundedLetterView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String title = "";

    public RoundedLetterView(Context context) {
        this(context, null);
    }

    public RoundedLetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the text shown in the circle. */
    public void a(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    /** Sets the text shown in the circle (same as {@link #a(String)}). */
    public void j(String title) {
        a(title);
    }

    /** Colours the circle. */
    @Override
    public void setBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(fallback, widthMeasureSpec),
                resolveSize(fallback, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (!title.isEmpty()) {
            textPaint.setTextSize(radius * (title.length() > 1 ? 0.8f : 1.1f));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(title, cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }
}
