/*
 * Draws a filled rounded bar whose width is held in currentWidth and animated by two prebuilt 500
 * ms AnimatorSets, one growing and one shrinking. Each set redraws the bar on every frame.
 * BlackGoldButton starts the sets through expand, shrink and shrinkImmediate, and learns when they
 * finish through AnimationStateListener. The height comes from the last measure pass, so the bar
 * always spans the view's full height.
 */
package com.mivano.databinding.detail.mvp.view.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Draws a rounded pill whose width animates between collapsedWidth (100) and expandedWidth
 * (136.8), both converted by ConvertUtils.dp2px.
 */
public class BlackGoldButtonBackground extends View {

    private Paint fillPaint;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Pixel width drawn by onDraw. It stays 0, drawing nothing, until an animator runs or
     * setWidthToExpanded is called.
     */
    private int currentWidth;
    /**
     * Widths are in dp and converted to pixels only when the animators are built during
     * construction, so changing these fields later does not affect the animators.
     */
    private float expandedWidth = 136.8f;
    private float collapsedWidth = 100.0f;
    private int pendingWidth;

    private AnimationStateListener stateListener;

    private ValueAnimator expandAnimator;
    AnimatorSet expandSet;
    private ValueAnimator shrinkAnimator;
    AnimatorSet shrinkSet;

    public BlackGoldButtonBackground(Context context) {
        // Every constructor builds the paint and animators.
        super(context);
        initPaint();
    }


    public BlackGoldButtonBackground(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BlackGoldButtonBackground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        fillPaint = new Paint();
        fillPaint.setColor(0xFF0384FB);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        //扩张动画
        createExpandAnimator();

        //收缩动画
        createShrinkAnimator();


    }

    private void createExpandAnimator() {
        // At density 2.0, dp2px gives about 200 to 274 px, so the bar grows by about 74 px over
        // 500 ms.
        expandAnimator = ValueAnimator.ofInt(ConvertUtils.dp2px(collapsedWidth), ConvertUtils.dp2px(expandedWidth));
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the width and invalidates, so the next onDraw uses the new
                // value.
                currentWidth = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        expandSet = new AnimatorSet();
        expandSet.playTogether(expandAnimator);
        expandSet.setDuration(500);

        expandSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // stateListener must already be set, because it is called without a null check
                // when expansion ends.
                stateListener.onExpandEnd();
            }
        });

    }


    private void createShrinkAnimator() {
        // Runs the same pixel range backwards, from the expanded width to the collapsed width.
        shrinkAnimator = ValueAnimator.ofInt(ConvertUtils.dp2px(expandedWidth), ConvertUtils.dp2px(collapsedWidth));
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentWidth = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        shrinkSet = new AnimatorSet();
        shrinkSet.playTogether(shrinkAnimator);
        shrinkSet.setDuration(500);
        shrinkSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                // BlackGoldButton's listener does nothing here, so the collapsed pill simply stays
                // visible.
                stateListener.onCollapseEnd();

            }
        });
    }


    public void setStateListener(AnimationStateListener stateListener) {
        this.stateListener = stateListener;
    }


    /**
     * Jumps straight to the expanded width, with no animation and no listener callback.
     */
    public void setWidthToExpanded() {
        currentWidth = ConvertUtils.dp2px(expandedWidth);
        invalidate();
    }

    /**
     * 绘制实际内容
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 0;
        float top = 0;
        // The bar is anchored at the left edge and extends to currentWidth. A radius of half the
        // height makes the ends semicircular: with a 40 px height, the radius is 20 px.
        canvas.drawRoundRect(left, top, currentWidth, measuredHeight, measuredHeight / 2f, measuredHeight / 2f, fillPaint);
    }


    public void expand() {
        expandSet.start();
    }

    /**
     * Starts the shrink set unchanged, with the 500 ms duration it was built with.
     */
    public void shrinkImmediate() {
        shrinkSet.start();
    }

    public void shrink() {
        shrinkSet.setDuration(500);
        shrinkSet.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the measured height for onDraw's bottom edge and corner radius.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

    /**
     * Callbacks fired from the end listeners of the expand and shrink sets.
     */
    public interface AnimationStateListener {
        void onExpandEnd();

        void onCollapseEnd();
    }
}
