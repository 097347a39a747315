/*
 * Binds a recommendation block: the outer item's payload is a RecommendItemBean whose title fills
 * the heading and whose list feeds a nested BlockAdapter shown in a BaseGridView. The holder also
 * acts as the grid's unhandled-key listener. A left press on the first item is passed to funcR. A
 * right press on the last item, or a down press when this is the adapter's last block, shakes the
 * selected item and consumes the event.
 */
package com.ixvavel.movie.mi.model.sensitive.adapter

import app.adapter.BlockAdapter
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import app.callback.ActionCallback
import app.adapter.ViewHolderFactory
import com.ixvavel.movie.mi.databinding.ItemSensitiveRecommendBinding
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.datasource.bean.RecommendBean
import com.ixvavel.movie.mi.datasource.bean.RecommendItemBean
import com.ixvavel.movie.mi.model.video.view.RecommendItemView
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.util.intPtToPx
import app.util.shakeHorizontal
import app.util.shakeVertical
import app.util.KeyUtils
import app.adapter2.SeizePosition

class RecommendHolder(
    val binding: ItemSensitiveRecommendBinding,
    val adapter: BlockAdapter<PlayDetailBean<*>>,
    private val funcR: ActionCallback<Boolean>
) : BaseViewHolder(binding.root), BaseGridView.OnUnhandledKeyListener {
    /**
     * The nested adapter is created lazily, once per holder, and reused across binds; only its
     * data changes per item.
     */
    private val recommendAdapter by lazy {
        BlockAdapter<RecommendBean>()
    }

    companion object {
        /**
         * Every bean maps to type 1000, matching the single factory registered in bind.
         */
        private fun itemIdOf(bean: RecommendBean): Int {
            return 1000
        }
    }

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val bean = adapter.getItem(seizePosition.getDataPosition()) ?: return
        val recommendBean = bean.t as RecommendItemBean
        binding.titleText.text = recommendBean.title
        binding.recyclerView.apply {
            recommendAdapter.apply {
                // The resolver and factory are set again on every bind. The id passed to
                // registerFactory must equal itemIdOf's return value so that items resolve to this
                // factory.
                setTypeResolver { itemIdOf(it) }
                registerFactory(1000, object : ViewHolderFactory(binding.recyclerView.context) {
                    override fun createViewHolder(parent: ViewGroup?): BaseViewHolder =
                        RecommendAdapter(context, recommendAdapter)
                })
            }
            // Items are spaced 44pt apart.
            setItemSpacing(44.intPtToPx())
            recommendAdapter.attachRecyclerView(this)
            setAdapter(CommonRecyclerAdapter.create(recommendAdapter))
        }.also {
            // Data is set after the nested adapter is attached and wrapped as the grid's adapter.
            recommendAdapter.setData(recommendBean.list)
            it.setOnUnhandledKeyListener(this@RecommendHolder)
        }
    }

    /**
     * Despite its name, this is a view holder whose item view is a RecommendItemView; it reads its
     * bean from the shared nested adapter.
     */
    private class RecommendAdapter(context: Context, val adapter: BlockAdapter<RecommendBean>) :
        BaseViewHolder(RecommendItemView(context)) {
        private val recommendView = itemView as RecommendItemView
        override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
            val item = adapter.getItem(seizePosition.getDataPosition()) ?: return
            recommendView.setData(item)
        }
    }

    override fun onUnhandledKey(event: KeyEvent?): Boolean {
        if (event == null) return false
        return if (KeyUtils.isActionDown(event) && KeyUtils.isLeftKey(event.keyCode)) {
            // Only the first item hands left presses to funcR, whose result decides consumption.
            // At any other position, returning false leaves the event to other handlers.
            if (binding.recyclerView.selectedPosition == 0) {
                funcR.call()
            } else {
                false
            }
        } else if (KeyUtils.isActionDown(event) && KeyUtils.isRightKey(event.keyCode)) {
            val selectedPosition = binding.recyclerView.selectedPosition
            // Without an adapter, itemCount is 0 and the check compares against -1. With 5 items,
            // position 4 counts as the last.
            val itemCount = binding.recyclerView.adapter?.itemCount ?: 0
            // Already on the last item of the row
            if (selectedPosition == itemCount - 1) {
                val viewHolder =
                    binding.recyclerView.findViewHolderForAdapterPosition(binding.recyclerView.selectedPosition)
                // The event is consumed even when no view holder is found for the selected
                // position.
                viewHolder?.itemView.shakeHorizontal()
                true
            } else {
                false
            }
        } else if (KeyUtils.isActionDown(event) && KeyUtils.isDownKey(event.keyCode)) {
            // This holder is the last block of the page
            if (getSeizePosition().getDataPosition() == adapter.getChildItemCount() - 1) {
                val viewHolder =
                    binding.recyclerView.findViewHolderForAdapterPosition(binding.recyclerView.selectedPosition)
                viewHolder?.itemView.shakeVertical()
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
