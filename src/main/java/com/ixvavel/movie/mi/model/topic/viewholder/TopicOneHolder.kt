/*
 * Binds one topic block into a horizontal list headed by the topic's rounded cover image. It feeds
 * the block's items to one lazily created item adapter per holder, which shows each item through a
 * TopicOneView. All items map to view type 1000, whose factory builds an ItemHolder carrying the
 * block's type. Unhandled keys go to onKeyUnhandled, which covers only left at the first item and
 * right at the last item; up and down return false and are left to default handling.
 */
package com.ixvavel.movie.mi.model.topic.viewholder

import app.adapter.BlockAdapter
import android.view.KeyEvent
import android.view.ViewGroup
import com.ixvavel.movie.mi.databinding.ItemTopicOneLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageResponse
import com.ixvavel.movie.mi.model.topic.view.TopicOneView
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import holder.BindableHolder
import app.adapter.ViewHolderFactory
import app.util.isKeyDown
import app.util.isLeftKey
import app.util.isRightKey
import app.core.GridFocusHelper
import app.adapter2.SeizePosition
import app.util.FocusUtils
import app.util.intPtToPx
import app.util.loadRoundedImage

class TopicOneHolder(
    val topicInfo: TopicPageResponse?,
    val binding: ItemTopicOneLayoutBinding,
    private val adapter: BlockAdapter<TopicPageBean<Block>>
) : BaseViewHolder(binding.root), BindableHolder {

    // 用 lazy 确保只初始化一次
    private val adapterLazy: kotlin.Lazy<BlockAdapter<ItemBean>> = lazy {
        BlockAdapter<ItemBean>()
    }

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // When there is no item at this position, binding ends early, leaving the previous cover
        // and list in place.
        val data = adapter.getItem(seizePosition.position) ?: return
        // The cover comes from the page-level topicInfo rather than from the block.
        binding.imageView.loadRoundedImage(topicInfo?.coverImg ?: "")

        // 初始化横向 RecyclerView
        val recycler = binding.recyclerView

        // Reconfigures the same lazy adapter on every bind; each item resolves to type 1000 and is
        // built by the factory below.
        adapterOf().apply {
            setTypeResolver(::defaultType)

            registerFactory(1000, object : ViewHolderFactory(recycler.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    // Captures data.type from the bind that registered the factory and hands it to
                    // each TopicOneView through bindItem.
                    return ItemHolder(context, adapterOf(), data.type)
                }
            })
        }

        val adapter = CommonRecyclerAdapter.create(adapterOf())
        adapterOf().attachRecyclerView(recycler)

        // Items are spaced 30 pt apart, converted to pixels by intPtToPx.
        recycler.setItemSpacing(intPtToPx(30))
        recycler.setAdapter(adapter)
        adapterOf().setData(data.t?.list)
        // Passing this holder lets the right-edge check read the item count of adapterOf().
        recycler.setOnUnhandledKeyListener { event -> onKeyUnhandled(recycler, this, event) }
    }

    override fun requestFocus() {
        FocusUtils.requestDeepFocus(binding.recyclerView)
    }

    /**
     * Returns the single lazy instance, so ItemHolders read the same adapter this holder fills.
     */
    fun adapterOf(): BlockAdapter<ItemBean> = adapterLazy.value

    class ItemHolder(
        context: android.content.Context,
        private val adapter: BlockAdapter<ItemBean>,
        private val type: Int
    ) : BaseViewHolder(TopicOneView(context)) {

        val view = itemView as TopicOneView
        override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
            val data = adapter.getItem(seizePosition.position) ?: return
            view.bindItem(data, type)
        }
    }

    companion object {
        /**
         * Ignores the bean, so every item gets the one registered type.
         */
        private fun defaultType(bean: ItemBean): Int {
            return 1000
        }

        /**
         * 处理子项未被处理的按键事件，主要用于实现RecyclerView的边界导航功能
         * 当焦点位于列表第一项或最后一项时，阻止向左/向右继续移动焦点
         *
         * @param recycler RecyclerView实例，用于获取当前选中位置和适配器数量
         * @param holder TopicOneHolder实例，提供对适配器的访问
         * @param event 按键事件，包含按键信息
         * @return 如果事件已处理（即阻止了默认行为），返回true；否则返回false
         */
        private fun onKeyUnhandled(
            recycler: YstHorizontalRecyclerView,
            holder: TopicOneHolder,
            event: KeyEvent?
        ): Boolean {
            // 检查是否为按键按下事件
            if (event.isKeyDown()) {
                // 处理左方向键：当焦点在第一个元素时，阻止向左移动（返回true表示事件已处理）
                if (event!!.keyCode.isLeftKey() && recycler.selectedPosition == 0) {
                    GridFocusHelper.updateListFocus(true, recycler, recycler.selectedPosition)
                    return true
                }
                // 处理右方向键：当焦点在最后一个元素时，阻止向右移动（返回true表示事件已处理）
                if (event.keyCode.isRightKey() &&
                    recycler.selectedPosition + 1 == holder.adapterOf().itemCount
                ) {
                    // For example, with four items, selectedPosition 3 gives 3 + 1 == 4, so a
                    // right press there is consumed.
                    GridFocusHelper.updateListFocus(true, recycler, recycler.selectedPosition)
                    return true
                }
            }
            // Vertical keys and presses away from the edges return false, so the list's own or the
            // framework's focus handling applies.
            return false
        }

    }
}
