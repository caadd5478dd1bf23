/*
 * Adds a full-window darkening view to the activity's decor view and lays each component's view
 * out beside a highlight rectangle, which is the target's position in the window plus the padding
 * on every side. The highlight is cut out of the mask unless the target is to be covered too. The
 * mask takes every touch its component views do not consume and dismisses on the first finger
 * lift, after which the listener hears onDismiss. While a mask is showing, show does nothing.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GuideView's Guide (com.binioter.guideview, not served): a full-window overlay added
 * to the activity's decor view that darkens the screen, cuts a highlight (rounded rectangle or
 * circle) around the target view unless the target is to be covered too, places each
 * {@link Component}'s view beside the target, and is dismissed by a tap anywhere that the
 * component views do not consume themselves. The builder's listener hears {@code onShown} when the
 * overlay is added and {@code onDismiss} when it is removed. {@code show} is also called under the
 * obfuscated names {@code a}/{@code m}.
 */
public class Guide {
    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int FIT_START = 16;
    private static final int FIT_END = 32;

    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** Shows the overlay over the activity's window. Showing twice does nothing. */
    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            mask.addComponent(view, component);
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void a(Activity activity) {
        show(activity);
    }

    public void m(Activity activity) {
        show(activity);
    }

    /** Removes the overlay and tells the listener. */
    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private final class MaskView extends FrameLayout {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<Component> components = new ArrayList<>();
        private final RectF highlight = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
        }

        void addComponent(View view, Component component) {
            components.add(component);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        private void updateHighlight() {
            View target = config.targetView;
            if (target == null) {
                highlight.setEmpty();
                return;
            }
            int[] targetLoc = new int[2];
            int[] ownLoc = new int[2];
            target.getLocationInWindow(targetLoc);
            getLocationInWindow(ownLoc);
            float left = targetLoc[0] - ownLoc[0];
            float top = targetLoc[1] - ownLoc[1];
            highlight.set(left, top, left + target.getWidth(), top + target.getHeight());
            float padding = config.paddingDp * density;
            highlight.inset(-padding, -padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateHighlight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case ANCHOR_LEFT:
                        x = highlight.left - w;
                        y = along(component.b(), highlight.top, highlight.bottom, h);
                        break;
                    case ANCHOR_TOP:
                        x = along(component.b(), highlight.left, highlight.right, w);
                        y = highlight.top - h;
                        break;
                    case ANCHOR_RIGHT:
                        x = highlight.right;
                        y = along(component.b(), highlight.top, highlight.bottom, h);
                        break;
                    case ANCHOR_BOTTOM:
                        x = along(component.b(), highlight.left, highlight.right, w);
                        y = highlight.bottom;
                        break;
                    default:
                        x = highlight.centerX() - w / 2f;
                        y = highlight.centerY() - h / 2f;
                        break;
                }
                int left = Math.round(x + component.c() * density);
                int top = Math.round(y + component.d() * density);
                left = Math.max(0, Math.min(left, (r - l) - w));
                top = Math.max(0, Math.min(top, (b - t) - h));
                child.layout(left, top, left + w, top + h);
            }
        }

        /** Position of a child of the given size along the side [start, end] for that fit. */
        private float along(int fit, float start, float end, int size) {
            if (fit == FIT_START) {
                return start;
            }
            if (fit == FIT_END) {
                return end - size;
            }
            return (start + end) / 2f - size / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateHighlight();
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (config.overlayTarget || highlight.isEmpty()) {
                return;
            }
            if (config.shape == 1) {
                float radius = Math.max(highlight.width(), highlight.height()) / 2f;
                canvas.drawCircle(highlight.centerX(), highlight.centerY(), radius, clearPaint);
            } else {
                float corner = config.cornerDp * density;
                canvas.drawRoundRect(highlight, corner, corner, clearPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
