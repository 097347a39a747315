/*
 * Renders one IndexBean title as a chip in a row navigated with the left and right D-pad keys.
 * bind stores the bean, sets the text and listeners, then paints the resting background through
 * updateBackground. Focus switches between a primary-color outline and fill when focused and
 * updateBackground's selected or plain style when not. The key listener consumes a left press on
 * the first item and a right press on the last item, shaking the chip instead of letting focus
 * move.
 */
package com.ixvavel.movie.mi.model.video.adapter

import app.adapter.BlockAdapter
import android.view.KeyEvent
import android.view.View
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemPlayControllerIndexItemBinding
import com.ixvavel.movie.mi.datasource.bean.IndexBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.adapter2.SeizePosition

class ControllerIndexHolder(private val binding: ItemPlayControllerIndexItemBinding,
                            private val adapter: BlockAdapter<IndexBean>,)
    : BaseViewHolder(binding.root), View.OnFocusChangeListener {
    private var currentIndex:IndexBean?=null
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val bean = adapter.getItem(seizePosition.itemPosition)?:return
        currentIndex= bean
        // Resets the text color on each bind, because updateBackground changes it only in the
        // selected, unfocused case and a recycled view may still carry that color.
        binding.root.setTextColor(ResourceUtils.getColor2(R.color.nav_item_select_color))
        binding.root.text= currentIndex?.title
        binding.root.onFocusChangeListener = this
        // Shake when pressing past either end of the list
        binding.root.setOnKeyListener { v, keyCode, event ->
            if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT && event.action==KeyEvent.ACTION_DOWN && seizePosition.itemPosition==0){
                AnimUtils.shakeHorizontal(binding.root)
                return@setOnKeyListener true
            }
            // With itemCount 5, position 4 is the last item and a right press there shakes; at any
            // other position the listener returns false and normal focus movement runs.
            if(keyCode==KeyEvent.KEYCODE_DPAD_RIGHT && event.action==KeyEvent.ACTION_DOWN && seizePosition.itemPosition==adapter.itemCount-1){
                AnimUtils.shakeHorizontal(binding.root)
                return@setOnKeyListener true
            }
            false
        }
        updateBackground(currentIndex)
    }

    /**
     * A null bean leaves the background as it was. Focus wins over selection: a focused chip gets
     * the primary outline and fill even when selected; a selected, unfocused chip gets light text
     * and a light stroke over grey; any other chip gets a grey stroke and grey fill.
     */
    private fun updateBackground(bean: IndexBean?){
        if (bean != null) {
            binding.root.background = if(binding.root.hasFocus()){
                DrawableUtils.strokeRounded(1.intPtToPx(), ResourceUtils.getColor2(R.color.colorPrimary),ResourceUtils.getColor2(R.color.colorPrimary),6.intPtToPx())
            }else  if(bean.isSelected){
                binding.root.setTextColor(ResourceUtils.getColor2(R.color.color_eeeeee))
                DrawableUtils.strokeRounded(1.intPtToPx(), ResourceUtils.getColor2(R.color.color_eeeeee),ResourceUtils.getColor2(R.color.color_888888),6.intPtToPx())
            } else{
                DrawableUtils.strokeRounded(1.intPtToPx(), ResourceUtils.getColor2(R.color.color_888888),ResourceUtils.getColor2(R.color.color_888888),6.intPtToPx())
            }
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
       if(hasFocus){
           // Restores the text color, since the selected, unfocused style may have set it to the
           // light color.
           binding.root.setTextColor(ResourceUtils.getColor2(R.color.nav_item_select_color))
           binding.root.background =DrawableUtils.strokeRounded(1.intPtToPx(), ResourceUtils.getColor2(R.color.colorPrimary),ResourceUtils.getColor2(R.color.colorPrimary),6.intPtToPx())
       }else{
           updateBackground(currentIndex)
       }
    }
}
