/*
 * Holds one playback report: title and episode ids, start and end positions, a uuid, dpi, a Long
 * total time and an Int watch time.
 */
package com.ixvavel.movie.mi.datasource.requestbean

data class PlayBuriedBean(
    val tvId: Int,
    val episodeId: Int,
    val playStart: Int,
    val playEnd: Int,
    val uuid: String,
    val dpi: String,
    val totalTime: Long,
    val watchTime: Int
)
