package app.rx;
import io.reactivex.annotations.Nullable;

/**
 * Narrows poll to throw no checked exception, unlike SimpleQueue.poll.
 */
public interface PollableQueue<T> extends SimpleQueue<T> {

    /**
     * Retrieves and removes the head of this queue,
     * or returns {@code null} if this queue is empty.
     *
     * @return the head of this queue, or {@code null} if this queue is empty
     */
    @Override
    @Nullable
    T poll();
}
