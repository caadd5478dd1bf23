package functional;

import io.reactivex.annotations.f_2;

/**
 * @Title: IntProvider
 * @Package functional
 */
public interface IntProvider<T> {

    /**
     * The index is a primitive int; its accepted range is left to implementations.
     */
    @f_2
    T getItem(int index) throws Exception;
    
}
