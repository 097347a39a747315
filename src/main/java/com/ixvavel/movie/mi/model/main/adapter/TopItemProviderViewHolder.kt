/*
 * Focus handling for the top row, reading the firstView, list, cover and child held on the
 * TopItemProvider; onBindFocus requests focus on the image view.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R

class TopItemProviderViewHolder(private val provider: CommonlyUsedAdapter.TopItemProvider, private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    // When focus is inside this item, the video is stopped and the cover shown again.
    override fun hasFocusedChild(): Boolean {
        val videoFirstView = provider.firstView
        // Checked first, so when firstView has focus the list lookup is skipped; a null firstView
        // counts as unfocused.
        if (videoFirstView?.hasFocus() == true) {
            provider.stopVideo()
            provider.adapterLazy
                .showCover(provider.currentCover, provider.child, false)
            return true
        }
        // Null when the provider has no list or position 0 is not laid out, which falls through to
        // false.
        val item = provider.recyclerView
            ?.findViewHolderForAdapterPosition(0)?.itemView
        if (item?.hasFocus() == true) {
            provider.stopVideo()
            provider.adapterLazy
                .showCover(provider.currentCover, provider.child, false)
            return true
        }
        return false
    }

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview = CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.image)
        subview?.requestFocus()
    }
}
