/*
 * Loads one page of the user's orders and the album items of a single order from RemoteData, and
 * publishes each result into LiveData for views to observe. Each load wraps a RemoteData call in a
 * flow. Every emission goes to the base class's handleResult, and the flow is collected in
 * viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.ixvavel.movie.mi.model.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.bean.AlbumOrderItemBean
import com.ixvavel.movie.mi.datasource.bean.OrderItemBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import com.ixvavel.exception.YstException as ApiException
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class OrderViewModel @Inject constructor(
    private val remoteData: RemoteData,
) : BaseViewModel() {
    /**
     * Holds the latest page of orders. A missing or empty list from the server is published as an
     * empty list, not null.
     */
    val orders = MutableLiveData<List<OrderItemBean>>()
    val albumOrders = MutableLiveData<List<AlbumOrderItemBean>>()

    /**
     * Requests the given page with a fixed page size of 20. If the response or its data is null,
     * nothing is posted and orders keeps its previous value.
     */
    fun loadOrders(page: Int) {
        remoteData { fetchOrders(page, 20) }
            .onEach {
                handleResult(it, { response ->
                    response?.data?.let { data ->
                        if (null == data.orderList || data.orderList.isNullOrEmpty()) {
                            orders.value = listOf()
                        } else {
                            orders.value = data.orderList
                        }
                    }
                }, onError = { exception ->
                    errorState.value = ApiException(true, exception.message ?: "数据错误，请退出重试")
                })
            }.launchIn(viewModelScope)
    }

    fun loadAlbumOrders(orderId: String) {
        // No onError is passed here, so failures do not set errorState. A null response, data or
        // item list publishes an empty list.
        remoteData { fetchAlbumOrder(orderId) }
            .onEach {
                handleResult(it, { response ->
                    albumOrders.value = response?.data?.orderItemList ?: listOf()
                })
            }
            .launchIn(viewModelScope)
    }
}
