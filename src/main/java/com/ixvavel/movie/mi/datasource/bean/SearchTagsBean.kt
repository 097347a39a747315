/*
 * Wraps a nullable list of SearchTags groups; callers must handle null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SearchTagsBean(
    val searchTags: List<SearchTags>?
)
