/*
 * place() sizes and lays the badge out by hand over the target's top-right corner, and runs on
 * every bind, every layout change of the target and every new number or text; unbind() removes the
 * layout listener and the overlay entry before a new target is taken.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview, not served): a red badge bound to a
 * target view. Bound, it sits in the overlay of the target's parent, over the target's top-right
 * corner, and follows the target when it is laid out again. A number above 99 shows as "99+";
 * number 0 or a null text hides it; an empty text shows a dot. Binding another target moves it.
 */
public class QBadgeView extends View implements Badge, a_2 {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View target;
    private ViewGroup host;
    private String text;
    private final View.OnLayoutChangeListener follow = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            place();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.parseColor("#FFE84E40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View target) {
        if (this.target == target) {
            return this;
        }
        unbind();
        this.target = target;
        if (target != null && target.getParent() instanceof ViewGroup) {
            host = (ViewGroup) target.getParent();
            host.getOverlay().add(this);
            target.addOnLayoutChangeListener(follow);
            place();
        }
        return this;
    }

    private void unbind() {
        if (target != null) {
            target.removeOnLayoutChangeListener(follow);
        }
        if (host != null) {
            host.getOverlay().remove(this);
        }
        target = null;
        host = null;
    }

    @Override
    public Badge d(int number) {
        // A negative number hides the badge here, unlike BadgeView, whose badge shows a dot for a
        // negative number and is hidden only by 0.
        if (number > 99) {
            text = "99+";
        } else if (number > 0) {
            text = String.valueOf(number);
        } else {
            text = null;
        }
        place();
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        place();
        return this;
    }

    private void place() {
        setVisibility(text == null || target == null ? GONE : VISIBLE);
        if (target == null) {
            return;
        }
        int height;
        int width;
        if (text == null || text.isEmpty()) {
            height = Math.round(8 * density);
            width = height;
        } else {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            height = Math.round(metrics.descent - metrics.ascent + 4 * density);
            width = Math.max(height, Math.round(textPaint.measureText(text) + 8 * density));
        }
        int right = target.getRight();
        int top = target.getTop();
        int left = right - width + width / 4;
        int badgeTop = top - height / 4;
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(left, badgeTop, left + width, badgeTop + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) {
            return;
        }
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (!text.isEmpty()) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        }
    }
}
