/*
 * Holds one TV title's detail data, every field defaulted; collect and setCollect both read or
 * write the single isCollect flag.
 */
package com.ixvavel.movie.mi.datasource.bean

/**
 * As a data class, equals, hashCode and copy include the mutable isCollect and rcmList.
 */
data class TvDetailBean(
    val beforeEndTime: Int = 2022,
    val category: String = "",
    val coverImg: String = "",
    val desc: String = "",
    val episodeList: List<EpisodeBean>? = null,
    val isBefore: Int = 0,
    var isCollect: Int = 0,
    val isVip: Int = 0,
    val feeMode: Int = 0,
    //是否需要付费
    val isPay: Int = 0,
    val region: String = "",
    val releaseTime: Int = 0,
    val score: Double = 0.0,
    val slogan: String = "",
    val title: String = "",
    val tvId: Int = 0,
    val type: Int = 0,
    val viewingTime: Int = 0,
    val tags: List<String>? = null,
    val ageTags: List<String>? = null,
    val lastRecords: LastRecordBean? = null,
    val label: String? = null,
    val actorList: List<String>? = null,
    var rcmList: List<RecommendBean>? = null,
    val coverImg2: String? = "",
    val payFee: Float = 0F,
    val originFee: Float = 0F,
    val payDesc: String = "",
    val gatherCount: Int = 0,
    val validTime: Int = 0,
    val mark: String? = null,
) {
    /** isCollect (the server's field) under the name callers use. */
    var collect: Int
        @JvmName("collectValue") get() = isCollect
        /**
         * On the JVM, the isCollect property's setter is already named setCollect, so these
         * accessors and the function below need JvmName renames to avoid a signature clash.
         */
        @JvmName("putCollect") set(value) {
            isCollect = value
        }

    /** The getter and setter forms the old detail page calls. */
    @JvmName("tvIdValue") fun getTvId() = tvId

    /**
     * Kotlin callers reach this as setCollect, and it writes isCollect just as the collect setter
     * does.
     */
    @JvmName("putCollectValue") fun setCollect(value: Int) {
        isCollect = value
    }
}
