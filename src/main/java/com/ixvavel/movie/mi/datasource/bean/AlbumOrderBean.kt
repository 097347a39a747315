/*
 * Holds a non-null list of order items, the same item type that album details use.
 */
package com.ixvavel.movie.mi.datasource.bean

data class AlbumOrderBean(
    val orderItemList: List<AlbumOrderItemBean>
)
