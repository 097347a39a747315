/*
 * Declares a seize recycler view holder whose only constructor is protected and passes null to
 * BaseViewHolder as its item view.
 */
package com.ixvavel.movie.mi.model.main.adapter

import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class InterestingViewHolder : BaseViewHolder {
    protected constructor() : super(null)
    override fun bind(holder: BaseViewHolder, seizePosition: SeizePosition) {
        seizePosition.position
        // Binding this holder always fails
        throw NullPointerException()
    }
}
