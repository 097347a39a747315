/*
 * Wraps a nullable list of Block entries, so null stays distinct from empty.
 */
package com.ixvavel.movie.mi.datasource.bean

data class NavigationBean(val blockList: List<Block>?)
