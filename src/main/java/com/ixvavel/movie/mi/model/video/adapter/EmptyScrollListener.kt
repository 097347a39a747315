/*
 * Item-selection listener whose callback does nothing, for a RecyclerView that needs a listener
 * but no reaction to selection.
 */
package com.ixvavel.movie.mi.model.video.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixvavel.weiget.recyclerview.ItemSelectedListener

class EmptyScrollListener : ItemSelectedListener {
    override fun onItemSelected(
        parent: RecyclerView?,
        selectedHolder: RecyclerView.ViewHolder?,
        lastSelectedPosition: Int,
        newSelectedPosition: Int
    ) {}
}
