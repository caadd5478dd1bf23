package app.rx;

import io.reactivex.G_2;

/**
 * source returns a G_2 typed by the provider's T.
 */
public interface FlowableProvider<T> {
    G_2<T> source();
}
