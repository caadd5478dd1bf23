package app.rx;


import org.reactivestreams.Publisher;
/**
 * source returns a reactive-streams c_2 typed by the provider's T.
 */
public interface PublisherProvider<T> {
    Publisher<T> source();
}
