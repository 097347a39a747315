/*
 * Single-method interface that takes no argument and returns an R; Kotlin lambdas convert to it.
 */
package func

fun interface Func0R<R> {
    fun call(): R
}
