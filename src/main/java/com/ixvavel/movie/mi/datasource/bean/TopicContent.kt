/*
 * Content entry whose coverImg and jumpConfig may be null; tvId is a Long.
 */
package com.ixvavel.movie.mi.datasource.bean

data class TopicContent(
    val blockId: String,
    val title: String,
    val coverImg: String?,
    val tvId: Long,
    val jumpConfig: String?,
    val isShowVip: Int,
    val totalEpisode: String
)
