package callback

/**
 * An action on an item that gives a result.
 */
fun interface ItemCallback<T, R> {
    /**
     * As a fun interface, it can be given as a Kotlin lambda.
     */
    fun call(t: T): R
}
