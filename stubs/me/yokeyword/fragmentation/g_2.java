package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportActivityDelegate under its obfuscated name
 * (me.yokeyword.fragmentation, not served): runs the fragment stack of a {@link d_2} activity.
 * The activity forwards its lifecycle calls, back presses and stack operations here; the stack
 * operations become androidx FragmentManager transactions on the activity's manager (through
 * {@link SupportHelper}).
 * <p>
 * A back press goes first to the shown top fragment ({@link ISupportFragment#p()}); if it does not
 * handle it, the activity's {@link d_2#F()} runs, whose default ({@link #p()}) pops the last started
 * fragment or finishes the activity when none is left. Fragments started without a container go to
 * the top fragment's container, or else to the last container used or set with {@link #A}.
 * The int animation argument of {@link #x} is accepted but no animation is played.
 */
public class g_2 {

    private final d_2 support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private int containerId;

    public g_2(d_2 support) {
        if (!(support instanceof FragmentActivity)) {
            throw new IllegalArgumentException(support + " is not an androidx FragmentActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager manager() {
        return activity.getSupportFragmentManager();
    }

    // ---- lifecycle ----

    /** onCreate. */
    public void q(Bundle savedInstanceState) {
    }

    /** onPostCreate. */
    public void t(Bundle savedInstanceState) {
    }

    /** onDestroy. */
    public void s() {
    }

    /** dispatchTouchEvent: true would swallow the event; no transition ever blocks touches here. */
    public boolean d(MotionEvent ev) {
        return false;
    }

    /** onBackPressed: the shown top fragment first, then the activity's back handling. */
    public void o() {
        ISupportFragment top = SupportHelper.top(manager(), ISupportFragment.class);
        if (top != null && top.p()) {
            return;
        }
        support.F();
    }

    /** Default back handling: pops the last started fragment, or finishes when none is left. */
    public void p() {
        FragmentManager fragmentManager = manager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            SupportHelper.pop(fragmentManager);
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    // ---- animator, actions, extra transaction ----

    /** The animator the activity's transitions use, created by the activity when none was set. */
    public FragmentAnimator g() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.q();
        }
        return fragmentAnimator;
    }

    /** Sets the animator the activity's transitions use. */
    public void B(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** Default animator. */
    public FragmentAnimator r() {
        return new FragmentAnimator();
    }

    /** Extra transaction options. */
    public b_2 e() {
        return new b_2();
    }

    /** Runs the runnable on the main thread after the pending fragment transactions. */
    public void y(Runnable runnable) {
        SupportHelper.post(runnable, 0);
    }

    /** Sets the container that fragments started without one go to. */
    public void A(int containerId) {
        this.containerId = containerId;
    }

    // ---- stack operations ----

    /** Loads a root fragment into the container. */
    public void l(int containerId, e_2 toFragment) {
        m(containerId, toFragment, false, false);
    }

    /**
     * Loads a fragment into the container, with a back entry if addToBack; with reuse an existing
     * instance of its class is shown instead.
     */
    public void m(int containerId, e_2 toFragment, boolean addToBack, boolean reuse) {
        this.containerId = containerId;
        SupportHelper.loadRoot(manager(), containerId, SupportHelper.fragment(toFragment),
                addToBack, reuse);
    }

    /** Loads several root fragments into the container, showing the one at showPosition. */
    public void k(int containerId, int showPosition, e_2... toFragments) {
        this.containerId = containerId;
        SupportHelper.loadMultiple(manager(), containerId, showPosition, toFragments);
    }

    private int startContainer() {
        Fragment top = SupportHelper.top(manager(), Fragment.class);
        return top != null && top.getId() != 0 ? top.getId() : containerId;
    }

    /** Starts the fragment on top of the shown one; back pops it. */
    public void D(e_2 toFragment) {
        SupportHelper.start(manager(), startContainer(), SupportHelper.fragment(toFragment));
    }

    /** Puts toFragment in place of everything in fromFragment's container, with a back entry. */
    public void E(e_2 toFragment, e_2 fromFragment) {
        Fragment from = fromFragment == null ? null : SupportHelper.fragment(fromFragment);
        int container = from != null && from.getId() != 0 ? from.getId() : startContainer();
        SupportHelper.replace(manager(), container, SupportHelper.fragment(toFragment), true);
    }

    /** Shows the fragment and hides the other shown ones in its container. */
    public void F(e_2 showFragment) {
        SupportHelper.showHide(manager(), SupportHelper.fragment(showFragment));
    }

    /**
     * Starts the fragment; the result it sets is handed to the fragment shown now (with
     * requestCode) when the started one is removed.
     */
    public void G(e_2 toFragment, int requestCode) {
        Fragment to = SupportHelper.fragment(toFragment);
        Fragment requester = SupportHelper.top(manager(), Fragment.class);
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(SupportFragmentDelegate.ARG_REQUEST_CODE, requestCode);
        if (requester != null) {
            args.putString(SupportFragmentDelegate.ARG_REQUESTER, requester.getTag());
        }
        SupportHelper.start(manager(), startContainer(), to);
    }

    /** Sets the fragment's result and pops it; the result goes to the fragment that started it. */
    public void H(e_2 fromFragment, int resultCode) {
        Fragment from = SupportHelper.fragment(fromFragment);
        if (fromFragment instanceof ISupportFragment) {
            ((ISupportFragment) fromFragment).f0(resultCode, null);
        }
        SupportHelper.popTo(manager(), from.getClass(), true, null);
    }

    /** Pops the last started child fragment of the parent. */
    public void I(e_2 parentFragment) {
        SupportHelper.pop(SupportHelper.fragment(parentFragment).getChildFragmentManager());
    }

    /** Pops the parent's child level down to the fragment of the class (and it, with include). */
    public void J(e_2 parentFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportHelper.popTo(SupportHelper.fragment(parentFragment).getChildFragmentManager(),
                targetFragmentClass, includeTargetFragment, null);
    }

    /** Pops the last started fragment. */
    public void u() {
        SupportHelper.pop(manager());
    }

    /** Pops down to the last fragment of the class (and it, with include). */
    public void v(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportHelper.popTo(manager(), targetFragmentClass, includeTargetFragment, null);
    }

    /** As {@link #v}, then runs the runnable. */
    public void w(Class<?> targetFragmentClass, boolean includeTargetFragment,
                  Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(manager(), targetFragmentClass, includeTargetFragment,
                afterPopTransactionRunnable);
    }

    /** As {@link #w}; the pop animation is not played. */
    public void x(Class<?> targetFragmentClass, boolean includeTargetFragment,
                  Runnable afterPopTransactionRunnable, int popAnim) {
        w(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /**
     * Starts toFragment in place of the shown top fragment, which is removed; with reuse an
     * existing instance of toFragment's class is shown instead.
     */
    public void z(e_2 toFragment, boolean reuse) {
        Fragment to = SupportHelper.fragment(toFragment);
        FragmentManager fragmentManager = manager();
        if (reuse) {
            Fragment existing = findOther(fragmentManager, to);
            if (existing != null) {
                if (to instanceof ISupportFragment && existing instanceof ISupportFragment
                        && ((ISupportFragment) to).L().newBundle != null) {
                    ((ISupportFragment) existing).s(((ISupportFragment) to).L().newBundle);
                }
                SupportHelper.popTo(fragmentManager, existing.getClass(), false, null);
                SupportHelper.showHide(fragmentManager, existing);
                return;
            }
        }
        Fragment top = SupportHelper.top(fragmentManager, Fragment.class);
        if (top == null) {
            SupportHelper.loadRoot(fragmentManager, containerId, to, false, false);
        } else {
            SupportHelper.startWithPop(fragmentManager, top.getId(), to, top);
        }
    }

    private static Fragment findOther(FragmentManager fragmentManager, Fragment to) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != to && fragment.isAdded() && fragment.getClass() == to.getClass()) {
                return fragment;
            }
        }
        return null;
    }
}
