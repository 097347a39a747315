/*
 * Binds one row of filter tags. It takes the SearchTags at its position from the outer adapter and
 * gives that row's key, position and tag list to its own FilterTagAdapter. It shows the tags in a
 * horizontal list. It also handles D-pad keys the list leaves unhandled: left on the first tag,
 * right on the last tag, up in the first row, and down in the last row when there are no search
 * results. For each of these it calls GridFocusHelper.updateFocus and consumes the key.
 */
package com.ixvavel.movie.mi.model.filter.viewholder

import app.adapter.BlockAdapter
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.adapter2.SeizePosition
import app.core.GridFocusHelper
import com.ixvavel.movie.mi.databinding.ItemFilterTagLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.SearchTag
import com.ixvavel.movie.mi.datasource.bean.SearchTags
import com.ixvavel.movie.mi.model.filter.adapter.FilterTagAdapter
import com.ixvavel.movie.mi.model.search.SearchViewModel
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.util.KeyUtils

/**
 * ViewHolder class for FilterTagLayout item which contains the tag RecyclerView.
 */
class FilterTagViewHolder(
    private val binding: ItemFilterTagLayoutBinding,
    private val adapter: BlockAdapter<SearchTags>,
    clickCallback: () -> Unit,
) : BaseViewHolder(binding.root) {
    /**
     * One tag adapter is kept per view holder and reused across binds, and each bind overwrites
     * its key and outerPosition.
     */
    private val tagAdapter: FilterTagAdapter = FilterTagAdapter(clickCallback)
    override fun bind(scrollerAdapter: BaseViewHolder?, seizePosition: SeizePosition) {
        // When the outer adapter has no item at this position, nothing is rebound and the previous
        // row's state stays in place.
        val searchTags: SearchTags = adapter.getItem(seizePosition.subSourcePosition) ?: return
        // The key handler compares this row index with 0 and with the last index of the outer
        // adapter.
        tagAdapter.outerPosition = seizePosition.subSourcePosition
        // A null tag list is replaced by an empty one, so the row shows no tags.
        val tags: List<SearchTag?> = searchTags.tags ?: ArrayList()
        // The key is set before the new adapter and data, so tag views created for this row
        // receive it from createChildViewHolder.
        tagAdapter.key = searchTags.key
        val recyclerView: YstHorizontalRecyclerView = binding.recyclerView
        recyclerView.adapter = CommonRecyclerAdapter.create(tagAdapter)
        tagAdapter.setData(tags)
        // Returning true consumes the key, and returning false lets normal handling go on.
        recyclerView.setOnUnhandledKeyListener { event ->
            if (KeyUtils.isDpadEvent(event)) {
                if (KeyUtils.isDpadLeft(event.keyCode)) {
                    // For example, with five tags and index 0 selected, left is consumed here.
                    if (recyclerView.selectedPosition == 0) {
                        GridFocusHelper.updateFocus(true, recyclerView, recyclerView.selectedPosition)
                        return@setOnUnhandledKeyListener true
                    }
                }
                if (KeyUtils.isDpadRight(event.keyCode)) {
                    // For example, with five tags, selectedPosition 4 equals itemCount - 1, so
                    // right is consumed here.
                    if (recyclerView.selectedPosition == tagAdapter.itemCount - 1) {
                        GridFocusHelper.updateFocus(true, recyclerView, recyclerView.selectedPosition)
                        return@setOnUnhandledKeyListener true
                    }
                }
                if (KeyUtils.isDpadUp(event.keyCode) && tagAdapter.outerPosition == 0) {
                    GridFocusHelper.updateFocus(false, recyclerView, recyclerView.selectedPosition)
                    return@setOnUnhandledKeyListener true
                }
                if (KeyUtils.isDpadDown(event.keyCode)) {
                    // Down is checked only in the last outer row, at index getChildItemCount() -
                    // 1.
                    if (tagAdapter.outerPosition == adapter.getChildItemCount() - 1) {
                        val context: Context = binding.root.context
                        // The view's context must be an AppCompatActivity, or the cast throws. The
                        // ViewModel is scoped to that activity.
                        val searchViewModel: SearchViewModel = ViewModelProvider(context as AppCompatActivity).get(SearchViewModel::class.java)
                        val searchBean = searchViewModel.searchData.value
                        // When results exist, down is not consumed here and can go on to them.
                        if (searchBean == null || searchBean.list == null || searchBean.list!!.isEmpty()) {
                            GridFocusHelper.updateFocus(false, recyclerView, recyclerView.selectedPosition)
                            return@setOnUnhandledKeyListener true
                        }
                    }
                }
            }
            // Any other key, or an edge case not matched above, is left unhandled.
            false
        }
    }
}
