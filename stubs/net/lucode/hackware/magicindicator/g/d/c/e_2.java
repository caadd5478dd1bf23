/*
 * Fills a rounded rectangle around the current title's text bounds, moved linearly toward the next
 * title's bounds by positionOffset; onDraw clamps position into the title list, pads the blended
 * bounds by fixed density-scaled amounts and rounds the ends by half the height.
 */
package net.lucode.hackware.magicindicator.g.d.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.g.d.b.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's WrapPagerIndicator under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators, not served): a filled
 * pill behind the current title's text that slides and resizes from title to title as the pager
 * scrolls.
 */
public class e_2 extends View implements c_2 {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pill = new RectF();
    private final float horizontalPadding;
    private final float verticalPadding;
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public e_2(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalPadding = 10 * density;
        verticalPadding = 6 * density;
        paint.setColor(Color.LTGRAY);
    }

    /** Sets the fill colour of the pill. */
    public void a(int fillColor) {
        paint.setColor(fillColor);
        invalidate();
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        this.titleViews = titleViews == null ? new ArrayList<View>() : titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = titleViews.size();
        if (count == 0) {
            return;
        }
        int current = Math.max(0, Math.min(position, count - 1));
        int next = Math.min(current + 1, count - 1);
        RectF from = b.contentBounds(titleViews.get(current));
        RectF to = b.contentBounds(titleViews.get(next));
        float f = positionOffset;
        pill.left = from.left + (to.left - from.left) * f - horizontalPadding;
        pill.right = from.right + (to.right - from.right) * f + horizontalPadding;
        pill.top = from.top + (to.top - from.top) * f - verticalPadding;
        pill.bottom = from.bottom + (to.bottom - from.bottom) * f + verticalPadding;
        float radius = pill.height() / 2f;
        canvas.drawRoundRect(pill, radius, radius, paint);
    }
}
