/*
 * Describes one history entry; most fields are nullable, while jumpConfig and title are required
 * and historyId, isPay and isVip default to 0.
 */
package com.ixvavel.movie.mi.datasource.bean

data class HistoryItemBean(
    val blockId: String?,
    val coverImg: String?,
    val episodes: EpisodesTimeBean?,
    val historyId: Int = 0,
    val isPay: Int = 0,
    val isVip: Int = 0,
    val jumpConfig: String,
    val title: String,
    val tvId: Int?,
    var type: Int?,
    var markType: String?,
    val viewingTime: Int?,
    val watchTime: Int?,
    val totalEpisode: String?
)
