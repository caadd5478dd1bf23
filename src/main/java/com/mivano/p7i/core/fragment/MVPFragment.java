/*
 * Adds an injected presenter to the fragment stack and routes BaseView's hideLoading to the
 * loading dialog. The application must implement AppComponentProvider. onViewCreated casts it and
 * passes its activity component to injectComponent, which subclasses use to fill presenter.
 */
package com.mivano.p7i.core.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivano.p7i.core.app.AppComponentProvider;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.core.mvp.BaseView;

import javax.inject.Inject;

public abstract class MVPFragment<P extends BasePresenter> extends P7IFragment  implements BaseView {

    @Nullable
    @Inject
    protected P presenter;

    private AppComponentProvider component;

    protected Long targetId;

    protected int pageIndex = 0;

    @Override
    public boolean useUserVisibleHint() {
        return true;
    }

    abstract protected void injectComponent(ActivityComponent component);

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, where viewCreated is first set, so the
        // presenter is injected before the first lazy loadData.
        component = (AppComponentProvider) getActivity().getApplication();
        injectComponent(component.getActivityComponent());
    }

}
