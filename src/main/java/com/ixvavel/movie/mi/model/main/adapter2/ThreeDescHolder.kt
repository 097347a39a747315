/*
 * Maps an adapter item into the root view's FocusItemBean, using the same field mapping as
 * SixNoTitleHolder with a different layout binding.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import app.core.PayTypeUtil
import com.ixvavel.movie.mi.databinding.ItemThreeDescBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.adapter2.SeizePosition

class ThreeDescHolder(
    val binding: ItemThreeDescBinding,
    val adapter: BlockAdapter<ItemBean>,
) : BaseViewHolder(binding.root) {
    
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A null item skips binding, so the recycled view keeps whatever it showed last.
        val item = adapter.getItem(seizePosition.position) ?: return 
        // The title and subtitle fill the module and bottom text, and a missing cover or jump
        // config becomes an empty string.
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
