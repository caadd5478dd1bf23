package butterknife.internal;

import android.view.View;

/**
 * Stand-in: a second obfuscated name of ButterKnife's {@link Utils}, as the generated
 * {@code _ViewBinding} classes call it.
 */
public final class g_2 {
    private g_2() {
    }

    public static <T> T f(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
