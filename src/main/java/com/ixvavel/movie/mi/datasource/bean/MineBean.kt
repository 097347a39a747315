/*
 * Pairs an int type tag with an optional payload of any type T.
 */
package com.ixvavel.movie.mi.datasource.bean

data class MineBean<T>(val type: Int, val t: T? = null)
