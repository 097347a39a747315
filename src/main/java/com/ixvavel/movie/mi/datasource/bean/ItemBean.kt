/*
 * Carries one item's titles, images, child list, episode and time values; many fields default, and
 * isSelected wraps selected.
 */
package com.ixvavel.movie.mi.datasource.bean

data class ItemBean(
    val blockId: String?,
    val childList: List<Child>?,
    val images: Image?,
    val jumpConfig: String?,
    val markType: String? = "",
    val subtitle: String,
    val title: String,
    val childTitle: String,
    val isShowVip: Int,
    val totalEpisode: String,
    var type: Int? = 0,
    var feeMode: Int = 0,
    var episodes: EpisodesTimeBean? = null,
    val tvId: Int? = 0,
    val episodeId: Int? = 0,
    val viewingTime: Long = 0L,
    val watchTime: Long = 0L,
    var selected: Boolean = false,
    var tags: List<String>? = emptyList(),
    var actors: List<String>? = emptyList(),
    var coverImg: String? = "",
    var titleImg: String? = ""
) {
    /** selected under the name callers use. */
    var isSelected: Boolean
        /**
         * Reads the selected field, so both names always agree.
         */
        @JvmName("isSelectedValue") get() = selected
        /**
         * Writes selected, a constructor field, so toggling changes equals and hashCode;
         * isSelected itself is outside them.
         */
        @JvmName("putIsSelected") set(value) {
            selected = value
        }
}
