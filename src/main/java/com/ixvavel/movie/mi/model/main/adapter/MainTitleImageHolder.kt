/*
 * Binds one MainTitleBean into a MainTitleImageView, passing only the block's images, its position
 * and the whole bean, without a title. The item is looked up by subPosition. If it is missing,
 * bind returns and the view is left as it was.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.ViewGroup
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.MainTitleBean
import com.ixvavel.movie.mi.model.main.view.MainTitleImageView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class MainTitleImageHolder(
    parent: ViewGroup,
    private val seizeAdapter: BlockAdapter<MainTitleBean>,
) :
    BaseViewHolder(MainTitleImageView(parent.context)) {
    private val imageView = itemView as MainTitleImageView

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val block = seizeAdapter.getItem(seizePosition.subPosition()) ?: return
        imageView.bean = block.images
        imageView.position = seizePosition.subPosition()
        imageView.date = block
    }

}
