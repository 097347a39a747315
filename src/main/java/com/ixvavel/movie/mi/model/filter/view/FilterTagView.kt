/*
 * Shows one SearchTag name inside a FilterTagAdapter list and turns clicks into single selection
 * across that adapter. bindData stores the tag, adapter, position, key and callback, so it must
 * run before a click. onSelect clears the previous selection, marks this row, and notifies both
 * rows so they rebind. It then runs the callback. The text is white while focused or unselected,
 * and blue when selected without focus.
 */
package com.ixvavel.movie.mi.model.filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.lanvotix.LanvoTixUtils
import app.util.Logger
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemItemFilterTagViewLayoutBinding
import com.ixvavel.movie.mi.datasource.bean.SearchTag
import com.ixvavel.movie.mi.model.filter.adapter.FilterTagAdapter

/**
 * FilterTagView，绑定[SearchTag]数据，设置文字内容点击和焦点事件。
 * */
class FilterTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, View.OnClickListener {
    val binding: ItemItemFilterTagViewLayoutBinding = ItemItemFilterTagViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var tag: SearchTag? = null
    internal var adapter: FilterTagAdapter? = null
    /**
     * -1 until bindData supplies the row index.
     */
    internal var position: Int = -1
    protected var key: String = ""
    internal var clickCallback: (() -> Unit)? = null

    init {
        binding.root.onFocusChangeListener = this
        binding.root.setOnClickListener(this)
    }


    /**
     * 点击后，取消之前的点击。
     * 并且设置点击的view为选择。
     * */
    fun onSelect() {
        try {
            // Clicking the row that is already selected returns here, so nothing is notified and
            // the callback does not run.
            if (adapter?.selectedPosition == position) {
                return
            }

            // getOrNull keeps a -1 or out-of-range selectedPosition from throwing.
            val lastSelectTag = if (adapter != null && adapter?.getData() != null) adapter?.getData()?.getOrNull(adapter?.selectedPosition!!) else null
            lastSelectTag?.isSelected = false
            // -1 means nothing was selected before, so there is no old row to refresh.
            if (adapter?.selectedPosition != -1) {
                adapter?.notifyChildChanged(adapter?.selectedPosition!!)
            }
            val selectTag = if (adapter?.getData() != null) adapter?.getData()?.get(position) else null
            selectTag?.isSelected = true
            adapter?.selectedPosition = position
            adapter?.notifyChildChanged(position)
            Logger.logDebug("gys", "outerPosition:" + adapter?.outerPosition + ", name:" + tag?.name)
            LanvoTixUtils.getInstance().addClickData(tag?.blockId)
            clickCallback?.let { it() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定[SearchTag]数据。
     * */
    fun bindData(
        searchTag: SearchTag,
        filterTagAdapter: FilterTagAdapter,
        position: Int,
        key: String,
        clickCallback: () -> Unit
    ) {
        tag = searchTag
        adapter = filterTagAdapter
        this.position = position
        this.key = key
        this.clickCallback = clickCallback
        binding.textView.text = searchTag.name
        // This records the selection from the data during binding, so the adapter knows the
        // selected row even without a click.
        if (searchTag.isSelected) {
            adapter?.selectedPosition = this.position
        }
        // Colors the text for the current focus state right away instead of waiting for a focus
        // change.
        onFocusChange(binding.root, binding.root.hasFocus())
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // A null tag falls through to the blue branch.
            if (tag != null && !tag!!.isSelected) {
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.colorBlue))
            }
        }
    }

    override fun onClick(v: View?) {
        onSelect()
    }
}
