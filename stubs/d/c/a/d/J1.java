package d.c.a.d;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the obfuscated name of Guava's {@link Lists}, as the code calls it.
 */
public final class J1 {
    private J1() {
    }

    @SafeVarargs
    public static <E> ArrayList<E> a(E... elements) {
        return Lists.newArrayList(elements);
    }

    public static <F, T> List<T> a(List<F> fromList, Function<? super F, ? extends T> function) {
        return Lists.transform(fromList, function);
    }

    public static <E> ArrayList<E> b(Iterable<? extends E> elements) {
        return Lists.newArrayList(elements);
    }
}
