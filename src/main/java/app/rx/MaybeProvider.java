package app.rx;


import io.reactivex.Maybe;
/**
 * Implementers expose their content as an l_2 through toMaybe.
 */
public interface MaybeProvider<T> {
    Maybe<T> toMaybe();
}
