/*
 * Pairs an optional title with an optional list of WeekBean entries; both may be null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class WeekPlayTimeBean(
    val weeks: List<WeekBean>?,
    val title: String?
)
