/*
 * Two-argument test that may throw checked exceptions.
 */
package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: PairPredicate
 * @Package functional
 */
public interface PairPredicate<T1, T2> {

    /**
     * The primitive boolean result cannot be null, so only the arguments carry NonNull.
     */
    boolean test(@NonNull T1 v1, @NonNull T2 v2) throws Exception;
    
}
