/*
 * Base of the activity chain: onCreate styles the status bar, fixes orientation, sets the content
 * view, binds ButterKnife and optionally registers with EventBus, then calls initViews,
 * initToolbar, initListeners and initData in that order. Subclasses therefore see bound views in
 * every init hook, and their own onCreate code after super.onCreate runs only once all four hooks
 * have finished. Lifecycle events are exposed through a BehaviorSubject for LifecycleProvider.
 * onDestroy undoes the ButterKnife binding and the EventBus registration.
 */
package com.mivano.p7i.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Slide;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.mivano.p7i.core.integration.lifecycle.LifecycleProvider;
import com.mivano.p7i.core.swipeback.SwipeBackActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础Activity
 */
@SuppressLint("SourceLockedOrientationActivity")
public abstract class BaseActivity extends SwipeBackActivity implements LifecycleProvider {

    /**
     * 生命周期
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * ButterKnife
     */
    private Unbinder unbinder = null;

    protected Bundle savedInstanceState;

    /**
     * 进入/返回转场动画
     */
    private void setupTransitions() {
        // Entering fades in and returning slides out, each over 500 ms.
        final Fade fade = new Fade();
        final Slide slide = new Slide();
        slide.setDuration(500);
        fade.setDuration(500);
        getWindow().setEnterTransition(fade);
        getWindow().setReturnTransition(slide);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getActivityContext() {
        return getActivity();
    }

    /**
     * 带共享元素转场动画启动Activity
     */
    void startWithTransition(Intent intent) {
        // An empty Pair array goes to the helper, and its result becomes the scene-transition
        // options bundle passed to startActivity.
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createSafeTransitionParticipants(this, true, new Pair[0])).toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flag or light status-bar mode is set before any
        // content is attached.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {//4.4及以下使用半透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        super.onCreate(savedInstanceState);
        // The hook is read once here, so changing its answer later has no effect on this instance.
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.savedInstanceState = savedInstanceState;
        // A layout id of 0 skips setContentView, but ButterKnife binding and the init hooks still
        // run.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView so annotated views can be found in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Hook order matters: views first, then the toolbar, then listeners that may use both, and
        // data last.
        initViews();
        initToolbar();
        initListeners();
        initData();
        // Swipe-back starts off; a subclass that wants it must enable it after super.onCreate.
        setSwipeEnable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering runs whether or not useEventBus returned true.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initToolbar();

    public abstract void initListeners();

    public abstract void initData();

    public abstract boolean useEventBus();

    public abstract boolean isPortraitOnly();

    @Override
    @NonNull
    public Subject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
