/*
 * Loads the product for a pair of ids and publishes it as LiveData. loadChildren wraps
 * fetchProduct in remoteData's flow and collects it in viewModelScope. On success, handleResult
 * passes a non-null data payload's productItem to productItem. On failure, it sets _apiException
 * to an ApiException carrying the error message, or an empty string when there is none.
 */
package com.ixvavel.movie.mi.model.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.bean.ProductItemBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ixvavel.exception.YstException as ApiException
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ProductViewModel @Inject constructor(private val remoteData: RemoteData) : BaseViewModel() {
    val productItem = MutableLiveData<ProductItemBean>()
    fun loadChildren(tvId: Pair<Int, Int>) {
        val flow = remoteData.invoke {
            fetchProduct(tvId.first, tvId.second)
        }
        flow.onEach {
            handleResult(it, {
                it?.data?.also {
                    productItem.value = it.productItem
                }
            }) {
                _apiException.value = ApiException(true, it.message ?: "")
            }
        }.launchIn(viewModelScope)
    }
}
