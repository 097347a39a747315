/*
 * Holds one named numeric value, as used in the weeks list of WeekPlayTimeBean.
 */
package com.ixvavel.movie.mi.datasource.bean

data class WeekBean(
    val name: String,
    val value: Double
)
