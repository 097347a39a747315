/*
 * Card view that renders either a TopicContent or a Search result in the same layout, with a
 * rounded left image, episode text in titleText and a VIP marker on the right image. The two
 * setData overloads run identical steps on fields of the same names, so changes to the display
 * logic belong in both. Each call resets visibility and the click handler, so the view can be
 * filled again with another item.
 */
package com.ixvavel.movie.mi.model.topic.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.lanvotix.LanvoTixUtils
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.Logger
import app.util.intPtToPx
import app.util.loadRoundedImage
import com.ixvavel.movie.mi.databinding.ItemTopicPageTwoLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.Search
import com.ixvavel.movie.mi.datasource.bean.TopicContent

class TopicPageTwoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
),
    View.OnFocusChangeListener {

    /**
     * Attached on inflation, so binding.root is the inflated child, which receives focus and click
     * handling.
     */
    val binding: ItemTopicPageTwoLayoutBinding =
        ItemTopicPageTwoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.onFocusChangeListener = this
    }


    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
        } else {
            AnimUtils.scaleDownDefault(v)
        }
    }

    fun setData(item: TopicContent) {
        Logger.debug("TopicOneView")
        binding.leftImage.loadRoundedImage(20.intPtToPx(), (item.coverImg ?: ""))

        val episode = item.totalEpisode
        // A null or zero-length totalEpisode hides the title text.
        if (TextUtils.isEmpty(episode)) {
            binding.titleText.visibility = GONE
        } else {
            binding.titleText.visibility = VISIBLE
            binding.titleText.text = episode
        }

        binding.rightImage.visibility = if (1 == item.isShowVip) VISIBLE else GONE

        // Each click routes to the item's jumpConfig and then logs the click under its blockId,
        // and the listener from any earlier call is replaced.
        binding.root.setOnClickListener {
            RouterHelper.route(context, item.jumpConfig)
            LanvoTixUtils.getInstance().addClickData(item.blockId)
        }
    }

    fun setData(item: Search) {
        Logger.debug("TopicOneView")
        binding.leftImage.loadRoundedImage(20.intPtToPx(), (item.coverImg ?: ""))

        val episode = item.totalEpisode
        if (TextUtils.isEmpty(episode)) {
            binding.titleText.visibility = GONE
        } else {
            binding.titleText.visibility = VISIBLE
            binding.titleText.text = episode
        }

        binding.rightImage.visibility = if (1 == item.isShowVip) VISIBLE else GONE

        binding.root.setOnClickListener {
            RouterHelper.route(context, item.jumpConfig)
            LanvoTixUtils.getInstance().addClickData(item.blockId)
        }
    }
}
