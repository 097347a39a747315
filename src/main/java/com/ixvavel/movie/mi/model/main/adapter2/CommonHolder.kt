/*
 * Renders one Block as a titled horizontal row. bind looks up the block at the bound position and
 * builds a fresh BlockAdapter of ItemBean for the row's YstHorizontalRecyclerView. It registers
 * one view holder factory per supported item type and then hands the block's list to that adapter.
 * Every item resolves to the holder's constructor type, so a whole row uses one card layout. The
 * same type picks the row height in pt. The title's presence, the row's position and, for types 22
 * and 23, the next block's title adjust the margins.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import app.adapter.BlockAdapter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.hide
import app.util.intPtToPx
import app.util.show
import com.blankj.utilcode.util.StringUtils
import app.adapter.ViewHolderFactory
import com.ixvavel.movie.mi.databinding.ItemCommonBinding
import com.ixvavel.movie.mi.databinding.ItemFourBinding
import com.ixvavel.movie.mi.databinding.ItemSixCategoryBinding
import com.ixvavel.movie.mi.databinding.ItemSixFilterBinding
import com.ixvavel.movie.mi.databinding.ItemSixHaveTitleBinding
import com.ixvavel.movie.mi.databinding.ItemSixNoTitleBinding
import com.ixvavel.movie.mi.databinding.ItemThreeDescBinding
import com.ixvavel.movie.mi.databinding.ItemThreeHBinding
import com.ixvavel.movie.mi.databinding.ItemTwoBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.adapter2.SeizePosition

/**
 * type is fixed at construction and drives both the item factory chosen and the height table in
 * bind. adapter is the outer block list, read both for this row and for the one after it.
 */
