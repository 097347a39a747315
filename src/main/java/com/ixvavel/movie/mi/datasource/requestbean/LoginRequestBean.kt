/*
 * Login request payload with openid, uid and nickname, all required non-null strings.
 */
package com.ixvavel.movie.mi.datasource.requestbean

data class LoginRequestBean(
    val openid: String,
    val uid: String,
    val nickname: String
)
