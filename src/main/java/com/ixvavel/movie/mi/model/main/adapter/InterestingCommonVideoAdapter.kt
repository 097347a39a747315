/*
 * Binds ItemBean cards with a cover sized by ImageConfig, an optional episode label and a VIP
 * badge. The adapter itself is the focus listener for every card's content frame and scales the
 * focused frame to 1.1.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import config.ImageConfig
import app.util.AnimUtils
import app.util.hide
import app.util.loadImage
import app.util.show

class InterestingCommonVideoAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(
    R.layout.item_item_common_video_layout, null
), View.OnFocusChangeListener {
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val ivTag = holder.getView<View>(R.id.flContent)
        loadImage(holder.getView(R.id.ivImage), ImageConfig.loadSize(), item.images?.cover ?: "")

        val tvTitle: TextView = holder.getView(R.id.tvContinueToWatch)


        // A null or empty totalEpisode hides the label; otherwise the label shows the episode text
        // as given.
        if (TextUtils.isEmpty(item.totalEpisode)) {
            tvTitle.hide()
        } else {
            tvTitle.show()
            tvTitle.text = item.totalEpisode
        }

        // Only an isShowVip of exactly 1 shows the badge; 0 or any other value hides it.
        holder.setVisible(
            R.id.vip,
            item.isShowVip == 1
        )

        ivTag.onFocusChangeListener = this
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUp(v, 1.1F)
        } else {
            AnimUtils.scaleDown(v, 1.1F)
        }
    }

}
