/*
 * Hands fragment navigation and the interface methods to one delegate built with this activity, so
 * each method here forwards its arguments unchanged and returns the delegate's result. The
 * delegate is hooked into onCreate, onPostCreate, onDestroy, touch dispatch and back presses, and
 * the first two pass it the saved state bundle. setupViews and loadData are overridden as empty,
 * so PresenterActivity's onCreate calls nothing for them unless a subclass overrides them.
 */
package com.mivano.p7i.common.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.IdRes;

import com.mivano.mvpmamba.mvp.BasePresenter;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.b_2;
import me.yokeyword.fragmentation.d_2;
import me.yokeyword.fragmentation.e_2;
import me.yokeyword.fragmentation.g_2;
import me.yokeyword.fragmentation.j_2;

public abstract class FragmentationActivity<P extends BasePresenter>
        extends PresenterActivity<P>
        implements d_2 {
    /**
     * Created at construction, before onCreate, with this activity as its host; being final, the
     * same instance serves every call for the activity's life.
     */
    final g_2 fragmentDelegate
            = new g_2(this);

    @Override
    public FragmentAnimator D() {
        return fragmentDelegate.g();
    }

    @Override
    public void F() {
        fragmentDelegate.p();
    }

    @Override
    public g_2 L() {
        return fragmentDelegate;
    }

    @Override
    public b_2 T() {
        return fragmentDelegate.e();
    }

    @Override
    public void V(FragmentAnimator fragmentAnimator) {
        fragmentDelegate.B(fragmentAnimator);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees every touch first; when it returns true, the short-circuit skips
        // super.dispatchTouchEvent, so the views never receive that event.
        return fragmentDelegate.d(ev) || super.dispatchTouchEvent(ev);
    }

    public <T extends e_2> T findFragment(Class<T> fragmentClass) {
        // Looks through the support fragment manager for a fragment of the given class; both
        // lookups here go through j_2 with that manager rather than through the delegate.
        return j_2.b(getSupportFragmentManager(), fragmentClass);
    }

    public e_2 getTopFragment() {
        return j_2.j(getSupportFragmentManager());
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, e_2... toFragments) {
        fragmentDelegate.k(containerId, showPosition, toFragments);
    }

    public void loadRootFragment(int containerId, @NonNull e_2 toFragment) {
        fragmentDelegate.l(containerId, toFragment);
    }

    public void loadRootFragmentWithOptions(int containerId, e_2 toFragment, boolean addToBack, boolean reuse) {
        fragmentDelegate.m(containerId, toFragment, addToBack, reuse);
    }

    public void popTopFragment() {
        fragmentDelegate.u();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fragmentDelegate.v(targetFragmentClass, includeTargetFragment);
    }

    public void popToWithAction(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        fragmentDelegate.w(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToWithActionDelayed(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnimDelay) {
        fragmentDelegate.x(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnimDelay);
    }

    public void startWithPop(e_2 toFragment, boolean reuse) {
        fragmentDelegate.z(toFragment, reuse);
    }

    @Override
    public final void onBackPressed() {
        fragmentDelegate.o();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is given the saved state only after the whole superclass onCreate chain,
        // including setupViews and loadData, has run.
        fragmentDelegate.q(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before super.onDestroy, so it runs while the subscriptions,
        // bindings and dialogs from the superclasses are still in place.
        fragmentDelegate.s();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Receives the same bundle after onCreate has finished.
        fragmentDelegate.t(savedInstanceState);
    }

    public void setContainerId(@IdRes int containerId) {
        fragmentDelegate.A(containerId);
    }

    @Override
    public void post(Runnable runnable) {
        fragmentDelegate.y(runnable);
    }

    @Override
    public FragmentAnimator q() {
        return fragmentDelegate.r();
    }

    public void startFragment(e_2 from) {
        fragmentDelegate.D(from);
    }

    public void replaceFragment(e_2 to, e_2 from) {
        fragmentDelegate.E(to, from);
    }

    public void showHideFragment(e_2 showFragment) {
        fragmentDelegate.F(showFragment);
    }

    public void startForResult(e_2 toFragment, int requestCode) {
        fragmentDelegate.G(toFragment, requestCode);
    }

    public void setResultAndPop(e_2 fromFragment, int resultCode) {
        fragmentDelegate.H(fromFragment, resultCode);
    }

    public void popChildFragment(e_2 parentFragment) {
        fragmentDelegate.I(parentFragment);
    }

    public void popToChildFragment(e_2 parentFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fragmentDelegate.J(parentFragment, targetFragmentClass, includeTargetFragment);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupViews() {
    }
}
