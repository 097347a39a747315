/*
 * Holds one recommended title; every field except blockId and images has a default, and markType
 * and feeMode stay mutable after construction.
 */
package com.ixvavel.movie.mi.datasource.bean

data class RecommendBean(
        val blockId: String?,
        val coverImg: String = "",
        val jumpConfig: String = "",
        val title: String = "",
        val tvId: Int = 0,
        val episodeId: Int = 0,
        val isVip: Int = 0,
        val images: Image?,
        var markType:String? = "",
        var feeMode: Int = 0
)
