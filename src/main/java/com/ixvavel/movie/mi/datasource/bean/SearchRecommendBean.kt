/*
 * Wraps search recommendations as a list of RecommendData that may be null.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SearchRecommendBean(val list: List<RecommendData>?)
