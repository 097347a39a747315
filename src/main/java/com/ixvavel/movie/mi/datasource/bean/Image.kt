/*
 * Holds two nullable strings, cover and selectCover; either may be absent.
 */
package com.ixvavel.movie.mi.datasource.bean

data class Image(
    val cover: String?,
    val selectCover: String?
)
