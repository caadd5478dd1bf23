/*
 * Concrete defaults for BackActivity's abstract hooks: no EventBus, portrait only, no notch
 * logging, notch style 0, not fullscreen, status bar color applied, no list layout, and a toolbar
 * with a back button. Subclasses supply only the layout id and the init hooks.
 */
package com.mivano.p7i.core.activity;

/**
 * 通用Activity
 */
public abstract class CommonActivity extends BackActivity {

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean isPortraitOnly() {
        return true;
    }

    /**
     * 是否打印刘海高度
     */
    @Override
    public boolean shouldLogNotchHeight() {
        return false;
    }

    /**
     * 刘海样式
     */
    @Override
    public int getNotchStyle() {
        return 0;
    }

    @Override
    public boolean isNotchFullscreen() {
        return false;
    }

    /**
     * 是否设置状态栏
     */
    @Override
    public boolean shouldFitStatusBar() {
        return true;
    }

    @Override
    public boolean useListLayout() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
