package com.nightonke.boommenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.l_2;
import com.nightonke.boommenu.d.e_2;
import com.nightonke.boommenu.k.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for BoomMenu's BoomMenuButton (com.nightonke.boommenu, not served): a small button
 * drawn as a ring of dots. Tapping it (or {@link #Q()}) opens the menu: the buttons described by
 * its builders, in the order they were added, laid out in rows over a dimmed layer on top of the
 * window. Tapping a button closes the menu and reports the button's index and view to the
 * listeners; tapping the dimmed layer just closes it.
 * <p>
 * Both listener kinds can be set ({@link #setOnBoomListener} and {@link #a(i_2)}); each one set is
 * told. The piece enum sets the number of dots, the button-place enum the number of buttons per
 * layout (when unset, the number of builders).
 */
public class BoomMenuButton extends FrameLayout {

    private final List<l_2.b_2> builders = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e_2 buttonPlace;
    private d_2 piecePlace;
    private OnBoomListener onBoomListener;
    private i_2 boomListener;
    private FrameLayout layer;

    public BoomMenuButton(Context context) {
        super(context);
        init();
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoomMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        dotPaint.setColor(Color.GRAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Q();
            }
        });
    }

    /** Adds a button to the menu. */
    public void a(l_2.b_2 builder) {
        builders.add(builder);
        invalidate();
    }

    /** Adds a button to the menu (the other mapping's name for {@link #a(l_2.b_2)}). */
    public void P(l_2.b_2 builder) {
        a(builder);
    }

    /** Removes a button from the menu. */
    public void b(l_2.b_2 builder) {
        builders.remove(builder);
        invalidate();
    }

    /** The builders of the menu's buttons, in the order they were added. */
    public List<l_2.b_2> g() {
        return Collections.unmodifiableList(builders);
    }

    /** Sets the number of dots drawn on the closed button. */
    public void a(d_2 piecePlace) {
        this.piecePlace = piecePlace;
        invalidate();
    }

    /** Sets the number of buttons the opened menu lays out. */
    public void a(e_2 buttonPlace) {
        this.buttonPlace = buttonPlace;
    }

    /** Sets the listener told about taps and about opening and closing. */
    public void a(i_2 listener) {
        boomListener = listener;
    }

    public void setOnBoomListener(OnBoomListener listener) {
        onBoomListener = listener;
    }

    /** The listener set with {@link #setOnBoomListener}, or null. */
    public OnBoomListener Q0() {
        return onBoomListener;
    }

    /** Opens the menu, unless it is open already or has no buttons. */
    public void Q() {
        if (layer != null || builders.isEmpty()) {
            return;
        }
        ViewGroup host = findHost();
        if (host == null) {
            return;
        }
        if (onBoomListener != null) {
            onBoomListener.e();
        }
        if (boomListener != null) {
            boomListener.d();
        }
        Context context = getContext();
        layer = new FrameLayout(context);
        layer.setBackgroundColor(0x99000000);
        layer.setClickable(true);
        layer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBoomListener != null) {
                    onBoomListener.a();
                }
                if (boomListener != null) {
                    boomListener.a();
                }
                close();
            }
        });

        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setGravity(Gravity.CENTER_HORIZONTAL);
        int count = builders.size();
        int place = buttonPlace == null ? count : number(buttonPlace.name());
        int columns = place <= 4 ? 2 : place <= 6 ? 3 : 4;
        int margin = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER);
                rows.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final int index = i;
            final l_2 button = new l_2(context, builders.get(i));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBoomListener != null) {
                        onBoomListener.onClicked(index, button);
                    }
                    if (boomListener != null) {
                        boomListener.a(index, button);
                    }
                    close();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(button, lp);
        }
        layer.addView(rows, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        host.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (onBoomListener != null) {
            onBoomListener.f();
        }
        if (boomListener != null) {
            boomListener.e();
        }
    }

    private void close() {
        if (layer == null) {
            return;
        }
        if (onBoomListener != null) {
            onBoomListener.b();
        }
        if (boomListener != null) {
            boomListener.b();
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (onBoomListener != null) {
            onBoomListener.d();
        }
        if (boomListener != null) {
            boomListener.c();
        }
    }

    /** The window's content frame, or this view's root when it is not in an activity. */
    private ViewGroup findHost() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            View content = ((Activity) context).findViewById(android.R.id.content);
            if (content instanceof ViewGroup) {
                return (ViewGroup) content;
            }
        }
        View root = getRootView();
        return root instanceof ViewGroup && root != this ? (ViewGroup) root : null;
    }

    /** The n of an enum constant named X_n_1. */
    private static int number(String name) {
        String[] parts = name.split("_");
        return Integer.parseInt(parts[1]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dots = piecePlace == null ? builders.size() : number(piecePlace.name());
        if (dots == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = Math.min(getWidth(), getHeight()) / 4f;
        float dotRadius = Math.max(1f, ring / 4f);
        for (int i = 0; i < dots; i++) {
            double angle = 2 * Math.PI * i / dots - Math.PI / 2;
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)),
                    cy + (float) (ring * Math.sin(angle)), dotRadius, dotPaint);
        }
    }
}
