package d.c.a.d;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

/**
 * Stand-in: the obfuscated name of Guava's {@link Iterables}, as the code calls it.
 */
public final class B1 {
    private B1() {
    }

    public static <T> Iterable<T> c(Iterable<T> unfiltered, Predicate<? super T> retainIfTrue) {
        return Iterables.filter(unfiltered, retainIfTrue);
    }
}
