package app.callback

/**
 * An action on a value that gives a result.
 */
fun interface Callback<T, R> {
    /**
     * Same shape as ParamCallback; for a lambda, the expected type decides which.
     */
    fun call(t: T): R
}
