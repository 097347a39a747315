/*
 * Top level of SensitiveItemBean → SensitiveTitleBean → SensitiveTitleItemBean nesting, with
 * identifying fields.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SensitiveItemBean(
    val blockId: String,
    val typeId: Int,
    val name: String,
    val list: List<SensitiveTitleBean?>?
)
