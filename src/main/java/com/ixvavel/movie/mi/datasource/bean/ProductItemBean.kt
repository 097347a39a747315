/*
 * Holds one product's text, string prices, image and video links and treaty texts; only tip and
 * tipTag may be null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class ProductItemBean(
    val desc: String,
    val imageUrl: String,
    val leftBgImg:String,
    val markedPrice: String,
    val price: String,
    val qrcode: String,
    val videoUrl: String,
    val buysTreaty: String,
    val serviceTreaty: String,
    val priceTreaty: String,
    val tip: String?,
    val tipTag: String?
)
