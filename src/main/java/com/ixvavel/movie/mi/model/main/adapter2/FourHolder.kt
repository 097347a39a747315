/*
 * Binds one ItemBean to a four-style card by turning it into a FocusItemBean and assigning that to
 * the root view's itemBean.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import app.core.PayTypeUtil
import com.ixvavel.movie.mi.databinding.ItemFourBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.adapter2.SeizePosition

class FourHolder(val binding: ItemFourBinding, val adapter: BlockAdapter<ItemBean>) :
    BaseViewHolder(binding.root) {
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val itemBean = adapter.getItem(seizePosition.position) ?: return
        // Fields in order are the title, the pay type name from feeMode, an empty string, the
        // subtitle, the cover (empty when images or cover is null) and the jumpConfig (or empty).
        // copy then sets only blockId.
        binding.root.itemBean = FocusItemBean(
           itemBean.title,
           PayTypeUtil.getPayTypeName(itemBean.feeMode),
            "",
            itemBean.subtitle,
            itemBean.images?.cover ?: "",
            itemBean.jumpConfig?:""
        ).copy(blockId = itemBean.blockId)
    }
}
