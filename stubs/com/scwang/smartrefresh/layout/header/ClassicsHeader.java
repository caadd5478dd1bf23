package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout.header, not
 * served): the classic arrow-and-text refresh header. It is the served 2.x
 * {@link com.scwang.smart.refresh.header.ClassicsHeader}, so it works inside the 1.x
 * {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}, which is the 2.x layout.
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the "last updated" time line under the header text. */
    public ClassicsHeader b(boolean enabled) {
        setEnableLastTime(enabled);
        return this;
    }
}
