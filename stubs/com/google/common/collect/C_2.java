package com.google.common.collect;

import com.google.common.base.Function;

import java.util.Collection;

/**
 * Stand-in: the obfuscated name of Guava's {@link Collections2}, as the code calls it.
 */
public final class C_2 {
    private C_2() {
    }

    public static <F, T> Collection<T> m(Collection<F> fromCollection, Function<? super F, T> function) {
        return Collections2.transform(fromCollection, function);
    }
}
