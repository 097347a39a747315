/*
 * Binds ItemBean rows of a course list, each showing its cover, an optional episode count and a
 * VIP mark, and scaling up or down as focus comes and goes. A shared top ImageView, supplied
 * through setTopImage, shows the selectCover of whichever row gains focus. lastSelectCover
 * remembers the cover last put there so that focusing a row with the same cover skips a reload;
 * convert seeds it from row 0 on its first bind.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import app.util.AnimUtils
import app.util.Logger
import app.util.hide
import app.util.loadRoundedImage
import app.util.show

class CourseDefContentAdapter :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_item_course_content_layout) {

    /**
     * Null until setTopImage is called; until then focus changes only scale the row and record the
     * cover.
     */
    private var topImageView: ImageView? = null
    /**
     * Empty means no cover recorded yet, which forces a load on the next focus.
     */
    private var lastSelectCover: String = ""

    companion object {
        /**
         * Size handed to loadRoundedImage for both the row covers and the top image, converted
         * from 20 pt to pixels.
         */
        val coverWidth = AdaptScreenUtils.pt2Px(20f)

        private fun onItemFocusChanged(
            adapter: CourseDefContentAdapter,
            item: ItemBean,
            view: View,
            hasFocus: Boolean
        ) {
            Logger.logDebug("gys", "CourseDefContent view:$view, hasFocus:$hasFocus")
            if (hasFocus) {
                AnimUtils.scaleUpDefault(view)
                // Loads only on a change: if row A and row B share a selectCover, moving focus
                // from A to B leaves the top image as it is.
                if (TextUtils.isEmpty(adapter.lastSelectCover)
                    || adapter.lastSelectCover != item.images?.selectCover
                ) {
                    adapter.topImageView?.loadRoundedImage(
                        coverWidth,
                        item.images?.selectCover ?: ""
                    )
                }
                // Recorded on every focus gain, with a null selectCover stored as empty, so the
                // next focus always loads.
                adapter.lastSelectCover = item.images?.selectCover ?: ""
            } else {
                AnimUtils.scaleDownDefault(view)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        holder.getView<ImageView>(R.id.item_course_default_cover).loadRoundedImage(
            coverWidth,
            item.images?.cover ?: ""
        )
        // The first bind of row 0 seeds lastSelectCover, so focusing row 0 first does not reload
        // the same image.
        if (holder.bindingAdapterPosition == 0 && TextUtils.isEmpty(lastSelectCover)) {
            lastSelectCover = item.images?.selectCover ?: ""
        }
        val episodeView = holder.getView<TextView>(R.id.item_course_default_episode_view)
        if (TextUtils.isEmpty(item.totalEpisode)) {
            episodeView.hide()
        } else {
            episodeView.show()
            episodeView.text = item.totalEpisode
        }
        holder.setVisible(R.id.iv_vip_remark, item.isShowVip == 1)
        // The listener is set again on each bind, so a recycled view reports focus for the item
        // now bound to it.
        holder.getView<View>(R.id.item_course_default_root_view)
            .setOnFocusChangeListener { view, hasFocus ->
                onItemFocusChanged(this, item, view, hasFocus)
            }
    }

    /**
     * Must be called before rows gain focus for the top image to follow them.
     */
    fun setTopImage(topImage: ImageView) {
        topImageView = topImage
    }
}
