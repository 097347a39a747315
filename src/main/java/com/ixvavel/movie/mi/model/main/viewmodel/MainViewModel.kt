/*
 * Loads the title list through the injected RemoteData and publishes it on titleLiveData: the
 * response data on success, null on error.
 */
package com.ixvavel.movie.mi.model.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.bean.TitleListBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(private val remoteData: RemoteData) : BaseViewModel() {

    val pageLiveData = MutableLiveData<Int>()
    val titleLiveData = MutableLiveData<TitleListBean?>()
    var page: Int = 0

    fun loadTitles() {
        // Each flow emission goes through collectResult, and the collection runs in
        // viewModelScope, so it is cancelled when the view model is cleared.
        remoteData.invoke { fetchTitleList() }.onEach {
            collectResult(it, onSuccess = {
                titleLiveData.value = extractTitleBean(it)
            }, onError = {
                titleLiveData.value = null
            })
        }.launchIn(viewModelScope)
    }

    /**
     * Returns null both when the response is null and when it carries no data.
     */
    private fun extractTitleBean(resource: ChildrenResponse<TitleListBean>?): TitleListBean? {
        return resource?.data ?: null
    }

}
