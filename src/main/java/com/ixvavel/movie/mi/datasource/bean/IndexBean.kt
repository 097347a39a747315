package com.ixvavel.movie.mi.datasource.bean

/**
 * isSelected and title are var and can change in place, while headerIndex stays fixed once the
 * bean is built.
 */
data class IndexBean(
    var isSelected: Boolean = false,
    var title: String,
    val headerIndex: Int
)
