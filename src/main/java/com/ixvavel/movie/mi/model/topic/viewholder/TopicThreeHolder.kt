/*
 * Shows one topic block as a grid of three columns inside a topic page row. bind looks up the
 * block at the bound position in the page adapter and applies the page background and title
 * colours. It sizes the grid for one row or more, fills an inner item adapter whose items all
 * become ItemHolder views, and installs a key listener for the grid's edges. Up from the first row
 * or down from the second is posted on the bus as a focus request carrying the row's index. Left
 * and right at the side columns are consumed so the key goes no further.
 */
package com.ixvavel.movie.mi.model.topic.viewholder

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewGroup
import holder.BindableHolder
import com.blankj.utilcode.util.BusUtils
import com.ixvavel.movie.mi.common.busevent.bean.TopicRequestFocusEvent
import com.ixvavel.movie.mi.databinding.ItemTopicThreeLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageResponse
import com.ixvavel.movie.mi.model.topic.view.TopicThreeView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.adapter.ViewHolderFactory
import app.util.isDown
import app.util.isDpadEvent
import app.util.isLeft
import app.util.isRight
import app.util.isUp
import app.adapter.BlockAdapter
import app.adapter2.SeizePosition
import app.util.Logger
import app.util.intPtToPx
import app.util.requestDeepFocus
import app.core.updateFocus

/**
 * topicInfo supplies the page background colour, and adapter is the page-level list this row's
 * block is read from.
 */
class TopicThreeHolder(
    private val topicInfo: TopicPageResponse?,
    private val binding: ItemTopicThreeLayoutBinding,
    private val adapter: BlockAdapter<TopicPageBean<Block>>
) : BaseViewHolder(binding.root), BindableHolder {

    /**
     * Created once per holder and reused on every bind; each bind gives it a new factory, wrapper
     * and data.
     */
    private val itemAdapter by lazy { BlockAdapter<ItemBean>() }

    // The grid's size as inflated, restored when a block needs more than one row.
    private val defaultGridWidth = binding.recyclerView.layoutParams.width
    private val defaultGridHeight = binding.recyclerView.layoutParams.height

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // With no block at this position the views keep whatever the previous bind left in them.
        val block = adapter.getItem(seizePosition.position()) ?: return
        // title
        binding.title.text = block.t?.title ?: ""

        // Color.parseColor throws on strings it cannot read; the catch keeps bind going, though a
        // bad background colour also skips the title colour.
        try {
            topicInfo?.bgColor?.let {
                binding.root.setBackgroundColor(Color.parseColor(it))
            }
            block.t?.titleColor?.let {
                binding.title.setTextColor(Color.parseColor(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A block with no list becomes an empty grid.
        val data = block.t?.list ?: mutableListOf()

        // Three columns means up to three items fit in one row: 2 items get full width and 302pt
        // height, while 5 items get the inflated size back, since a recycled holder may still
        // carry the one-row size.
        if (data.size <= 3) {
            // 如果只有一排
            // 重置高度和宽度
            val layoutParams = binding.recyclerView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = intPtToPx(302)
            binding.recyclerView.layoutParams = layoutParams
        } else {
            val layoutParams = binding.recyclerView.layoutParams
            layoutParams.width = defaultGridWidth
            layoutParams.height = defaultGridHeight
            binding.recyclerView.layoutParams = layoutParams
        }

        val recyclerView = binding.recyclerView

        // Every item resolves to the same view type, 1000.
        itemAdapter.setTypeResolver {
            1000
        }
        itemAdapter.registerFactory(1000, object : ViewHolderFactory(recyclerView.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                // The factory captures the type of the block being bound and hands it to each new
                // item holder.
                return ItemHolder(context, itemAdapter, block.type)
            }
        })
        // A new wrapper adapter is created and set on every bind.
        val adapter = CommonRecyclerAdapter.create(itemAdapter)
        itemAdapter.attachRecyclerView(recyclerView)
        recyclerView.numColumns = 3
        recyclerView.setItemSpacing(intPtToPx(50))
        recyclerView.adapter = adapter
        itemAdapter.data = data

        Logger.logDebug("gys", "onUnhandledKeyListener...")

        recyclerView.setOnUnhandledKeyListener { event ->
            if (isDpadEvent(event)) {
                if (isUp(event.keyCode)) {
                    Logger.logDebug("gys", "isUp...")
                    // Positions 0..2 are the first row, so Up there leaves the grid: pressing Up
                    // on position 1 posts an event with this row's index.
                    if (recyclerView.selectedPosition in 0..2) {
                        postFocusRequest(event, seizePosition.position())
                        return@setOnUnhandledKeyListener true
                    }
                }
                if (isDown(event.keyCode)) {
                    Logger.logDebug("gys", "isDown...")
                    // Positions 3..5 are the second row; Down from, say, position 4 is posted the
                    // same way.
                    if (recyclerView.selectedPosition in 3..5) {
                        postFocusRequest(event, seizePosition.position())
                        return@setOnUnhandledKeyListener true
                    }
                }
                // Column 0 is where position % 3 == 0, for example position 3; the key is consumed
                // and updateFocus is called on the current position.
                if (isLeft(event.keyCode) && recyclerView.selectedPosition % recyclerView.numColumns == 0) {
                    updateFocus(true, recyclerView, recyclerView.selectedPosition)
                    return@setOnUnhandledKeyListener true
                }
                // The last column is where (position + 1) % 3 == 0, for example position 2 or 5.
                if (isRight(event.keyCode) && (recyclerView.selectedPosition + 1) % recyclerView.numColumns == 0) {
                    updateFocus(true, recyclerView, recyclerView.selectedPosition)
                    return@setOnUnhandledKeyListener true
                }
            }
            // Any other key, or a non-D-pad event, is left to the default handling.
            false
        }
    }

    /**
     * Whatever subscribes to the "topicRequestFocus" tag receives the original key event and this
     * row's index.
     */
    private fun postFocusRequest(event: KeyEvent, position: Int) {
        Logger.logDebug("gys", "postMessage: itemPosition=$position")
        BusUtils.post("topicRequestFocus", TopicRequestFocusEvent(event, position))
    }

    /**
     * Passes focus into the grid's items when the page asks this row for focus.
     */
    override fun requestFocus() {
        requestDeepFocus(binding.recyclerView)
    }

    /**
     * Each item is a TopicThreeView, bound with the type of its enclosing block.
     */
    class ItemHolder(context: Context, private val adapter: BlockAdapter<ItemBean>, private val type: Int) : BaseViewHolder(TopicThreeView(context)) {

        private val view = itemView as TopicThreeView
        override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
            // Positions with no item are left unbound.
            val itemBean = adapter.getItem(seizePosition.position()) ?: return
            view.bindItem(itemBean, type)
        }
    }
}
