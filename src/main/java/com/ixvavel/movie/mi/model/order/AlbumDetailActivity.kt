/*
 * Shows the details of one album order and the films it contains. The order fields arrive as
 * string extras matching the router params and are written straight into text views. The film list
 * is requested through OrderViewModel.loadAlbumOrders with the order id and delivered via the
 * albumOrders stream. The observer then fills the adapter, builds a summary line of titles, sizes
 * the horizontal list and loads the first film's cover. Selecting a film routes to its play detail
 * page by tvId.
 */
package com.ixvavel.movie.mi.model.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.RouterHelper
import app.util.intPtToPx
import app.util.loadRoundedImage
import app.util.observeNonNull
import app.util.showLongToast
import app.adapter.ViewHolderFactory
import com.blankj.utilcode.util.ScreenUtils
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ItemDialogAblumItemBinding
import com.ixvavel.movie.mi.datasource.bean.AlbumOrderItemBean
import com.ixvavel.movie.mi.weiget.dialog.AlbumHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.databinding.ActivityAlbumOrderDetailBinding
import com.ixvavel.ui.BaseVBActivity

@RRUri(
    uri = "ixvavel://orderDetail",
    params = [
           RRParam(name = "orderId", type = String::class),
           RRParam(name = "endTime", type = String::class),
           RRParam(name = "price", type = String::class),
            RRParam(name = "buyTime", type = String::class),
            RRParam(name = "title", type = String::class)
    ]

)
@AndroidEntryPoint
class AlbumDetailActivity:Hilt_AlbumDetailActivity<ActivityAlbumOrderDetailBinding,OrderViewModel>(){
    val adapter: BlockAdapter<AlbumOrderItemBean> by lazy { BlockAdapter() }

    override fun createBinding(): ActivityAlbumOrderDetailBinding {
        return ActivityAlbumOrderDetailBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The order id is the only required extra; without it nothing can be loaded, so the screen
        // exits. The other extras fall back to empty strings.
        val orderId = intent.getStringExtra("orderId")?:""
        if (orderId.isEmpty()){
            showLongToast("参数错误，请退出重试")
            finish()
            return
        }
        val endTime = intent.getStringExtra("endTime")?:""
        val price = intent.getStringExtra("price")?:""
        val buyTime = intent.getStringExtra("buyTime")?:""
        val title = intent.getStringExtra("title")?:""

        binding.firstTextView.text = title
        binding.sixthTextView.text = title
        binding.fifthTextView.text = "支付金额：￥$price"
        binding.fourthTextView.text = "支付时间：$buyTime"
        binding.seventhTextView.text = "有效期：$endTime(有效期内无限次观看)"
        binding.thirdTextView.text = "订单编号：$orderId"
        val recyclerView = binding.recyclerView
        recyclerView.setItemSpacing(intPtToPx(20))
        // Every item resolves to view type 20, which must match the key registered with the
        // factory below.
        adapter.setTypeResolver { 20 }
        adapter.registerFactory(20, object : ViewHolderFactory(recyclerView.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val binding = ItemDialogAblumItemBinding.inflate(LayoutInflater.from(context), parent, false)
                return AlbumHolder(binding, adapter, this@AlbumDetailActivity::itemClick, true)
            }
        })

        // 绑定 adapter
        adapter.attachRecyclerView(recyclerView)

        recyclerView.adapter = CommonRecyclerAdapter.create(adapter)

        viewModel.loadAlbumOrders(orderId)

        loadAlbumItems()
    }

    private fun itemClick(albumOrderItemBean: AlbumOrderItemBean){
        // Opens play detail for the clicked film by passing its tvId as a query parameter.
        RouterHelper.route(this, "ixvavel://playDetail?tvId=${albumOrderItemBean.tvId}")
    }

    private fun loadAlbumItems(){
        observeNonNull(viewModel.albumOrders) { items ->
            adapter.setData(items)
            adapter.notifyDataChanged()
            // Each title is followed by a separator, and the substring below drops the final
            // character, so two films A and B end as A、B rather than with a trailing separator.
            val sbTitle = StringBuffer("内含${items.size}部影片：")
            items.forEach {
                sbTitle.append(it.title)
                sbTitle.append("、")
            }
            binding.secondTextView.text = sbTitle.substring(0, sbTitle.length - 1)
            val imageLayoutParams = binding.recyclerView.layoutParams
            // Natural width is 200pt per item minus one 20pt gap, matching the 20pt item spacing
            // set in initData: three items give 600 - 20 = 580pt, converted to pixels.
            val postParentWidth = intPtToPx(200)*items.size - intPtToPx(20)
            // The width is capped at ScreenUtils.getScreenWidth() minus 220pt, so a long list scrolls instead of
            // overflowing.
            val target = ScreenUtils.getScreenWidth() - intPtToPx(220)
            imageLayoutParams.width = if (postParentWidth>target) target else postParentWidth
            binding.recyclerView.layoutParams = imageLayoutParams
            binding.recyclerView.requestLayout()
            // The cover comes from the first film only and is skipped when the list is empty.
            if (items.isNotEmpty()){
                binding.coverIv.loadRoundedImage(items[0].coverImg)
            }

        }
    }

    override fun getViewModelClass(): Class<OrderViewModel> = OrderViewModel::class.java
}
