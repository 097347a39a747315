/*
 * Groups one filter page's tag list with its video results.
 */
package com.ixvavel.movie.mi.datasource.bean

data class FilterPageData(
    val tagsData: List<SearchTags>,
    val videoData: List<Search>
)
