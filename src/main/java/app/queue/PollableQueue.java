/*
 * Narrows poll() to throw no checked exception; it may still return null.
 */
package app.queue;

import io.reactivex.annotations.Nullable;

public interface PollableQueue<T> extends SimpleQueue<T> {

    @Override
    @Nullable
    T poll();
}
