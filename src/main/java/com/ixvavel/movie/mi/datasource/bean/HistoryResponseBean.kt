/*
 * Holds two nullable lists of HistoryItemBean, collects and historyList, per response.
 */
package com.ixvavel.movie.mi.datasource.bean

data class HistoryResponseBean(
    val collects: List<HistoryItemBean>?,
    val historyList: List<HistoryItemBean>?,
)
