/*
 * Loads a sensitive-word bean and per-index detail pages from RemoteData and publishes them to
 * observers through LiveData. Each detail response becomes a list of PlayDetailBean rows, which is
 * cached by index. selectIndex shows cached pages at once and delays loading uncached ones. The
 * job field holds whichever delay or load is pending, so a newer selection can cancel it.
 */
package com.ixvavel.movie.mi.model.sensitive.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.datasource.bean.SensitiveBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SensitiveViewModel @Inject constructor(private val remoteData: RemoteData) : BaseViewModel() {
    val sensitiveBean = MutableLiveData<SensitiveBean>()
    val pages = MutableLiveData<List<PlayDetailBean<*>>>()
    /**
     * Starts at 0, so selectIndex(0) returns at once before any page has loaded.
     */
    var currentIndex = 0
    private var job: Job? = null
    /**
     * Entries are never removed, so each index is fetched at most once per ViewModel, unless a
     * load is cancelled first.
     */
    private val detailCache = HashMap<Int, List<PlayDetailBean<*>>>()
    fun fetchSensitive() {
        remoteData { fetchSensitiveWords() }.onEach {
            handleResult(it, this::onSensitiveResponse)
        }.launchIn(viewModelScope)
    }

    fun loadDetail(index: Int) {
        // When reached from selectIndex's delayed coroutine, job changes from that delay to this
        // collection, so a later selection can still cancel it.
        job = remoteData { fetchSensitiveDetail(index) }.onEach {
            handleResult(it) { response ->
                val data = response?.data ?: return@handleResult
                // Row type 0 holds the contents, then one type 1 row per recommendation with a
                // non-empty list. For example, three recommendations with one empty give three
                // rows.
                val listData = arrayListOf<PlayDetailBean<*>>()
                data.contents?.let {
                    listData.add(PlayDetailBean(0, it))
                    it.recommendList
                        ?.filterNot { i -> i.list.isNullOrEmpty() }
                        ?.forEach { rec ->
                            listData.add(PlayDetailBean(1, rec))
                        }
                }
                // Null contents still post and cache an empty list for this index.
                currentIndex = index
                pages.value = listData
                detailCache[index] = listData
            }
        }.launchIn(viewModelScope)
    }

    fun selectIndex(index: Int) {
        // A pending load of another index is cancelled first, so it can't replace this choice.
        if (job?.isActive == true) job?.cancel()
        // Repeated selection of the shown index does nothing more, so no cached load is redone.
        if (currentIndex == index) return
        if (detailCache.containsKey(index)) {
            currentIndex = index
            pages.value = detailCache[index]
        } else {
            // wait briefly so rapid index changes only load the last one
            job = viewModelScope.launch {
                delay(500)
                loadDetail(index)
            }
        }
    }

    /**
     * A null response or null data leaves sensitiveBean unchanged.
     */
    private fun onSensitiveResponse(response: ChildrenResponse<SensitiveBean>?) {
        response?.data?.let {
            sensitiveBean.value = it
        }
    }

}
