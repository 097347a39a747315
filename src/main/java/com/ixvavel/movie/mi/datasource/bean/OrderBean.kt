/*
 * Holds a required qrcode string alongside nullable order items and tips.
 */
package com.ixvavel.movie.mi.datasource.bean

data class OrderBean(val qrcode: String, val orderList: List<OrderItemBean>?, val tips: String?)
