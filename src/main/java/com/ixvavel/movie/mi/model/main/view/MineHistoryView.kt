/*
 * A cover tile for the mine page's collection and history rows that scales up on focus and opens
 * its item's route on click. bindItem fills it from an ItemBean and picks what to show by row
 * type, while setHistoryItem fills it from a HistoryItemBean and routes to the play detail page.
 * Both draw watch progress out of 100 and log the click with the item's blockId.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.lanvotix.LanvoTixUtils
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.intPtToPx
import app.util.loadCoverImage
import app.util.makeInvisible
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewMineHistoryBinding
import com.ixvavel.movie.mi.datasource.bean.HistoryItemBean
import com.ixvavel.movie.mi.datasource.bean.ItemBean

class MineHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
    val binding = ViewMineHistoryBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        binding.root.onFocusChangeListener = this
    }

    /**
     * A type other than 100 or 101 leaves the image and visibilities as they were but still
     * replaces the click listener.
     */
    fun bindItem(item: ItemBean, type: Int) {
        // 100: collection row, 101: history row
        when (type) {
            100 -> {
                if ("more_data_collection" == item.blockId) {
                    binding.ivCover.setImageResource(R.drawable.icon_mine_more_collection)
                } else {
                    val url = item.images?.cover ?: ""
                    binding.ivCover.loadCoverImage(20.intPtToPx(), url)
                }
                binding.bg.makeInvisible()
                binding.tvTitle.makeInvisible()
                binding.progressBar.makeInvisible()
            }
            101 -> {
                if ("more_data_history" == item.blockId) {
                    binding.ivCover.setImageResource(R.drawable.icon_mine_more_history)
                    binding.bg.makeInvisible()
                    binding.tvTitle.makeInvisible()
                    binding.progressBar.makeInvisible()
                } else {
                    val url = item.images?.cover ?: ""
                    binding.ivCover.loadCoverImage(20.intPtToPx(), url)
                    // Set visible explicitly because the collection branch and the more-history
                    // branch hide these views, and a view bound earlier that way would otherwise
                    // keep them hidden.
                    binding.bg.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tvTitle.text = item.title
                    binding.progressBar.max = 100
                    // Percent watched in Long arithmetic, with viewingTime 0 treated as 1:
                    // watchTime 30 and viewingTime 120 give 3000 / 120 = 25. ProgressBar clamps
                    // values above max to 100.
                    binding.progressBar.progress = (item.watchTime * 100L / if (item.viewingTime == 0L) 1L else item.viewingTime).toInt()
                }
            }
        }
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

    /**
     * Leaves the visibility of the title, background and progress bar as it finds them.
     */
    fun setHistoryItem(item: HistoryItemBean) {
        binding.tvTitle.text = item.title
        binding.ivCover.loadCoverImage(20.intPtToPx(), item.coverImg ?: "")
        binding.progressBar.max = 100
        // Int arithmetic, with a null watchTime as 0 and a null or zero viewingTime as 1: 45 and
        // 90 give 4500 / 90 = 50.
        val progress = ((item.watchTime ?: 0) * 100) / (if ((item.viewingTime ?: 1) == 0) 1 else item.viewingTime ?: 1)
        binding.progressBar.progress = progress
        binding.root.setOnClickListener {
            RouterHelper.route(context, "ixvavel://playDetail", mapOf("tvId" to item.tvId.toString()))
            LanvoTixUtils.getInstance().addClickData(item.blockId)
        }
    }
}
