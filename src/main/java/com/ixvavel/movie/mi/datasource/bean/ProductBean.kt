/*
 * Wraps one nullable ProductItemBean, so callers must handle a missing item.
 */
package com.ixvavel.movie.mi.datasource.bean

data class ProductBean(
    val productItem: ProductItemBean?
)
