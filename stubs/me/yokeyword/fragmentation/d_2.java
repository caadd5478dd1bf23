package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's ISupportActivity under its obfuscated name
 * (me.yokeyword.fragmentation, not served): an activity whose fragment stack is run by a
 * {@link g_2}. Implementations must be androidx FragmentActivities.
 */
public interface d_2 {

    /** The animator the activity's fragment transitions use. */
    FragmentAnimator D();

    /** Back press not handled by any fragment: pops the stack, or finishes when it is empty. */
    void F();

    /** The delegate running the activity's fragment stack. */
    g_2 L();

    /** Extra transaction options. */
    b_2 T();

    /** Sets the animator the activity's fragment transitions use. */
    void V(FragmentAnimator fragmentAnimator);

    /** Creates the animator used when none was set. */
    FragmentAnimator q();

    /** Runs the runnable on the main thread after the pending fragment transactions. */
    void post(Runnable runnable);
}
