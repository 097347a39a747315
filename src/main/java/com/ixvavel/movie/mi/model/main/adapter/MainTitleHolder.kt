/*
 * Binds one MainTitleBean from the block adapter into a MainTitleView made for this row. The item
 * is looked up by subPosition, not the overall position. If no item is found, bind returns and the
 * view keeps its last data.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.ViewGroup
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.MainTitleBean
import com.ixvavel.movie.mi.model.main.view.MainTitleView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class MainTitleHolder(
    parent: ViewGroup,
    private val seizeAdapter: BlockAdapter<MainTitleBean>,
) :
    BaseViewHolder(MainTitleView(parent.context)) {
    private val titleView = itemView as MainTitleView

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val block = seizeAdapter.getItem(seizePosition.subPosition()) ?: return
        titleView.title = block.title.orEmpty()
        titleView.position = seizePosition.subPosition()
        titleView.date = block
    }

}
