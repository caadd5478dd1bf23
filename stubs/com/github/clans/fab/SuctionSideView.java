package com.github.clans.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for SuctionSideView (a local fork of the clans FloatingActionButton library, in no
 * release): a container (usually holding a floating button) the user can drag anywhere inside its
 * parent; on release it glides to the nearer left or right side of the parent and sticks there.
 * A tap without dragging reaches the children as usual. The listener set with {@code h(..)} hears
 * {@code start()} when a drag begins and {@code a()} when the view has settled at the side.
 */
public class SuctionSideView extends FrameLayout {

    /** Told when a drag starts ({@code start}) and when the view has settled ({@code a}). */
    public interface b_2 {
        void a();

        void start();
    }

    private final int touchSlop;
    private b_2 listener;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;
    /** start() was told and a() not yet. */
    private boolean moving;

    public SuctionSideView(Context context) {
        this(context, null);
    }

    public SuctionSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuctionSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void h(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                begin(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return movedPastSlop(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                begin(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && movedPastSlop(event)) {
                    dragging = true;
                }
                if (dragging) {
                    follow(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    snapToSide();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void begin(MotionEvent event) {
        animate().cancel();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        startTranslationX = getTranslationX();
        startTranslationY = getTranslationY();
        dragging = false;
    }

    private boolean movedPastSlop(MotionEvent event) {
        return Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > touchSlop;
    }

    private void follow(MotionEvent event) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!moving) {
            moving = true;
            if (listener != null) {
                listener.start();
            }
        }
        View parent = (View) getParent();
        float tx = startTranslationX + event.getRawX() - downRawX;
        float ty = startTranslationY + event.getRawY() - downRawY;
        if (parent != null) {
            tx = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), tx));
            ty = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), ty));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }

    private void snapToSide() {
        View parent = (View) getParent();
        if (parent == null) {
            finish();
            return;
        }
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        float target = centerX < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).setListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                if (!cancelled) {
                    finish();
                }
            }
        }).start();
    }

    private void finish() {
        moving = false;
        if (listener != null) {
            listener.a();
        }
    }
}
