/*
 * Gives focus to a three-picture row by finding its layout_view through the adapter lookup and
 * handing it to FocusUtils.requestDeepFocus.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R
import app.util.FocusUtils

class TitleWithThreePictureItemProviderViewHolder(private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview = CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.layout_view)
        FocusUtils.requestDeepFocus(subview)
    }
}
