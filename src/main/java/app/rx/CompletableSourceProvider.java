/*
 * Single-method interface exposing an RxJava 2 CompletableSource through source().
 */
package app.rx;


import io.reactivex.CompletableSource;
public interface CompletableSourceProvider {
    CompletableSource source();
}
