/*
 * Three-argument function returning a result, allowed to throw checked exceptions.
 */
package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: TriFunction
 * @Package functional
 */
public interface TriFunction<T1, T2, T3, R> {

    /**
     * The result and all three arguments are marked non-null.
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3) throws Exception;

}
