/*
 * Shows each ItemBean as a rounded cover image, grows its tag frame by 1.1 while it holds focus,
 * and shrinks it back when focus leaves.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import app.util.AnimUtils
import app.util.loadRoundedImage

class InterestingAgeWithTitleAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(
    R.layout.item_item_age_with_title_layout, null
) {
    private val cornerRadius = AdaptScreenUtils.pt2Px(20F)
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val image = holder.getView<ImageView>(R.id.ivCover)
        // A missing images object or cover falls back to an empty string, so the load is still
        // called.
        loadRoundedImage(image, item.images?.cover ?: "")
        bindFocusListener(holder)
    }


    /**
     * This runs on every convert, so a recycled holder's listener is replaced rather than added
     * to.
     */
    private fun bindFocusListener(holder: BaseViewHolder) {
        val frameLayout = holder.getView<FrameLayout>(R.id.flTag)
        frameLayout.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            scaleOnFocus(v, hasFocus)
        }
    }

    companion object {
        /**
         * It reads no adapter state, so it can live in the companion. Both branches use the same
         * 1.1 factor, so scaling up and down pair.
         */
        private fun scaleOnFocus(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                AnimUtils.scaleUp(v, 1.1F)
            } else {
                AnimUtils.scaleDown(v, 1.1F)
            }
        }
    }
}
