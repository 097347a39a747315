/*
 * Identifies the title and episode whose play URL is being requested.
 */
package com.ixvavel.movie.mi.datasource.requestbean

data class PlayUrlBean(
    val tvId: Int,
    val episodeId: Int
)
