package cn.bingoogolapple.transformerstip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for BGATransformersTip's TransformersTip under an obfuscated name
 * (cn.bingoogolapple.transformerstip, not served): a popup tip pinned to an anchor view. It is
 * placed below (tip gravity 0x100) or above (0x200) the anchor, centred on it (0x10), lined up with
 * its start (0x20) or end (0x40), then moved by the x/y offset. When the anchor is not in a window
 * yet, the tip appears as soon as it is. The tip is a {@link PopupWindow}, so {@code setFocusable}
 * and {@code dismiss} are the popup's own.
 */
public class d_2 extends PopupWindow {
    static final int BELOW = 0x100;
    static final int ABOVE = 0x200;
    static final int ALIGN_CENTER = 0x10;
    static final int ALIGN_START = 0x20;
    static final int ALIGN_END = 0x40;

    final View anchor;
    int tipGravity = BELOW | ALIGN_CENTER;
    int offsetX;
    int offsetY;
    private boolean pending;

    public d_2(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the tip next to the anchor now, or once the anchor is attached to a window. */
    void showAtAnchor() {
        if (anchor.getWindowToken() == null) {
            if (!pending) {
                pending = true;
                anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                pending = false;
                                showAtAnchor();
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            return;
        }
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        if ((tipGravity & ALIGN_START) != 0) {
            x = 0;
        } else if ((tipGravity & ALIGN_END) != 0) {
            x = anchor.getWidth() - width;
        } else {
            x = (anchor.getWidth() - width) / 2;
        }
        int y = (tipGravity & ABOVE) != 0 ? -(anchor.getHeight() + height) : 0;
        if (isShowing()) {
            update(anchor, x + offsetX, y + offsetY, -1, -1);
        } else {
            showAsDropDown(anchor, x + offsetX, y + offsetY);
        }
    }
}
