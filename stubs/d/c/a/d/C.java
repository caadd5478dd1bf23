package d.c.a.d;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.util.Collection;

/**
 * Stand-in: the obfuscated name of Guava's {@link Collections2}, as the code calls it.
 */
public final class C {
    private C() {
    }

    public static <F, T> Collection<T> a(Collection<F> fromCollection, Function<? super F, T> function) {
        return Collections2.transform(fromCollection, function);
    }
}
