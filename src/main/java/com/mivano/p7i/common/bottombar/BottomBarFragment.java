package com.mivano.p7i.common.bottombar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * A tab of the bottom bar: attaches its presenter, if it has one, to itself, asks for permissions
 * through {@link #rxPermissions}, and hands its view to {@link #onViewCreated2}.
 *
 * @param <P> the tab's presenter
 */
public abstract class BottomBarFragment<P extends BasePresenter> extends BottomBarFragmentBase<P> {

    protected RxPermissions rxPermissions;

    /** The tab's own set-up, once its view exists. */
    public void onViewCreated2(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }

    @Override
    public void initPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
            presenter.attachContext(getContext());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rxPermissions = new RxPermissions(this);
        onViewCreated2(savedInstanceState, view);
    }

    /** The fragment that starts the media picker and receives its result. */
    public Fragment getPickerHost() {
        return this;
    }
}
