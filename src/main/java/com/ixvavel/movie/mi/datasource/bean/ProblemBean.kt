/*
 * Holds three required strings, ask, answer and title, with no defaults.
 */
package com.ixvavel.movie.mi.datasource.bean

data class ProblemBean(
    val ask:String,
    val answer:String,
    val title:String)
