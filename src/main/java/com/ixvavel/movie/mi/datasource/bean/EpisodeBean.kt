/*
 * Holds one episode entry, whose selection state lives only in isSelected; the selected property
 * and setSelected both read or write that field.
 */
package com.ixvavel.movie.mi.datasource.bean

data class EpisodeBean(
    val blockId: String,
    val currentNum: Int,
    val episodeId: Int,
    val episodeTitle: String,
    val isVip: Int,
    val isPay: Int = 0,
    var isSelected: Boolean = false,
    val coverImg: String? = null
) {
    /** isSelected under the name callers use. */
    var selected: Boolean
        @JvmName("selectedValue") get() = isSelected
        /**
         * JvmName is required because the Boolean property isSelected already compiles to a JVM
         * setter named setSelected, which would clash with this one.
         */
        @JvmName("putSelected") set(value) {
            isSelected = value
        }

    /** The getter and setter forms the episode views call. */
    @JvmName("episodeIdValue") fun getEpisodeId() = episodeId

    @JvmName("blockIdValue") fun getBlockId() = blockId

    @JvmName("currentNumValue") fun getCurrentNum() = currentNum

    @JvmName("putSelectedValue") fun setSelected(value: Boolean) {
        isSelected = value
    }
}
