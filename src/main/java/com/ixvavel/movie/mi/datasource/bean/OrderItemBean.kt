/*
 * Holds one order's payment details as strings, every field defaulting to empty text; orderType
 * defaults to 1000, and the class is Serializable.
 */
package com.ixvavel.movie.mi.datasource.bean

import java.io.Serializable

data class OrderItemBean(
    val payFee:String = "",
    val payTime:String = "",
    val payType:String = "",
    val title:String = "",
    val totalFee:String = "",
    val tradeNo:String = "",
    val vipEndTime:String = "",
    val orderType: Int = 1000
) : Serializable
