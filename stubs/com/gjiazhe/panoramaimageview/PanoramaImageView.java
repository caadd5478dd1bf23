package com.gjiazhe.panoramaimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PanoramaImageView (com.gjiazhe.panoramaimageview, not served): an image view that
 * fills its bounds like CENTER_CROP and, fed by a {@link GyroscopeObserver}, slides the part of
 * the picture that overflows the view horizontally (or vertically for a tall picture) as the phone
 * is tilted: progress -1 shows one edge, 0 the centre, 1 the other edge. The observer is attached
 * with {@code setGyroscopeObserver} or the obfuscated {@code a}/{@code i}.
 */
public class PanoramaImageView extends AppCompatImageView {
    private GyroscopeObserver observer;
    private float progress;

    public PanoramaImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public PanoramaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public PanoramaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Attaches the observer whose tilt moves the picture (null detaches). */
    public void setGyroscopeObserver(GyroscopeObserver observer) {
        if (this.observer != null) {
            this.observer.removeView(this);
        }
        this.observer = observer;
        if (observer != null) {
            observer.addView(this);
        }
    }

    /** Same as {@link #setGyroscopeObserver}. */
    public void a(GyroscopeObserver observer) {
        setGyroscopeObserver(observer);
    }

    /** Same as {@link #setGyroscopeObserver}. */
    public void i(GyroscopeObserver observer) {
        setGyroscopeObserver(observer);
    }

    void updateProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || getScaleType() != ScaleType.CENTER_CROP || viewWidth <= 0
                || viewHeight <= 0 || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        float scale = Math.max(viewWidth / (float) drawable.getIntrinsicWidth(),
                viewHeight / (float) drawable.getIntrinsicHeight());
        float overflowX = (drawable.getIntrinsicWidth() * scale - viewWidth) / 2f;
        float overflowY = (drawable.getIntrinsicHeight() * scale - viewHeight) / 2f;
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + viewWidth,
                getPaddingTop() + viewHeight);
        if (overflowX >= overflowY) {
            canvas.translate(progress * overflowX, 0);
        } else {
            canvas.translate(0, progress * overflowY);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
