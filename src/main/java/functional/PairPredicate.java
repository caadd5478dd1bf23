package functional;

import io.reactivex.annotations.f_2;

/**
 * @Title: PairPredicate
 * @Package functional
 */
public interface PairPredicate<T1, T2> {

    /**
     * Tests two inputs together; checked exceptions may propagate out.
     */
    boolean test(@f_2 T1 v1, @f_2 T2 v2) throws Exception;
    
}
