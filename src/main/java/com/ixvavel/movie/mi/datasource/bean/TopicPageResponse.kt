/*
 * Page payload of a Block list, a topicId, and nullable coverImg and bgColor strings.
 */
package com.ixvavel.movie.mi.datasource.bean

data class TopicPageResponse(
    val blockList: List<Block>,
    val topicId: Int,
    val coverImg: String?,
    val bgColor: String?
)
