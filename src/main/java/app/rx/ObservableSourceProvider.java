package app.rx;

import io.reactivex.ObservableSource;

/**
 * source returns a ObservableSource typed by the provider's T.
 */
public interface ObservableSourceProvider<T> {
    ObservableSource<T> source();
}
