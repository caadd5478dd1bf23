package com.mivano.p7i.core.di.component;

/**
 * The graph the older tree's screens receive (MVPBaseActivity, MVPFragment) and hand on to
 * AppComponentHolder, which injects them.
 */
public interface ActivityComponent {
}
