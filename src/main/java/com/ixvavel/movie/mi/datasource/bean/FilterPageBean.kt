/*
 * Pairs an Int type tag with a payload of any type T.
 */
package com.ixvavel.movie.mi.datasource.bean

data class FilterPageBean<T>(
    val type: Int,
    val data: T
)
