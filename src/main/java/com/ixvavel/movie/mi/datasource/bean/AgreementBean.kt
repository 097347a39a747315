/*
 * Groups five agreement entries, each stored as a separate non-null string.
 */
package com.ixvavel.movie.mi.datasource.bean

data class AgreementBean(
    val privacy: String,
    val renew: String,
    val service: String,
    val user: String,
    val member: String
)
