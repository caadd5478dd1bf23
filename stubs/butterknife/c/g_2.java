package butterknife.c;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in: the obfuscated name of ButterKnife's {@link Utils}, as the generated
 * {@code _ViewBinding} classes call it.
 */
public final class g_2 {
    private g_2() {
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
