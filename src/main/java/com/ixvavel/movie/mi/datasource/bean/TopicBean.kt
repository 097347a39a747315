/*
 * Immutable record with four string fields and an integer topicId.
 */
package com.ixvavel.movie.mi.datasource.bean

data class TopicBean(
    val blockId: String,
    val coverImg: String,
    val jumpConfig: String,
    val title: String,
    val topicId: Int
)
