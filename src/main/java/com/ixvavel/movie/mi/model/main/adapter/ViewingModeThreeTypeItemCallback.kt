package com.ixvavel.movie.mi.model.main.adapter

import callback.ItemCallback
import com.ixvavel.movie.mi.datasource.bean.ItemBean

class ViewingModeThreeTypeItemCallback(private val provider: CommonlyUsedAdapter.ViewingModeThreeTypeItemProvider) :
    ItemCallback<ItemBean, Unit> {

    /**
     * Forwards the chosen item to the provider's playItem.
     */
    override fun call(p0: ItemBean) {
        provider.playItem(p0)
    }
}
