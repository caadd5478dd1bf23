package com.weigan.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LoopView (com.weigan.loopview, not served): a vertical wheel picker. It shows its
 * items as rows, the middle row (between two lines, darker and larger) being the selected one. The
 * user drags or flings the rows; when they come to rest the nearest row snaps to the middle, and if
 * that is another item than before the listener is told its index. A tap on a row above or below
 * the middle scrolls that row to the middle. {@code g()} = index of the selected item,
 * {@code p(index)} = select an item at once (no listener call). {@code setItems} keeps the selected
 * index, limited to the new list.
 */
public class LoopView extends View {
    private static final int VISIBLE_ROWS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private final int touchSlop;
    private final int maxFlingVelocity;
    private OnItemSelectedListener listener;
    private int selected;
    private float scroll;
    private float lastY;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text sizes and colors are fixed here and no layout attributes are read, unlike the
        // library, whose XML attributes set them.
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setColor(Color.parseColor("#FFAFAFAF"));
        textPaint.setTextSize(16 * scaled);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.parseColor("#FF313131"));
        centerPaint.setTextSize(18 * scaled);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#FFC5C5C5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** Replaces the items; the selected index is kept if it still exists, else the last item is selected. */
    public void setItems(List<String> newItems) {
        cancelAnimation();
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        scroll = selected * itemHeight();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Index of the selected item. */
    public int g() {
        return selected;
    }

    /** Selects the item at index at once, without telling the listener. */
    public void p(int index) {
        cancelAnimation();
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        scroll = selected * itemHeight();
        invalidate();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(itemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        int width = Math.round(getResources().getDisplayMetrics().density * 200);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int middle = Math.round(scroll / itemHeight);
        int rows = (int) Math.ceil(getHeight() / itemHeight / 2f) + 1;
        for (int index = middle - rows; index <= middle + rows; index++) {
            // Rows past either end are left blank and the wheel stops there, unlike the library,
            // which wraps the items around by default unless told not to loop.
            if (index < 0 || index >= items.size()) {
                continue;
            }
            // Rows are drawn flat at even spacing with one of two fixed text sizes, unlike the
            // library, which draws them curved as on a turning cylinder.
            float rowCenter = centerY + index * itemHeight - scroll;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2f ? centerPaint : textPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(items.get(index), centerX,
                    rowCenter - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimation();
                lastY = event.getY();
                downY = lastY;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float min = -itemHeight / 2f;
                    float max = (items.size() - 1) * itemHeight + itemHeight / 2f;
                    scroll = Math.max(min, Math.min(max, scroll - dy));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    target = Math.round((scroll - velocity * 0.25f) / itemHeight);
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = Math.round((scroll + event.getY() - centerY) / itemHeight);
                }
                releaseTracker();
                scrollToIndex(Math.max(0, Math.min(items.size() - 1, target)));
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                scrollToIndex(Math.max(0, Math.min(items.size() - 1, Math.round(scroll / itemHeight))));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void scrollToIndex(final int index) {
        cancelAnimation();
        float end = index * itemHeight();
        animator = ValueAnimator.ofFloat(scroll, end);
        animator.setDuration((long) Math.min(600, 150 + Math.abs(end - scroll) / 3));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scroll = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    animator = null;
                    settle(index);
                }
            }
        });
        animator.start();
    }

    private void settle(int index) {
        scroll = index * itemHeight();
        invalidate();
        boolean changed = index != selected;
        selected = index;
        if (changed && listener != null) {
            listener.onItemSelected(index);
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }
}
