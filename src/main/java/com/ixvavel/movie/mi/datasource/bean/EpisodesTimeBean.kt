/*
 * Like Episodes, but it also records the current episode number.
 */
package com.ixvavel.movie.mi.datasource.bean

data class EpisodesTimeBean(
    val completeEpisode: Int,
    val currentEpisode: Int,
    val totalEpisode: Int
)
