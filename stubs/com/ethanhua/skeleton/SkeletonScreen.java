package com.ethanhua.skeleton;

/**
 * Stand-in for Skeleton's SkeletonScreen (com.ethanhua.skeleton, not served): a placeholder shown
 * in place of a view while its content loads; {@link #hide()} puts the real view back.
 */
public interface SkeletonScreen {
    void hide();
}
