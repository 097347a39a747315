/*
 * Shows one labelled tab in a horizontal index row and styles it by focus and selection. bind
 * stores the IndexBean at the sub-position, sets the label, installs this holder as focus listener
 * along with a key listener, then paints the background. updateBackground and onFocusChange use
 * the same focused stroke, so losing focus restores the selected or plain look from the stored
 * bean.
 */
package com.ixvavel.movie.mi.model.video.adapter

import app.adapter.BlockAdapter
import android.view.KeyEvent
import android.view.View
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.hide
import app.util.intPtToPx
import com.ixvavel.movie.mi.databinding.ItemPlayDetailIndexItemBinding
import com.ixvavel.movie.mi.datasource.bean.IndexBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class IndexHolder(
    private val binding: ItemPlayDetailIndexItemBinding,
    private val adapter: BlockAdapter<IndexBean>
) : BaseViewHolder(binding.root), View.OnFocusChangeListener {
    private var indexBean: IndexBean? = null;
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val data = adapter.getItem(seizePosition.getSubPosition()) ?: return
        indexBean = data;
        binding.label.text = data.title;
        binding.root.onFocusChangeListener = this;
        // The key listener captures this bind's seizePosition, so the edge checks use the position
        // from the latest bind.
        binding.root.setOnKeyListener { v, keyCode, event ->
            handleKey(
                seizePosition,
                this@IndexHolder,
                v,
                keyCode,
                event
            )
        }
        updateBackground(indexBean);
        binding.stateIv.hide()
    }

    fun updateBackground(bean: IndexBean?) {
        bean?.let {
            // Focus takes priority over selection: a focused tab gets the focus stroke even when
            // isSelected is true. Only the plain case also sets the label text colour.
            binding.root.background = if (binding.root.hasFocus()) {
                DrawableUtils.strokeRounded(
                    1.intPtToPx(),
                    ResourceUtils.getColor2(2131099695),
                    ResourceUtils.getColor2(2131099695),
                    6.intPtToPx()
                )
            } else if (it.isSelected) {
                DrawableUtils.strokeRounded(
                    1.intPtToPx(),
                    ResourceUtils.getColor2(2131100351),
                    ResourceUtils.getColor2(2131100352),
                    6.intPtToPx()
                )
            } else {
                binding.label.setTextColor(ResourceUtils.getColor2(2131099770));
                DrawableUtils.strokeRounded(
                    1.intPtToPx(),
                    ResourceUtils.getColor2(2131100352),
                    ResourceUtils.getColor2(2131100352),
                    6.intPtToPx()
                )
            }
        }
    }

    companion object {
        /**
         * A left key-down on the first tab, or a right key-down on the last one, shakes the tab
         * and is consumed, so focus does not leave the row. For example, with 5 items, pressing
         * right at sub-position 4 shakes the tab and returns true. Every other key returns false.
         */
        fun handleKey(seizePosition: SeizePosition, holder: IndexHolder, v: View, keyCode: Int, event: KeyEvent): Boolean {
            var intercept = false;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                && event.action == KeyEvent.ACTION_DOWN
                && seizePosition.getSubPosition() == 0
            ) {
                AnimUtils.shakeHorizontal(holder.binding.root)
                intercept = true;
            }else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                && event.action == KeyEvent.ACTION_DOWN
                && seizePosition.getSubPosition() == holder.adapter.getItemCount() - 1
            ){
                AnimUtils.shakeHorizontal(holder.binding.root)
                intercept = true;
            }
            return intercept;
        }
    }

    /**
     * Gaining focus scales the view up and paints the focus stroke directly. Losing focus scales
     * it down and recomputes the background from indexBean, which does nothing while that bean is
     * null.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v);
            binding.root.background = DrawableUtils.strokeRounded(
                1.intPtToPx(),
                ResourceUtils.getColor2(2131099695),
                ResourceUtils.getColor2(2131099695),
                6.intPtToPx()
            );
        }else{
            AnimUtils.scaleDownDefault(v);
            updateBackground(indexBean)
        }
    }
}
