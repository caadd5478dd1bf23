package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for GuideView's Component (com.binioter.guideview, not served): one view shown on the
 * guide overlay next to the highlighted target. {@code getAnchor} says on which side of the target
 * it stands (1 left, 2 above, 3 right, 4 below, 5 over the target), {@code b()} how it lines up
 * along that side (16 start, 32 end, 48 centre), {@code c()}/{@code d()} an extra x/y offset in dp.
 */
public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int b();

    int c();

    int d();
}
