/*
 * Shows a horizontal list of album children and reports which item was clicked. A BlockAdapter
 * holds the items and is wrapped by CommonRecyclerAdapter.create to become the RecyclerView's
 * adapter. Each holder is a FreshItemHolder that calls back into onItemClick. That callback
 * forwards the row index set by the owner and the clicked position to selectListener.
 */
package com.ixvavel.movie.mi.model.main.view

import app.adapter.BlockAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.adapter.ViewHolderFactory
import com.ixvavel.movie.mi.databinding.ViewFreshAlbumBinding
import com.ixvavel.movie.mi.datasource.bean.Child
import com.ixvavel.movie.mi.model.main.adapter.FreshItemHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter

class FreshAlbumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is not used inside the view except as the first argument passed to selectListener, so
     * the owner sets it to tell lists apart.
     */
    var index: Int = 0

    val binding = ViewFreshAlbumBinding.inflate(LayoutInflater.from(context), this, true)
    private val albumAdapter:BlockAdapter<Child> by lazy {
        BlockAdapter<Child>()
    }

    /**
     * This receives (index, clicked position). If it is null, clicks are dropped.
     */
    var selectListener:((position:Int, item:Int)->Unit)? = null

    init {
        binding.titleView.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(2131099692), intPtToPx(12).toFloat())
        binding.albumList.apply {
            val clearFrameAdapter = CommonRecyclerAdapter.create(albumAdapter)
            // The resolver sends every item to type 1000, which matches the only factory
            // registered below.
            albumAdapter.setTypeResolver { key(it) }
            albumAdapter.registerFactory(1000, object : ViewHolderFactory(context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    // Each holder shares the block adapter and gets a reference to onItemClick, so
                    // clicks come back through this view.
                    return FreshItemHolder(this@FreshAlbumView.context, albumAdapter, this@FreshAlbumView::onItemClick)
                }
            })

            // The block adapter is bound to the same RecyclerView that is given the wrapping
            // adapter on the next step.
            albumAdapter.attachRecyclerView(binding.albumList)

            adapter = clearFrameAdapter
        }
    }

    companion object {
        // every album item uses the single view type 1000
        private fun key(item: Child):Int {
            return 1000
        }
    }

    private fun onItemClick(position:Int) {
        selectListener?.invoke(index, position)
    }
}
