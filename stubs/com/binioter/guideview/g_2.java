package com.binioter.guideview;

import android.view.View;

/**
 * Stand-in for GuideView's GuideBuilder under an obfuscated name (com.binioter.guideview, not
 * served), with the names both app modules call: target {@code a(View)}/{@code s(View)}, mask
 * alpha {@code a(int)}/{@code c(int)}, cover the target too {@code c(boolean)}/{@code r(boolean)},
 * listener {@code a(b)}/{@code p(b_2)}, {@code a(Component)} = add a component, {@code a()}/
 * {@code b()} = create the {@link Guide}.
 */
public class g_2 extends GuideBuilder {

    /** Visibility listener: {@code a()} when shown, {@code onDismiss()} when dismissed. */
    public interface b {
        void a();

        void onDismiss();
    }

    /** Visibility listener of the other module: {@code a()} when shown, {@code onDismiss()}. */
    public interface b_2 {
        void a();

        void onDismiss();
    }

    public g_2 a(View target) {
        setTargetView(target);
        return this;
    }

    public g_2 s(View target) {
        return a(target);
    }

    @Override
    public g_2 a(int alpha) {
        super.a(alpha);
        return this;
    }

    public g_2 c(int alpha) {
        return a(alpha);
    }

    /** True: the mask covers the target as well, no highlight is cut out. */
    public g_2 c(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public g_2 r(boolean overlayTarget) {
        return c(overlayTarget);
    }

    @Override
    public g_2 e(int cornerDp) {
        super.e(cornerDp);
        return this;
    }

    @Override
    public g_2 f(int shape) {
        super.f(shape);
        return this;
    }

    @Override
    public g_2 g(int paddingDp) {
        super.g(paddingDp);
        return this;
    }

    public g_2 a(final b listener) {
        setOnVisibilityChangedListener(new OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                listener.a();
            }

            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        return this;
    }

    public g_2 p(final b_2 listener) {
        setOnVisibilityChangedListener(new OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                listener.a();
            }

            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        return this;
    }

    public g_2 a(Component component) {
        addComponent(component);
        return this;
    }

    public Guide a() {
        return createGuide();
    }

    public Guide b() {
        return createGuide();
    }
}
