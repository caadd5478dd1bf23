package app.rx;

import io.reactivex.subjects.Subject;

/**
 * source returns a Subject typed by the provider's T.
 */
public interface SubjectProvider<T> {
    Subject<T> source();
}
