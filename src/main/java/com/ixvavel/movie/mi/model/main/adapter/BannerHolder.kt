/*
 * Binds one banner row from the shared BlockAdapter, using only the first Block in the row's list
 * for both the image and the click action. The bean fetched at bind time is captured by the click
 * listener, so a click always acts on the data from the latest bind. Left and right key releases
 * make the image shake, and focus changes on the root make it scale.
 */
package com.ixvavel.movie.mi.model.main.adapter

import app.adapter.BlockAdapter
import android.view.KeyEvent
import android.view.View
import app.lanvotix.LanvoTixUtils
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.intPtToPx
import app.util.loadImageWithPlaceholder
import com.ixvavel.movie.mi.databinding.ItemMineBannerBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.MineBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.util.KeyUtils
import app.adapter2.SeizePosition

class BannerHolder(
    private val binding: ItemMineBannerBinding,
    private val adapter: BlockAdapter<MineBean<Block>>
) : BaseViewHolder(binding.root) {
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A missing item returns before any listener is set, so the view keeps whatever the
        // previous bind gave it.
        val bean = adapter.getItem(seizePosition.position) ?: return
        bean.t?.list?.apply {
            if (this.isEmpty()) {
                return@apply
            }
            // An empty list skips loading, and a missing cover passes an empty string to the
            // loader together with 20 pt converted to pixels.
            binding.ivBanner.loadImageWithPlaceholder(20.intPtToPx(), this[0].images?.cover ?: "")
        }
        // Only the key-up of left or right is consumed and shaken; the matching key-down returns
        // false and goes on to normal handling.
        binding.ivBanner.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if ((KeyUtils.isRightKey(keyCode) || KeyUtils.isLeftKey(keyCode)) && KeyUtils.isActionUp(
                    event
                )
            ) {
                AnimUtils.shakeHorizontal(v)
                return@setOnKeyListener true
            }
            false
        }
        binding.ivBanner.setOnClickListener {
            // Uses the first entry, matching the image loaded above; an empty list does nothing.
            bean.t?.list?.apply {
                if (this.isEmpty()) {
                    return@apply
                }
                RouterHelper.route(binding.ivBanner.context, this[0].jumpConfig)
                LanvoTixUtils.getInstance().addClickData(this[0].blockId)
            }
        }

        // The listener sits on the root rather than the image, scaling up by 1.05 when focus
        // arrives and back down by the same factor when it leaves.
        binding.root.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                AnimUtils.scaleUp(v, 1.05f)
            } else {
                AnimUtils.scaleDown(v, 1.05f)
            }
        }
    }
}
