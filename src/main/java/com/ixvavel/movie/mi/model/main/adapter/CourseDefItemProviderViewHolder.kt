/*
 * Treats the course row as focused only when the adapter's position-0 item view has focus, false
 * when that holder is not laid out; onBindFocus deep-focuses item_course_default_top_left_view.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R
import app.util.FocusUtils

class CourseDefItemProviderViewHolder(private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    override fun hasFocusedChild(): Boolean {
        val item = adapter.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
        return item?.hasFocus() ?: false
    }

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview =
            CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.item_course_default_top_left_view)
        FocusUtils.requestDeepFocus(subview)
    }
}
