/*
 * Immutable record pairing title and description text with an integer id.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SettingItemBean(
    val title: String,
    val desc: String,
    val id: Int
)
