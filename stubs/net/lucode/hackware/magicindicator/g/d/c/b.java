package net.lucode.hackware.magicindicator.g.d.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.g.d.b.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator under its obfuscated name
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators, not served): a rounded
 * line at the bottom that slides from title to title as the pager scrolls. Its left end follows
 * the start interpolator and its right end the end interpolator, so different interpolators make
 * the line stretch while it moves; its colour moves through the given colours page by page.
 * <p>
 * Modes ({@link #a(int)}): 0 spans the whole title, 1 spans the title's text, 2 has the fixed
 * width set with {@link #b(float)}, centred on the title.
 */
public class b extends View implements c_2 {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<View> titleViews = new ArrayList<>();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>();
    private int position;
    private float positionOffset;

    public b(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    /** Sets the mode: 0 whole title, 1 text width, 2 fixed width. */
    public void a(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** Sets the line height in pixels. */
    public void a(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** Sets the line width in pixels, used in mode 2. */
    public void b(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /** Sets the corner radius of the line in pixels. */
    public void c(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** Sets the distance of the line from the bottom in pixels. */
    public void d(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** Sets the interpolator the left end of the line moves with. */
    public void b(Interpolator interpolator) {
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    /** Sets the interpolator the right end of the line moves with. */
    public void a(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    /** Sets the line colours, used page by page in turn. */
    public void a(Integer... colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(Arrays.asList(colors));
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
        RectF from = bounds(titleViews.get(current));
        RectF to = bounds(titleViews.get(next));
        float startFraction = startInterpolator.getInterpolation(positionOffset);
        float endFraction = endInterpolator.getInterpolation(positionOffset);
        line.left = from.left + (to.left - from.left) * startFraction;
        line.right = from.right + (to.right - from.right) * endFraction;
        line.bottom = getHeight() - yOffset;
        line.top = line.bottom - lineHeight;
        if (colors.isEmpty()) {
            paint.setColor(Color.BLACK);
        } else {
            int fromColor = colors.get(current % colors.size());
            int toColor = colors.get(next % colors.size());
            paint.setColor(blend(fromColor, toColor, positionOffset));
        }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private RectF bounds(View title) {
        if (mode == 0) {
            return new RectF(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
        }
        if (mode == 1) {
            return contentBounds(title);
        }
        float center = (title.getLeft() + title.getRight()) / 2f;
        return new RectF(center - lineWidth / 2f, title.getTop(), center + lineWidth / 2f,
                title.getBottom());
    }

    static int blend(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int bl = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, bl);
    }

    /** The bounds of a title's text (centred in the title), or of the whole title if not text. */
    static RectF contentBounds(View title) {
        if (!(title instanceof TextView)) {
            return new RectF(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
        }
        TextView text = (TextView) title;
        Paint textPaint = text.getPaint();
        float width = Math.min(textPaint.measureText(String.valueOf(text.getText())), title.getWidth());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = Math.min(metrics.descent - metrics.ascent, title.getHeight());
        float left = title.getLeft() + (title.getWidth() - width) / 2f;
        float top = title.getTop() + (title.getHeight() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }
}
