/*
 * Groups nullable recommendation, topic and detail fields; only rcmList is mutable and defaults to
 * null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class PlayDetailResponseBean(
    val recommendList: List<RecommendBean>?,
    val topicList: List<TopicBean>?,
    val tvDetail: TvDetailBean?,
    var rcmList: List<RecommendBean>? = null
)
