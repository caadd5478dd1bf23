package com.mivano.mvpmamba.mvp;

import android.content.Context;

/**
 * A screen that a presenter drives: an activity or a fragment.
 */
public interface BaseView {

    Context getContext();
}
