package g.a.T.d;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stand-in: the obfuscated name of RxAndroid 2's {@link AndroidSchedulers}, as the code calls it.
 */
public final class a {
    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
