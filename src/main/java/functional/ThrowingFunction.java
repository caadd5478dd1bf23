package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: ThrowingFunction
 * @Package functional
 */
public interface ThrowingFunction<T, R> {

    /**
     * Unlike java.util.function.Function, apply may throw a checked exception.
     */
    R apply(@NonNull T t) throws Exception;

}
