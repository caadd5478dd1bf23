/*
 * Swaps the bound view out of its parent for a FrameLayout holding the inflated placeholder
 * layout, at the same index and with the same layout params, and hide swaps it back and stops the
 * shimmer. show does nothing when the view has no parent or a skeleton is already showing. The
 * shimmer is a gradient band one third of the layout's width that an endless 1200 ms linear
 * animation, started on attach, moves from just off the left edge to the right edge. The band is
 * drawn only over pixels the placeholder shapes have already painted.
 */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for Skeleton's ViewSkeletonScreen (com.ethanhua.skeleton, not served): while shown, the
 * bound view is taken out of its parent and the skeleton layout (grey placeholder shapes) stands in
 * its place with the same layout params, with a highlight of the shimmer colour sweeping over the
 * shapes; {@link #hide()} puts the bound view back where it was.
 */
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View target;
    private final int layoutRes;
    private final int shimmerColor;
    private ShimmerLayout skeleton;

    /** Builds a skeleton for one view: {@code load} = placeholder layout, {@code color} = colour resource of the shimmer. */
    public static final class Builder {
        private final View target;
        private int layoutRes;
        private int colorRes;

        Builder(View target) {
            this.target = target;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Shows the skeleton in the view's place and returns it. */
        public ViewSkeletonScreen show() {
            int color = colorRes == 0 ? Color.argb(0x66, 0xff, 0xff, 0xff)
                    : ContextCompat.getColor(target.getContext(), colorRes);
            ViewSkeletonScreen screen = new ViewSkeletonScreen(target, layoutRes, color);
            screen.show();
            return screen;
        }
    }

    ViewSkeletonScreen(View target, int layoutRes, int shimmerColor) {
        this.target = target;
        this.layoutRes = layoutRes;
        this.shimmerColor = shimmerColor;
    }

    void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null || skeleton != null) {
            return;
        }
        Context context = target.getContext();
        skeleton = new ShimmerLayout(context, shimmerColor);
        if (layoutRes != 0) {
            LayoutInflater.from(context).inflate(layoutRes, skeleton, true);
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent instanceof ConstraintLayout) {
            // siblings are constrained to the bound view's id
            skeleton.setId(target.getId());
        }
        parent.removeViewAt(index);
        parent.addView(skeleton, index, params);
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            ViewGroup.LayoutParams params = skeleton.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(target, index, params);
        }
        skeleton.stop();
        skeleton = null;
    }

    /** The placeholder's container: draws its children, then a moving band of the shimmer colour over them. */
    private static final class ShimmerLayout extends FrameLayout {
        private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;
        private ValueAnimator animator;
        private float progress;

        ShimmerLayout(Context context, int color) {
            super(context);
            this.color = color;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            bandPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(1200);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        progress = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            stop();
            super.onDetachedFromWindow();
        }

        void stop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            super.dispatchDraw(canvas);
            float bandWidth = getWidth() / 3f;
            float x = -bandWidth + (getWidth() + bandWidth) * progress;
            int clear = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
            bandPaint.setShader(new LinearGradient(x, 0, x + bandWidth, 0,
                    new int[]{clear, color, clear}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(x, 0, x + bandWidth, getHeight(), bandPaint);
            canvas.restoreToCount(save);
        }
    }
}
