/*
 * Binds one album entry from a BlockAdapter into a dialog list item. It sets the title text and
 * feeds the focus view the cover image and, when a click callback exists, a play-detail link built
 * from the item's tvId. Focus handling is opt-in through requestFocus, which makes the root
 * focusable and installs the scale animation. Clicks are always wired but do nothing without a
 * callback.
 */
package com.ixvavel.movie.mi.weiget.dialog

import app.adapter.BlockAdapter
import android.view.View
import app.util.AnimUtils
import l6.FocusItemBean
import com.ixvavel.movie.mi.databinding.ItemDialogAblumItemBinding
import com.ixvavel.movie.mi.datasource.bean.AlbumOrderItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class AlbumHolder(
    private val binding: ItemDialogAblumItemBinding,
    private val adapter: BlockAdapter<AlbumOrderItemBean>,
    private val clickCallback: ((AlbumOrderItemBean) -> Unit)? = null,
    private val requestFocus: Boolean = false,
) : BaseViewHolder(binding.root) {
    companion object {
        /**
         * Scales the item up on focus gain and down on loss, and mirrors the same state onto the
         * focus view.
         */
        fun onItemFocusChange(holder: AlbumHolder, view: View, b: Boolean) {
            if (b) AnimUtils.scaleUpDefault(view) else AnimUtils.scaleDownDefault(view)
            holder.binding.focusView.setFocus(b)
        }

        fun onItemClick(holder: AlbumHolder, itemBean: AlbumOrderItemBean, view: View) {
            holder.clickCallback?.invoke(itemBean)
        }
    }

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A null item returns before anything is set, so the view keeps whatever the previous bind
        // left on it.
        val itemBean = adapter.getItem(seizePosition.groupIndex) ?: return
        binding.albumText.text = itemBean.title
        // Only clickable items carry a detail link
        binding.focusView.itemBean = (
            FocusItemBean(
                "",
                "",
                "",
                "",
                itemBean.coverImg,
                if (clickCallback == null) "" else "ixvavel://playDetail?tvId=${itemBean.tvId}"
            )
        )
        if (requestFocus) {
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                onItemFocusChange(
                    this,
                    v,
                    hasFocus
                )
            }
        }
        // Focusability follows requestFocus, so an item created without it never receives the
        // focus events that would drive the listener above.
        binding.root.isFocusable = requestFocus
        binding.root.isFocusableInTouchMode = requestFocus
        binding.root.setOnClickListener { v ->
            onItemClick(this, itemBean, v)
        }
    }

}
