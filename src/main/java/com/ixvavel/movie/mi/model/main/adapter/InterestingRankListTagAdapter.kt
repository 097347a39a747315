/*
 * Shows each string as the text of a rank-list tag row, with no focus handling or other state.
 */
package com.ixvavel.movie.mi.model.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R

class InterestingRankListTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_item_interesting_rank_title_layout, null
) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.videoTag, item)
    }
}
