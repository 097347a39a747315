/*
 * Loads each ItemBean's cover as a rounded image into its row. The adapter itself is the focus
 * listener for every row's item_layout.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import app.util.loadRoundedImage
import app.util.scaleDown
import app.util.scaleUp

class TheMenuAdapter:BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_item_the_menu_layout),View.OnFocusChangeListener {
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val view = holder.getView<View>(R.id.item_layout)
        val image = holder.getView<ImageView>(R.id.itemBg)
        image.loadRoundedImage(item.images?.cover.orEmpty())
        view.onFocusChangeListener = this@TheMenuAdapter
    }

    /**
     * Scales the focused row up by 1.1 and scales it back down when it loses focus. The listener
     * keeps no state per row, so one instance serves every row.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            view.scaleUp(1.1f)
        } else {
            view.scaleDown(1.1f)
        }
    }
}
