/*
 * Base for pages driven by an injected presenter, with EventBus and lazy loading turned on.
 */
package com.mivano.p7i.common.fragment;

import androidx.annotation.Nullable;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.mvp.BaseView;

import javax.inject.Inject;

/**
 * 带有Presenter的框架fragment
 */
public abstract class PresenterFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    @Inject
    @Nullable
    protected P presenter;
    protected Long userId;
    protected int pageNum = 0;

    @Override
    public void initPresenter() {
        // presenter must be injected before this runs, since both calls dereference it.
        presenter.attachView(this);
        presenter.attachContext(getContext());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
}
