package com.zhihu.matisse;

import android.content.Intent;

import java.util.List;

/**
 * Stand-in for Matisse's result dispatcher under an obfuscated name (com.zhihu.matisse, not
 * served): {@code b(data, callback)} reads one picker result Intent and reports it to exactly one
 * callback method: a recorded video ({@code a}), a captured photo ({@code b}), a crop result
 * ({@code d}), or else the picked items ({@code c}, only when at least one was picked).
 */
public class f_2 {

    /** Receives what {@link f_2#b(Intent, a_2)} found in a picker result. */
    public interface a_2 {
        /** A video recorded with the picker's camera. */
        void a(String videoPath);

        /** A photo taken with the picker's camera. */
        void b(String photoPath);

        /** The items picked in the gallery. */
        void c(List<j_2> selected);

        /** The crop result. */
        void d(String cropPath);
    }

    public void b(Intent data, a_2 callback) {
        String video = SelectionSpec.capturedVideoPath(data);
        if (video != null) {
            callback.a(video);
            return;
        }
        String photo = SelectionSpec.capturedPhotoPath(data);
        if (photo != null) {
            callback.b(photo);
            return;
        }
        String crop = SelectionSpec.cropPath(data);
        if (crop != null) {
            callback.d(crop);
            return;
        }
        List<j_2> selected = SelectionSpec.selectionAsJ(data);
        if (!selected.isEmpty()) {
            callback.c(selected);
        }
    }
}
