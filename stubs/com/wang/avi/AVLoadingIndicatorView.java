package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a loading indicator, three dots
 * pulsing one after the other. {@link #show()} makes it visible and starts the animation,
 * {@link #hide()} stops it and makes the view GONE. The animation also runs only while the view is
 * visible and attached.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dot color is fixed gray and no layout attributes are read, unlike the library, whose
        // XML attributes choose the indicator style and color.
        paint.setColor(Color.GRAY);
    }

    /** Makes the indicator visible and animating. */
    public void show() {
        // Showing here is immediate, while the library's show() posts it after a short delay and
        // its hide() may wait until a minimum shown time has passed.
        setVisibility(VISIBLE);
        startAnimation();
    }

    /** Stops the animation and hides the indicator (GONE). */
    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    private void startAnimation() {
        if (animator != null || getVisibility() != VISIBLE || !isAttachedToWindow()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(48 * density), widthMeasureSpec),
                resolveSize(Math.round(16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float maxRadius = Math.min(width / 6f, height / 2f);
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < 3; i++) {
            float local = (phase - i / 3f + 1f) % 1f;
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * local));
            float cx = getPaddingLeft() + width * (2 * i + 1) / 6f;
            canvas.drawCircle(cx, cy, maxRadius * scale, paint);
        }
    }
}
