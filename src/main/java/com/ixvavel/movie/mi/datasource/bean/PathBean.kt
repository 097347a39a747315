package com.ixvavel.movie.mi.datasource.bean

/**
 * isSelected is the only var, so selection can change in place; originHeight and originWidth
 * default to 0 when absent.
 */
data class PathBean(
    val dpi:String,
    val language:Int,
    val originHeight:Int = 0,
    val originWidth:Int = 0,
    val url:String,
    var isSelected:Boolean,
    val name:String
) {
    /** isSelected under the name callers use. */
    var selected: Boolean
        @JvmName("selectedValue") get() = isSelected
        @JvmName("putSelected") set(value) {
            isSelected = value
        }

    /** The setter form weiget/VideoView calls. */
    @JvmName("putSelectedValue") fun setSelected(value: Boolean) {
        isSelected = value
    }
}
