package app.rx;

/**
 * source returns a reactive-streams c_2 typed by the provider's T.
 */
public interface PublisherProvider<T> {
    org.reactivestreams.c_2<T> source();
}
