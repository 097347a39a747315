package com.ixvavel.movie.mi.common.buried

import java.io.Serializable

/**
 * One recorded click on a content item; a list of them is the JSON body of the click-record
 * upload, and it is Serializable because LanvoTixUtils keeps unsent clicks in the utilcode cache.
 */
data class LanvoTixBean(val contentId: String) : Serializable
