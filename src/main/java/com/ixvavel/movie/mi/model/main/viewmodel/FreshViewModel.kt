/*
 * Fetches navigation data for an id and publishes it with empty blocks removed. loadFresh starts
 * the request in viewModelScope. On success, onFreshResponse filters the block list and wraps it
 * in a new NavigationBean. On error, navigationLiveData receives null.
 */
package com.ixvavel.movie.mi.model.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.bean.NavigationBean
import com.ixvavel.movie.mi.datasource.bean.PathBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
最新页面 ViewModel
 */
@HiltViewModel
class FreshViewModel @Inject constructor(
    private val remoteData: RemoteData
) : BaseViewModel() {
    val navigationLiveData = MutableLiveData<NavigationBean>()
    val blockListLiveData = MutableLiveData<List<PathBean>>()

    private val maxItemCount = 9999
    fun loadFresh(id: String) {
        //请求数据
        remoteData.invoke {
            getNavigationData(id)
        }.onEach { result ->
            result.work(
                onSuccess = ::onFreshResponse,
                onError = {
                    navigationLiveData.value = null
                })
        }.launchIn(viewModelScope)
    }


    /**
     * Keeps only blocks whose list is neither null nor empty; blocks with 3, 0 and null items
     * leave one. A null response or blockList still publishes NavigationBean(null), not null.
     */
    private fun onFreshResponse(response: ChildrenResponse<NavigationBean>?) {
        //处理分组数据，去掉空模块
        val blocks = response?.data?.blockList?.filterTo(mutableListOf()) {
            !it.list.isNullOrEmpty()
        }?.toList()
        navigationLiveData.value = NavigationBean(blocks)

    }

}
