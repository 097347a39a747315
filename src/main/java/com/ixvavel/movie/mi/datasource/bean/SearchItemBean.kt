/*
 * Describes one search hit with seven required, non-null fields, including tvId, feeMode and
 * episodeCount.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SearchItemBean(
        val tvId: Int,
        val title: String,
        val type: Int,
        val feeMode: Int,
        val coverImg: String,
        val episodeCount: Int,
        val jumpConfig: String
)
