/*
 * Wraps a DetailEpisodeView and passes it the list held in the adapter item's t field, so one row
 * shows a whole list of episodes.
 */
package com.ixvavel.movie.mi.model.video.adapter

import app.adapter.BlockAdapter
import android.content.Context
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.model.video.view.DetailEpisodeView
import com.ixvavel.movie.mi.model.video.view.EpisodeView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class EpisodeDetailHolder(context: Context,private val adapter:BlockAdapter<PlayDetailBean<*>>) :BaseViewHolder(DetailEpisodeView(context)){

    val view:EpisodeView = itemView as EpisodeView
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val bean =adapter.getItem(seizePosition.itemPosition)?:return
        // The cast is unchecked, so this row relies on the item's t holding EpisodeBean elements.
        view.setData(bean.t as List<EpisodeBean>)
    }
}
