/*
 * view and adapter are lateinit and must be assigned before bind. bind reads a Search item by
 * sub-position and passes it to the view.
 */
package com.ixvavel.movie.mi.model.search.viewholder

import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.Search
import com.ixvavel.movie.mi.model.topic.view.TopicPageTwoView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class SearchViewHolder protected constructor() : BaseViewHolder(null) {

    /**
     * 持有的view
     */
    lateinit var view: TopicPageTwoView

    /**
     * 当前adapter实例引用
     */
    lateinit var adapter: BlockAdapter<Search>

    /**
     * A null item returns early. Reaching here before the assignments throws
     * UninitializedPropertyAccessException.
     */
    override fun bind(viewHolder: BaseViewHolder?, position: SeizePosition) {
        val data: Search = adapter.getItem(position.subPosition()) ?: return
        view.setData(data)
    }
}
