package functional;

import io.reactivex.annotations.NonNull;

/**
 * @Title: IntProvider
 * @Package functional
 */
public interface IntProvider<T> {

    /**
     * The index is a primitive int; its accepted range is left to implementations.
     */
    @NonNull
    T getItem(int index) throws Exception;
    
}
