/*
 * Middle nesting level: named block holding a nullable list of SensitiveTitleItemBean.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SensitiveTitleBean(
    val blockId: String,
    val typeId: Int,
    val name: String,
    val items: List<SensitiveTitleItemBean>?
)
