/*
 * Binds a row that holds a horizontal list of category items inside a CategoryView. The row's list
 * feeds a nested BlockAdapter wrapped in a CommonRecyclerAdapter, and each item is drawn by an
 * ItemHolder. Every item holder reads its element from that shared nested adapter and receives the
 * same three callbacks passed in to the row. Unhandled left or right releases at either end of the
 * list shake the edge item instead of leaving it silently.
 */
package com.ixvavel.movie.mi.model.main.adapter

import app.adapter.BlockAdapter
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AnimUtils
import app.util.Logger
import app.util.intPtToPx
import app.callback.ActionCallback
import app.adapter.ViewHolderFactory
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.bean.MineBean
import com.ixvavel.movie.mi.model.main.view.CategoryItemView
import com.ixvavel.movie.mi.model.main.view.CategoryView
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.util.KeyUtils
import app.adapter2.SeizePosition

class CategoryHolder(
    context: Context,
    private val adapter: BlockAdapter<MineBean<Block>>,
    private val function: ActionCallback<*>,
    private val settingFun: ActionCallback<*>,
    private val activeFun: ActionCallback<*>
) : BaseViewHolder(
    CategoryView(context)
) {
    /**
     * Created once per holder and reused across binds; the ItemHolders it builds look up their
     * elements through this same instance.
     */
    private val itemAdapter by lazy { BlockAdapter<ItemBean>() }
    private val categoryView: CategoryView = itemView as CategoryView
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // This local holds the row bean, not the view, and hides the property of the same name;
        // the view is reached through this.categoryView or this@CategoryHolder.
        val categoryView = adapter.getItem(seizePosition.position) ?: return
        val recyclerView: YstHorizontalRecyclerView = this.categoryView.binding.root

        // Every item resolves to type 1000, so the factory registered under 1000 builds every item
        // holder.
        itemAdapter.setTypeResolver { 1000 }
        itemAdapter.registerFactory(1000, object : ViewHolderFactory(recyclerView.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                return ItemHolder(context, itemAdapter, function, settingFun, activeFun)
            }
        })
        // Each bind registers the factory again and builds a new CommonRecyclerAdapter, which
        // replaces the recycler's adapter.
        val commonAdapter = CommonRecyclerAdapter.create(itemAdapter)
        itemAdapter.attachRecyclerView(recyclerView)
        // Gap between items is 130 pt converted to pixels.
        recyclerView.setItemSpacing(130.intPtToPx())
        recyclerView.adapter = commonAdapter
        // Shake the edge item when focus cannot move further left or right
        recyclerView.setOnUnhandledKeyListener { event ->
            if (KeyUtils.isLeftKey(event.keyCode) && KeyUtils.isActionUp(event)) {
                val selectedPosition = recyclerView.selectedPosition
                // The event is consumed only on the first item; releases elsewhere fall through to
                // false.
                if (selectedPosition == 0) {
                    val findViewHolderForLayoutPosition: RecyclerView.ViewHolder? =
                        recyclerView.findViewHolderForLayoutPosition(recyclerView.selectedPosition)
                    // The holder can be null if the selected item is not laid out, and the null is
                    // passed on to the shake.
                    AnimUtils.shakeHorizontal(findViewHolderForLayoutPosition?.itemView)
                    return@setOnUnhandledKeyListener true;
                }
            } else if (KeyUtils.isRightKey(event.keyCode) && KeyUtils.isActionUp(
                    event
                ) && recyclerView.selectedPosition == itemAdapter.itemCount - 1
            ) {
                // With 5 items the right edge is position 4 (itemCount - 1), and only there is the
                // release consumed.
                val findViewHolderForLayoutPosition: RecyclerView.ViewHolder? =
                    recyclerView.findViewHolderForLayoutPosition(recyclerView.selectedPosition)
                AnimUtils.shakeHorizontal(findViewHolderForLayoutPosition?.itemView)
                return@setOnUnhandledKeyListener true;
            }
            false
        }
        Logger.debug("CategoryHolder  onBindViewHolder")
        // A null list leaves the nested adapter's previous data in place, and the refresh goes to
        // the adapter that was just set on the recycler.
        categoryView.t?.list?.apply {
            itemAdapter.setData(this)
            this@CategoryHolder.categoryView.binding.root.adapter?.notifyDataSetChanged()
        }
    }

    class ItemHolder(
        context: Context,
        private val adapter: BlockAdapter<ItemBean>,
        private val function: ActionCallback<*>,
        private val settingFun: ActionCallback<*>,
        private val activeFun: ActionCallback<*>
    ) : BaseViewHolder(CategoryItemView(context)) {
        private val categoryItemView = itemView as CategoryItemView
        override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
            // Items missing from the shared nested adapter skip the bind and leave the view as it
            // was.
            val element = adapter.getItem(seizePosition.position) ?: return
            // On every bind, each item view gets the same three callbacks from the outer holder
            // before its element is applied.
            categoryItemView.function = function
            categoryItemView.settingFun = settingFun
            categoryItemView.activeFun = activeFun
            categoryItemView.setData(element)
        }
    }
}
