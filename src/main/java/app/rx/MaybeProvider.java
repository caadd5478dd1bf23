package app.rx;


import io.reactivex.Maybe;
/**
 * Implementers expose their content as a Maybe through toMaybe.
 */
public interface MaybeProvider<T> {
    Maybe<T> toMaybe();
}
