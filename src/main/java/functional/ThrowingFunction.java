package functional;

import io.reactivex.annotations.f_2;

/**
 * @Title: ThrowingFunction
 * @Package functional
 */
public interface ThrowingFunction<T, R> {

    /**
     * Unlike java.util.function.Function, apply may throw a checked exception.
     */
    R apply(@f_2 T t) throws Exception;

}
