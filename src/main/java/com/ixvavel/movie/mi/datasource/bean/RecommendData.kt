/*
 * Describes a recommended title with four required fields, none of which has a default, unlike
 * RecommendBean.
 */
package com.ixvavel.movie.mi.datasource.bean

data class RecommendData(
        val blockId: String,
        val jumpConfig: String,
        val title: String,
        val tvId: Int
)
