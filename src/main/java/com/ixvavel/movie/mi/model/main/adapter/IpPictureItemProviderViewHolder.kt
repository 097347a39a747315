/*
 * Gives focus to a picture row by finding its item_layout view through the adapter lookup and
 * handing it to FocusUtils.requestDeepFocus.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R
import app.util.FocusUtils

class IpPictureItemProviderViewHolder(private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview = CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.item_layout)
        FocusUtils.requestDeepFocus(subview)
    }
}
