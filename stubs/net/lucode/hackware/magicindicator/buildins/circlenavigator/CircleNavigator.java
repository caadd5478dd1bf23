/*
 * Draws one outlined dot per page, centred as a row in the view, plus a filled dot that slides
 * from the current dot towards the next by the pager's scroll offset. Page events only store the
 * position and offset and redraw. A tap reports the index of the dot nearest to it.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for MagicIndicator's CircleNavigator (net.lucode.hackware.magicindicator, not served):
 * a centred row of outlined dots, one per page, with a filled dot that follows the pager. A tap
 * reports the index of the nearest dot to the click listener.
 */
public class CircleNavigator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final float strokeWidth;
    private int circleCount;
    private int circleColor = Color.LTGRAY;
    private int position;
    private float positionOffset;
    private OnCircleClickListener circleClickListener;

    /** Told the index of the dot that was tapped. */
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        spacing = 8f * density;
        strokeWidth = 1f * density;
    }

    /** Sets the number of dots. */
    public void u(int count) {
        circleCount = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    /** Sets the colour of the dots. */
    public void t(int color) {
        circleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth() + strokeWidth * 2)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(radius * 2 + strokeWidth * 2)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float contentWidth() {
        if (circleCount == 0) {
            return 0;
        }
        return circleCount * radius * 2 + (circleCount - 1) * spacing;
    }

    private float circleX(int index) {
        float start = (getWidth() - contentWidth()) / 2f + radius;
        return start + index * (radius * 2 + spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleCount == 0) {
            return;
        }
        float cy = getHeight() / 2f;
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(circleX(i), cy, radius, paint);
        }
        int current = Math.max(0, Math.min(position, circleCount - 1));
        int next = Math.min(current + 1, circleCount - 1);
        float x = circleX(current) + (circleX(next) - circleX(current)) * positionOffset;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                int nearest = 0;
                float best = Float.MAX_VALUE;
                for (int i = 0; i < circleCount; i++) {
                    float distance = Math.abs(event.getX() - circleX(i));
                    if (distance < best) {
                        best = distance;
                        nearest = i;
                    }
                }
                circleClickListener.onClick(nearest);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
