/*
 * Wraps one nullable SensitiveContentBean; absent contents arrive as null here.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SensitiveDetailBean(
    val contents: SensitiveContentBean?
)
