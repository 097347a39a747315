/*
 * Holds a mutable title and selection flag plus a fixed headerIndex; equality compares all three.
 */
package com.ixvavel.movie.mi.datasource.bean

data class IndexBean(
    var isSelected: Boolean = false,
    var title: String,
    val headerIndex: Int
) {
    /** The setter forms DetailEpisodeView calls. */
    @JvmName("putTitle") fun setTitle(value: String) {
        title = value
    }

    @JvmName("putSelected") fun setSelected(value: Boolean) {
        // Toggling this changes equals and hashCode.
        isSelected = value
    }
}
