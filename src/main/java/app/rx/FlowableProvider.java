package app.rx;

import io.reactivex.Flowable;

/**
 * source returns a Flowable typed by the provider's T.
 */
public interface FlowableProvider<T> {
    Flowable<T> source();
}
