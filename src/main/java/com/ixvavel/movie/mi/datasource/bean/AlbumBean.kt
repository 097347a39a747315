/*
 * Wraps exactly one non-null album detail, held in the gatherList field.
 */
package com.ixvavel.movie.mi.datasource.bean

data class AlbumBean(
    val gatherList: AlbumDetailBean
)
