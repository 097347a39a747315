/*
 * Pairs an Int type with an optional payload t that defaults to null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class TopicPageBean<T>(val type: Int, val t: T? = null)
