package com.google.common.collect;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the obfuscated name of Guava's {@link Lists}, as the code calls it.
 */
public final class K1_2 {
    private K1_2() {
    }

    public static <F, T> List<T> D(List<F> fromList, Function<? super F, ? extends T> function) {
        return Lists.transform(fromList, function);
    }

    public static <E> ArrayList<E> r(Iterable<? extends E> elements) {
        return Lists.newArrayList(elements);
    }

    @SafeVarargs
    public static <E> ArrayList<E> t(E... elements) {
        return Lists.newArrayList(elements);
    }
}
