package com.kongqw.rockerlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RockerView (com.kongqw.rockerlibrary.view, not served): an on-screen joystick, a
 * round pad with a knob the finger drags (the knob stays inside the pad and springs back to the
 * centre on release). The angle reported is the knob's direction from the centre in degrees,
 * clockwise from pointing right, in [0, 360): right 0, down 90, left 180, up 270. The listener
 * hears {@code onStart} on touch down, {@code angle} while the knob is off-centre, and
 * {@code onFinish} on release. By default every move is reported; in
 * {@link CallBackMode#CALL_BACK_MODE_STATE_CHANGE} an angle is reported only when the knob enters
 * another of the eight 45-degree directions.
 */
public class RockerView extends View {

    /** How often the angle is reported. */
    public enum CallBackMode {
        /** Only when the knob's direction (one of eight 45-degree sectors) changes. */
        CALL_BACK_MODE_STATE_CHANGE
    }

    /** Told about the knob while the pad is touched. */
    public interface OnAngleChangeListener {
        void onStart();

        void angle(double angle);

        void onFinish();
    }

    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBackMode callBackMode;
    private OnAngleChangeListener listener;
    private float knobX;
    private float knobY;
    private int lastSector = -1;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padPaint.setColor(Color.argb(0x55, 0, 0, 0));
        knobPaint.setColor(Color.argb(0xcc, 0xff, 0xff, 0xff));
    }

    public void setCallBackMode(CallBackMode mode) {
        this.callBackMode = mode;
    }

    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.listener = listener;
    }

    private float padRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        return padRadius() / 3f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        knobX = w / 2f;
        knobY = h / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastSector = -1;
                if (listener != null) {
                    listener.onStart();
                }
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = getWidth() / 2f;
                knobY = getHeight() / 2f;
                invalidate();
                lastSector = -1;
                if (listener != null) {
                    listener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveKnob(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = x - cx;
        float dy = y - cy;
        double distance = Math.hypot(dx, dy);
        float reach = padRadius() - knobRadius();
        if (distance > reach && distance > 0) {
            dx = (float) (dx * reach / distance);
            dy = (float) (dy * reach / distance);
        }
        knobX = cx + dx;
        knobY = cy + dy;
        invalidate();
        if (distance == 0 || listener == null) {
            return;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE) {
            int sector = (int) (((angle + 22.5) % 360) / 45);
            if (sector == lastSector) {
                return;
            }
            lastSector = sector;
        }
        listener.angle(angle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, padRadius(), padPaint);
        canvas.drawCircle(knobX, knobY, knobRadius(), knobPaint);
    }
}
