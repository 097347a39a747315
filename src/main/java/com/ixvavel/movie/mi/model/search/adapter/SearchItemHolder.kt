/*
 * Binds one search result card. It looks up the item by the raw position of the SeizePosition,
 * fills the focus view and title, and sets fresh focus and click listeners. Focus scales the root
 * and passes the state to the focus view. A click routes through RouterHelper with the item's jump
 * config.
 */
package com.ixvavel.movie.mi.model.search.adapter

import app.adapter.BlockAdapter
import android.view.View
import app.core.PayTypeUtil
import app.core.RouterHelper
import app.util.AnimUtils
import app.util.makeInvisible
import app.util.show
import com.ixvavel.movie.mi.databinding.ItemSearchResultBinding
import com.ixvavel.movie.mi.datasource.bean.SearchItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import l6.FocusItemBean
import app.adapter2.SeizePosition

class SearchItemHolder(
    private val binding: ItemSearchResultBinding, private val adapter: BlockAdapter<SearchItemBean>
) : BaseViewHolder(binding.root) {

    override fun bind(viewHolder: BaseViewHolder?, position: SeizePosition) {
        val data = adapter.getItem(position.rawPosition())
        // A missing item returns before any view or listener is touched, so the card keeps what it
        // showed before.
        if (data == null) return
        val payTypeName = PayTypeUtil.getPayTypeName(data.feeMode)
        binding.focusView.itemBean = (
            FocusItemBean(
                "", payTypeName, "", "", data.coverImg, data.jumpConfig
            )
        )
        binding.secondaryText.text = data.title

        // Both listeners are set again on every bind and replace the old ones, so a recycled card
        // routes the item it now shows.
        binding.root.setOnFocusChangeListener { view, hasFocus ->
            handleFocusChange(view, hasFocus)
        }
        binding.root.setOnClickListener { view ->
            handleItemClick(data, view)
        }
        // Type 1 shows the episode count with a 集 suffix: episodeCount 24 gives "24集". Every other
        // type hides the label.
        if (data.type == 1) {
            show(binding.episodeTv)
            binding.episodeTv.text = data.episodeCount.toString() + "集"
        } else {
            makeInvisible(binding.episodeTv)
        }

    }


    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(view)
        } else {
            AnimUtils.scaleDownDefault(view)
        }
        binding.focusView.setFocus(hasFocus)
    }

    private fun handleItemClick(item: SearchItemBean, view: View) {
        val context = binding.root.context
        RouterHelper.route(context, item.jumpConfig)
    }
}
