/*
 * Holds a FreshItemView built from the given context. On bind it hands that view the Child at the
 * sub-source position, together with the callback and that position. If no item is found, the view
 * is left unchanged.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.content.Context
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.Child
import com.ixvavel.movie.mi.model.main.view.FreshItemView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class FreshItemHolder(
    context: Context,
    val adapter: BlockAdapter<Child>,
    val callback: (Int) -> Unit
) : BaseViewHolder(FreshItemView(context)) {
    /**
     * The cast holds because the constructor passes a FreshItemView as the item view.
     */
    private val freshItemView = itemView as FreshItemView

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val itemChild = adapter.getItem(seizePosition.subSourcePosition)
            ?: return
        freshItemView.bind(itemChild, callback, seizePosition.subSourcePosition, null)
    }
}
