/*
 * Single-method interface that maps one T argument to an R; Kotlin lambdas convert to it.
 */
package func

fun interface Func1R<T, R> {
    fun call(t: T): R
}
