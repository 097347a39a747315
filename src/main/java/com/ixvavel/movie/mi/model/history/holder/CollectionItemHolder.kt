/*
 * Binds collection-list rows: on each bind it looks up the HistoryItemBean at the bound position
 * in dataSource and hands it to a CollectionItemView. Both lateinit fields must be assigned before
 * the first bind.
 */
package com.ixvavel.movie.mi.model.history.holder

import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.HistoryItemBean
import com.ixvavel.movie.mi.model.history.view.CollectionItemView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class CollectionItemHolder protected constructor() : BaseViewHolder(null) {
    lateinit var dataSource: BlockAdapter<HistoryItemBean>
    lateinit var itemView: CollectionItemView
    override fun bind(fromParent: BaseViewHolder?, seizePosition: SeizePosition) {
        // If the adapter has no item at this position, bind returns and the view keeps whatever it
        // showed before.
        val item = dataSource.getItem(seizePosition.position) ?: return
        itemView.setData(item)
    }
}
