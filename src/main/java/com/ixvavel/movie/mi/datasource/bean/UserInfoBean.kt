/*
 * Room entity for one user's profile row in table user; userId is the primary key.
 */
package com.ixvavel.movie.mi.datasource.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only mobile and bindWx have defaults (null and 0); every other field must be passed.
 */
@Entity(tableName = "user")
data class UserInfoBean(
    var birthday: String,
    var dayWatchTime: Int,
    val desc: String,
    val nickname: String?,
    val openid: String,
    var sex: Int,
    var singleStopTime: Int,
    var singleWatchTime: Int,
    @PrimaryKey
    val userId: Long,
    val vipEndTime: Long,
    val isVip:Int?,
    var age: String?,
    val avatar: String?,
    var mobile: String? = null,
    var bindWx: Int = 0
)
