/*
 * Shows a topic block through a single TopicTwoView, passing it the block's content and the
 * page-level topicInfo, and leaves the view unchanged when the entry or its content is missing.
 */
package com.ixvavel.movie.mi.model.topic.viewholder

import android.content.Context
import holder.BindableHolder
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.TopicPageBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageResponse
import com.ixvavel.movie.mi.model.topic.view.TopicTwoView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter.BlockAdapter
import app.adapter2.SeizePosition

class TopicTwoHolder(
    private val topicInfo: TopicPageResponse?,
    context: Context,
    private val adapter: BlockAdapter<TopicPageBean<Block>>
) : BaseViewHolder(TopicTwoView(context)), BindableHolder {

    /**
     * itemView is the TopicTwoView built in the constructor, so this cast matches.
     */
    private val view = itemView as TopicTwoView

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val data = adapter.getItem(seizePosition.position()) ?: return
        // A block whose content is null keeps the view's previous binding.
        data.t?.let { view.bindBlock(it, topicInfo) }
    }

    override fun requestFocus() {
        // Puts focus on the view's default child when the page asks this row for focus.
        view.requestDefaultFocus()
    }
}
