/*
 * Carries a created order's fields; all but payUrl and returnUrl may be null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class CreateOrderBean(
    val tradeNo: String?,
    val productId: Int?,
    val productName: String?,
    val payFree: Int?,
    val payUrl: String,
    val returnUrl: String,
)
