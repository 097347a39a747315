/*
 * Wraps a search response as a non-null list of SearchItemBean entries.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SearchBean(
        val list: List<SearchItemBean>
)
