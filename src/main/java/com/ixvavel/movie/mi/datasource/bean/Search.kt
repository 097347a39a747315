/*
 * Carries one search result; only coverImg and jumpConfig are nullable, and totalEpisode is held
 * as a String, not an Int.
 */
package com.ixvavel.movie.mi.datasource.bean

data class Search(
    val beforeEndTime: Int,
    val blockId: String,
    val coverImg: String?,
    val isBefore: Int,
    val isPay: Int,
    val isShowVip: Int,
    val jumpConfig: String?,
    val title: String,
    val totalEpisode: String,
    val tvId: Int
)
