/*
 * Binds ItemBean titles into a focusable text list whose focus drives a shared cover image owned
 * by the enclosing row. Focusing an entry makes its text white and bold and enlarges it. It also
 * loads that entry's cover into the external cover view, unless the remembered selectCover already
 * matches. selectCover is written both by the focus handler and by the seeding in convert, so the
 * two must agree on the same field. Clicking flags the entry as selected and passes it to the
 * constructor callback.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AnimUtils
import app.util.ResourceUtils
import app.util.loadRoundedImage
import app.util.setBoldText
import app.util.setNormalText
import app.callback.Callback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.ItemBean

class ViewingModeContentAdapter(val clickListener: Callback<ItemBean, Unit>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_item_viewing_mode_content_layout) {

    companion object {
        private fun onFocusChange(
            itemView: TextView,
            adapter: ViewingModeContentAdapter,
            item: ItemBean,
            view: View,
            hasFocus: Boolean
        ) {
            // Unfocused text starts gray here; a selected entry is switched to blue further down,
            // after the gray is applied.
            val textColor = if (hasFocus) R.color.white  else R.color.color9D9FB0
            
            itemView.setTextColor(ContextCompat.getColor(adapter.context, textColor))
            if (hasFocus) {
                itemView.setBoldText()
                AnimUtils.scaleUpDefault(view)
                // Entries are compared by selectCover, but the image loaded is the item's cover.
                // Example: with "a" remembered, focusing an entry whose selectCover is "b" loads
                // its cover and stores "b"; focusing it again skips the reload.
                if (adapter.selectCover.isNullOrEmpty() || adapter.selectCover != item.images?.selectCover) {
                    adapter.coverView?.loadRoundedImage(item.images?.cover ?: "", animate = false)
                }
                adapter.selectCover = item.images?.selectCover ?: ""
            } else {
                itemView.setNormalText()
                AnimUtils.scaleDownDefault(view)
                // A selected entry keeps the blue highlight when focus leaves, overriding the gray
                // set above.
                if (item.selected) {
                    itemView.setTextColor(ResourceUtils.getColor2(R.color.color259BFF))
                }
            }
        }

        private fun onItemClick(item: ItemBean, adapter: ViewingModeContentAdapter, view: View) {
            // The flag is set before the callback runs, so the callback already sees the item as
            // selected.
            item.selected = true
            adapter.clickListener.call(item)
        }
    }

    /**
     * Last selectCover value applied through the focus handler; it is compared on each focus gain
     * to avoid reloading the same image.
     */
    var selectCover: String = ""
    private var coverSeeded = false

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val textView = holder.getView<TextView>(R.id.text)
        // At bind time, selection wins over focus when choosing the color. An unselected entry
        // that is rebound while focused stays white.
        if (item.selected) {
            textView.setTextColor(ResourceUtils.getColor2(R.color.color259BFF))
        } else {
            if (textView.hasFocus()) {
                textView.setTextColor(ResourceUtils.getColor2(R.color.white))
            } else {
                textView.setTextColor(ResourceUtils.getColor2(R.color.color9D9FB0))
            }
        }
        // The first binding of position 0 seeds selectCover, so first focus on that item does not
        // reload a cover already matching it.
        if (holder.bindingAdapterPosition == 0 && !coverSeeded) {
            coverSeeded = true
            selectCover = item.images?.selectCover ?: ""
        }
        // Listeners are replaced on every bind, so they capture the item currently bound to this
        // recycled holder.
        textView.setOnFocusChangeListener{view, hasFocus ->
            onFocusChange(textView, this, item, view, hasFocus)
        }
        holder.setText(R.id.text, item.title)
        textView.setOnClickListener { onItemClick(item, this, it) }
    }

    /**
     * Shared cover view supplied by the row. While it is null, focus changes still update
     * selectCover but load nothing.
     */
    private var coverView: ImageView? = null
    fun setCoverView(v: ImageView?) {
        coverView = v
        // The row loads item 0's cover into the view it hands over, so position 0's next bind
        // seeds selectCover again.
        coverSeeded = false
    }
}
