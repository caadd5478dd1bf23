/*
 * A CoordinatorLayout whose children can be dragged freely with a ViewDragHelper, with capture and
 * release events forwarded to a DragListener. Touches go to the helper first, in both intercept
 * and touch handling, and otherwise fall back to CoordinatorLayout's own handling. targetViews
 * limits which children may be captured; while it is empty, any visible child can be.
 */
package com.mivano.p7i.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class DraggableCoordinatorLayout extends CoordinatorLayout {
    /**
     * Adding the same view twice stores it twice, and removeDraggableChild removes one copy, so it
     * stays in the list until removed as many times. Removing the last entry makes every visible
     * child draggable again.
     */
    private final List<View> targetViews = new ArrayList<>();
    /**
     * Declared before dragHelper because that field's initializer passes this callback to
     * ViewDragHelper.create. Field initializers run in order, so swapping the two would pass null.
     */
    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child.getVisibility() == View.VISIBLE && isDragAllowed(child);
        }
        @Override
        public int getViewHorizontalDragRange(View child) {
            return child.getWidth();
        }
        @Override
        public int getViewVerticalDragRange(View child) {
            return child.getHeight();
        }

        // Positions pass through unchanged, so a child can be dragged past the layout's edges.
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return left;
        }
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (dragListener != null) {
                dragListener.onViewReleased(releasedChild, xvel, yvel);
            }
        }
        // The second argument ViewDragHelper supplies to onViewCaptured is the active pointer id;
        // it is forwarded as the listener's state argument.
        @Override
        public void onViewCaptured(@NonNull View releasedChild, int state) {
            if (dragListener != null) {
                dragListener.onViewPositionChanged(releasedChild, state);
            }
        }
    };
    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, dragCallback);
    private DragListener dragListener;

    public DraggableCoordinatorLayout(Context context) {
        this(context, null);
    }

    public DraggableCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isDragAllowed(View child) {
        return targetViews.isEmpty() || targetViews.contains(child);
    }

    public void addDraggableChild(View child) {
        if (child.getParent() != this)
            throw new IllegalArgumentException();
        targetViews.add(child);
    }

    public void removeDraggableChild(View child) {
        if (child.getParent() != this)
            throw new IllegalArgumentException();
        targetViews.remove(child);
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    /**
     * Once the helper starts a drag on a capturable child it takes over the gesture. Until then,
     * CoordinatorLayout's own intercept logic decides.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event reaches the helper. It is consumed when super consumes it or while the helper
        // holds a captured child.
        dragHelper.processTouchEvent(ev);
        return super.onTouchEvent(ev) || dragHelper.getCapturedView() != null;
    }

    public interface DragListener {
        /**
         *
         * @param releasedChild view
         * @param xvel 结束拖动的时候，X 轴速度，可以用来判断用户是否想要往左还是右拖动
         */
        void onViewReleased(@NonNull View releasedChild, float xvel, float yvel);
        void onViewPositionChanged(@NonNull View changedView, int state);
    }
}
