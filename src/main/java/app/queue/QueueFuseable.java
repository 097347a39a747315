package app.queue;

/**
 * QueueFuseable.
 */
public interface QueueFuseable<T> extends SimpleQueue<T> {

    /**
     * Requests a fusion mode and returns the established one.
     */
    int requestFusion(int requestedMode);
}
