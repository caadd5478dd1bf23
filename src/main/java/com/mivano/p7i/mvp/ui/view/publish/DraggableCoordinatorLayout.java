/*
 * A CoordinatorLayout that lets the user drag its visible children freely by routing its touch
 * events through a ViewDragHelper. Both onInterceptTouchEvent and onTouchEvent feed each event to
 * the helper. The helper's callback chooses which child may be captured from the draggableViews
 * list, and an empty list allows every child. Capture and release are passed to an optional
 * DragListener. The callback does no settling of its own, so what happens after release is left to
 * that listener.
 */
package com.mivano.p7i.mvp.ui.view.publish;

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
     * Children that may be dragged. Only direct children are accepted. While the list is empty, no
     * child is excluded.
     */
    private final List<View> draggableViews = new ArrayList<>();

    private DragListener dragListener;

    /**
     * Both clamp methods return the proposed position unchanged, so a captured child follows the
     * finger on both axes with no bounds. The drag ranges report the child's own width and height,
     * so a child whose size is zero on an axis gets no drag range on that axis.
     */
    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return  child.getVisibility() == View.VISIBLE && canDragView(child);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return child.getWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return child.getHeight();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            if (dragListener != null) {
                dragListener.onDragCaptured(capturedChild, activePointerId);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (dragListener != null) {
                dragListener.onDragReleased(releasedChild, xvel, yvel);
            }
        }
    };

    /**
     * The field initialisers run in declaration order, so dragCallback is already assigned when
     * the helper is created here.
     */
    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, dragCallback);

    public DraggableCoordinatorLayout(Context context) {
        this(context, null);
    }

    public DraggableCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean canDragView(View child) {
        // With an empty list, any visible child can be captured. After addDraggableView(a), only a
        // can be captured.
        return draggableViews.isEmpty() || draggableViews.contains(child);
    }

    public void addDraggableView(View child) {
        // A view whose parent is not this layout is rejected with an IllegalArgumentException that
        // carries no message. Adding the same child twice stores it twice.
        if (child.getParent() != this) {
            throw new IllegalArgumentException();
        }

        draggableViews.add(child);
    }

    public void removeDraggableView(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException();
        }

        // List.remove drops only the first matching entry, so a child added twice stays draggable
        // after a single removal.
        draggableViews.remove(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts once the helper decides a drag has started, so later events come to this
        // layout instead of the touched child.
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);

        // Returning true while a view is captured keeps the rest of the gesture (moves and up)
        // coming to this layout.
        return super.onTouchEvent(event) || dragHelper.getCapturedView() != null;
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public interface DragListener {

        void onDragCaptured(@NonNull View child, int activePointerId);

        void onDragReleased(@NonNull View child, float xvel, float yvel);

    }

}
