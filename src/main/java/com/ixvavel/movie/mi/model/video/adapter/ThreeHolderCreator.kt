/*
 * Factory that inflates the horizontal three-item layout and wraps it in a ThreeHolder bound to
 * the given BlockAdapter.
 */
package com.ixvavel.movie.mi.model.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvavel.movie.mi.databinding.ItemThreeHBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.model.main.adapter2.ThreeHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter.ViewHolderFactory
import app.adapter.BlockAdapter

class ThreeHolderCreator(private val blockAdapter: BlockAdapter<ItemBean>, context: Context) :
    ViewHolderFactory(context) {
    override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
        // attachToParent is false because the RecyclerView attaches the returned holder's view
        // itself.
        val binding = ItemThreeHBinding.inflate(LayoutInflater.from(context), parent, false)
        return ThreeHolder(binding, blockAdapter)
    }
}
