package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Stand-in for Matisse under another obfuscated name (com.zhihu.matisse, not served):
 * {@code d(host)} starts a {@link SelectionCreator} request for the system picker; {@code j} = the
 * picked items, {@code g} = captured photo path, {@code h} = recorded video path, {@code i} = crop
 * result path (see {@link SelectionSpec}).
 */
public final class d_2 {
    private d_2() {
    }

    public static SelectionCreator d(Activity activity) {
        return Matisse.from(activity);
    }

    public static SelectionCreator d(Fragment fragment) {
        return Matisse.from(fragment);
    }

    public static String g(Intent data) {
        return SelectionSpec.capturedPhotoPath(data);
    }

    public static String h(Intent data) {
        return SelectionSpec.capturedVideoPath(data);
    }

    public static String i(Intent data) {
        return SelectionSpec.cropPath(data);
    }

    public static List<j_2> j(Intent data) {
        return SelectionSpec.selectionAsJ(data);
    }
}
