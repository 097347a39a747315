/*
 * Pairs a payload of generic type T with a mutable integer type, defaulting to 0.
 */
package com.ixvavel.movie.mi.datasource.bean

data class PlayDetailBean<T>(
    var type: Int = 0,
    val t: T
)
