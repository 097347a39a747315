/*
 * Holds an end time and an episode id, each zero when not supplied.
 */
package com.ixvavel.movie.mi.datasource.bean

data class LastRecordBean(val endTime: Int = 0, val episodeId: Int = 0)
