package com.ixvavel.movie.mi.datasource.bean

/**
 * 订单内容
 */
data class AlbumOrderItemBean(
    val tvId: Int,
    val title: String,
    val coverImg: String,
    val endTime: String,
)
