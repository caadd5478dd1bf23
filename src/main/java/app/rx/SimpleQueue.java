package app.rx;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * Simplified queue containing only offer, poll, isEmpty and clear operations.
 *
 * @param <T> the value type
 */
public interface SimpleQueue<T> {
    /**
     * Inserts the specified element into this queue.
     *
     * @param value the element to add
     * @return {@code true} if the element was added to this queue, else
     *         {@code false}
     */
    boolean offer(@NonNull T value);


    /**
     * Retrieves and removes the head of this queue,
     * or returns {@code null} if this queue is empty.
     *
     * @return the head of this queue, or {@code null} if this queue is empty
     */
    @Nullable
    T poll() throws Exception;

    /**
     * Returns {@code true} if this queue contains no elements
     *
     * @return {@code true} if this queue contains no elements
     */
    boolean isEmpty();

    /**
     * Removes all of the elements from this queue.
     */
    void clear();

    // Offers two elements at once
    boolean offerPair(@NonNull T t1, @NonNull T t2);
}
