package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation.anim, not served): the
 * transition animations a fragment stack uses. The code only passes it between its activity,
 * fragments and their delegates; this stand-in's transitions play no animation.
 */
public class FragmentAnimator {

    public FragmentAnimator() {
    }
}
