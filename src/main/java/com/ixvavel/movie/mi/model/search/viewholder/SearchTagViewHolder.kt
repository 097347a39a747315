/*
 * Each holder creates its own SearchTagView. The view is bound with the tag, the shared controller
 * and the sub-position, so focus can later move the selection.
 */
package com.ixvavel.movie.mi.model.search.viewholder

import android.content.Context
import com.ixvavel.movie.mi.datasource.bean.SearchTag
import com.ixvavel.movie.mi.model.search.view.SearchTagView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.search.SearchTagController
import app.adapter2.SeizePosition

class SearchTagViewHolder(context: Context, private val adapter: SearchTagController) : BaseViewHolder(SearchTagView(context)){
    /**
     * The cast holds because itemView is the SearchTagView created in the constructor.
     */
    private val tagView: SearchTagView = itemView as SearchTagView
    override fun bind(viewHolder: BaseViewHolder?, position: SeizePosition) {
        val searchTag: SearchTag = adapter.getItem(position.subPosition()) ?: return
        tagView.bind(searchTag, adapter, position.subPosition())
    }
}
