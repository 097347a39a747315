/*
 * Reports focus when the provider's left or right frame has focus, a null frame counting as
 * unfocused; onBindFocus requests focus on item_two_big_picture_content_rl when found.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.ixvavel.movie.mi.R

class TwoBigPictureItemProviderViewHolder(private val provider: CommonlyUsedAdapter.TwoBigPictureItemProvider, private val adapter: CommonlyUsedAdapter, view: View) :
    CustomViewHolder(view) {

    override fun hasFocusedChild(): Boolean {
        if (provider.leftFrame?.hasFocus() == true) {
            return true
        }
        if (provider.rightFrame?.hasFocus() == true) {
            return true
        }
        return false
    }

    override fun onBindFocus(holder: CustomViewHolder?) {
        val subview =
            CommonlyUsedAdapter.findViewOf(adapter, holder, R.id.item_two_big_picture_content_rl)
        subview?.requestFocus()
    }
}
