/*
 * Focuses a banner row: it finds item_root_view through the adapter lookup and calls requestFocus,
 * skipping the call when the lookup returns null.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R

class BannerItemProviderViewHolder(private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview = CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.item_root_view)
        subview?.requestFocus()
    }
}
