package app.rx;

import io.reactivex.y_2;

/**
 * source returns a y_2 typed by the provider's T.
 */
public interface ObservableSourceProvider<T> {
    y_2<T> source();
}
