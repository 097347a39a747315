package com.ixvavel.movie.mi.model.search.viewholder

import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.RecommendData
import com.ixvavel.movie.mi.model.search.view.SearchRecommendView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

/**
 * Both lateinit fields must be set before the first bind or binding throws.
 */
class SearchRecommendViewHolder protected constructor(
) : BaseViewHolder(null) {

    /**
     * 持有的view
     */
    lateinit var view: SearchRecommendView

    /**
     * 当前adapter实例引用
     */
    lateinit var adapter: BlockAdapter<RecommendData>
    override fun bind(viewHolder: BaseViewHolder?, position: SeizePosition) {
        // Reads by sub-position, the index within this block, not the raw list position.
        val data = adapter.getItem(position.subPosition())
        if (data == null) return
        view.setData(data)
    }
}
