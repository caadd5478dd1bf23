package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for Matisse under an obfuscated name (com.zhihu.matisse, not served), as the older app
 * module calls it: {@code a(Activity)} starts a {@link LegacySelectionCreator} request for the
 * system picker; {@code d} = the picked items, {@code a(Intent)} = captured photo path,
 * {@code b} = recorded video path, {@code c} = crop result path (see {@link SelectionSpec}).
 */
public final class b {
    private b() {
    }

    public static LegacySelectionCreator a(Activity activity) {
        return new LegacySelectionCreator(new SelectionSpec(activity));
    }

    public static String a(Intent data) {
        return SelectionSpec.capturedPhotoPath(data);
    }

    public static String b(Intent data) {
        return SelectionSpec.capturedVideoPath(data);
    }

    public static String c(Intent data) {
        return SelectionSpec.cropPath(data);
    }

    public static List<g_2> d(Intent data) {
        return SelectionSpec.selectionAsG(data);
    }
}
