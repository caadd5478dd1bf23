/*
 * Four-argument function returning a result, allowed to throw checked exceptions.
 */
package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: QuadFunction
 * @Package functional
 */
public interface QuadFunction<T1, T2, T3, T4, R> {

    /**
     * Arguments and result are all marked non-null.
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4) throws Exception;

}
