/*
 * Two-argument mapping function that may throw checked exceptions.
 */
package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: PairMapper
 * @Package functional
 */
public interface PairMapper<T1, T2, R> {

    /**
     * The result is marked non-null.
     */
    @NonNull
    R apply(@NonNull T1 v1, @NonNull T2 v2) throws Exception;
    
}
