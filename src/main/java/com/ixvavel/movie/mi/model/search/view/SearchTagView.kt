/*
 * A tag chip inside a list owned by a SearchTagController. bind stores the tag, the controller and
 * the position. It styles the text from isSelected, and a selected tag writes its position back as
 * the controller's selectedPosition. When the chip gains focus, selection moves to it: the old tag
 * is cleared and this one is marked. The tag name is posted on the bus as
 * "searchTagHasFocusPosition", and the controller is asked to refresh.
 */
package com.ixvavel.movie.mi.model.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.util.AnimUtils
import app.util.setBoldText
import app.util.setNormalText
import com.blankj.utilcode.util.BusUtils
import com.ixvavel.movie.mi.databinding.ItemSearchTagLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.SearchTag
import app.search.SearchTagController

class SearchTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    private val binding =
        ItemSearchTagLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var tag: SearchTag? = null
    private var adapter: SearchTagController? = null
    /**
     * Stays -1 until bind assigns the real position.
     */
    private var position: Int = -1

    init {
        binding.root.setOnFocusChangeListener(this)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(view)
            updateSelection()
        } else {
            AnimUtils.scaleDownDefault(view)
        }

    }

    fun bind(item: SearchTag, adapter: SearchTagController, position: Int) {
        tag = item
        this.adapter = adapter
        this.position = position
        binding.tagTitle.text = item.name
        // Picks one of two color resource ids by selection state.
        val textColorRes =
            if (item.isSelected) 2131100351 else 2131100350
        binding.tagTitle.setTextColor(ContextCompat.getColor(context, textColorRes))
        if (item.isSelected) {
            // This keeps selectedPosition pointing at the selected tag, so updateSelection knows
            // which tag to clear later.
            this.adapter?.selectedPosition = this.position
            binding.tagTitle.setBoldText()
        } else {
            binding.tagTitle.setNormalText()
        }
    }

    private fun updateSelection() {
        try {
            // Focusing the tag that is already selected does nothing, which avoids a needless post
            // and refresh.
            if (this.adapter?.selectedPosition != position) {
                //先取消选中
                val sel: SearchTag? =
                    this.adapter?.getData()?.getOrNull(this.adapter?.selectedPosition!!)
                sel?.isSelected = false

                val searchTag: SearchTag? = this.adapter?.getData()?.get(position)
                searchTag?.isSelected = true
                // Example: with selectedPosition 2, focusing tag 5 unselects tag 2, selects tag 5
                // and sets selectedPosition to 5.
                this.adapter?.selectedPosition = position

                val name = this.tag?.name ?: ""
                BusUtils.post("searchTagHasFocusPosition", name)
                // The refresh comes last, so rebinding sees the new flags: tag 2 turns normal and
                // tag 5 turns bold.
                this.adapter?.notifyDataChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
