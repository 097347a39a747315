/*
 * Wraps one UserInfoBean, which may be null, in a field named userinfo.
 */
package com.ixvavel.movie.mi.datasource.bean

data class UserInfo(val userinfo: UserInfoBean?)
