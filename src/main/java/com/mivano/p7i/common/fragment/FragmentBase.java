package com.mivano.p7i.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle4.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the fragments: a lifecycle provider for RxLifecycle; inflates {@link #getLayoutId()}
 * (a layout id or a ready view), binds the views, registers for events when asked, and hands the
 * view to {@link #initPresenter()} and the two {@code initViews} hooks. When attached, a fragment
 * that the app's dagger component knows is injected.
 */
public abstract class FragmentBase extends RxFragment {

    private Unbinder unbinder;

    /** A layout resource id, or the fragment's view itself. */
    public abstract Object getLayoutId();

    /** Whether the fragment can be closed by swiping from the edge. */
    public abstract boolean isSwipeEnabled();

    public void initPresenter() {
    }

    public void initViews(@NonNull View view) {
    }

    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    protected boolean useEventBus() {
        return false;
    }

    /** Injects the fragments the app's dagger component knows; the others have nothing to inject. */
    @Override
    public void onAttach(@NonNull Context context) {
        Object app = context.getApplicationContext();
        if (app instanceof HasAndroidInjector) {
            AndroidInjector<Object> injector = ((HasAndroidInjector) app).androidInjector();
            if (injector instanceof DispatchingAndroidInjector) {
                ((DispatchingAndroidInjector<Object>) injector).maybeInject(this);
            } else {
                injector.inject(this);
            }
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Object layout = getLayoutId();
        if (layout instanceof View) {
            return (View) layout;
        }
        return inflater.inflate((Integer) layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscriberMethods) {
                // a fragment without @Subscribe methods has nothing to register
            }
        }
        initPresenter();
        initViews(view);
        initViews(savedInstanceState, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
