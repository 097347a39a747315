/*
 * Leaf entry pairing a numeric contentId with its display title.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SensitiveTitleItemBean(
    val contentId: Int,
    val title: String
)
