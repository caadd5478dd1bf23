package com.zhihu.matisse;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Part of the Matisse stand-in (com.zhihu.matisse, not served): the fluent picker request returned
 * by {@code b.a} and {@code Matisse.a(Fragment)}, with the obfuscated setter names of the older
 * app module. {@link #a(int)} starts the system picker (see {@link SelectionSpec}). Options that
 * only shape Matisse's own gallery screen have no counterpart in the system picker and are
 * accepted without effect. Project filters passed to {@code a(..)} extend {@link b_2}, project
 * image engines extend {@link c_2}.
 */
public final class LegacySelectionCreator {
    private final SelectionSpec spec;

    LegacySelectionCreator(SelectionSpec spec) {
        this.spec = spec;
    }

    /** The media types to offer. */
    public LegacySelectionCreator a(Set<MimeType> mimeTypes) {
        spec.mimeTypes(mimeTypes);
        return this;
    }

    /** Numbered selection marks. */
    public LegacySelectionCreator f(boolean countable) {
        spec.countable = countable;
        return this;
    }

    /** Offer the camera. */
    public LegacySelectionCreator c(boolean capture) {
        spec.capture = capture;
        return this;
    }

    /** Show only one media type at a time. */
    public LegacySelectionCreator b(boolean showSingleMediaType) {
        spec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** Where a captured photo would be stored. */
    public LegacySelectionCreator a(CaptureStrategy strategy) {
        spec.captureStrategy = strategy;
        return this;
    }

    /** How many images and how many videos may be picked. */
    public LegacySelectionCreator b(int maxImageSelectable, int maxVideoSelectable) {
        spec.maxImageSelectable = maxImageSelectable;
        spec.maxVideoSelectable = maxVideoSelectable;
        return this;
    }

    /** Adds a selection filter. */
    public LegacySelectionCreator a(b_2 filter) {
        spec.addFilter(filter);
        return this;
    }

    /** The engine loading thumbnails. */
    public LegacySelectionCreator a(c_2 engine) {
        spec.imageEngine = engine;
        return this;
    }

    /** Expected thumbnail size of Matisse's grid. */
    public LegacySelectionCreator b(int gridExpectedSize) {
        return this;
    }

    /** Screen orientation of Matisse's gallery. */
    public LegacySelectionCreator e(int orientation) {
        return this;
    }

    /** Thumbnail scale of Matisse's grid. */
    public LegacySelectionCreator a(float scale) {
        return this;
    }

    /** The "original image" switch of Matisse's gallery. */
    public LegacySelectionCreator e(boolean originalEnable) {
        return this;
    }

    /** Largest size in MB for the "original image" switch. */
    public LegacySelectionCreator c(int maxOriginalSizeMb) {
        return this;
    }

    /** Hide the preview toolbar on a single tap. */
    public LegacySelectionCreator a(boolean autoHide) {
        return this;
    }

    /** Crop a single picked image; see {@link SelectionSpec} for what the stand-in hands back. */
    public LegacySelectionCreator d(boolean crop) {
        spec.crop = crop;
        return this;
    }

    /** Starts the picker; the result comes to onActivityResult under requestCode. */
    public void a(int requestCode) {
        spec.forResult(requestCode);
    }
}
