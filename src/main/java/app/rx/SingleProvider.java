package app.rx;

import io.reactivex.s_2;

/**
 * Implementers expose their content as an s_2 through toSingle.
 */
public interface SingleProvider<T> {
    s_2<T> toSingle();
}
