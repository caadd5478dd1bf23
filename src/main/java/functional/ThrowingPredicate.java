package functional;

import io.reactivex.annotations.f_2;

/**
 * @Title: ThrowingPredicate
 * @Package functional
 */
public interface ThrowingPredicate<T> {

    /**
     * Unlike java.util.function.Predicate, test may throw a checked exception.
     */
    boolean test(@f_2 T t) throws Exception;

}
