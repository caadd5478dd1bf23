/*
 * Image span with margins that also carries a string payload. setSource stores the payload and
 * getSource returns it, which is null until it is set. Subclasses decide how a click is handled
 * through onSourceClick.
 */
package com.mivano.p7i.common.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.span.QMUIMarginImageSpan;

/**
 * 带参数的Span，
 * 通过{@link #setSource(String)}设置要传递的参数，
 * 由子类实现{@link #onSourceClick(View, String)}
 */
public abstract class SourceClickableSpan extends QMUIMarginImageSpan {
    private String source;

    public SourceClickableSpan(Drawable drawable, int verticalAlignment, int size, int strokeWidth) {
        super(drawable, verticalAlignment, size, strokeWidth);
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    @Nullable
    public String getSource() {
        return source;
    }

    /**
     * Receives the clicked view and the stored source, which is null if setSource was never
     * called.
     */
    public abstract void onSourceClick(View view, String source);
}
