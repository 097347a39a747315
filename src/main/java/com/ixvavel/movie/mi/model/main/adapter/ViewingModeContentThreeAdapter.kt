/*
 * Binds ItemBean entries as poster cards with an episode label, a VIP badge and a selected or
 * unselected marker icon. Card focus is linked to two views owned by the enclosing screen: a large
 * cover view and a subtitle text. Focusing a card enlarges it and loads the card's selectCover
 * image into the cover view when it differs from the remembered value. It also copies the card's
 * subtitle unless the isPlaying lambda reports playback. Both views are attached through setters
 * and may be null, in which case those updates are skipped. Clicks are forwarded unchanged to the
 * constructor callback.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.url.ApiUrls
import app.util.AnimUtils
import app.util.loadImage
import app.util.loadImageResource
import app.util.loadImageWithRadius
import app.callback.Callback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean

/**
 * isPlaying is invoked at each focus gain, so it reflects the playback state at that moment rather
 * than at construction.
 */
class ViewingModeContentThreeAdapter(
    private val onclickFun: Callback<ItemBean, Unit>,
    private val isPlaying: () -> Boolean
) : BaseQuickAdapter<ItemBean, CustomViewHolder>(R.layout.item_item_viewing_mode_content_three_layout) {

    companion object {
        private fun onFocusChange(
            adapter: ViewingModeContentThreeAdapter,
            item: ItemBean,
            view: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                AnimUtils.scaleUpDefault(view)
                // Unlike ViewingModeContentAdapter, both the comparison and the loaded image use
                // selectCover. Example: with "a" remembered, focusing a card whose selectCover is
                // "b" loads "b" and stores it; focusing that card again skips the load.
                if (adapter.selectCover.isNullOrEmpty() || adapter.selectCover != item.images?.selectCover) {
                    adapter.coverView?.loadImage(
                        ApiUrls.spacing,
                        0,
                        ApiUrls.spacing,
                        0,
                        item.images?.selectCover ?: "",
                        animate = false
                    )
                }
                // The value is stored even when coverView is null, so a cover view attached later
                // is compared against it.
                adapter.selectCover = item.images?.selectCover ?: ""
                
                // 播放中不更新副标题
                adapter.subtitleView?.let { subtitleView ->
                    if (!adapter.isPlaying.invoke()) {
                        subtitleView.text = item.subtitle
                    }
                }
            } else {
                // Losing focus only shrinks the card; the cover and subtitle keep showing the last
                // focused entry.
                AnimUtils.scaleDownDefault(view)
            }
        }

        private fun onItemClick(adapter: ViewingModeContentThreeAdapter, item: ItemBean, view: View) {
            // Unlike ViewingModeContentAdapter, the item's selected flag is not changed here, so
            // the marker icon only changes when a later bind sees a different flag.
            adapter.onclickFun.call(item)
        }
    }

    private var coverView: ImageView? = null
    private var subtitleView: TextView? = null
    
    fun setCoverView(v: ImageView?) {
        coverView = v
        // The row loads item 0's cover into the view it hands over, so position 0's next bind
        // seeds selectCover again.
        coverSeeded = false
    }
    
    fun setSubtitleView(v: TextView?) {
        subtitleView = v
    }

    /**
     * Empty means no value is remembered yet, so the next focus gain always loads an image.
     */
    var selectCover: String = ""

    /**
     * Guards the one-time seeding of selectCover from position 0; setCoverView clears it.
     */
    private var coverSeeded = false

    override fun convert(holder: CustomViewHolder, item: ItemBean) {
        val layout = holder.getView<View>(R.id.layout)
        val iv = holder.getView<ImageView>(R.id.ivCover)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        
        // The card's thumbnail uses cover, while the shared view uses selectCover, so one item can
        // show two different images.
        iv.loadImageWithRadius(radius = ApiUrls.spacing, url = item.images?.cover ?: "", animate = false)
        // Position 0 seeds selectCover on its first bind so focusing the first item does not reload the same cover.
        if (!coverSeeded && holder.bindingAdapterPosition == 0) {
            coverSeeded = true
            selectCover = item.images?.selectCover ?: ""
        }

        val textView = holder.getView<TextView>(R.id.bottom)
        if (TextUtils.isEmpty(item.totalEpisode)) {
            // GONE is used rather than INVISIBLE, so an empty episode label takes no space in the
            // card.
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = item.totalEpisode
        }

        holder.setVisible(R.id.vipLayout, item.isShowVip == 1)
        // Every bind sets one of the two icons, so a recycled holder never keeps the previous
        // item's marker.
        if (item.selected) {
            ivSelect.loadImageResource(R.mipmap.icon_viewing_select_jishu)
        } else {
            ivSelect.loadImageResource(R.mipmap.icon_viewing_no_select_jishu)
        }
        layout.setOnFocusChangeListener { view, hasFocus ->
            onFocusChange(this, item, view, hasFocus)
        }
        layout.setOnClickListener { onItemClick(this, item, it) }
    }
}
