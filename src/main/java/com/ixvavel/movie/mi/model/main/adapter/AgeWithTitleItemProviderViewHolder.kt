/*
 * Gives focus to an age-with-title row by finding its item_age_with_title_bg view through the
 * adapter lookup and handing it to FocusUtils.requestDeepFocus.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R
import app.util.FocusUtils

class AgeWithTitleItemProviderViewHolder(private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview = CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.item_age_with_title_bg)
        FocusUtils.requestDeepFocus(subview)
    }
}
