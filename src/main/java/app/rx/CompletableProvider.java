package app.rx;

import io.reactivex.B_2;

/**
 * The B_2 returned by toCompletable carries the type parameter T.
 */
public interface CompletableProvider<T> {
    B_2<T> toCompletable();
}
