package functional;

import io.reactivex.annotations.f_2;

/**
 * @Title: PairMapper
 * @Package functional
 */
public interface PairMapper<T1, T2, R> {

    /**
     * Maps two inputs to one result; checked exceptions may propagate out.
     */
    @f_2
    R apply(@f_2 T1 v1, @f_2 T2 v2) throws Exception;
    
}
