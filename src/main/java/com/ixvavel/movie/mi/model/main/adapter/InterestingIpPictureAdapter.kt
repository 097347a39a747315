/*
 * Shows ItemBean covers as rounded pictures. As the shared focus listener for every picture frame,
 * it scales the focused frame up by 1.1 and back down when focus is lost.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import app.util.AnimUtils
import app.util.Logger
import app.util.loadRoundedImage

class InterestingIpPictureAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(
    R.layout.item_item_ip_picture_layout, null
), View.OnFocusChangeListener {


    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val flTag = holder.getView<FrameLayout>(R.id.flPicture)
        val image = holder.getView<ImageView>(R.id.ivPicture)
        // A missing cover is passed on as an empty string rather than skipping the load.
        loadRoundedImage(image, item.images?.cover ?: "")

        flTag.onFocusChangeListener = this
    }

    /**
     * v is the frame whose focus changed, so one listener instance serves every row.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        Logger.logDebug("gys", "v:$v, hasFocus:$hasFocus")
        if (hasFocus) {
            AnimUtils.scaleUp(v, 1.1F)
        } else {
            AnimUtils.scaleDown(v, 1.1F)
        }
    }
}
