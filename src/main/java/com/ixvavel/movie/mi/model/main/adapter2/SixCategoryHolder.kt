/*
 * Shows an ItemBean as a category label that highlights on focus. When clicked, it routes to the
 * item's jumpConfig and records the click against the item's blockId.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import android.view.View
import app.core.RouterHelper
import app.lanvotix.LanvoTixUtils
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemSixCategoryBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class SixCategoryHolder(val binding: ItemSixCategoryBinding, val adapter: BlockAdapter<ItemBean>) :
    BaseViewHolder(binding.root) {
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val itemBean = adapter.getItem(seizePosition.position) ?: return
        binding.categoryText.text = itemBean.title

        // Bind always sets the unfocused colour with 8pt rounded corners, so a recycled label
        // starts from the plain background.
        binding.categoryText.setBackground(
            DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.category_select_bg),8.intPtToPx())
        )
        // Listeners are replaced on each bind, so the click always captures the item at the
        // current position.
        binding.categoryText.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        binding.categoryText.setOnClickListener { v -> onItemClick(itemBean, v) }
    }

    /**
     * Focus swaps the 8pt rounded background between category_select and category_select_bg and
     * scales the view up or down to match.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.categoryText.setBackground(
                DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.category_select),8.intPtToPx())
            )
            AnimUtils.scaleUpDefault(v)
        } else {
            binding.categoryText.setBackground(
                DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.category_select_bg),8.intPtToPx())
            )
            AnimUtils.scaleDownDefault(v)
        }
    }

    private fun onItemClick(itemBean: ItemBean, v: View) {
        val context = binding.root.context
        RouterHelper.route(context, itemBean.jumpConfig)
        // The click is logged with the block id after routing has been requested.
        LanvoTixUtils.getInstance().addClickData(itemBean.blockId)
    }
}
