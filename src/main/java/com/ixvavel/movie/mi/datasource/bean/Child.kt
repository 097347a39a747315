/*
 * Holds one child entry's display and episode data plus a mutable selection flag; isSelected reads
 * and writes the same selected field, so both names always agree.
 */
package com.ixvavel.movie.mi.datasource.bean

/**
 * 数据实体类
 */
data class Child(
    val blockId: String,
    val childList: List<Any>,
    val images: Image?,
    val jumpConfig: String,
    val markType: Int,
    val subtitle: String,
    val title: String,
    val totalEpisode:String,
    val episodeId:Int,
    val tvId:Int,
    var selected:Boolean=false
) {
    /** selected under the name callers use. */
    var isSelected: Boolean
        @JvmName("isSelectedValue") get() = selected
        /**
         * The JVM name is changed because the default setter name, setSelected, would clash with
         * the setter Kotlin generates for the selected property.
         */
        @JvmName("putIsSelected") set(value) {
            selected = value
        }
}
