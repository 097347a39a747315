package com.ixvavel.movie.mi.datasource.bean

//商品列表
data class ProductList(
    val productList: List<ProductInfoBean>?
)
