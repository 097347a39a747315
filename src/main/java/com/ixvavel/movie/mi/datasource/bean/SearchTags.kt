/*
 * Groups a nullable list of SearchTag entries under one string key.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SearchTags(
    val tags: List<SearchTag>?,
    val key: String
)
