package io.reactivex.rxjava3.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stand-in: the obfuscated name of RxJava 3's {@link Schedulers}, as the code calls it.
 */
public final class b_2 {
    private b_2() {
    }

    public static Scheduler e() {
        return Schedulers.io();
    }
}
