/*
 * Binds one MineBean row as a title above a horizontal list of its items. The list uses a nested
 * BlockAdapter in which every entry is an ItemHolder showing a MineHistoryView. For types 101 and
 * 100, a non-empty list first gets one extra trailing entry linking with index=0 or index=1. The
 * list's key listener keeps focus from leaving at its ends: left on the first item, right on the
 * last item, and down on the last outer row each shake the view and consume the key.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.content.Context
import android.view.ViewGroup
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.databinding.ItemMineHistoryBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.MineBean
import com.ixvavel.movie.mi.model.main.view.MineHistoryView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.util.isActionDown
import app.util.isDownKey
import app.util.isLeftKey
import app.util.isRightKey
import app.adapter.ViewHolderFactory
import app.adapter2.SeizePosition
import app.util.intPtToPx
import app.util.shakeHorizontal
import app.util.shakeVertical

class MineHistoryHolder(
    private val binding: ItemMineHistoryBinding,
    private val adapter: BlockAdapter<MineBean<Block>>,
) : BaseViewHolder(binding.root) {
    /**
     * Created once per holder and reused by every bind, so each bind replaces its factory and
     * data.
     */
    private val itemAdapter by lazy { BlockAdapter<ItemBean>() }
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val bean = adapter.getItem(seizePosition.subPosition()) ?: return
        binding.title.text = bean.t?.title

        // a non-empty list gets a trailing "more" entry
        if (bean.type == 101) {
            if (!bean.t?.list.isNullOrEmpty()) {
                val item = ItemBean(
                    "more_data_history",
                    null,
                    null,
                    "ixvavel://history?index=0",
                    "",
                    "",
                    "",
                    "",
                    0,
                    "",
                    101
                )
                if (!bean.t!!.list!!.contains(item)) bean.t!!.list!!.add(item)
            }
        } else if (bean.type == 100) {
            if (!bean.t?.list.isNullOrEmpty()) {
                val item = ItemBean(
                    "more_data_collection",
                    null,
                    null,
                    "ixvavel://history?index=1",
                    "",
                    "",
                    "",
                    "",
                    0,
                    "",
                    100
                )
                if (!bean.t!!.list!!.contains(item)) bean.t!!.list!!.add(item)
            }
        }

        binding.historyList.apply {

            // Every entry has view type 1000, so the one factory below builds all of them.
            itemAdapter.setTypeResolver {
                1000
            }
            // The factory captures this bind's bean.type, which ItemHolder passes on to bindItem.
            itemAdapter.registerFactory(1000, object : ViewHolderFactory(context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return ItemHolder(this.context, itemAdapter, bean.type)
                }
            })
            // A new wrapper adapter is created and set on the list at every bind.
            val realAdapter = CommonRecyclerAdapter.create(itemAdapter)
            itemAdapter.attachRecyclerView(this)
            setItemSpacing(36.intPtToPx())
            adapter = realAdapter
            setOnUnhandledKeyListener { event ->
                when {
                    event.keyCode.isLeftKey() && event.isActionDown() -> {
                        if (selectedPosition == 0) {
                            findViewHolderForAdapterPosition(selectedPosition)?.itemView.shakeHorizontal()
                            return@setOnUnhandledKeyListener true
                        }
                    }

                    event.keyCode.isRightKey() && event.isActionDown() -> {
                        if (selectedPosition == itemAdapter.itemCount - 1) {
                            findViewHolderForAdapterPosition(selectedPosition)?.itemView.shakeHorizontal()
                            return@setOnUnhandledKeyListener true
                        }
                    }
                    // Down is blocked only when this row is the last one in the outer adapter; on
                    // any other row it falls through.
                    event.keyCode.isDownKey() && event.isActionDown() -> {
                        if (seizePosition.position() == this@MineHistoryHolder.adapter.itemCount - 1) {
                            findViewHolderForAdapterPosition(selectedPosition)?.itemView.shakeVertical()
                            return@setOnUnhandledKeyListener true
                        }
                    }
                }
                // Returning false leaves the key to the list's normal handling.
                return@setOnUnhandledKeyListener false
            }
        }.also {

            // The data is set only after the adapter has been attached to the list and set on it.
            itemAdapter.setData(bean.t?.list)
        }

    }

    class ItemHolder(context: Context, private val adapter: BlockAdapter<ItemBean>, val type: Int) :
        BaseViewHolder(MineHistoryView(context)) {
        override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
            val item = adapter.getItem(seizePosition.subPosition()) ?: return
            (itemView as MineHistoryView).bindItem(item, type)
        }
    }
}
