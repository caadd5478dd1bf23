/*
 * Five-argument function returning a result, allowed to throw checked exceptions.
 */
package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: QuintFunction
 * @Package functional
 */
public interface QuintFunction<T1, T2, T3, T4, T5, R> {

    /**
     * Any exception thrown here propagates to the caller unwrapped.
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4, @NonNull T5 t5) throws Exception;

}
