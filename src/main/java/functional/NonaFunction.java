package functional;

import io.reactivex.annotations.f_2;

/**
 * @Title: NonaFunction
 * @Package functional
 */
public interface NonaFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {

    /**
     * Combines nine inputs into one result; checked exceptions may propagate out.
     */
    @f_2
    R apply(@f_2 T1 t1, @f_2 T2 t2, @f_2 T3 t3, @f_2 T4 t4, @f_2 T5 t5, @f_2 T6 t6, @f_2 T7 t7, @f_2 T8 t8, @f_2 T9 t9) throws Exception;

}
