/*
 * Binds each ItemBean into a card with a rounded cover image, an optional episode label and a VIP
 * badge. When the card's title area gains focus it grows, and when it loses focus it shrinks back.
 * The scaling sits in a companion function, so other code can reuse the same focus handling.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.AnimUtils
import app.util.hide
import app.util.loadImageWithRadius
import app.util.show
import com.blankj.utilcode.util.AdaptScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean

class TitleWithThreePictureAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(Layout) {
    companion object {
        private const val Layout = R.layout.item_item_title_with_three_picture_content_layout

        /**
         * 统一的焦点变化处理函数，用于处理缩放效果
         */
        fun scaleOnFocus(view: View, hasFocus: Boolean) {
            // Both calls get the same 1.1 factor, so growing on focus and shrinking on blur stay
            // matched.
            if (hasFocus) {
                AnimUtils.scaleUp(view, 1.1f)
            } else {
                AnimUtils.scaleDown(view, 1.1f)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        // 设置图片
        val imageView = holder.getView<ImageView>(R.id.ivLayout)
        // The corner radius is given in screen points and converted to pixels, so it follows
        // screen adaptation. A missing cover becomes an empty URL instead of null.
        val radius = AdaptScreenUtils.pt2Px(20f)
        imageView.loadImageWithRadius(radius, item.images?.cover ?: "")
        val textView = holder.getView<TextView>(R.id.bottom)
        // TextUtils.isEmpty treats null and "" alike, so either one hides the episode label.
        if (TextUtils.isEmpty(item.totalEpisode)) {
            textView.hide()
        } else {
            textView.show()
            textView.text = item.totalEpisode
        }
        // Only an isShowVip of exactly 1 shows the badge; 0, 2 or any other value does not.
        holder.setVisible(R.id.vipLayout, item.isShowVip == 1)
        
        holder.getView<View>(R.id.titleLayout).setOnFocusChangeListener { view, hasFocus ->
            scaleOnFocus(view, hasFocus)
        }
        
    }
}
