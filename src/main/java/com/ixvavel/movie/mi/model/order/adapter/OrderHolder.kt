/*
 * Binds one order row, showing its title, validity date, amount, payment time and either a trade
 * number or a details link. Only orders of type 3 are clickable, and they route to the order
 * detail page with the row's fields as parameters. The row scales by 1.03 when it gains or loses
 * focus.
 */
package com.ixvavel.movie.mi.model.order.adapter

import android.view.View
import android.view.View.OnFocusChangeListener
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.databinding.ItemOrderBinding
import com.ixvavel.movie.mi.datasource.bean.OrderItemBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.core.RouterHelper
import app.util.AnimUtils
import app.adapter2.SeizePosition

class OrderHolder(
    val binding: ItemOrderBinding,
    val adapter: BlockAdapter<OrderItemBean>,
) : BaseViewHolder(binding.root), OnFocusChangeListener {
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        val itemBean = adapter.getItem(seizePosition.position) ?: return
        binding.root.onFocusChangeListener = this
        binding.fourthValue.text = itemBean.title
        // Only the part before the first space is kept, so "X Y" shows as "X". With no space (-1)
        // or a leading space (0), the whole string is shown.
        val index = itemBean.vipEndTime.indexOf(" ")
        var endTime = itemBean.vipEndTime
        if (index > 0) {
            endTime = itemBean.vipEndTime.substring(0, index)
        }
        binding.fifthValue.text = "有效期：${endTime}"
        binding.thirdValue.text = "支付金额：${itemBean.payFee}"
        binding.firstValue.text = "交易时间：${itemBean.payTime}"
        // Only orderType 3 opens a detail page. Other types show the trade number and clear the
        // click listener, so a recycled view cannot keep a previous item's handler.
        if (itemBean.orderType == 3) {
            binding.secondValue.text = "详情 >"
            binding.root.setOnClickListener { onOrderClick(this, itemBean, endTime, it) }
        } else {
            binding.secondValue.text = "订单编号：${itemBean.tradeNo}"
            binding.root.setOnClickListener(null)
        }
    }

    override fun onFocusChange(view: View?, value: Boolean) {
        if (value) {
            AnimUtils.scaleUp(view, 1.03f)
        } else {
            AnimUtils.scaleDown(view, 1.03f)
        }
    }

    private fun onOrderClick(
        holder: OrderHolder,
        itemBean: OrderItemBean,
        endTime: String,
        view: View
    ) {
        val context = holder.binding.root.context
        // The trimmed endTime is passed on, so the detail page gets the same date text the row
        // shows.
        RouterHelper.route(
            context,
            "ixvavel://orderDetail",
            mapOf(
                "orderId" to itemBean.tradeNo,
                "endTime" to endTime,
                "price" to itemBean.payFee,
                "buyTime" to itemBean.payTime,
                "title" to itemBean.title
            )
        )
    }
}
