package github.hellocsl.cursorwheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * Stand-in for CursorWheelLayout under an obfuscated name (github.hellocsl.cursorwheel, not
 * served): a round menu whose items (from the adapter set with {@code a(adapter)}) sit evenly on a
 * circle, item 0 at the top and the rest following clockwise. A cursor mark at the top points at
 * the selected item. The user turns the wheel by dragging around its centre; on release it snaps
 * so the item nearest the top is under the cursor. A tap on an item turns that item to the top.
 * When the wheel comes to rest on another item than before, the listener ({@code a(listener)}) is
 * told it; {@code c()} = index of the selected item (0 at first).
 */
public class b extends ViewGroup {

    /** Told the item that came to rest under the cursor. */
    public interface f_2 {
        void a(b parent, View view, int position);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private f.a.a.a.b adapter;
    private f_2 listener;
    private int selected;
    /** Clockwise turn of the wheel in degrees; item i sits at -90 + i * step + rotation. */
    private float rotation;
    private float lastAngle;
    private float downX;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public b(Context context) {
        this(context, null);
    }

    public b(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        ringPaint.setColor(Color.argb(0xee, 0xff, 0xff, 0xff));
        cursorPaint.setColor(Color.parseColor("#FF3F51B5"));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the items of the wheel; the first item is selected. */
    public void a(f.a.a.a.b adapter) {
        cancelAnimation();
        this.adapter = adapter;
        removeAllViews();
        selected = 0;
        rotation = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                View child = adapter.getView(this, i);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        turnTo(position);
                    }
                });
                addView(child);
            }
        }
        markSelected();
        requestLayout();
    }

    public void a(f_2 listener) {
        this.listener = listener;
    }

    /** Index of the item under the cursor. */
    public int c() {
        return selected;
    }

    private float step() {
        return getChildCount() == 0 ? 360f : 360f / getChildCount();
    }

    private int itemSize() {
        return Math.min(getMeasuredWidth(), getMeasuredHeight()) / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = Math.round(getResources().getDisplayMetrics().density * 200);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int size = Math.min(width, height) / 4;
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        float cx = (r - l) / 2f;
        float cy = (bottom - t) / 2f;
        int size = itemSize();
        float radius = Math.min(r - l, bottom - t) / 2f - size / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            double angle = Math.toRadians(-90 + i * step() + rotation);
            int x = Math.round(cx + (float) (radius * Math.cos(angle)) - size / 2f);
            int y = Math.round(cy + (float) (radius * Math.sin(angle)) - size / 2f);
            getChildAt(i).layout(x, y, x + size, y + size);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, outer, ringPaint);
        float mark = outer / 12f;
        Path cursor = new Path();
        cursor.moveTo(cx - mark, 0);
        cursor.lineTo(cx + mark, 0);
        cursor.lineTo(cx, mark * 1.5f);
        cursor.close();
        canvas.drawPath(cursor, cursorPaint);
    }

    private float angleOf(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastAngle = angleOf(downX, downY);
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastAngle = angleOf(event.getX(), event.getY());
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimation();
                downX = event.getX();
                downY = event.getY();
                lastAngle = angleOf(downX, downY);
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float angle = angleOf(event.getX(), event.getY());
                    float delta = angle - lastAngle;
                    if (delta > 180) {
                        delta -= 360;
                    } else if (delta < -180) {
                        delta += 360;
                    }
                    lastAngle = angle;
                    rotation += delta;
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    turnTo(nearestToTop());
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The item whose angle is closest to the cursor at the top. */
    private int nearestToTop() {
        // item i is at the top when rotation == -i * step (mod 360)
        float turns = -rotation / step();
        int index = Math.round(turns) % getChildCount();
        return index < 0 ? index + getChildCount() : index;
    }

    /** Turns the wheel the short way until the item is at the top, then selects it. */
    private void turnTo(final int position) {
        cancelAnimation();
        float target = -position * step();
        float delta = (target - rotation) % 360;
        if (delta > 180) {
            delta -= 360;
        } else if (delta < -180) {
            delta += 360;
        }
        animator = ValueAnimator.ofFloat(rotation, rotation + delta);
        animator.setDuration((long) (150 + Math.abs(delta) * 2));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                requestLayout();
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
                    settle(position);
                }
            }
        });
        animator.start();
    }

    private void settle(int position) {
        rotation = (-position * step()) % 360;
        requestLayout();
        boolean changed = position != selected;
        selected = position;
        markSelected();
        if (changed && listener != null) {
            listener.a(this, getChildAt(position), position);
        }
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == selected);
            child.setAlpha(i == selected ? 1f : 0.6f);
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
