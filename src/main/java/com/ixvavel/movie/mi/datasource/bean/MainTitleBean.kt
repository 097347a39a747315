/*
 * Holds one title entry's display data; only bgColorSelect and isSelected are mutable, and
 * isSelected takes part in equals and copy.
 */
package com.ixvavel.movie.mi.datasource.bean

data class MainTitleBean(val blockId: String?, val images: ImagePathBean? = null, val isDefault: Int = 0, val navId: Int?, val title: String?, val titleType: Int, val type: String? = null, val bgColor:String?, var bgColorSelect:String?, val bgImg:String?, val fontColor:String?, var isSelected: Boolean = false) {
    /** isSelected under the name callers use. */
    var selected: Boolean
        @JvmName("selectedValue") get() = isSelected
        /**
         * The JvmName is needed here because the default JVM name, setSelected, would clash with
         * isSelected's own setter.
         */
        @JvmName("putSelected") set(value) {
            isSelected = value
        }
}
