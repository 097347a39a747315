package com.ixvavel.movie.mi.datasource.bean

/**
 * isSelected is a var inside equals/hashCode, so toggling it changes hash; avoid mutating while
 * stored in hashed sets.
 */
data class SearchTag(
    val blockId: String,
    val id: Int,
    val name: String,
    var isSelected : Boolean
) {
    /** Sets isSelected (the name callers use). */
    @JvmName("select")
    fun setSelected(value: Boolean) {
        isSelected = value
    }
}
