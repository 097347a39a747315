/*
 * Holds a login result whose token may be null while openid is always required.
 */
package com.ixvavel.movie.mi.datasource.bean

data class LoginBean(val token: String?, val openid: String)
