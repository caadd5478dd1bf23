package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: ThrowingPredicate
 * @Package functional
 */
public interface ThrowingPredicate<T> {

    /**
     * Unlike java.util.function.Predicate, test may throw a checked exception.
     */
    boolean test(@NonNull T t) throws Exception;

}
