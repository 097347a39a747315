/*
 * Lists orders page by page, loading more on demand. initData registers a single holder type,
 * requests page 1 and subscribes to viewModel.orders. Each delivered page is appended to items,
 * and the full list is handed back to the adapter. Selecting an item near the end of the list
 * requests the next page, guarded by the loading and reachedEnd flags.
 */
package com.ixvavel.movie.mi.model.order

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.show
import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivityOrderBinding
import com.ixvavel.movie.mi.databinding.ItemOrderBinding
import com.ixvavel.movie.mi.datasource.bean.OrderItemBean
import com.ixvavel.movie.mi.model.order.adapter.OrderHolder
import com.ixvavel.ui.BaseVBActivity
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint

@RRUri(
    uri = "ixvavel://order"
)
@AndroidEntryPoint
class OrderActivity : Hilt_OrderActivity<ActivityOrderBinding, OrderViewModel>() {
    /**
     * Set once a page returns fewer than 20 orders; after that no further pages are requested.
     */
    private var reachedEnd:Boolean = false

    private val adapter: BlockAdapter<OrderItemBean> by lazy { BlockAdapter() }

    private val items: MutableList<OrderItemBean> by lazy { mutableListOf() }

    private var page = 1

    /**
     * True between a selection-triggered page request and the observer receiving it, so repeated
     * selections near the end don't request pages twice.
     */
    private var loading = false

    override fun getViewModelClass(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun createBinding() = ActivityOrderBinding.inflate(layoutInflater)

    override fun initData() {
        val resultList = binding.resultList


        adapter.setTypeResolver { 1000 }

        adapter.registerFactory(1000, object : ViewHolderFactory(resultList.context) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                val binding = ItemOrderBinding.inflate(LayoutInflater.from(context), parent, false)
                return OrderHolder(binding, adapter)
            }

        })

        resultList.setOnChildSelectedListener { parent, view, position, id ->
            if (resultList.hasFocus()) {
                if (!loading && !reachedEnd){
                    // Triggers when one of the last three items is selected: with 20 items,
                    // positions 17, 18 and 19 satisfy position > 16.
                    if (position > adapter.itemCount-4){
                        page++
                        viewModel.loadOrders(page)
                        loading = true
                    }
                }
            }
        }

        resultList.setItemSpacing(intPtToPx(36))

        adapter.attachRecyclerView(resultList)

        resultList.adapter = CommonRecyclerAdapter.create(adapter)

        viewModel.loadOrders(page)
        loadOrders()
    }

    private fun loadOrders(){
        observeNonNull(viewModel.orders){
            loading = false
            // A page shorter than 20 is taken as the last one; pages are appended, so items grows
            // across loads.
            if (it.size<20){
                reachedEnd = true
            }
            items.addAll(it)
            adapter.setData(items)
            adapter.notifyDataChanged()
            if (items.isEmpty()){
                binding.emptyTv.show()
            }else{
                binding.emptyTv.makeInvisible()
            }
        }
    }

    /**
     * Retries the current page number.
     */
    override fun onRetry() {
        viewModel.loadOrders(page)
    }
}
