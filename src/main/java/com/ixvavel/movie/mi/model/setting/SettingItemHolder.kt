/*
 * Binds one settings row: it reads the item at the bound position from the shared adapter, shows
 * its desc and title, and passes that item to the activity's click callback. Focus changes scale
 * the row up or down.
 */
package com.ixvavel.movie.mi.model.setting

import app.adapter.BlockAdapter
import android.view.View
import app.util.AnimUtils
import com.ixvavel.movie.mi.databinding.ItemSettingBinding
import com.ixvavel.movie.mi.datasource.bean.SettingItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class SettingItemHolder(
    private val binding: ItemSettingBinding,
    private val data: BlockAdapter<SettingItemBean>,
    private val itemClick: (SettingItemBean) -> Unit
) : BaseViewHolder(binding.root) {

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // With no item at this position, binding stops and the row keeps its earlier text and
        // listeners.
        val bean = data.getItem(seizePosition.position) ?: return
        binding.labelText.text = bean.desc
        binding.valueText.text = bean.title
        binding.root.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                AnimUtils.scaleUpDefault(v)
            } else {
                AnimUtils.scaleDownDefault(v)
            }
        }
        binding.root.setOnClickListener {
            itemClick(bean)
        }
    }


}
