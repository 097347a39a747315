/*
 * Carries two episode counts for a show: completed and total.
 */
package com.ixvavel.movie.mi.datasource.bean

data class Episodes(
    val completeEpisode: Int,
    val totalEpisode: Int
)
