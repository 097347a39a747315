/*
 * Adapts TopItemProvider.playVideo to a two-argument function type, forwarding the nullable
 * ImageView and the Child unchanged.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.widget.ImageView
import com.ixvavel.movie.mi.datasource.bean.Child

class ItemClickReference(private val receiver: CommonlyUsedAdapter.TopItemProvider) : (ImageView?, Child) -> Unit {
    override fun invoke(view: ImageView?, p1: Child) {
        receiver.playVideo(view, p1)
    }
}
