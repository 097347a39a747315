/*
 * Shows one search result card. It inflates its layout into itself and scales the card up while it
 * has focus and down when it loses it. It fills the cover, episode label and VIP badge from a
 * Search bean. A click routes through RouterHelper with the bean's jumpConfig and records a click
 * for its blockId.
 */
package com.ixvavel.movie.mi.model.filter.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import app.lanvotix.LanvoTixUtils
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.intPtToPx
import app.util.loadImageWithRadius
import com.ixvavel.movie.mi.databinding.ItemItemFilterVideoLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.Search

class FilterVideoView(@NonNull context: Context, @Nullable attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
    /**
     * The layout is attached to this FrameLayout as it is inflated, so its views live inside this
     * view.
     */
    private val binding: ItemItemFilterVideoLayoutBinding = ItemItemFilterVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The listener is set on the binding root, so that root is the v the scale animations
        // receive.
        binding.root.onFocusChangeListener = this
    }

    /**
     * 焦点改变时，执行放大缩小动画。
     * */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
        } else {
            AnimUtils.scaleDownDefault(v)
        }
    }

    /**
     *
     * searchTag: Search, 绑定[Search]数据。
     **/
    fun setData(searchTag: Search) {
        // The 20 pt corner radius is converted to pixels, and a null cover URL is passed on as an
        // empty string.
        binding.ivCover.loadImageWithRadius(20.intPtToPx(), searchTag.coverImg ?: "")
        // TextUtils.isEmpty treats both null and an empty string as empty, so the label hides in
        // either case.
        if (TextUtils.isEmpty(searchTag.totalEpisode)) {
            binding.textView.visibility = GONE
        } else {
            binding.textView.visibility = VISIBLE
            binding.textView.text = searchTag.totalEpisode
        }
        // Only a value of exactly 1 shows the badge, and any other value hides it.
        binding.secondImage.visibility = if (1 == searchTag.isShowVip) VISIBLE else GONE
        // The listener is replaced on each setData, so a click always uses the bean bound last.
        binding.root.setOnClickListener {
            RouterHelper.route(context, searchTag.jumpConfig)
            LanvoTixUtils.getInstance().addClickData(searchTag.blockId)
        }
    }
}
