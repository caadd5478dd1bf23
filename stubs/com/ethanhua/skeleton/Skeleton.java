package com.ethanhua.skeleton;

import android.view.View;

/**
 * Stand-in for Skeleton (com.ethanhua.skeleton, not served): {@code bind(view)} starts a
 * {@link ViewSkeletonScreen.Builder} for a placeholder that takes the view's place.
 */
public final class Skeleton {
    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
