/*
 * Lists plain strings as animation names over a card background and shows each name only while its
 * card has focus.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import app.util.Logger

class InterestingChildrenAnimationAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_item_interesting_animation_layout, null
) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.animationName, item)
        bindFocusListener(holder)
    }


    /**
     * The card's focus listener is replaced on each bind and captures this holder, so the callback
     * changes the views of the same row.
     */
    private fun bindFocusListener(holder: BaseViewHolder) {
        val viewBg = holder.getView<ImageView>(R.id.cardBg)
        viewBg.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onViewFocusChange(viewBg, holder, v, hasFocus)
        }
    }

    companion object {
        private fun onViewFocusChange(
            viewBg: ImageView,
            holder: BaseViewHolder,
            v: View?,
            hasFocus: Boolean
        ) {
            Logger.logDebug("gys", "hasFocus:$hasFocus")
            // Only focus gain sets the background; when focus is lost, this method leaves the
            // background as it was.
            if (hasFocus) {
                viewBg.setBackgroundResource(R.drawable.bg_interesting_focus_transparent_shape)
            }
            // Visibility follows hasFocus directly, so the name is hidden again as soon as focus
            // leaves the card.
            holder.setVisible(R.id.animationName, hasFocus)
        }
    }
}
