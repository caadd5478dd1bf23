package com.mivano.p7i.core.app;

/**
 * The application as the older tree's activities reach their graph (core.activity.MVPBaseActivity).
 */
public interface BaseApplication extends AppComponentProvider {
}
