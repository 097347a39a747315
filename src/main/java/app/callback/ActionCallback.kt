package app.callback

/**
 * An action that gives a result.
 */
fun interface ActionCallback<R> {
    /**
     * A fun interface, so a Kotlin lambda with no parameter converts to it.
     */
    fun call(): R
}
