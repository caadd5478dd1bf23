package com.mivano.p7i.core.app;

import com.mivano.p7i.core.di.component.ActivityComponent;

/**
 * The application as the older tree's fragments reach their graph (core.fragment.MVPFragment).
 */
public interface AppComponentProvider {

    ActivityComponent getActivityComponent();
}
