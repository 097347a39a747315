/*
 * Reports watch progress for one episode of a title as watchTime and endTime integers.
 */
package com.ixvavel.movie.mi.datasource.requestbean

data class PlayRecordBean(
    val tvId: Int,
    val episodeId: Int,
    val watchTime: Int,
    val endTime: Int,
)
