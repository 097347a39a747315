/*
 * Shows a list of Child rows where one row at a time is marked selected, with a yellow bold title
 * and a playing icon. Focusing a title loads that row's cover into an outside image view. convert
 * draws each row and attaches its focus and click listeners. A click records the title, moves the
 * selection through selectItem, then calls clickCallback. The selected flag lives on the Child
 * objects, so changing it means rebinding the rows involved.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.Child
import app.url.ApiUrls
import app.util.Logger
import app.util.loadImage
import app.util.loadImageResource
import app.util.makeInvisible
import app.util.setBoldText
import app.util.setNormalText
import app.util.show

/**
 * 精彩推荐列表的adapter
 */
class InterestingTopRecommendAdapter(private val clickCallback: (playStateIv: ImageView, item: Child) -> Unit) :
    BaseQuickAdapter<Child, BaseViewHolder>(R.layout.item_item_interesting_top_recommend_layout) {
    /**
     * Holds the cover last loaded into playStateView. Row 0's first bind sets it, and each focus
     * gain updates it.
     */
    private var lastCoverUrl = ""
    private var selectedItem: Child? = null
    /**
     * The outside image view that focused rows load their cover into; while it is null, focus
     * loads nothing.
     */
    private var playStateView: ImageView? = null
    /**
     * Holds the title of the last clicked row, which resetSelection gives focus back to.
     */
    var recommendVideoTitle: TextView? = null
        private set

    fun bindPlayStateView(view: ImageView?) {
        playStateView = view
        // The row loads row 0's cover into the view it hands over, so row 0's next bind seeds the
        // cached cover again.
        lastCoverUrl = ""
    }

    fun selectItem(item: Child) {
        // The old row is cleared and rebound before selectedItem changes, because its position is
        // looked up through the old item. Selecting the same item again skips this and only
        // rebinds it.
        if (selectedItem != item) {
            val i = getItemPosition(selectedItem)
            selectedItem?.selected = false
            notifyItemChanged(i)
        }
        this.selectedItem = item
        item.selected = true
        notifyItemChanged(getItemPosition(selectedItem))
    }

    public fun resetSelection(
        playStateIv: ImageView?,
        newItem: Child?,
        isFocus: Boolean = true
    ) {
        // This clears the current item's selected flag but rebinds only newItem's row, and only
        // when newItem is in the list; selectedItem keeps its value.
        val position = getItemPosition(newItem)
        if (position != -1) {
            selectedItem?.selected = false
            notifyItemChanged(position)
        }
        if (isFocus) {
            recommendVideoTitle?.requestFocus()
        }
        Logger.debug("resetPlayState")
    }

    /** The names CommonlyUsedAdapter's top row calls these by. */
    fun setCurrentCover(view: ImageView?) = bindPlayStateView(view)

    fun setPlayingChild(item: Child) = selectItem(item)

    fun resetItem(playStateIv: ImageView?, newItem: Child?, isFocus: Boolean = true) =
        resetSelection(playStateIv, newItem, isFocus)

    fun showCover(playStateIv: ImageView?, newItem: Child?, isFocus: Boolean = true) =
        resetSelection(playStateIv, newItem, isFocus)

    fun getSelectedView(): TextView? = recommendVideoTitle

    override fun convert(holder: BaseViewHolder, item: Child) {

        val title = holder.getView<TextView>(R.id.onlineTitle)
        val playStateIv = holder.getView<ImageView>(R.id.state)

        // Seeding from row 0 lets the first focus on row 0 skip the load. For example, if row 0
        // has cover A, lastCoverUrl becomes A; focusing row 0 then loads nothing, while focusing
        // row 1 with cover B loads B.
        if (holder.bindingAdapterPosition == 0 && TextUtils.isEmpty(lastCoverUrl)) {
            lastCoverUrl = item.images?.cover.orEmpty()
        }
        title.text = item.title
        if (item.selected) {
            title.setTextColor(Color.parseColor("#FFFF99"))
            title.setBoldText()
            playStateIv.show()
            playStateIv.loadImageResource(R.drawable.icon_playing)
        } else {
            // If the row is rebound while its title holds focus, the icon stays shown, because the
            // focus listener shows it only when focus changes.
            if (title.hasFocus()) {
                playStateIv.show()
            }else {
                playStateIv.makeInvisible()
            }

            playStateIv.loadImageResource(R.drawable.icon_play_state)
            title.setTextColor(Color.parseColor("#FCFCFC"))
            title.setNormalText()
        }
        title.setOnFocusChangeListener { v, hasFocus ->
            val onlineTitle = v as? TextView
            if (hasFocus) {
                onlineTitle?.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_rectangle3_bg)
                onlineTitle?.setTextColor(Color.parseColor("#FFFF99"))
                onlineTitle?.setBoldText()
                // reload the cover only when it differs from the one shown last
                if (TextUtils.isEmpty(lastCoverUrl) || lastCoverUrl != item.images?.cover) {
                    // A row with no cover passes the check above every time, since a null cover
                    // never equals lastCoverUrl.
                    playStateView?.let {
                        it.loadImage(
                            ApiUrls.spacing,
                            0,
                            ApiUrls.spacing,
                            0,
                            item.images?.cover.orEmpty(),
                            crossFade = false
                        )
                    }
                }
                lastCoverUrl = item.images?.cover.orEmpty()
                playStateIv.show()
            } else {
                // When focus leaves, the selected row keeps its colour, bold text and icon. Other
                // rows hide the icon and go back to normal text.
                if (item.selected) {
                    onlineTitle?.setTextColor(Color.parseColor("#FFFF99"))
                    onlineTitle?.setBoldText()
                } else {
                    playStateIv.makeInvisible()
                    onlineTitle?.setTextColor(Color.parseColor("#FCFCFC"))
                    onlineTitle?.setNormalText()
                }
            }
        }

        title.setOnClickListener {
            recommendVideoTitle = title
            selectItem(item)
            clickCallback.invoke(playStateIv, item)
        }
    }
}
