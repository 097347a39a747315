/*
 * Binds one album item of an order to a card: its cover image, a play-detail link and its title.
 * When focus changes, the card scales and the focus view's state is toggled.
 */
package com.ixvavel.movie.mi.model.order.adapter

import app.adapter.BlockAdapter
import android.view.View
import com.ixvavel.movie.mi.databinding.ItemSixHaveTitleBinding
import com.ixvavel.movie.mi.datasource.bean.AlbumOrderItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.util.AnimUtils
import app.adapter2.SeizePosition

class DetailHolder protected constructor() : BaseViewHolder(null) {
    /**
     * Both binding and adapter are lateinit and must be assigned before bind runs, or the first
     * access throws.
     */
    lateinit var binding: ItemSixHaveTitleBinding
    lateinit var adapter: BlockAdapter<AlbumOrderItemBean>
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val itemBean = adapter.getItem(seizePosition.position)
        if (itemBean == null) {
            // A missing item leaves the view showing whatever it was last bound to.
            return
        }
        binding.focusView.itemBean = (
            FocusItemBean(
                "", "", "", "", itemBean.coverImg,
                "ixvavel://playDetail?tvId=" + itemBean.tvId
            )
        )
        binding.titleView.text = itemBean.title
        binding.root.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            onItemFocusChange(
                view,
                hasFocus
            )
        }
    }

    private fun onItemFocusChange(view: View?, value: Boolean) {
        if (value) AnimUtils.scaleUpDefault(view)
        else AnimUtils.scaleDownDefault(view)
        binding.focusView.setFocus(value)
    }
}
