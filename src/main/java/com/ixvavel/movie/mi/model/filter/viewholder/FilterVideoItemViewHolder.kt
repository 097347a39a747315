/*
 * Binds the Search item at its position to a FilterVideoView; the view and the adapter are
 * assigned from outside after construction.
 */
package com.ixvavel.movie.mi.model.filter.viewholder

import app.adapter.BlockAdapter
import app.adapter2.SeizePosition
import com.ixvavel.movie.mi.datasource.bean.Search
import com.ixvavel.movie.mi.model.filter.view.FilterVideoView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder

/**
 * ViewHolder class for video items shown by a [FilterVideoView].
 */
class FilterVideoItemViewHolder protected constructor() : BaseViewHolder(null) {
    /**
     * Both lateinit properties must be set before bind runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: FilterVideoView
    lateinit var adapter: BlockAdapter<Search>
    override fun bind(scrollerAdapter: BaseViewHolder?, seizePosition: SeizePosition) {
        // When the adapter has no item at this position, the view keeps its old data.
        val searchTag: Search = adapter.getItem(seizePosition.subSourcePosition) ?: return
        view.setData(searchTag)
    }
}
