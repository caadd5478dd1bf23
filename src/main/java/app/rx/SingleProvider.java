package app.rx;

import io.reactivex.Single;

/**
 * Implementers expose their content as an Single through toSingle.
 */
public interface SingleProvider<T> {
    Single<T> toSingle();
}
