/*
 * Binds one MainTitleBean into a MainTitleIconView, giving it the title, the block's images, its
 * position and the whole bean. The item is looked up by subPosition. If none is found, bind
 * returns and the view keeps its previous contents.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.ViewGroup
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.MainTitleBean
import com.ixvavel.movie.mi.model.main.view.MainTitleIconView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class MainTitleIconHolder(
    parent: ViewGroup,
    private val seizeAdapter: BlockAdapter<MainTitleBean>,
) :
    BaseViewHolder(MainTitleIconView(parent.context)) {
    private val iconView = itemView as MainTitleIconView

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val block = seizeAdapter.getItem(seizePosition.subPosition()) ?: return
        iconView.title = block.title.orEmpty()
        iconView.bean = block.images
        iconView.position = seizePosition.subPosition()
        iconView.setDate(block)
    }

}
