/*
 * Wraps an optional payload of type T with code, message and mutable loginCode.
 */
package com.ixvavel.movie.mi.datasource.common

data class ChildrenResponse<out T>(
    val data: T? = null,
    val code: String? = null,
    val msg: String? = null,
    var loginCode: String? = null,
)
