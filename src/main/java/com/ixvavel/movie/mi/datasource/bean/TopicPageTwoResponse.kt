/*
 * Same shape as TopicPageResponse, but its blockList holds TopicContent items.
 */
package com.ixvavel.movie.mi.datasource.bean

data class TopicPageTwoResponse(
    val blockList: List<TopicContent>,
    val topicId: Int,
    val coverImg: String?,
    val bgColor: String?
)
