/*
 * Shows one TopicContent per list position through a TopicPageTwoView created with the holder,
 * handing the item from the shared adapter to setData.
 */
package com.ixvavel.movie.mi.model.topic.viewholder

import app.adapter.BlockAdapter
import android.content.Context
import com.ixvavel.movie.mi.datasource.bean.TopicContent
import com.ixvavel.movie.mi.model.topic.view.TopicPageTwoView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class TopicPageTwoHolder(context: Context,private val adapter: BlockAdapter<TopicContent>) : BaseViewHolder(TopicPageTwoView(context)){

    val view = itemView as TopicPageTwoView

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // When there is no item at this position, bind returns early, so the view keeps whatever
        // it showed before.
        val data = adapter.getItem(seizePosition.position) ?: return
        view.setData(data)
    }

}
