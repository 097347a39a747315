/*
 * Shows one TopicBean per row by creating a RecommendItemView for the holder and passing it the
 * adapter item found at the row's item position.
 */
package com.ixvavel.movie.mi.model.video.adapter

import android.content.Context
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.TopicBean
import com.ixvavel.movie.mi.model.video.view.RecommendItemView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class AlbumHolder(context: Context,private val adapter:BlockAdapter<TopicBean>) :BaseViewHolder(RecommendItemView(context)){
    val view:RecommendItemView = itemView as RecommendItemView
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A null item ends binding early, so the view keeps whatever data it showed before.
        val bean =adapter.getItem(seizePosition.itemPosition)?:return
        view.setData(bean)
    }
}
