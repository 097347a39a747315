/*
 * Shows one ItemBean as a focusable card with a rounded cover, an optional episode label and a VIP
 * badge, and a click opens the item's jump target. bindItem may run again for another item, and
 * each call overwrites every shown value and the click handler.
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
import com.ixvavel.movie.mi.databinding.ItemItemTopicFourLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean

class TopicFourView @JvmOverloads constructor(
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
     * Attached on inflation, so the layout is this FrameLayout's child and binding.root is that
     * child, which gets the focus scaling.
     */
    val binding: ItemItemTopicFourLayoutBinding =
        ItemItemTopicFourLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.onFocusChangeListener = this
    }

    fun bindItem(item: ItemBean, pos: Int) {
        Logger.debug("TopicOneView")
        binding.firstImage.loadRoundedImage(20.intPtToPx(), (item.images?.cover ?: ""))

        val episode = item.totalEpisode
        // Null and zero-length text both hide the label, and setting visibility in both branches
        // keeps a rebound view from showing the earlier item's state.
        if (TextUtils.isEmpty(episode)) {
            binding.textView.visibility = GONE
        } else {
            binding.textView.visibility = VISIBLE
            binding.textView.text = episode
        }

        binding.secondImage.visibility = if (1 == item.isShowVip) VISIBLE else GONE

        // Routes first, then records the click under this item's blockId.
        binding.root.setOnClickListener {
            RouterHelper.route(context, item.jumpConfig)
            LanvoTixUtils.getInstance().addClickData(item.blockId)
        }
    }


    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
        } else {
            AnimUtils.scaleDownDefault(v)
        }
    }
}
