/*
 * Holds title and content text, plus nullable problem and recommendation lists.
 */
package com.ixvavel.movie.mi.datasource.bean

/**
 * Both the problemList and its individual entries may be null.
 */
data class SensitiveContentBean(
    val content: String,
    val problemList: List<ProblemBean?>?,
    val recommendList: List<RecommendItemBean>?,
    val title: String
)
