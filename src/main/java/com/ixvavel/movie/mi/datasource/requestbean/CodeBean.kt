/*
 * Request payload wrapping one code string, which may be any value, including empty.
 */
package com.ixvavel.movie.mi.datasource.requestbean

data class CodeBean(
    val code: String
)
