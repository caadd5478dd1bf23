package app.rx;

import io.reactivex.q_2;

/**
 * Adds tryOnNext, whose boolean result tells the caller the outcome for each value.
 */
public interface FilterSource<T> extends q_2<T> {
    boolean tryOnNext(T t);
}
