/*
 * Loads navigation data by id for the commonly used page, answering repeat ids from an in-memory
 * cache and fetching the rest through RemoteData. Cached, fetched and failed results all go
 * through postNavigation. It pushes each result to the shared navigationLiveData and to a per-id
 * LiveData, so an observer can follow every id or just one. A failed load sends null to both.
 */
package com.ixvavel.movie.mi.model.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.Logger
import com.ixvavel.movie.mi.datasource.bean.NavigationBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
常用页面 ViewModel
 */
@HiltViewModel
class CommonlyUsedViewModel @Inject constructor(
    private val remoteData: RemoteData
) : BaseViewModel() {
    val navigationLiveData = MutableLiveData<NavigationBean>()

    // The pages share this view model (and its cache); each page observes only its own navId's
    // blocks, and a failed load hands it null.
    private val navigationById = HashMap<String, MutableLiveData<NavigationBean?>>()

    /**
     * Creates the per-id LiveData on first use, so a page can observe its id before any load.
     * Later loads for that id reuse the same instance.
     */
    fun navigationLiveData(id: String): LiveData<NavigationBean?> = navigationById.getOrPut(id) { MutableLiveData() }

    /**
     * Both values are set directly rather than posted, so this must run on the main thread.
     */
    private fun postNavigation(id: String, data: NavigationBean?) {
        navigationLiveData.value = data
        navigationById.getOrPut(id) { MutableLiveData() }.value = data
    }
    // 缓存导航数据

    private val navigationCache: MutableMap<String, NavigationBean> = LinkedHashMap()
    /**
     * Only successful non-null data is cached, and nothing here removes entries. A second call for
     * the same id therefore returns at once and never touches loadingLiveData. On a fetch,
     * isFirstPage only decides whether the loading indicator is shown.
     */
    fun loadNavigation(id: String, isFirstPage: Boolean) {
        //命中缓存直接返回
        if (navigationCache.containsKey(id)) {
            postNavigation(id, navigationCache[id])
            return
        }

        //请求数据
        remoteData.invoke {
            Logger.logDebug("gys", "getNavigationData......")
            getNavigationData(id)
        }.onEach { result ->
            result.work(
                onStart = {
                    //只展示首页菊花
                    loadingLiveData.value = isFirstPage
                },
                onSuccess = {
                    Logger.logDebug("gys", "getNavigationData:$it")

                    postNavigation(id, result.value?.data)
                    loadingLiveData.value = false
                    //缓存数据
                    result.value?.data?.let {
                        navigationCache[id] = it
                    }
                },
                onError = {
                    postNavigation(id, null)
                    loadingLiveData.value = false
                }
            )
        }.launchIn(viewModelScope)
    }


}
