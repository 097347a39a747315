/*
 * Binds one ItemBean title into a focusable tag and styles it by focus and by the item's selected
 * flag. bind looks up the item through the shared BlockAdapter, stores it in currentItem, and then
 * runs the same onFocusChange routine that the title uses as its listener. That one routine
 * therefore sets both the first look and every later focus change. The arrow only shows while the
 * title really has focus.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.view.View
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemFreshBinding
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition
import app.util.AnimUtils
import app.util.ResourceUtils
import app.util.makeInvisible
import app.util.show

class FreshHolder2(val binding: ItemFreshBinding, val adapter: BlockAdapter<ItemBean>) :
    BaseViewHolder(binding.root), View.OnFocusChangeListener {
    private var currentItem: ItemBean? = null
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val itemChild = adapter.getItem(seizePosition.subSourcePosition)
            ?: return
        // This must be set before onFocusChange runs below, because its focus-lost branch reads
        // currentItem to decide whether to keep the focused colours.
        currentItem = itemChild
        binding.titleText.text = itemChild.title
        binding.titleText.onFocusChangeListener = this
        // A selected item keeps the focused look even without focus
        currentItem?.let {
            if (it.selected) {
                onFocusChange(binding.titleText, true)
                if (!binding.titleText.hasFocus()) {
                    binding.arrowIv.makeInvisible()
                }
            } else {
                onFocusChange(binding.titleText, binding.titleText.hasFocus())
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
            binding.titleText.setBackgroundResource(R.drawable.icon_fresh_title_focus_bg)
            binding.titleText.setTextColor(ResourceUtils.getColor2((R.color.fresh_focused_text)))
            binding.arrowIv.show()
        } else {
            // When a selected item loses focus, scaleDownDefault is skipped and the focused
            // background and text colour stay.
            if (currentItem?.selected == true) {
                binding.titleText.setBackgroundResource(R.drawable.icon_fresh_title_focus_bg)
                binding.titleText.setTextColor(ResourceUtils.getColor2((R.color.fresh_focused_text)))
            } else {
                AnimUtils.scaleDownDefault(v)
                binding.titleText.setTextColor(ResourceUtils.getColor2((R.color.main_blue)))
                binding.titleText.setBackgroundResource(R.drawable.icon_fresh_title_bg)
            }
            binding.arrowIv.makeInvisible()
        }

    }
}
