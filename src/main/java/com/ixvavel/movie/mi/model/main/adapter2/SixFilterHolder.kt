/*
 * Shows an ItemBean as an image-only filter tile that routes to its jumpConfig on click and logs
 * the click against its blockId.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import android.view.View
import app.core.RouterHelper
import app.lanvotix.LanvoTixUtils
import com.ixvavel.movie.mi.databinding.ItemSixFilterBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.adapter2.SeizePosition

class SixFilterHolder(val binding: ItemSixFilterBinding, val adapter: BlockAdapter<ItemBean>) :
    BaseViewHolder(binding.root) {
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val itemBean = adapter.getItem(seizePosition.position) ?: return
        // Only the cover and jumpConfig are passed, with null values becoming empty strings. The
        // text fields are empty and the last argument is 0.
        binding.root.itemBean = FocusItemBean(
            "",
            "",
            "",
            "",
            itemBean.images?.cover?:"",
            itemBean.jumpConfig?:"",
            0
        )
        // The listener is set on each bind, so it always captures the item at the current
        // position.
        binding.root.setOnClickListener { v -> onItemClick(itemBean, v) }
    }

    private fun onItemClick(itemBean: ItemBean, v: View) {
        val context = binding.root.context
        RouterHelper.route(context, itemBean.jumpConfig)
        LanvoTixUtils.getInstance().addClickData(itemBean.blockId)
    }
}
