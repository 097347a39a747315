/*
 * Narrows Callable so call() throws no checked exception for callers.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {

    @Override
    T call();
}
