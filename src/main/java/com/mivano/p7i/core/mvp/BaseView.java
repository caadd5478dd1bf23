package com.mivano.p7i.core.mvp;

/**
 * A screen of the older tree that a presenter drives (core.activity.MVPBaseActivity,
 * core.fragment.MVPFragment).
 */
public interface BaseView {

    void hideLoading();

    void onError(Throwable throwable);
}
