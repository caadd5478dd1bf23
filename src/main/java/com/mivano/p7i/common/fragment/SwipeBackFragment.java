/*
 * Lets a presenter-driven fragment take part in Fragmentation navigation by owning one
 * SupportFragmentDelegate and passing it each lifecycle event and navigation request. The public
 * navigation methods and the ISupportFragment callbacks forward their arguments unchanged and
 * return the delegate's result. Lookups go through SupportHelper on either the parent or the child
 * fragment manager. Lifecycle overrides call super first and then the delegate, except onDestroy
 * and onDestroyView, which notify the delegate before super. Lazy loading is switched off for
 * every subclass.
 */
package com.mivano.p7i.common.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.activity.FragmentationActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 基于第三方开源库 Fragmentation 的 Fragment 基类
 * <p>
 * 所有操作委托给 {@link SupportFragmentDelegate}
 */
public abstract class SwipeBackFragment<P extends BasePresenter> extends PresenterFragment<P> implements ISupportFragment {

    /**
     * Created in the field initializer with this, so it exists before any lifecycle callback runs,
     * and one delegate lasts as long as the fragment.
     */
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    /**
     * Null until onAttach assigns it.
     */
    protected FragmentationActivity activity;

    /**
     * 设置支持滑动返回的View
     */
    protected void setSwipeBackView(View view) {
        delegate.p0(view);
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // The two popTo overloads differ only in whether a runnable is passed on to the delegate.
        delegate.Z(targetFragmentClass, includeTargetFragment);
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {

        delegate.a0(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /**
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     * @param afterPopTransactionRunnable
     * @param launchMode
     */
    public void startWithPopTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int launchMode) {
        // All four arguments go to the delegate unchanged; launchMode is not checked here.
        delegate.b0(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, launchMode);
    }

    /**
     * 启动目标fragment，并出栈到指定fragment
     *
     * @param toFragment            目标fragment
     * @param targetFragmentClass   出栈到的fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void startAndPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.y0(toFragment, targetFragmentClass, includeTargetFragment);
    }

    /**
     * 子级出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // Mirrors the popTo pair, forwarding to separate delegate methods.
        delegate.c0(targetFragmentClass, includeTargetFragment);
    }

    /**
     * 子级出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {

        delegate.d0(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /**
     * @param targetFragmentClass         目标fragment
     * @param includeTargetFragment       是否包含该fragment
     * @param afterPopTransactionRunnable
     * @param launchMode
     */
    public void startWithPopToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int launchMode) {
        delegate.e0(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, launchMode);
    }

    /**
     * 启动目标fragment并出栈自身
     */
    public void startWithPop(ISupportFragment toFragment, ISupportFragment fromFragment) {
        // Both fragments are passed as given, so fromFragment need not be this.
        delegate.o0(toFragment, fromFragment);
    }

    /**
     * 替换fragment
     *
     * @param toFragment  目标fragment
     * @param addToBack   是否加入回退栈
     */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBack) {
        delegate.i0(toFragment, addToBack);
    }

    /**
     * @param fragment 目标fragment
     */
    public void startFragmentWithoutRef(ISupportFragment fragment) {
        delegate.n0(fragment);
    }

    /**
     * 加载根fragment
     *
     * @param rootFragment 目标fragment
     */
    public void loadRootFragment(ISupportFragment rootFragment, int id) {
        delegate.r0(rootFragment, id);
    }

    /**
     * 加载目标fragment
     *
     * @param toFragment 目标fragment
     */
    public void replaceRootFragment(ISupportFragment toFragment) {
        delegate.q0(toFragment);
    }

    /**
     * 加载目标fragment
     *
     * @param toFragment 目标fragment
     */
    public void replaceChildFragment(ISupportFragment toFragment, int id) {
        delegate.w0(toFragment, id);
    }

    /**
     * 显示隐藏fragment
     *
     * @param toFragment 目标fragment
     */
    public void showHideFragment(ISupportFragment toFragment) {
        delegate.x0(toFragment);
    }

    /**
     * 出栈
     */
    protected void pop() {
        // Protected, unlike most navigation methods here, so only subclasses and the package can
        // pop through it.
        delegate.y();
    }

    /**
     * 在同级中查找
     *
     * @param fragmentClass 要去查找的fragment class 对象
     * @return $fragment
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Searches getFragmentManager(), the manager holding this fragment and its siblings;
        // findChildFragment runs the same helper on getChildFragmentManager() instead.
        return SupportHelper.b(getFragmentManager(), fragmentClass);
    }

    /**
     * 在子级中查找
     *
     * @param fragmentClass 要去查找的fragment class 对象
     * @return $fragment
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.b(getChildFragmentManager(), fragmentClass);
    }

    /**
     * @return $fragment
     */
    public ISupportFragment getPreFragment() {
        // Passes this fragment itself, whereas the other helper calls here pass a fragment
        // manager.
        return SupportHelper.i(this);
    }

