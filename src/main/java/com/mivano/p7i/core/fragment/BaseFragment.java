package com.mivano.p7i.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the older tree's fragments: the content is getLayoutId() (a layout id or a view),
 * bound with ButterKnife, then handed to initViews and the subclass's content hooks.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    /** The content view. */
    protected View rootView;

    /** A layout id (Integer) or a ready view. */
    public abstract Object getLayoutId();

    public abstract boolean isSwipeBackEnabled();

    public abstract boolean isAnimationEnabled();

    public void initViews(@NonNull View view) {
    }

    /** Called once the content view is bound. */
    public void onContentViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }

    /** Called after onContentViewCreated, for the fragments that use this name. */
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }

    /** Called after initView, for the fragments that use this name. */
    public void onViewCreated5(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = getLayoutId();
        rootView = layout instanceof View ? (View) layout : inflater.inflate((Integer) layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        onContentViewCreated(savedInstanceState, view);
        initView(savedInstanceState, view);
        onViewCreated5(savedInstanceState, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
