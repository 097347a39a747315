/*
 * Renders the order list's header card, which opens the login route when clicked. The holder
 * listens to its own focus. On focus it scales the card up by 1.08 and swaps its solid rounded
 * background for a stroked one, and it reverses both when focus leaves.
 */
package com.ixvavel.movie.mi.model.order.adapter

import android.view.View
import android.view.View.OnFocusChangeListener
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemOrderHeaderBinding
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.adapter2.SeizePosition

class OrderHeaderHolder protected constructor() : BaseViewHolder(null),
    OnFocusChangeListener {
    /**
     * Must be assigned before bind, since bind and both listeners read it.
     */
    lateinit var binding: ItemOrderHeaderBinding

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition?) {
        binding.root.background = DrawableUtils.solidRounded(
            ResourceUtils.getColor(R.color.order_header_bg_color),
            intPtToPx(12)
        )
        // The holder itself is the focus listener, so focus changes replace the background that
        // bind just set.
        binding.root.onFocusChangeListener = this
        binding.root.setOnClickListener { onHeaderClick(it) }
    }

    override fun onFocusChange(view: View?, value: Boolean) {
        if (value) {
            AnimUtils.scaleUp(view, 1.08f)
            binding.root.background = DrawableUtils.strokeRounded(
                intPtToPx(4),
                ResourceUtils.getColor(R.color.out_white_color),
                ResourceUtils.getColor(R.color.order_header_bg_color),
                intPtToPx(12)
            )
        } else {
            AnimUtils.scaleDown(view, 1.08f)
            // This rebuilds the same solid drawable that bind sets, so losing focus returns the
            // card to its first look.
            binding.root.background = DrawableUtils.solidRounded(
                ResourceUtils.getColor(R.color.order_header_bg_color),
                intPtToPx(12)
            )
        }
    }

    private fun onHeaderClick(view: View?) {
        val context = binding.root.context
        RouterHelper.route(context, "ixvavel://login")
    }
}
