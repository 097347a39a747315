/*
 * The item is looked up by the sub-position of the SeizePosition and handed to setData, which also
 * replaces the click target.
 */
package com.ixvavel.movie.mi.model.search.viewholder

import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.RecommendData
import com.ixvavel.movie.mi.model.search.view.SearchRecommendView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

/**
 * Holds one SearchRecommendView and reads its item from the hot-search adapter.
 */
class SearchRecommendViewHolder(
    view: SearchRecommendView, adapter: BlockAdapter<RecommendData>
) : BaseViewHolder(view) {

    /**
     * 持有的view
     */
    var view: SearchRecommendView = view

    /**
     * 当前adapter实例引用
     */
    var adapter: BlockAdapter<RecommendData> = adapter
    /**
     * A null item returns without touching the view, which keeps its previous title and click
     * target.
     */
    override fun bind(viewHolder: BaseViewHolder?, position: SeizePosition) {
        val data = adapter.getItem(position.subPosition())
        if (data == null) return
        view.setData(data)
    }
}
