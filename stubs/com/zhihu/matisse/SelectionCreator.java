package com.zhihu.matisse;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Part of the Matisse stand-in (com.zhihu.matisse, not served): the fluent picker request returned
 * by {@code Matisse.from/c} and {@code d_2.d}, with the obfuscated setter names that mapping uses.
 * {@link #g(int)} starts the system picker (see {@link SelectionSpec}). Options that only shape
 * Matisse's own gallery screen (grid size, thumbnail scale, orientation, original-image switch,
 * toolbar hiding) have no counterpart in the system picker and are accepted without effect.
 */
public final class SelectionCreator {
    private final SelectionSpec spec;

    SelectionCreator(SelectionSpec spec) {
        this.spec = spec;
    }

    /** The media types to offer. */
    public SelectionCreator a(Set<MimeType> mimeTypes) {
        spec.mimeTypes(mimeTypes);
        return this;
    }

    /** The media types to offer (same as {@link #a(Set)}). */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return a(mimeTypes);
    }

    /** Numbered selection marks. */
    public SelectionCreator r(boolean countable) {
        spec.countable = countable;
        return this;
    }

    /** Offer the camera. */
    public SelectionCreator e(boolean capture) {
        spec.capture = capture;
        return this;
    }

    /** Show only one media type at a time. */
    public SelectionCreator c(boolean showSingleMediaType) {
        spec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** Where a captured photo would be stored. */
    public SelectionCreator d(CaptureStrategy strategy) {
        spec.captureStrategy = strategy;
        return this;
    }

    /** How many images and how many videos may be picked. */
    public SelectionCreator m(int maxImageSelectable, int maxVideoSelectable) {
        spec.maxImageSelectable = maxImageSelectable;
        spec.maxVideoSelectable = maxVideoSelectable;
        return this;
    }

    /** Adds a selection filter. */
    public SelectionCreator a(b_2 filter) {
        spec.addFilter(filter);
        return this;
    }

    /** Expected thumbnail size of Matisse's grid. */
    public SelectionCreator h(int gridExpectedSize) {
        return this;
    }

    /** Screen orientation of Matisse's gallery. */
    public SelectionCreator o(int orientation) {
        return this;
    }

    /** Thumbnail scale of Matisse's grid. */
    public SelectionCreator u(float scale) {
        return this;
    }

    /** The engine loading thumbnails. */
    public SelectionCreator i(c_2 engine) {
        spec.imageEngine = engine;
        return this;
    }

    /** The "original image" switch of Matisse's gallery. */
    public SelectionCreator n(boolean originalEnable) {
        return this;
    }

    /** Largest size in MB for the "original image" switch. */
    public SelectionCreator k(int maxOriginalSizeMb) {
        return this;
    }

    /** Hide the preview toolbar on a single tap. */
    public SelectionCreator b(boolean autoHide) {
        return this;
    }

    /** Crop a single picked image; see {@link SelectionSpec} for what the stand-in hands back. */
    public SelectionCreator j(boolean crop) {
        spec.crop = crop;
        return this;
    }

    /** Aspect ratio of the crop. */
    public SelectionCreator f(int aspectX, int aspectY) {
        spec.cropAspectX = aspectX;
        spec.cropAspectY = aspectY;
        return this;
    }

    /** Starts the picker; the result comes to onActivityResult under requestCode. */
    public void g(int requestCode) {
        spec.forResult(requestCode);
    }
}
