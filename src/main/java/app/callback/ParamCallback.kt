package app.callback

/**
 * An action on a parameter that gives a result.
 */
fun interface ParamCallback<T, R> {
    /**
     * Same shape as Callback; for a lambda, the expected type decides which.
     */
    fun call(t: T): R
}
