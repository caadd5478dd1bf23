/*
 * A ReplacementSpan that redraws its text range at its own size and color. It shifts the baseline
 * so the glyphs sit vertically centred in the line's top-to-bottom box. getSize measures the text
 * at that size so layout reserves the matching width, and draw then paints it.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 让text 文本居中class
 */
public class VerticalCenterSpan extends ReplacementSpan {
    /**
     * This size replaces the surrounding text size for both measuring and drawing, so the width
     * and the painted glyphs agree.
     */
    private float textSize;
    private int textColor;

    /**
     * 构造函数
     * @param textSize 所需字体大小
     * @param textColor 所需字体颜色
     */
    public VerticalCenterSpan(float textSize, int textColor) {
        super();
        //设置属性值
        this.textSize = textSize;
        this.textColor = textColor;
    }

    /**
     *  y-((fm.descent+y+y+fm.ascent)/2-(bottom+top)/2)  top bottom测量出来的 y 是baseline 基线
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //截取需要绘制的文字
        CharSequence word = text.subSequence(start, end);
        //设置字体大小，颜色
        paint.setTextSize(textSize);
        // Size and color are set on the Paint that is passed in, and getFontMetricsInt below reads
        // the metrics for the new size.
        paint.setColor(textColor);
        //设置绘制内容,(x,y)是绘制原点
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is y+(ascent+descent)/2 and the line centre is (top+bottom)/2, so the
        // baseline moves by their difference. For example, with top=0, bottom=40, y=30, ascent=-20
        // and descent=5: (5+30+30-20)/2 is 22 after integer division, minus 20 gives 2, so the
        // text is drawn at 28.
        canvas.drawText(word.toString(), x, y-((fm.descent+y+y+fm.ascent)/2-(bottom+top)/2), paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //设置字体大小
        paint.setTextSize(textSize);
        // Only the width is returned. fm is left untouched here, and the integer cast truncates
        // any fractional width.
        return (int) paint.measureText(text.subSequence(start, end).toString());
    }
}
