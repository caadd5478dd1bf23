package app.rx;

/**
 * Implementers expose their content as an l_2 through toMaybe.
 */
public interface MaybeProvider<T> {
    io.reactivex.l_2<T> toMaybe();
}
