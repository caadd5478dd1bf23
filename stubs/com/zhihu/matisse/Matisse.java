package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Stand-in for Matisse (com.zhihu.matisse, not served), the media picker, with the member names
 * the code calls. {@code from}/{@code c} start a {@link SelectionCreator} request,
 * {@code a(Fragment)} a {@link LegacySelectionCreator} request; either starts the system picker
 * (ACTION_GET_CONTENT with the MIME types asked for) under the caller's request code. The result
 * accessors read the picker's result Intent: {@code d} = the picked items, {@code a}/{@code g} =
 * captured photo path, {@code b} = recorded video path, {@code c}/{@code i} = crop result path
 * (see {@link SelectionSpec}).
 */
public final class Matisse {
    private Matisse() {
    }

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(new SelectionSpec(activity));
    }

    public static SelectionCreator from(Fragment fragment) {
        return new SelectionCreator(new SelectionSpec(fragment));
    }

    public static SelectionCreator c(Activity activity) {
        return from(activity);
    }

    public static LegacySelectionCreator a(Fragment fragment) {
        return new LegacySelectionCreator(new SelectionSpec(fragment));
    }

    /** Path of a photo taken with the picker's camera, or null. */
    public static String a(Intent data) {
        return SelectionSpec.capturedPhotoPath(data);
    }

    /** Path of a video recorded with the picker's camera, or null. */
    public static String b(Intent data) {
        return SelectionSpec.capturedVideoPath(data);
    }

    /** Path of the crop result, or null. */
    public static String c(Intent data) {
        return SelectionSpec.cropPath(data);
    }

    /** The picked items (empty when nothing was picked or the pick became the crop result). */
    public static List<g_2> d(Intent data) {
        return SelectionSpec.selectionAsG(data);
    }

    /** Path of a photo taken with the picker's camera, or null. */
    public static String g(Intent data) {
        return SelectionSpec.capturedPhotoPath(data);
    }

    /** Path of the crop result, or null. */
    public static String i(Intent data) {
        return SelectionSpec.cropPath(data);
    }
}
