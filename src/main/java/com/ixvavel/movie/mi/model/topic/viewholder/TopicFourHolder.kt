/*
 * Binds one topic block into a horizontal list. It sets the block title and colors, then feeds the
 * block's items to one lazily created item adapter per holder, which shows each item through a
 * TopicFourView. Every item resolves to view type 1000, whose factory builds an ItemHolder
 * carrying the block's type. Keys the list does not handle go to onKeyUnhandled, which passes left
 * at the first item, right at the last item and any up or down press to GridFocusHelper and
 * consumes them.
 */
package com.ixvavel.movie.mi.model.topic.viewholder

import app.adapter.BlockAdapter
import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewGroup
import com.ixvavel.movie.mi.databinding.ItemTopicFourLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageResponse
import com.ixvavel.movie.mi.model.topic.view.TopicFourView
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import holder.BindableHolder
import app.adapter.ViewHolderFactory
import app.util.isKeyDown
import app.util.isLeftKey
import app.util.isRightKey
import app.util.isVerticalKey
import app.core.GridFocusHelper
import app.adapter2.SeizePosition
import app.util.FocusUtils
import app.util.Logger
import app.util.intPtToPx

class TopicFourHolder(
    val topicInfo: TopicPageResponse?,
    val binding: ItemTopicFourLayoutBinding,
    private val adapter: BlockAdapter<TopicPageBean<Block>>
) : BaseViewHolder(binding.root), BindableHolder {

    // 用 lazy 确保只初始化一次
    private val adapterLazy: kotlin.Lazy<BlockAdapter<ItemBean>> = lazy {
        BlockAdapter<ItemBean>()
    }

    override fun requestFocus() {
        Logger.logDebug("dev", "onNeedRequestFocus four...")
        // Targets the list rather than the holder's root, delegating to
        // FocusUtils.requestDeepFocus.
        FocusUtils.requestDeepFocus(binding.recyclerView)
    }

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // When there is no item at this position, binding ends early, leaving the title, colors
        // and list from any earlier bind in place.
        val data = adapter.getItem(seizePosition.position) ?: return
        binding.title.text = data.t?.title ?: ""

        // An unparsable bgColor throws before titleColor is read, so the title color is left
        // unchanged; the exception is only printed.
        try {
            topicInfo?.bgColor?.let {
                binding.root.setBackgroundColor(Color.parseColor(it))
            }
            data.t?.titleColor?.let {
                binding.title.setTextColor(Color.parseColor(it))
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        // 初始化横向 RecyclerView
        val recycler = binding.recyclerView

        // Each bind reconfigures the same lazy adapter instance: the resolver sends every item to
        // type 1000, and the factory creates ItemHolders that read from that adapter.
        adapterOf().apply {
            setTypeResolver(::defaultType)

            registerFactory(1000, object : ViewHolderFactory(recycler.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    // Captures data.type from the bind that registered this factory and passes it
                    // to each item view the factory builds.
                    return ItemHolder(context, adapterOf(), data.type)
                }
            })
        }

        val adapter = CommonRecyclerAdapter.create(adapterOf())
        adapterOf().attachRecyclerView(recycler)

        recycler.setItemSpacing(intPtToPx(42))
        recycler.setAdapter(adapter)
        adapterOf().setData(data.t?.list)
        // Passing this holder lets onKeyUnhandled read the item count of adapterOf() for the
        // right-edge check.
        recycler.setOnUnhandledKeyListener { event -> onKeyUnhandled(recycler, this, event) }
    }

    /**
     * Every call returns the same instance, so ItemHolders created by the factory read the adapter
     * this holder fills.
     */
    fun adapterOf(): BlockAdapter<ItemBean> = adapterLazy.value

    class ItemHolder(
        context: android.content.Context,
        private val adapter: BlockAdapter<ItemBean>,
        private val type: Int
    ) : BaseViewHolder(TopicFourView(context)) {

        val view = itemView as TopicFourView
        override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
            val data = adapter.getItem(seizePosition.position) ?: return
            view.bindItem(data, type)
        }
    }

    companion object {
        /**
         * Ignores the bean, so every item uses the single registered type.
         */
        private fun defaultType(bean: ItemBean): Int {
            return 1000
        }

        /**
         * 处理子项未处理的按键事件，主要用于实现左右/上下方向键的焦点切换功能
         * @param recycler RecyclerView实例，用于获取当前选中位置和适配器信息
         * @param holder TopicFourHolder实例，提供访问适配器的上下文
         * @param event 按键事件，包含按键信息
         * @return 如果事件已处理则返回true，否则返回false
         */
        private fun onKeyUnhandled(
            recycler: YstHorizontalRecyclerView,
            holder: TopicFourHolder,
            event: KeyEvent?
        ): Boolean {
            // 检查是否为按键按下事件
            if (event.isKeyDown()) {
                // 处理左方向键：当焦点在第一个元素时，阻止向左移动（返回true表示事件已处理）
                if (event!!.keyCode.isLeftKey() && recycler.selectedPosition == 0) {
                    // Both horizontal edge cases pass true to updateListFocus, while the vertical
                    // case passes false.
                    GridFocusHelper.updateListFocus(true, recycler, recycler.selectedPosition)
                    return true
                }
                // 处理右方向键：当焦点在最后一个元素时，阻止向右移动（返回true表示事件已处理）
                if (event.keyCode.isRightKey() &&
                    recycler.selectedPosition + 1 == holder.adapterOf().itemCount
                ) {
                    // For example, with six items the last selectedPosition is 5, and 5 + 1 == 6
                    // takes this branch.
                    GridFocusHelper.updateListFocus(true, recycler, recycler.selectedPosition)
                    return true
                }
                // 处理上下方向键
                if (event.keyCode.isVerticalKey()) {
                    // Up and down are consumed at any position, not only at an edge, so the list
                    // never moves focus vertically by itself.
                    GridFocusHelper.updateListFocus(false, recycler, recycler.selectedPosition)
                    return true
                }
            }
            return false
        }

    }
}