    /**
     * 同级查找
     *
     * @return $fragment
     */
    public ISupportFragment getTopParentFragment() {
        // getTopParentFragment and getTopChildFragment call the same helper method, one on the
        // parent manager and one on the child manager.
        return SupportHelper.j(getFragmentManager());
    }

    /**
     * 子级查找
     *
     * @return $fragment
     */
    public ISupportFragment getTopChildFragment() {
        return SupportHelper.j(getChildFragmentManager());
    }

    /**
     * From here on, each ISupportFragment override forwards to one delegate method and returns its
     * result unchanged, adding no logic of its own.
     */
    @Override
    public boolean F() {
        return delegate.G();
    }

    @Override
    public void J() {
        delegate.U();
    }

    @Override
    public SupportFragmentDelegate L() {
        // Returns the delegate itself, so callers act on the same instance this fragment uses.
        return delegate;
    }

    @Override
    public void x2(int requestCode, int resultCode, Bundle bundle) {
        delegate.N(requestCode, resultCode, bundle);
    }

    @Override
    public void f0(int resultCode, Bundle bundle) {
        delegate.l0(resultCode, bundle);
    }

    @Override
    public void V(FragmentAnimator fragmentAnimator) {
        delegate.k0(fragmentAnimator);
    }

    @Override
    public FragmentAnimator q() {
        return delegate.J();
    }

    @Override
    public FragmentAnimator D() {
        return delegate.s();
    }

    /**
     * Still marked deprecated; B and post forward to different delegate methods, so they are not
     * interchangeable at this level.
     */
    @Override
    @Deprecated
    public void B(Runnable runnable) {
        delegate.j(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        delegate.f0(runnable);
    }

    @Override
    public ExtraTransaction T() {
        return delegate.k();
    }

    @Override
    public void Y1() {
        delegate.V();
    }

    @Override
    public void D0(Bundle bundle) {
        delegate.M(bundle);
    }

    /**
     * popToRoot and popChild are not interface overrides, so they can only be reached through this
     * class type.
     */
    public void popToRoot() {
        delegate.X();
    }

    public void popChild() {
        delegate.W();
    }

    /**
     * Overrides the true set in PresenterFragment. The lazy-load check then ignores the
     * user-visible hint and waits for the view to exist and for onHiddenChanged(false), since
     * isHidden starts true.
     */
    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Delegate first, then super; onDestroyView below keeps the same order, which is the
        // reverse of the create-side callbacks.
        delegate.K();
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        delegate.F(activity);
        // Casts whatever delegate.m() returns. A value that is not a FragmentationActivity throws
        // ClassCastException, and a null result leaves activity null.
        this.activity = (FragmentationActivity) delegate.m();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super runs first, so any base-class load attempt happens before the delegate receives
        // the saved state.
        delegate.E(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate gets outState only after super has handled it.
        delegate.T(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.H(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returns the delegate's animation without calling super.
        return delegate.I(transit, enter, nextAnim);
    }

    @Override
    public void onDestroyView() {
        delegate.L();
        super.onDestroyView();
    }

    /**
     * @param hidden 隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // super runs first, so any base-class reaction to the new hidden state comes before the
        // delegate's.
        delegate.O(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same order as onHiddenChanged: super, then the delegate.
        delegate.m0(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume both call super before the delegate.
        delegate.R();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.S();
    }

    /**
     * s, w1 and t0 make no super call; the delegate receives them alone.
     */
    @Override
    public void s(Bundle outState) {
        delegate.Q(outState);
    }

    @Override
    public void w1(@Nullable Bundle savedInstanceState) {
        delegate.P(savedInstanceState);
    }

    @Override
    public void t0(Bundle nextFragmentArgs) {
        delegate.g0(nextFragmentArgs);
    }

    /**
     * Final, so subclasses cannot change this answer; it always comes from the delegate.
     */
    @Override
    public final boolean p() {
        return delegate.z();
    }

    /**
     * toFragments is a varargs array handed on as is; showPosition and containerId are not checked
     * here.
     */
    public void loadMultipleRootFragments(int containerId, int showPosition, ISupportFragment... toFragments) {
        delegate.A(containerId, showPosition, toFragments);
    }

    public void startRootFragment(int containerId, ISupportFragment toFragment) {
        delegate.B(containerId, toFragment);
    }

    /**
     * Both flags pass straight through, and this class adds no duplicate check of its own.
     */
    public void loadFragmentWithAnim(int containerId, ISupportFragment toFragment, boolean addToBack, boolean canDuplicate) {
        delegate.C(containerId, toFragment, addToBack, canDuplicate);
    }



}
