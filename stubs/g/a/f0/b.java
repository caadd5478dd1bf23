package g.a.f0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in: the obfuscated name of RxJava 2's {@link Schedulers}, as the code calls it.
 */
public final class b {
    private b() {
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
