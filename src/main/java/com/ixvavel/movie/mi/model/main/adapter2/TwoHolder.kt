/*
 * Fills the root view's FocusItemBean from the item at the bound position, with title, subtitle,
 * pay-type name and cover, in the same way as ThreeDescHolder.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import app.core.PayTypeUtil
import com.ixvavel.movie.mi.databinding.ItemTwoBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.adapter2.SeizePosition

class TwoHolder(
    val binding: ItemTwoBinding,
    val adapter: BlockAdapter<ItemBean>,
) : BaseViewHolder(binding.root) {
    
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A null item ends binding early, so a reused view keeps its old data.
        val item = adapter.getItem(seizePosition.position) ?: return 
        // A null images or jumpConfig is replaced with an empty string before it reaches the view.
        binding.root.itemBean = (
            FocusItemBean(
                blockId = item.blockId,
                moduleTitle = item.title,
                focusText = PayTypeUtil.getPayTypeName(item.feeMode),
                focusIcon = "",
                focusBottomText = item.subtitle,
                bgUrl = item.images?.cover ?: "",
                jumpConfig = item.jumpConfig ?: ""
            )
        )
    }
}
