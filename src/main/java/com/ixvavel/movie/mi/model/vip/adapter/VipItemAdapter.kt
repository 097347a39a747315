/*
 * Binds one VIP product card in a list and restyles it when it gains or loses focus. bind looks up
 * the product in the shared BlockAdapter by the seize position's item index and fills the card's
 * texts. It also registers this holder as the root's focus listener, plus a click handler that
 * passes the product to the callback and records a click for its block id. onFocusChange then
 * switches the card between a highlighted look and a dimmed look.
 */
package com.ixvavel.movie.mi.model.vip.adapter

import app.adapter.BlockAdapter
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.View
import app.lanvotix.LanvoTixUtils
import app.util.AnimUtils
import app.util.ResourceUtils
import app.util.hide
import app.util.makeInvisible
import app.util.show
import app.callback.Callback
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemVipBinding
import com.ixvavel.movie.mi.datasource.bean.ProductInfoBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.adapter2.SeizePosition

class VipItemAdapter(
    private val binding: ItemVipBinding,
    private val vipHolder: BlockAdapter<ProductInfoBean>,
    private val onItemSelectedChangeListener: Callback<ProductInfoBean, Unit>
) : BaseViewHolder(binding.root), View.OnFocusChangeListener {
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // When the adapter has no item at that index, bind returns before touching any view, so
        // the card keeps whatever it showed before.
        val productInfoBean = vipHolder.getItem(seizePosition.itemIndex()) ?: return
        // desc is parsed as HTML markup rather than shown as plain text.
        binding.recommendTv.text = Html.fromHtml(productInfoBean.desc)
        binding.textView2.text = productInfoBean.price
        binding.textView4.text = productInfoBean.title
        // The strikethrough marks textView1 as the market price shown next to the selling price.
        binding.textView1.paint.flags =  Paint.STRIKE_THRU_TEXT_FLAG
        binding.textView1.text = "\uFFE5${productInfoBean.marketPrice}"
        // Both handlers are set again on every bind, so a reused view reports the product it
        // currently shows.
        binding.root.onFocusChangeListener = this
        binding.root.setOnClickListener {
            onItemSelectedChangeListener.call(productInfoBean)
            LanvoTixUtils.getInstance().addClickData(productInfoBean.blockId)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // scaleDown below uses the same 1.05 factor, so losing focus brings the card back to
            // its normal size.
            AnimUtils.scaleUp(v, 1.05f)
            binding.leftBg.show()
            binding.recommendTv.show()
            binding.layout1.setBackgroundColor(Color.TRANSPARENT)
            binding.layout2.setBackgroundColor(Color.TRANSPARENT)
            binding.textView2.setTextColor(ResourceUtils.getColor2(R.color.white))
            binding.textView5.setTextColor(ResourceUtils.getColor2(R.color.white))
            binding.textView4.setTextColor(ResourceUtils.getColor2(R.color.white))
            binding.textView1.setTextColor(ResourceUtils.getColor2(R.color.white))

        } else {
            AnimUtils.scaleDown(v, 1.05f)
            binding.leftBg.makeInvisible()
            binding.recommendTv.hide()
            // The unfocused look brings back the drawable backgrounds that focus had replaced with
            // transparency.
            binding.layout1.setBackgroundResource(R.drawable.drawble_product_pre1)
            binding.layout2.setBackgroundResource(R.drawable.drawble_product_pre2)
            binding.textView2.setTextColor(ResourceUtils.getColor2(R.color.c_FF999999))
            binding.textView5.setTextColor(ResourceUtils.getColor2(R.color.c_FF999999))
            binding.textView4.setTextColor(ResourceUtils.getColor2(R.color.c_FF999999))
            // The market price gets its own color resource, while the other three texts share a
            // gray one.
            binding.textView1.setTextColor(ResourceUtils.getColor2(R.color.c_F01111))
        }
    }
}
