/*
 * Holds one advert's block, title, cover image and jump configuration, each as a non-null string.
 */
package com.ixvavel.movie.mi.datasource.bean

data class AdvertDetailBean(
    val block: String,
    val title: String,
    val jumpConfig: String,
    val coverImg: String
)
