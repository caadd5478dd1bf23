package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation, not served): a
 * fragment whose stack operations and visibility are run by a {@link SupportFragmentDelegate}.
 * Implementations must be androidx Fragments. The hooks ({@link #J()}, {@link #Y1()},
 * {@link #w1}, {@link #D0}, {@link #s}, {@link #x2}) are called by the delegate; the rest are
 * answered by it.
 */
public interface ISupportFragment extends e_2 {

    /** Whether the fragment is currently visible to the user (resumed, shown, parent visible). */
    boolean F();

    /** Called when the fragment becomes visible to the user. */
    void J();

    /** The delegate running this fragment. */
    SupportFragmentDelegate L();

    /** Called with the result of a fragment this one started for a result. */
    void x2(int requestCode, int resultCode, Bundle data);

    /** Sets the result handed to the fragment that started this one, when this one is popped. */
    void f0(int resultCode, Bundle bundle);

    /** Sets the animator the fragment's transitions use. */
    void V(FragmentAnimator fragmentAnimator);

    /** Creates the animator used when none was set. */
    FragmentAnimator q();

    /** The animator the fragment's transitions use. */
    FragmentAnimator D();

    /** Runs the runnable on the main thread after the pending fragment transactions. */
    @Deprecated
    void B(Runnable runnable);

    /** Runs the runnable on the main thread after the pending fragment transactions. */
    void post(Runnable runnable);

    /** Extra transaction options. */
    ExtraTransaction T();

    /** Called when the fragment stops being visible to the user. */
    void Y1();

    /** Called once the fragment's view is in place after it was added. */
    void D0(Bundle savedInstanceState);

    /** Called on an existing instance that is reused, with the new instance's new bundle. */
    void s(Bundle newBundle);

    /** Called the first time the fragment becomes visible after its view was created. */
    void w1(Bundle savedInstanceState);

    /** Sets the bundle handed to an existing instance of this fragment's class when reused. */
    void t0(Bundle newBundle);

    /** Back press: returns true if the fragment handled it. */
    boolean p();
}
