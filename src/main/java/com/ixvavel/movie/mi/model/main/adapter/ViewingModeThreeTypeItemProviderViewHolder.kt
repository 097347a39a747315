/*
 * Focus handling for the three-type viewing row: hasFocusedChild is true only when the provider
 * list's position-0 item has focus, and onBindFocus deep-focuses item_three_type_top_view.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R
import app.util.FocusUtils

class ViewingModeThreeTypeItemProviderViewHolder(private val provider: CommonlyUsedAdapter.ViewingModeThreeTypeItemProvider, private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    override fun hasFocusedChild(): Boolean {
        val item =
            provider.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
        val hasFocus = item?.hasFocus() ?: false
        // Playback stops as a side effect, so every positive focus check also ends the video.
        if (hasFocus) {
            provider.stopPlayback()
        }
        return hasFocus
    }

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview = CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.item_three_type_top_view)
        FocusUtils.requestDeepFocus(subview)
    }
}
