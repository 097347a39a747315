/*
 * Binds recommended ItemBean cards with an optional episode label, a rounded cover and a VIP
 * badge. When the card gains focus, it shows the English-name view and sets a focus background.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import app.util.Logger
import app.util.loadRoundedImage

class InterestingRecommendWithTitleAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(
    R.layout.item_item_recommend_with_title_layout, null
) {


    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val tvTitle = holder.getView<TextView>(R.id.tvContinueToWatch)

        // A null or empty totalEpisode removes the label with GONE; otherwise the label shows the
        // episode text.
        if (TextUtils.isEmpty(item.totalEpisode)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = item.totalEpisode
        }
        val image = holder.getView<ImageView>(R.id.ivImage)
        loadRoundedImage(image, item.images?.cover ?: "")
        // The badge shows only when isShowVip equals 1.
        holder.setVisible(
            R.id.vip,
            item.isShowVip == 1
        )
        bindFocusListener(holder)
    }


    private fun bindFocusListener(holder: BaseViewHolder) {
        val viewBg = holder.getView<ImageView>(R.id.card)
        viewBg.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onRecommendFocusChange(viewBg, holder, v, hasFocus)

        }
    }

    companion object {
        /**
         * The card arrives here as content. Focus gain sets its background and nothing here resets
         * it, while englishName visibility follows hasFocus both ways.
         */
        private fun onRecommendFocusChange(
            content: ImageView,
            holder: BaseViewHolder,
            v: View?,
            hasFocus: Boolean
        ) {
            Logger.logDebug("gys", "hasFocus:$hasFocus")
            if (hasFocus) {
                content.setBackgroundResource(R.drawable.bg_interesting_focus_transparent_shape)
            }
            holder.setVisible(R.id.englishName, hasFocus)
        }
    }
}
