package app.rx;


import org.reactivestreams.Publisher;
/**
 * source returns a reactive-streams Publisher typed by the provider's T.
 */
public interface PublisherProvider<T> {
    Publisher<T> source();
}
