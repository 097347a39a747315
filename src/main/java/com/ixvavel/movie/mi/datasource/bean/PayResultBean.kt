/*
 * Wraps a single required integer, isPay, reporting a payment result.
 */
package com.ixvavel.movie.mi.datasource.bean

data class PayResultBean(val isPay:Int)
