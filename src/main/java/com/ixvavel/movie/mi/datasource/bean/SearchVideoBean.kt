/*
 * Holds one page of Search results, with count, page and pageSize.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SearchVideoBean(
    val count: Int,
    val page: Int,
    val pageSize: Int,
    val search: List<Search>?
)
