/*
 * Binds an adapter item as an image-only card with a pay-type label. The module title and bottom
 * text are left blank.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import app.core.PayTypeUtil
import com.ixvavel.movie.mi.databinding.ItemThreeHBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.adapter2.SeizePosition

class ThreeHolder(
    val binding: ItemThreeHBinding,
    val adapter: BlockAdapter<ItemBean>,
) : BaseViewHolder(binding.root) {
    
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // With no item at the position, the view is left showing its previous binding.
        val item = adapter.getItem(seizePosition.position) ?: return 
        // The cover lookup checks images.cover first, then coverImg. For example, if images is
        // null and coverImg is set, coverImg is used.
        binding.root.itemBean = (
            FocusItemBean(
                blockId = item.blockId,
                moduleTitle = "",
                focusText = PayTypeUtil.getPayTypeName(item.feeMode),
                focusIcon = "",
                focusBottomText = "",
                // falls back to the item's own cover image when no image set is given
                bgUrl = item.images?.cover ?: item.coverImg ?: "",
                jumpConfig = item.jumpConfig ?: ""
            )
        )
    }
}
