package androidx.core.view;

import android.view.View;

/**
 * Stand-in: the obfuscated name of androidx's {@link ViewCompat}, as the code calls it.
 */
public final class J_2 {
    private J_2() {
    }

    public static void l1(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
