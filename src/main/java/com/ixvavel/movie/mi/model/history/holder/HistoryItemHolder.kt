/*
 * Binds watch-history rows: on bind it reads the HistoryItemBean at the bound position from
 * dataSource and passes it to a MineHistoryView. dataSource and itemView are lateinit and must be
 * set before the first bind.
 */
package com.ixvavel.movie.mi.model.history.holder

import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.HistoryItemBean
import com.ixvavel.movie.mi.model.main.view.MineHistoryView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class HistoryItemHolder protected constructor() : BaseViewHolder(null) {
    lateinit var itemView: MineHistoryView
    lateinit var dataSource: BlockAdapter<HistoryItemBean>
    override fun bind(fromParent: BaseViewHolder?, seizePosition: SeizePosition) {
        // A missing item leaves the view with its previous content.
        val item = dataSource.getItem(seizePosition.position)?:return
        itemView.setHistoryItem(item)
    }
}
