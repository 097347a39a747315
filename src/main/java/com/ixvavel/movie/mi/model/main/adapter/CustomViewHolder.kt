/*
 * Base holder whose defaults do nothing: onUnbind returns Unit, hasFocusedChild reports false and
 * onBindFocus is empty until a subclass overrides them.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import holder.BindableHolder

open class CustomViewHolder(view: View) : BaseViewHolder(view), BindableHolder {

    override fun onUnbind() = Unit

    open fun hasFocusedChild(): Boolean {
        return false
    }

    open fun onBindFocus(holder: CustomViewHolder?) {}
}
