/*
 * Base for presenter-driven screens: before the rest of the onCreate chain runs, it injects
 * dependencies, including the presenter field, through the application's ActivityComponent and
 * reads an item position and notify id from the launching intent. It gives the same hook defaults
 * as CommonActivity and maps hideLoading onto the loading dialog from TipDialogActivity.
 */
package com.mivano.p7i.core.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mivano.p7i.core.app.BaseApplication;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.core.mvp.BaseView;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * MVP基础Activity
 */
public abstract class MVPBaseActivity<P extends BasePresenter> extends BackActivity implements BaseView {

    private BaseApplication appComponent;
    /**
     * 方便传递Extras
     */
    public static final String EXTRA_NOTIFY_ID = "NOTIFY_ID";
    public static final String EXTRA_ITEM_POS = "ITEM_POS";
    protected int itemPosition = 0;
    protected Long notifyId;
    /**
     * 额外参数
     */
    protected HashMap<String, String> extras = new HashMap<>();
    @Inject
    @Nullable
    protected P presenter;

    /**
     * 注入@Inject注解
     */
    protected abstract void injectComponent(ActivityComponent activityComponent);

    @Override
    public void hideLoading() {
        dismissInfoDialog();
    }

    /**
     * Does nothing by default; subclasses override it to report errors.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The application class must extend BaseApplication, or this cast throws.
        appComponent = (BaseApplication) getApplication();
        // Injection happens before super.onCreate so the presenter is already set when initViews
        // and initData run.
        injectComponent(appComponent.getActivityComponent());
        itemPosition = this.getIntent().getIntExtra(EXTRA_ITEM_POS, 0);
        // Missing extras default to 0, so notifyId holds 0L rather than null when the intent has
        // no id.
        notifyId = this.getIntent().getLongExtra(EXTRA_NOTIFY_ID, 0);
        super.onCreate(savedInstanceState);
        setSwipeEnable(false);
    }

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
