/*
 * Adds a dividerSize gap after each item, below it for VERTICAL or to its right for HORIZONTAL,
 * and onDraw fills that gap across the parent's padded extent. The divider comes from the theme's
 * listDivider, a drawable resource or a solid color. When both a drawable and a paint are set,
 * both are drawn over the same bounds, with the paint on top.
 */
package com.mivano.p7i.common.widget.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使用系统的Divider，或者使用纯色的
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read by every constructor for the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private int orientation;
    private Drawable divider;
    /**
     * With the two-argument constructor the gap stays at this 2px default, whatever the theme
     * drawable's own height.
     */
    private int dividerSize = 2;
    private Paint paint;

    public LinearDividerDecoration(Context context, int orientation) {
        // Any orientation other than VERTICAL or HORIZONTAL throws before the theme is read.
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL)
            throw new IllegalArgumentException("请输入正确的参数！");
        this.orientation = orientation;
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    /**
     * 使用drawable资源作为分割线，分割线宽度为drawable的固有高度。
     * @param context 用来获取drawable
     * @param orientation 分割线方向： {@link LinearLayout#HORIZONTAL}
     *                   或者 {@link LinearLayout#VERTICAL}
     * @param dividerResId 分割线的drawable资源
     */
    public LinearDividerDecoration(Context context, int orientation, int dividerResId) {
        this(context, orientation);
        // Replaces the theme drawable, and the gap size follows this drawable's intrinsic height.
        divider = ContextCompat.getDrawable(context, dividerResId);
        dividerSize = divider.getIntrinsicHeight();
    }

    /**
     * 可塞颜色。分割线宽度自己指定
     * @param dividerSize 分割线的宽度
     * @param color 分割线颜色，如 {@code Color.RED}
     */
    public LinearDividerDecoration(Context context, int orientation, int dividerSize, int color) {
        // The theme drawable loaded by this(...) stays set, so it is drawn under the color
        // rectangle.
        this(context, orientation);
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(orientation == LinearLayout.VERTICAL) {
            // Every item, including the last, gets the gap.
            outRect.set(0,0, 0, dividerSize);
        } else {
            outRect.set(0,0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if(orientation == LinearLayout.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }

    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        // The divider spans the parent's height inside its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for(int i=0; i<childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The divider starts past the child's right margin.
            int left = child.getRight()+params.rightMargin;
            int right = left + dividerSize;
            if(divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if(paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // NOTE: 最后一个item不画分割线
        for(int i=0; i<childCount-1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The divider starts past the child's bottom margin.
            int top = child.getBottom()+params.bottomMargin;
            int bottom = top + dividerSize;
            if(divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if(paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
