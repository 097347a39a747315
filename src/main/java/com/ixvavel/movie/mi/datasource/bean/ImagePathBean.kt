/*
 * Holds two nullable strings, selectUrl and url; either may be null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class ImagePathBean(
    val selectUrl: String?,
    val url: String?
)
