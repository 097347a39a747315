/*
 * Binds one recommendation item, the RecommendBean at the holder's sub-position, to a
 * RecommendItemView the holder creates itself, and skips null items.
 */
package com.ixvavel.movie.mi.model.video.adapter

import android.content.Context
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.RecommendBean
import com.ixvavel.movie.mi.model.video.view.RecommendItemView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class RecommendHolder(context: Context, private val adapter: BlockAdapter<RecommendBean>) :
    BaseViewHolder(RecommendItemView(context)) {

    /**
     * The cast holds because the constructor passes a RecommendItemView to BaseViewHolder.
     */
    private val recommendView: RecommendItemView = itemView as RecommendItemView;

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val data = adapter.getItem(seizePosition.getSubPosition()) ?: return
        recommendView.setData(data);
    }
}
