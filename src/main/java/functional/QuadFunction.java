package functional;

import io.reactivex.annotations.f_2;

/**
 * @Title: QuadFunction
 * @Package functional
 */
public interface QuadFunction<T1, T2, T3, T4, R> {

    /**
     * Combines four inputs into one result; checked exceptions may propagate out.
     */
    @f_2
    R apply(@f_2 T1 t1, @f_2 T2 t2, @f_2 T3 t3, @f_2 T4 t4) throws Exception;

}
