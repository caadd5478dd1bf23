package functional;

import io.reactivex.annotations.f_2;

/**
 * @Title: TriFunction
 * @Package functional
 */
public interface TriFunction<T1, T2, T3, R> {

    /**
     * Combines three inputs into one result; checked exceptions may propagate out.
     */
    @f_2
    R apply(@f_2 T1 t1, @f_2 T2 t2, @f_2 T3 t3) throws Exception;

}
