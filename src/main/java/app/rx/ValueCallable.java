/*
 * Callable whose call() is redeclared without a checked exception.
 */
package app.rx;

import java.util.concurrent.Callable;

public interface ValueCallable<T> extends Callable<T> {
    @Override
    T call();
}
