/*
 * Holds a list of MainTitleBean values under the single field navList.
 */
package com.ixvavel.movie.mi.datasource.bean

data class TitleListBean(
    val navList: List<MainTitleBean>
)
