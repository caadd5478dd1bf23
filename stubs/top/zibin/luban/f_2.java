package top.zibin.luban;

import android.content.Context;

/**
 * Stand-in for Luban (top.zibin.luban, not served): the obfuscated name of the {@link Luban}
 * entry point, as part of the code calls it ({@code f_2.n(context).i(filter).q(files).k()}).
 */
public final class f_2 {

    private f_2() {
    }

    /** Same as {@link Luban#with(Context)}. */
    public static Luban.Builder n(Context context) {
        return Luban.with(context);
    }
}
