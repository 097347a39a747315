/*
 * Binds a ranked list of ItemBean entries, each with a cover, an optional episode label, a title
 * and a rank badge. The badge is picked by the row's layout position from a table of ten
 * drawables. Focus is watched on the whole row: gaining it scales the row up, sets a focus
 * background on the card and makes the title white and bold, and losing it reverses all three. The
 * companion handler receives the adapter only to read its context for colours.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import config.ImageConfig
import app.util.AnimUtils
import app.util.loadImage
import app.util.setBoldText
import app.util.setNormalText

class InterestingRankListContentAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(
    R.layout.item_item_interesting_rank_list_content_layout, null
) {

    /**
     * Maps rank indexes 0 to 9 to the mark drawables. It is filled once in init and read on every
     * convert.
     */
    private val rankIcons: SparseIntArray = SparseIntArray(10)

    init {
        rankIcons.put(0, R.drawable.icon_mark1)
        rankIcons.put(1, R.drawable.icon_mark2)
        rankIcons.put(2, R.drawable.icon_mark3)
        rankIcons.put(3, R.drawable.icon_mark4)
        rankIcons.put(4, R.drawable.icon_mark5)
        rankIcons.put(5, R.drawable.icon_mark6)
        rankIcons.put(6, R.drawable.icon_mark7)
        rankIcons.put(7, R.drawable.icon_mark8)
        rankIcons.put(8, R.drawable.icon_mark9)
        rankIcons.put(9, R.drawable.icon_mark10)
    }

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val tvTitle = holder.getView<TextView>(R.id.tvContinueToWatch)

        if (TextUtils.isEmpty(item.totalEpisode)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = item.totalEpisode
        }

        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        loadImage(ivImage, ImageConfig.loadSize(), item.images?.cover ?: "")

        val ivNumber = holder.getView<ImageView>(R.id.ivNumber)

        // For example, layoutPosition 2 finds icon_mark3. Position 10 or above has no entry and
        // gets -1, so no image is set.
        val icon = rankIcons.get(holder.layoutPosition, -1)
        if(icon != -1){
            ivNumber.setImageResource(icon)
        }

        holder.setText(R.id.videoDes, item.title)
        bindFocusListener(holder)
    }


    private fun bindFocusListener(holder: BaseViewHolder) {
        val viewBg = holder.getView<ImageView>(R.id.card)
        val videoDes = holder.getView<TextView>(R.id.videoDes)
        // The listener goes on itemView rather than on the card, so focus on the whole row drives
        // the look.
        holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onRankFocusChange(viewBg, videoDes, this, v, hasFocus)

        }
    }


    companion object {
        private fun onRankFocusChange(
            viewBg: ImageView,
            videoDes: TextView,
            adapter: InterestingRankListContentAdapter,
            v: View,
            hasFocus: Boolean
        ) {

            if (hasFocus) {
                viewBg.setBackgroundResource(R.drawable.bg_main_item_focus_no_padding_shape)
                AnimUtils.scaleUpDefault(v)
                videoDes.setTextColor(
                    ContextCompat.getColor(adapter.context, R.color.white)
                )
                videoDes.setBoldText()
            } else {
                // Losing focus resets the card to the transparent colour, which undoes the focus
                // background set above.
                viewBg.setBackgroundResource(R.color.transparent)
                AnimUtils.scaleDownDefault(v)
                videoDes.setTextColor(
                    ContextCompat.getColor(
                        adapter.context,
                        R.color.common_text_color
                    )
                )
                videoDes.setNormalText()
            }
            videoDes.isSelected = hasFocus
        }
    }
}
