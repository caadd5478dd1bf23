package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GuideView's GuideBuilder (com.binioter.guideview, not served): collects the target
 * view, the mask's look and the components, and {@link #createGuide()} makes the {@link Guide}
 * overlay. {@code a(int)} = mask alpha (0-255), {@code e(int)} = corner radius of the highlight
 * (dp), {@code f(int)} = highlight shape (0 rounded rectangle, 1 circle), {@code g(int)} = padding
 * of the highlight around the target (dp).
 */
public class GuideBuilder {
    View targetView;
    int alpha = 150;
    int cornerDp;
    int shape;
    int paddingDp;
    boolean overlayTarget;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    /** Told when the guide appears and when it is dismissed. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Alpha of the dark mask, 0-255. */
    public GuideBuilder a(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** Corner radius of the highlight, in dp. */
    public GuideBuilder e(int cornerDp) {
        this.cornerDp = cornerDp;
        return this;
    }

    /** Shape of the highlight: 0 rounded rectangle, 1 circle. */
    public GuideBuilder f(int shape) {
        this.shape = shape;
        return this;
    }

    /** Padding of the highlight around the target, in dp. */
    public GuideBuilder g(int paddingDp) {
        this.paddingDp = paddingDp;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
