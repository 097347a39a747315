/*
 * Holds a url, a check token and an expire count, all three required.
 */
package com.ixvavel.movie.mi.datasource.bean

data class LoginWechatBean(val url: String, val checkToken: String, val expire: Int)
