/*
 * Declares an empty abstract class with one type parameter, T.
 */
package l0

abstract class AbstractHolder<T>
