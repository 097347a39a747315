/*
 * Gives focus to a common video row by finding its iv_package_recommend view through the adapter
 * lookup and handing it to FocusUtils.requestDeepFocus.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R
import app.util.FocusUtils

class CommonVideoItemProviderViewHolder(private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview = CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.iv_package_recommend)
        FocusUtils.requestDeepFocus(subview)
    }
}
