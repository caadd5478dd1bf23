package io.reactivex.rxjava3.android.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stand-in: the obfuscated name of RxAndroid 3's {@link AndroidSchedulers}, as the code calls it.
 */
public final class b_2 {
    private b_2() {
    }

    public static Scheduler e() {
        return AndroidSchedulers.mainThread();
    }
}
