/*
 * Describes one album, with its prices stored as Float and its items typed as order item beans.
 */
package com.ixvavel.movie.mi.datasource.bean

data class AlbumDetailBean(
    val name: String,
    val desc: String,
    val validTime: Int,
    val marketPrice: Float,
    val price: Float,
    val payUrl: String,
    val tvCount: Int,
    val gatherId: Int,
    val tvList: List<AlbumOrderItemBean>
)
