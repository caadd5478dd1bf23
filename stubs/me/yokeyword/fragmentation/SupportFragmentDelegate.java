package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import java.util.List;

/**
 * Stand-in for Fragmentation's SupportFragmentDelegate (me.yokeyword.fragmentation, not served):
 * runs an {@link ISupportFragment}. The fragment forwards its lifecycle calls here; the delegate
 * works out when the fragment becomes visible to the user or stops being so (resumed, not hidden,
 * user-visible hint set, parent visible) and calls the fragment's hooks, runs the fragment's stack
 * operations as androidx FragmentManager transactions (through {@link SupportHelper}), and hands a
 * result set with {@link #l0} to the fragment that started this one for a result once this one is
 * removed.
 * <p>
 * Operations named "child" work on the fragment's child FragmentManager, as do the root loads and
 * showHide; the others work on the manager the fragment is in, with the fragment's container.
 * The int animation arguments of the pop variants are accepted but no animation is played.
 */
public class SupportFragmentDelegate {

    static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String ARG_REQUESTER = "fragmentation_arg_requester";

    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private Bundle savedInstanceState;
    private boolean resumed;
    private boolean hidden;
    private boolean userVisibleHint = true;
    private boolean visible;
    private boolean lazyInitDone;
    private int resultCode;
    private Bundle resultData;
    /** The bundle handed to an existing instance of this fragment's class when it is reused. */
    Bundle newBundle;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = SupportHelper.fragment(support);
    }

    // ---- lifecycle ----

    /** onAttach. */
    public void F(Activity activity) {
        if (activity instanceof FragmentActivity) {
            this.activity = (FragmentActivity) activity;
        }
    }

    /** The activity the fragment is attached to. */
    public FragmentActivity m() {
        return activity;
    }

    /** onCreate. */
    public void H(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    /** onActivityCreated: the view is in place, so the fragment is told its enter has ended. */
    public void E(Bundle savedInstanceState) {
        hidden = fragment.isHidden();
        final Bundle state = savedInstanceState;
        SupportHelper.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    support.D0(state);
                }
            }
        }, 0);
    }

    /** onSaveInstanceState: nothing beyond what the FragmentManager saves. */
    public void T(Bundle outState) {
    }

    /** onResume. */
    public void S() {
        resumed = true;
        updateVisibility();
    }

    /** onPause. */
    public void R() {
        resumed = false;
        updateVisibility();
    }

    /** onHiddenChanged. */
    public void O(boolean hidden) {
        this.hidden = hidden;
        updateVisibility();
    }

    /** setUserVisibleHint. */
    public void m0(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
        updateVisibility();
    }

    /** onDestroyView: the fragment is no longer visible and its next view needs a new lazy init. */
    public void L() {
        if (visible) {
            visible = false;
            support.Y1();
        }
        lazyInitDone = false;
    }

    /** onDestroy: when the fragment was removed, its result goes to the fragment that asked. */
    public void K() {
        if (!fragment.isRemoving()) {
            return;
        }
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        final Fragment requester = fragmentManager.findFragmentByTag(args.getString(ARG_REQUESTER));
        if (!(requester instanceof ISupportFragment)) {
            return;
        }
        final int requestCode = args.getInt(ARG_REQUEST_CODE);
        final int code = resultCode;
        final Bundle data = resultData;
        SupportHelper.post(new Runnable() {
            @Override
            public void run() {
                if (requester.isAdded()) {
                    ((ISupportFragment) requester).x2(requestCode, code, data);
                }
            }
        }, 0);
    }

    /** onCreateAnimation: the transitions play no animation. */
    public Animation I(int transit, boolean enter, int nextAnim) {
        return null;
    }

    // ---- visibility ----

    /** Whether the fragment is visible to the user. */
    public boolean G() {
        return visible;
    }

    void updateVisibility() {
        boolean now = resumed && !hidden && userVisibleHint && fragment.isAdded() && parentVisible();
        if (now == visible) {
            return;
        }
        visible = now;
        if (now) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.w1(savedInstanceState);
            }
            support.J();
        } else {
            support.Y1();
        }
    }

    private boolean parentVisible() {
        Fragment parent = fragment.getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).F();
    }

    /** Default of the fragment's became-visible hook: its child fragments follow. */
    public void U() {
        dispatchToChildren();
    }

    /** Default of the fragment's stopped-being-visible hook: its child fragments follow. */
    public void V() {
        dispatchToChildren();
    }

    private void dispatchToChildren() {
        if (!fragment.isAdded()) {
            return;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (child instanceof ISupportFragment) {
                ((ISupportFragment) child).L().updateVisibility();
            }
        }
    }

    /** Default of the fragment's first-visible hook: nothing. */
    public void P(Bundle savedInstanceState) {
    }

    /** Default of the fragment's enter-ended hook: nothing. */
    public void M(Bundle savedInstanceState) {
    }

    /** Default of the fragment's reused-with-new-bundle hook: nothing. */
    public void Q(Bundle newBundle) {
    }

    /** Default of the fragment's result hook: nothing. */
    public void N(int requestCode, int resultCode, Bundle data) {
    }

    /** Sets the bundle handed to an existing instance of this fragment's class when reused. */
    public void g0(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    /** Sets the result handed to the fragment that started this one for a result. */
    public void l0(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    // ---- back press ----

    /** Back press: the shown child fragment gets it first; returns true if it was handled. */
    public boolean z() {
        if (!fragment.isAdded()) {
            return false;
        }
        ISupportFragment child = SupportHelper.top(fragment.getChildFragmentManager(),
                ISupportFragment.class);
        return child != null && child.p();
    }

    // ---- animator, actions, extra transaction ----

    /** Sets the animator the fragment's transitions use. */
    public void k0(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** The animator the fragment's transitions use, created by the fragment when none was set. */
    public FragmentAnimator s() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.q();
        }
        return fragmentAnimator;
    }

    /** Default animator: the activity's, or a new one. */
    public FragmentAnimator J() {
        if (activity instanceof d_2) {
            return ((d_2) activity).D();
        }
        return new FragmentAnimator();
    }

    /** Runs the runnable on the main thread after the pending fragment transactions. */
    public void j(Runnable runnable) {
        SupportHelper.post(runnable, 0);
    }

    /** Runs the runnable on the main thread after the pending fragment transactions. */
    public void f0(Runnable runnable) {
        SupportHelper.post(runnable, 0);
    }

    /** Extra transaction options. */
    public ExtraTransaction k() {
        return new ExtraTransaction();
    }

    // ---- swipe back ----

    /** Makes a swipe from the left edge of the view across a third of its width pop the fragment. */
    public void p0(View view) {
        if (view == null) {
            return;
        }
        final float edge = 24 * view.getResources().getDisplayMetrics().density;
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private boolean fromEdge;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        fromEdge = downX <= edge;
                        return fromEdge;
                    case MotionEvent.ACTION_UP:
                        boolean swiped = fromEdge && event.getX() - downX > v.getWidth() / 3f;
                        fromEdge = false;
                        if (swiped) {
                            y();
                            return true;
                        }
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                        fromEdge = false;
                        return false;
                    default:
                        return fromEdge;
                }
            }
        });
    }

    // ---- stack operations at the fragment's own level ----

    private FragmentManager ownManager() {
        return fragment.getFragmentManager();
    }

    /** Pops this level's last started fragment. */
    public void y() {
        SupportHelper.pop(ownManager());
    }

    /** Pops this level back to its root fragments. */
    public void X() {
        SupportHelper.popToRoot(ownManager());
    }

    /** Pops this level down to the last fragment of the class (and it, with include). */
    public void Z(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportHelper.popTo(ownManager(), targetFragmentClass, includeTargetFragment, null);
    }

    /** As {@link #Z}, then runs the runnable. */
    public void a0(Class<?> targetFragmentClass, boolean includeTargetFragment,
                   Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(ownManager(), targetFragmentClass, includeTargetFragment,
                afterPopTransactionRunnable);
    }

    /** As {@link #a0}; the pop animation is not played. */
    public void b0(Class<?> targetFragmentClass, boolean includeTargetFragment,
                   Runnable afterPopTransactionRunnable, int popAnim) {
        a0(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** Pops this level down to the fragment of the class, then starts toFragment. */
    public void y0(ISupportFragment toFragment, Class<?> targetFragmentClass,
                   boolean includeTargetFragment) {
        FragmentManager fragmentManager = ownManager();
        if (fragmentManager == null) {
            return;
        }
        int containerId = fragment.getId();
        SupportHelper.popTo(fragmentManager, targetFragmentClass, includeTargetFragment, null);
        SupportHelper.start(fragmentManager, containerId, SupportHelper.fragment(toFragment));
    }

    /** Starts toFragment in fromFragment's place, removing fromFragment. */
    public void o0(ISupportFragment toFragment, ISupportFragment fromFragment) {
        FragmentManager fragmentManager = ownManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment from = SupportHelper.fragment(fromFragment);
        SupportHelper.startWithPop(fragmentManager, from.getId(), SupportHelper.fragment(toFragment),
                from);
    }

    /** Puts toFragment in place of everything in this fragment's container. */
    public void i0(ISupportFragment toFragment, boolean addToBack) {
        FragmentManager fragmentManager = ownManager();
        if (fragmentManager != null) {
            SupportHelper.replace(fragmentManager, fragment.getId(),
                    SupportHelper.fragment(toFragment), addToBack);
        }
    }

    /** Starts the fragment on top of this one; back pops it. */
    public void n0(ISupportFragment toFragment) {
        FragmentManager fragmentManager = ownManager();
        if (fragmentManager != null) {
            SupportHelper.start(fragmentManager, fragment.getId(),
                    SupportHelper.fragment(toFragment));
        }
    }

    /** Puts toFragment in place of everything in this fragment's container, with no back entry. */
    public void q0(ISupportFragment toFragment) {
        i0(toFragment, false);
    }

    // ---- stack operations on the child level ----

    private FragmentManager childManager() {
        return fragment.getChildFragmentManager();
    }

    /** Pops the last started child fragment. */
    public void W() {
        SupportHelper.pop(childManager());
    }

    /** Pops the child level down to the last fragment of the class (and it, with include). */
    public void c0(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportHelper.popTo(childManager(), targetFragmentClass, includeTargetFragment, null);
    }

    /** As {@link #c0}, then runs the runnable. */
    public void d0(Class<?> targetFragmentClass, boolean includeTargetFragment,
                   Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(childManager(), targetFragmentClass, includeTargetFragment,
                afterPopTransactionRunnable);
    }

    /** As {@link #d0}; the pop animation is not played. */
    public void e0(Class<?> targetFragmentClass, boolean includeTargetFragment,
                   Runnable afterPopTransactionRunnable, int popAnim) {
        d0(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** Loads a root child fragment into the container. */
    public void r0(ISupportFragment rootFragment, int containerId) {
        SupportHelper.loadRoot(childManager(), containerId, SupportHelper.fragment(rootFragment),
                false, false);
    }

    /** Loads a root child fragment into the container. */
    public void B(int containerId, ISupportFragment toFragment) {
        r0(toFragment, containerId);
    }

    /**
     * Loads a child fragment into the container, with a back entry if addToBack; without
     * canDuplicate an existing instance of its class is shown instead.
     */
    public void C(int containerId, ISupportFragment toFragment, boolean addToBack,
                  boolean canDuplicate) {
        SupportHelper.loadRoot(childManager(), containerId, SupportHelper.fragment(toFragment),
                addToBack, !canDuplicate);
    }

    /** Loads several root child fragments into the container, showing the one at showPosition. */
    public void A(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultiple(childManager(), containerId, showPosition, toFragments);
    }

    /** Puts toFragment in place of everything in the child container. */
    public void w0(ISupportFragment toFragment, int containerId) {
        SupportHelper.replace(childManager(), containerId, SupportHelper.fragment(toFragment),
                false);
    }

    /** Shows the child fragment and hides the other shown ones in its container. */
    public void x0(ISupportFragment showFragment) {
        SupportHelper.showHide(childManager(), SupportHelper.fragment(showFragment));
    }
}
