/*
 * Loads paged watch history and collections from RemoteData and publishes them as ItemBean lists
 * through LiveData. Each loader wraps the remote call as a flow, passes every emission to
 * handleResult and collects it in viewModelScope, so the work ends when the ViewModel is cleared.
 * loadingLiveData turns on only while page 1 loads, and success or error turns it off. A history
 * error posts an exception to errorLiveData, while a collection error posts null to
 * collectsLiveData. Both success paths map HistoryItemBean lists with convertToItems.
 */
package com.ixvavel.movie.mi.model.history.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.bean.HistoryItemBean
import com.ixvavel.movie.mi.datasource.bean.Image
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import com.ixvavel.exception.YstException as ApiException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HistoryViewModel @Inject constructor(private val remoteData: RemoteData) : BaseViewModel() {
    val collectsLiveData = MutableLiveData<List<ItemBean>?>()
    /**
     * Each request asks for 20 items; pages after 1 never switch the loading flag on.
     */
    fun loadHistory(page: Int) {
        remoteData { fetchHistoryPage(page, 20) }.onEach {
            // The trailing lambda is the error handler, and it falls back to a fixed message when
            // the exception has no message.
            handleResult(
                result = it,
                onSuccess = { data ->
                    historyLiveData.value = convertToItems(data?.data?.historyList)
                    loadingLiveData.value = false
                },
                onLoading = {
                    if (page == 1) loadingLiveData.value = true
                }
            ) { e ->
                errorLiveData.value = ApiException(true, e.message ?: "数据错误，请退出重试")
                loadingLiveData.value = false
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Declared after loadHistory, but it is set when the object is built, before any flow callback
     * can write to it.
     */
    val historyLiveData = MutableLiveData<List<ItemBean>?>()
    fun loadCollects(page: Int) {
        remoteData { fetchHistory(page, 20) }.onEach {
            handleResult(
                result = it,
                onSuccess = { data ->
                    collectsLiveData.value = convertToItems(data?.data?.collects)
                    loadingLiveData.value = false
                },
                onLoading = {
                    if (page == 1) loadingLiveData.value = true
                },
                onError = {
                    collectsLiveData.value = null
                    loadingLiveData.value = false
                }
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Null and empty input both give an empty list, so observers get an empty list rather than
     * null on success.
     */
    private fun convertToItems(historyResponse: List<HistoryItemBean>?): List<ItemBean> {
        if (historyResponse.isNullOrEmpty()) {
            return emptyList()
        }
        val resultItems = mutableListOf<ItemBean>()
        // Each history entry becomes one ItemBean in the same order. For example, a null markType
        // becomes "" and coverImg is wrapped in an Image whose second field is null.
        historyResponse.forEach { history ->
            resultItems.add(
                ItemBean(
                    history.blockId,
                    null,
                    Image(history.coverImg, null),
                    history.jumpConfig,
                    history.markType.orEmpty(),
                    "",
                    history.title,
                    "",
                    history.isVip,
                    "",
                    history.type,
                )
            )
        }
        return resultItems
    }

    companion object
}
