/*
 * Holds a nullable PathBean list plus nullable trial, payment and viewing values, none with
 * defaults.
 */
package com.ixvavel.movie.mi.datasource.bean

data class PlayPathBean(
    val plays: List<PathBean>?,
    val isTry: Boolean?,
    val tryTime: Int?,
    val payType: Int?,
    val viewingTime: Int?
)
