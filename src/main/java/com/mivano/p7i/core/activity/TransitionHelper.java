/*
 * Collects shared-element pairs for a scene transition: the window's status bar background (only
 * when includeStatusBar is true) and navigation bar background come first, then the caller's pairs
 * in their given order.
 */
package com.mivano.p7i.core.activity;

import android.app.Activity;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared-element pairs for a scene transition that also keep the status and navigation bar
 * backgrounds from flickering.
 */
public final class TransitionHelper {

    private TransitionHelper() {
    }

    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] createSafeTransitionParticipants(Activity activity, boolean includeStatusBar, Pair<View, String>... others) {
        List<Pair<View, String>> participants = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        if (includeStatusBar) {
            addIfNamed(participants, decor.findViewById(android.R.id.statusBarBackground));
        }
        addIfNamed(participants, decor.findViewById(android.R.id.navigationBarBackground));
        // A null varargs array adds nothing, so the result may hold only the bar pairs, or be
        // empty.
        if (others != null) {
            participants.addAll(Arrays.asList(others));
        }
        return participants.toArray(new Pair[0]);
    }

    /**
     * Skips a bar view that the window lacks or that has no transition name, since a pair needs a
     * name to match.
     */
    private static void addIfNamed(List<Pair<View, String>> participants, View view) {
        if (view != null && view.getTransitionName() != null) {
            participants.add(Pair.create(view, view.getTransitionName()));
        }
    }
}
