package app.queue;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * Simple Queue object.
 */
public interface SimpleQueue<T> {

    /**
     * Enqueues the item.
     *
     * @param item the item to enqueue, not null
     * @return true if the queue accepted the element
     */
    boolean offer(@NonNull T item);

    /**
     * Returns an item from the queue.
     *
     * @return the item or null
     * @throws Exception on failure
     */
    @Nullable
    T poll() throws Exception;

    /**
     * Returns true if the queue is currently empty.
     *
     * @return true if empty
     */
    boolean isEmpty();

    /**
     * Discards every item still queued, leaving the queue empty.
     */
    void clear();
}
