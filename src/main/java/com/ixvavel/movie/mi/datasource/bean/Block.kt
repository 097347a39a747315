package com.ixvavel.movie.mi.datasource.bean

/**
 * 数据实体类
 */
data class Block(
    val blockId: Int,
    val list: MutableList<ItemBean>?,
    val showType: Int,
    val title: String,
    val titleColor: String?,
    val titleIcon: String?,
    val census: WeekPlayTimeBean?=null,
    val userinfo: UserInfoBean?=null,
    val recommend: RecommendBean?=null,
    val tvDetailBean : TvDetailBean?=null
)
