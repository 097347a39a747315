/*
 * Groups a token string with three integer fields: expire, isLogin and isBind.
 */
package com.ixvavel.movie.mi.datasource.bean

data class TokenBean(
    val token: String,
    val expire: Int,
    val isLogin: Int,
    val isBind: Int
)
