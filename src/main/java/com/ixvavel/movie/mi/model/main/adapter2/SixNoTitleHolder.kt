/*
 * Maps one adapter item into the root view's FocusItemBean, which shows its title, subtitle, cover
 * and pay-type label. No listeners are set here.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import app.core.PayTypeUtil
import com.ixvavel.movie.mi.databinding.ItemSixNoTitleBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.adapter2.SeizePosition

class SixNoTitleHolder(
    val binding: ItemSixNoTitleBinding,
    val adapter: BlockAdapter<ItemBean>,
) : BaseViewHolder(binding.root) {
    
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // With no item at the position, the reused view keeps its previous content.
        val item = adapter.getItem(seizePosition.position) ?: return 
        // A null images or jumpConfig becomes an empty string, and the fee mode is turned into a
        // display name.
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
