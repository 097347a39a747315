/*
 * Binds the header row's data into a MineHeaderView. The callback is set first, and then the
 * bean's t is passed to setData. If the item or its t is null, bind returns after setting the
 * callback, and the view keeps its earlier data.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.content.Context
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.MineBean
import com.ixvavel.movie.mi.model.main.view.MineHeaderView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.callback.ActionCallback
import app.adapter2.SeizePosition

class MineHeaderHolder(
    context: Context,
    private val adapter: BlockAdapter<MineBean<Block>>,
    private val function: ActionCallback<*>,
) :
    BaseViewHolder(MineHeaderView(context)) {
    private val headerView = itemView as MineHeaderView
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        headerView.function = function
        headerView.setData(adapter.getItem(seizePosition.subPosition())?.t ?: return)
    }

}
