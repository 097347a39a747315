/*
 * Binds one ItemBean, fetched from the adapter by position, to a card that shows its cover and
 * pay-type label in a focus view and its title in a separate text view. Each bind also sets focus
 * and click listeners on the root view.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import android.view.View
import app.core.PayTypeUtil
import app.core.RouterHelper
import app.lanvotix.LanvoTixUtils
import app.util.AnimUtils
import com.ixvavel.movie.mi.databinding.ItemSixHaveTitleBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.adapter2.SeizePosition

class SixHaveTitleHolder(
    val binding: ItemSixHaveTitleBinding,
    val adapter: BlockAdapter<ItemBean>,
) : BaseViewHolder(binding.root) {
    
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A missing item returns before any view is touched, so a reused view keeps the content of
        // its previous item.
        val item = adapter.getItem(seizePosition.position) ?: return
        
        // The module title is blank here because the title is shown in titleView. A null images or
        // jumpConfig becomes an empty string.
        binding.focusView.itemBean = (
            FocusItemBean(
                blockId = item.blockId,
                moduleTitle = "",
                focusText = PayTypeUtil.getPayTypeName(item.feeMode),
                focusIcon = "",
                focusBottomText = "",
                bgUrl = item.images?.cover ?: "",
                jumpConfig = item.jumpConfig ?: ""
            )
        )
        binding.titleView.text = item.title
        // Setting the listeners again on every bind replaces the old ones, so clicks and focus
        // always use the item currently bound.
        binding.root.setOnFocusChangeListener { v, focus ->
            onFocusChange(this, v, focus)
        }
        binding.root.setOnClickListener {
            launchJump(this, item, it)
        }
    }

    private fun onFocusChange(holder: SixHaveTitleHolder, v: View, focus: Boolean) {
        if (focus) {
            AnimUtils.scaleUpDefault(v)
        } else {
            AnimUtils.scaleDownDefault(v)
        }
        // Passes the focus state to the inner focus view, which the root's own focus change does
        // not update by itself.
        holder.binding.focusView.setFocus(focus)
    }

    private fun launchJump(holder: SixHaveTitleHolder, itemBean: ItemBean, v: View) {
        // Routing happens before the click is recorded for the block id.
        RouterHelper.route(holder.binding.root.context, itemBean.jumpConfig)
        LanvoTixUtils.getInstance().addClickData(itemBean.blockId)
    }
}
