package app.rx;

/**
 * Unlike the other providers, this one has no type parameter.
 */
public interface CompletableSourceProvider {
    io.reactivex.i_2 source();
}
