/*
 * Keeps its look settings in package-level fields that the tip class writes directly; the
 * constructor only fills density-scaled defaults and reads nothing from the attribute set. draw
 * rebuilds the path on each call, taking the bounds inset by the shadow margin and arrow height
 * and joining a triangle whose centre is clamped inside the body. It draws nothing when the body
 * has no width or height.
 */
package cn.bingoogolapple.transformerstip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for BGATransformersTip's ArrowDrawable under an obfuscated name
 * (cn.bingoogolapple.transformerstip, not served): a speech-bubble background, a rounded
 * rectangle with a small triangular arrow on its top or bottom edge and a soft shadow.
 * {@code b(view)} prepares the view it will be the background of (padding that keeps the content
 * off the arrow and shadow, software layer for the shadow). Built from XML attributes it uses the
 * default look: white, 4dp corners, arrow centred on the top edge, light grey shadow.
 */
public class a_2 extends Drawable {
    static final int EDGE_TOP = 0x100;
    static final int EDGE_BOTTOM = 0x200;
    static final int ALONG_CENTER = 0x1;
    static final int ALONG_START = 0x2;
    static final int ALONG_END = 0x4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    int bgColor = Color.WHITE;
    int shadowColor = Color.parseColor("#33000000");
    float cornerRadius;
    float arrowHeight;
    float arrowHalfWidth;
    float arrowOffset;
    int arrowGravity = EDGE_TOP | ALONG_CENTER;
    float shadowRadius;
    float shadowDx;
    float shadowDy;

    public a_2(Context context, AttributeSet attrs) {
        density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        arrowHeight = 6 * density;
        arrowHalfWidth = 6 * density;
        shadowRadius = 4 * density;
    }

    float dp(int value) {
        return value * density;
    }

    /** Prepares the view this drawable is the background of. */
    public void b(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int margin = shadowMargin();
        int arrow = (int) Math.ceil(arrowHeight);
        boolean top = (arrowGravity & EDGE_BOTTOM) == 0;
        view.setPadding(view.getPaddingLeft() + margin, view.getPaddingTop() + margin + (top ? arrow : 0),
                view.getPaddingRight() + margin, view.getPaddingBottom() + margin + (top ? 0 : arrow));
    }

    int shadowMargin() {
        return (int) Math.ceil(shadowRadius + Math.max(Math.abs(shadowDx), Math.abs(shadowDy)));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int margin = shadowMargin();
        boolean top = (arrowGravity & EDGE_BOTTOM) == 0;
        RectF body = new RectF(bounds.left + margin, bounds.top + margin + (top ? arrowHeight : 0),
                bounds.right - margin, bounds.bottom - margin - (top ? 0 : arrowHeight));
        if (body.width() <= 0 || body.height() <= 0) {
            return;
        }
        float arrowCenter;
        if ((arrowGravity & ALONG_START) != 0) {
            arrowCenter = body.left + cornerRadius + arrowHalfWidth + arrowOffset;
        } else if ((arrowGravity & ALONG_END) != 0) {
            arrowCenter = body.right - cornerRadius - arrowHalfWidth - arrowOffset;
        } else {
            arrowCenter = body.centerX() + arrowOffset;
        }
        arrowCenter = Math.max(body.left + arrowHalfWidth, Math.min(body.right - arrowHalfWidth, arrowCenter));
        path.reset();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        Path arrow = new Path();
        if (top) {
            arrow.moveTo(arrowCenter - arrowHalfWidth, body.top + 1);
            arrow.lineTo(arrowCenter, body.top - arrowHeight);
            arrow.lineTo(arrowCenter + arrowHalfWidth, body.top + 1);
        } else {
            arrow.moveTo(arrowCenter - arrowHalfWidth, body.bottom - 1);
            arrow.lineTo(arrowCenter, body.bottom + arrowHeight);
            arrow.lineTo(arrowCenter + arrowHalfWidth, body.bottom - 1);
        }
        arrow.close();
        path.op(arrow, Path.Op.UNION);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
