/*
 * A focusable tile that shows one recommendation title. The focus listener is registered once, in
 * init. Gaining focus selects and bolds the title and scales the tile up, and losing focus
 * reverses both. setData sets the text and a click listener. The click routes through the item's
 * jump config and then records a click for its block id.
 */
package com.ixvavel.movie.mi.model.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.lanvotix.LanvoTixUtils
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.setBoldText
import app.util.setNormalText
import com.ixvavel.movie.mi.databinding.ItemSearchRecommendLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.RecommendData

class SearchRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    private val binding = ItemSearchRecommendLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.setOnFocusChangeListener(this)
    }

    private fun handleItemClick(item: RecommendData, view: View) {
        RouterHelper.route(context, item.jumpConfig)
        // The click is recorded only after routing has been started.
        LanvoTixUtils.getInstance().addClickData(item.blockId)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The title's selected state follows focus, so state-dependent title styling tracks focus.
        binding.title.isSelected = hasFocus
        if (hasFocus) {
            binding.title.setBoldText()
            AnimUtils.scaleUpDefault(view)
        } else {
            binding.title.setNormalText()
            AnimUtils.scaleDownDefault(view)
        }
    }

    fun setData(item: RecommendData) {
        binding.title.text = item.title


        // The listener is replaced on every setData, so a reused view never routes an earlier
        // item.
        binding.root.setOnClickListener { view ->
            handleItemClick(item, view)
        }
    }
}