class CommonHolder(
    val binding: ItemCommonBinding,
    val adapter: BlockAdapter<Block>, val type: Int
) : BaseViewHolder(binding.root), BaseGridView.OnUnhandledKeyListener {

    /**
     * Captured once from the inflated layout, before any bind changes the params, so each bind can
     * restore these values.
     */
    private val defaultTopMargin =
        (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    private val defaultBottomMargin =
        (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A missing block returns early and leaves the holder exactly as its last bind left it.
        val block = adapter.getItem(seizePosition.position) ?: return

        // A new adapter is made on every bind, so the factories and the key listener are set up
        // again each time the holder is rebound.
        val itemAdapter = BlockAdapter<ItemBean>()
        val rv: YstHorizontalRecyclerView = binding.recyclerView
        itemAdapter.attachRecyclerView(rv)
        rv.setAdapter(CommonRecyclerAdapter.create(itemAdapter))
        rv.setItemSpacing(20.intPtToPx())
        // The resolver ignores the item and returns type, so for type 2 every item inflates
        // ItemFourBinding through factory 2.
        itemAdapter.setTypeResolver{itemBean -> this.getType(itemBean)}


        // The factory keys 0, 7, 20, 21, 2, 11, 22 and 23 are the same values that the height
        // table below sizes.
        itemAdapter.registerFactory( 0, object :
            ViewHolderFactory(rv.context){
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val holder = ItemThreeHBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return ThreeHolder(holder, itemAdapter)
            }
        })

        itemAdapter.registerFactory( 7, object :
            ViewHolderFactory(rv.context){
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val holder = ItemTwoBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return TwoHolder(holder, itemAdapter)
            }
        })

        itemAdapter.registerFactory( 20, object :
            ViewHolderFactory(rv.context){
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val holder = ItemSixHaveTitleBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return SixHaveTitleHolder(holder, itemAdapter)
            }
        })

        itemAdapter.registerFactory( 21, object :
            ViewHolderFactory(rv.context){
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val holder = ItemSixNoTitleBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return SixNoTitleHolder(holder, itemAdapter)
            }
        })

        itemAdapter.registerFactory( 2, object :
            ViewHolderFactory(rv.context){
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val holder = ItemFourBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return FourHolder(holder, itemAdapter)
            }
        })


        itemAdapter.registerFactory( 11, object :
            ViewHolderFactory(rv.context){
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val holder = ItemThreeDescBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return ThreeDescHolder(holder, itemAdapter)
            }
        })

        itemAdapter.registerFactory( 22, object :
            ViewHolderFactory(rv.context){
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val holder = ItemSixCategoryBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return SixCategoryHolder(holder, itemAdapter)
            }
        })

        itemAdapter.registerFactory( 23, object :
            ViewHolderFactory(rv.context){
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val holder = ItemSixFilterBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return SixFilterHolder(holder, itemAdapter)
            }
        })

        // Unhandled keys from the row reach onUnhandledKey on this holder.
        rv.setOnUnhandledKeyListener(this)


        // The margins set below are written into the existing params, which first go back to the
        // inflated top and bottom margins so a recycled holder drops those from an earlier bind.
        val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = defaultTopMargin
        params.bottomMargin = defaultBottomMargin

        // With no title the text view is hidden and the row moves up to a 22pt top margin instead
        // of the default.
        if (StringUtils.isEmpty(block.title)) {
            binding.titleTv.hide()
            params.topMargin = 22.intPtToPx()
        } else {
            binding.titleTv.show()
            binding.titleTv.text = block.title
        }
        // Fixed heights per type are in pt, and any type not listed gets a height of 0.
        val height = when (type) {
            0 -> 316.intPtToPx()
            2 -> 236.intPtToPx()
            7 -> 388.intPtToPx()
            11 -> 316.intPtToPx()
            20 -> 417.intPtToPx()
            21 -> 377.intPtToPx()
            // For type 22 the height depends on the next block. If one follows and its title is
            // empty, the row is 140pt tall with a 20pt bottom margin. If its title is set, or this
            // is the last block, the row is 120pt with the default bottom margin.
            22 -> {
                // The index is checked against getChildItemCount() - 1 so that position + 1 stays
                // inside that count. A null next block counts as having an empty title, since
                // TextUtils.isEmpty treats null as empty.
                if (seizePosition.position < adapter.getChildItemCount() - 1) {
                    val nextBlock = adapter.getItem(seizePosition.position + 1)
                    if (TextUtils.isEmpty(nextBlock?.title)) {
                        params.bottomMargin = 20.intPtToPx()
                        140.intPtToPx()
                    } else {
                        120.intPtToPx()
                    }
                } else {
                    120.intPtToPx()
                }
            }
            // This follows the same rule as type 22. For example, a following block with an empty
            // title gives a 140pt height plus a 20pt bottom margin; otherwise the row is 120pt.
            23 -> {
                if (seizePosition.position < adapter.getChildItemCount() - 1) {
                    val nextBlock = adapter.getItem(seizePosition.position + 1)
                    if (TextUtils.isEmpty(nextBlock?.title)) {
                        params.bottomMargin = 20.intPtToPx()
                        140.intPtToPx()
                    } else {
                        120.intPtToPx()
                    }
                } else {
                    120.intPtToPx()
                }
            }
            else -> 0
        }

        // This runs after the title check, so the first row gets a 160pt top margin even when a
        // missing title set 22pt. A type 19 row at position 0 keeps whatever top margin was chosen
        // above.
        if (seizePosition.position == 0 && type != 19) {
            params.topMargin = 160.intPtToPx()
        }
        params.height = height
        // Reassigning the params applies the new height and margins to the view.
        binding.recyclerView.layoutParams = params

        // The block's list replaces the row's items, and the adapter is then told to redraw.
        itemAdapter.setData(block.list)
        itemAdapter.notifyDataChanged()
    }

    /**
     * Reads the row's selected position but returns false for every key event.
     */
    override fun onUnhandledKey(event: KeyEvent?): Boolean {
        val selectedPosition = binding.recyclerView.selectedPosition
        return false
    }

    /**
     * The itemBean argument is not read, and the result is always the constructor type.
     */
    private fun getType(itemBean: ItemBean): Int {
        return type
    }

    companion object
}
