/*
 * Draws a filled bar with rounded ends whose width animates between a collapsed and an expanded
 * size; BlackGoldButton uses it as the changing pill behind its agree/disagree bar. Two 500 ms
 * animators write currentWidth and request a redraw. onDraw paints from the left edge to that
 * width with corner radii of half the height. A listener is told when each animation ends and must
 * be set before either animation runs, because both end callbacks call it.
 */
package com.mivano.p7i.mvp.ui.view.detail.view;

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

public class BlackGoldButtonBackground extends View {
    private Paint paint;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;
    /**
     * Pixel width currently drawn. It is set by the animators, by showExpanded and by every
     * measure pass.
     */
    private int currentWidth;
    private int radius;
    /**
     * Cached from the last measure. Drawing reads height and currentWidth but not width.
     */
    private int height;
    private int width;
    private AnimationListener listener;
    /**
     * Both widths go through ConvertUtils.bitmap2Drawable before they become animator bounds and the showExpanded width.
     */
    private float expandedWidth = 136.8f;
    /**
     * Both widths are in dp and are converted with dp2px wherever pixels are needed. At density 3,
     * for example, 100 dp gives 300 px and 136.8 dp gives 410 px.
     */
    private float collapsedWidth = 100F;

    public BlackGoldButtonBackground(Context context) {
        super(context);
        init();
    }

    public interface AnimationListener{
        /**
         * 展开动画完成
         */
        void onExpandEnd();
        /**
         * 缩小动画完成
         */
        void onCollapseEnd();
    }

    /**
     * Both animators are built once here, with pixel bounds fixed from the density at
     * construction.
     */
    private void init(){
        paint = new Paint();
        paint.setColor(0xff0384fb);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        initExpandAnimator();
        initCollapseAnimator();
    }


    private void initExpandAnimator() {
        expandAnimator = ValueAnimator.ofInt(ConvertUtils.dp2px(collapsedWidth),ConvertUtils.dp2px(expandedWidth));
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated int and asks for a redraw, and onDraw paints the
                // new width.
                currentWidth = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        // The animator is wrapped in a set, and the set carries the duration and the end listener.
        expandSet = new AnimatorSet();
        expandSet.playTogether(expandAnimator);
        expandSet.setDuration(500);
        expandSet.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                listener.onExpandEnd();
            }
        });
    }
    private void initCollapseAnimator() {
        // Uses the expand range in reverse, from the expanded width to the collapsed width.
        collapseAnimator = ValueAnimator.ofInt(ConvertUtils.dp2px(expandedWidth),ConvertUtils.dp2px(collapsedWidth));
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentWidth = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        collapseSet = new AnimatorSet();
        collapseSet.playTogether(collapseAnimator);
        collapseSet.setDuration(500);
        collapseSet.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                listener.onCollapseEnd();
            }
        });
    }

    AnimatorSet expandSet;

    /**
     * 过场动画开始的地方
     */
    public void startExpand() {
        // The animation always starts from the collapsed bound, whatever width is currently drawn.
        expandSet.start();
    }

    /**
     * 不播放动画，直接展开
     */
    public void showExpanded(){
        // Jumps straight to the expanded width. Unlike startExpand, no listener callback follows.
        currentWidth = ConvertUtils.dp2px(expandedWidth);
        invalidate();
    }

    AnimatorSet collapseSet;

    /**
     * 播放收缩动画
     */
    public void startCollapse() {
        collapseSet.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radii of half the height give fully round ends; a 40 px tall view, for example, gets 20
        // px radii.
        canvas.drawRoundRect(0,0,currentWidth,height,height/2f,height/2f,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each measure pass resets currentWidth to the full measured width. That replaces the last
        // animated value until the next frame or showExpanded.
        height = getMeasuredHeight();
        currentWidth=width=getMeasuredWidth();
    }


    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    public BlackGoldButtonBackground(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlackGoldButtonBackground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
