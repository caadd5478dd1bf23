package com.mivano.p7i.common.bottombar;

import androidx.annotation.Nullable;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.fragment.BaseFragment;

import javax.inject.Inject;

/**
 * Base of the bottom bar's tab fragments: holds the presenter dagger injects into the tabs that
 * have one.
 *
 * @param <P> the tab's presenter
 */
public abstract class BottomBarFragmentBase<P extends BasePresenter> extends BaseFragment {

    @Inject
    @Nullable
    protected P presenter;

    /** The tabs take the app's events (the mine tab's photo wall and video edits among them). */
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
