/*
 * Groups RecommendBean entries under one title, and the list itself may be null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class RecommendItemBean(val title:String, val list: List<RecommendBean>?)
