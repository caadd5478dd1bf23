/*
 * Seven-argument function returning a result, allowed to throw checked exceptions.
 */
package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: SeptFunction
 * @Package functional
 */
public interface SeptFunction<T1, T2, T3, T4, T5, T6, T7, R> {

    /**
     * Arguments and result carry RxJava's non-null marking.
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4, @NonNull T5 t5, @NonNull T6 t6, @NonNull T7 t7) throws Exception;

}
