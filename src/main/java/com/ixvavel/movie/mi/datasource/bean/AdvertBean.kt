/*
 * Wraps an optional advert detail, so callers must handle a null tvDetail.
 */
package com.ixvavel.movie.mi.datasource.bean

data class AdvertBean(
    val tvDetail: AdvertDetailBean?
)
