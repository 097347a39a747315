/*
 * User settings payload in which only type is required, and every other field stays null unless it
 * is given.
 */
package com.ixvavel.movie.mi.datasource.requestbean

data class UserParams(
    val type: Int,
    val dayWatchTime: Int ? = null,
    val singleStopTime: Int ? = null,
    val singleWatchTime: Int ? = null,
    val birthday: String ? = null,
    val sex: Int ? = null

)
