package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for Fragmentation's SupportHelper under its obfuscated name
 * (me.yokeyword.fragmentation, not served): finds fragments in a FragmentManager.
 */
public final class j_2 {

    private j_2() {
    }

    /** The most recently added fragment of the class in the manager, or null. */
    public static <T extends e_2> T b(FragmentManager fragmentManager, Class<T> fragmentClass) {
        return SupportHelper.b(fragmentManager, fragmentClass);
    }

    /** The top fragment of the manager: the last added one that is shown, or null. */
    public static e_2 j(FragmentManager fragmentManager) {
        return SupportHelper.top(fragmentManager, e_2.class);
    }
}
