/*
 * Pairs a tvId with a userId taken from UserState when constructed, falling back to 0 when there
 * is no user.
 */
package com.ixvavel.movie.mi.datasource.requestbean

import app.core.UserState

data class CollectionBean(
    val tvId:Int,
    val userId: Int = (UserState.userInfo?.userId ?: 0L).toInt()
)
