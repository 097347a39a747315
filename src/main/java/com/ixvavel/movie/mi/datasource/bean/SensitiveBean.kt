/*
 * Wraps a single nullable SensitiveItemBean, exposed under the articleTypes field.
 */
package com.ixvavel.movie.mi.datasource.bean

data class SensitiveBean(
    val articleTypes: SensitiveItemBean?
)
