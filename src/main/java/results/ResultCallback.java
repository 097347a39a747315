package results;

/**
 * Receives the result of a request.
 */
public interface ResultCallback<T> {
    /**
     * The interface fixes neither the thread nor how often this runs.
     */
    void onResult(T result);
}
