package com.ixvavel.movie.mi.datasource.bean

// 商品信息
data class ProductInfoBean(
    val blockId: String,
    val desc: String? = "",
    val markType: Int = 1,
    val marketPrice: String = "",// 原价
    val price: String = "",// 现价
    val productId: Int = 0,
    val title: String = "",
    var payUrl:String
)
