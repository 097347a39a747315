package com.ixvavel.movie.mi.model.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.Logger
import com.ixvavel.movie.mi.datasource.bean.RecommendData
import com.ixvavel.movie.mi.datasource.bean.SearchBean
import com.ixvavel.movie.mi.datasource.bean.SearchItemBean
import com.ixvavel.movie.mi.datasource.bean.SearchRecommendBean
import com.ixvavel.movie.mi.datasource.bean.SearchTagsBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    val remoteData: RemoteData,
) : BaseViewModel() {

    val recommendData = MutableLiveData<SearchRecommendBean?>()
    val tagsData = MutableLiveData<SearchTagsBean?>()
    val searchData = MutableLiveData<SearchBean?>()
    private var searchJob: Job? = null
    val searchItems = MutableLiveData<List<SearchItemBean>?>()
    /** The loading indicator (BaseViewModel's loadingLiveData). */
    private val loading get() = loadingLiveData

    fun search(keyword: String, page: Int) {
        // Each call requests one page of 18 results; page is passed through unchanged. A newer
        // keyword or tag cancels the request before it, so its answer cannot mix into the new list.
        searchJob?.cancel()
        searchJob = remoteData { search(keyword, page, 18) }
            .onEach { result ->
                handleResult(result, ::onSearchResult)
            }
            .launchIn(viewModelScope)
    }

    fun loadTags(tagType: String, initFlag: Boolean = false) {
        remoteData { searchTags(tagType) }
            .onEach { result ->
                handleResult(
                    result,
                    { response ->
                        Logger.logDebug("gys", "searchTagsData:$response")
                        // This reads the payload from result rather than response; both refer to
                        // the same delivered value.
                        tagsData.value = result.dataOrNull()?.data
                        loading.value = false
                    },
                    {
                        loading.value = initFlag
                    },
                    {
                        loading.value = false
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    fun loadVideos(params: MutableMap<String, String>, initFlag: Boolean) {
        // Cancel the previous filter request so a slower, older response can never overwrite
        // searchData after a newer one.
        searchJob?.cancel()  // 取消前一个请求
        searchJob = remoteData { searchFilter(params) }
            .onEach { result ->
                handleResult(
                    result,
                    { response ->
                        Logger.logDebug("gys", "searchVideoData:$response")
                        searchData.value = result.dataOrNull()?.data
                        loading.value = false
                    },
                    {
                        // The second handler sets loading to initFlag, so only the initial load
                        // shows the indicator; later filter changes keep it hidden.
                        loading.value = initFlag
                    },
                    {
                        // On the third handler searchData is cleared so observers drop results
                        // from the previous filter instead of showing stale items.
                        searchData.value = null
                        loading.value = false
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * The hot-search list. The server has no list of its own for it, so the first page of the
     * catalog's search (search/tv with no tag chosen) stands for it, each title routing to its
     * jumpConfig.
     */
    fun loadRecommend() {
        remoteData { searchFilter(mapOf("page" to "1", "size" to "18")) }
            .onEach { result ->
                handleResult(result, { response ->
                    recommendData.value = SearchRecommendBean(response?.data?.list?.map {
                        RecommendData(it.tvId.toString(), it.jumpConfig, it.title, it.tvId)
                    })
                })
            }
            .launchIn(viewModelScope)
    }

    private fun onSearchResult(data: ChildrenResponse<SearchBean?>?) {
        // A null response leaves searchItems untouched, so the last list stays visible; a non-null
        // response with null data sets the list to null.
        if (data != null) {
            searchItems.value = data.data?.list
        }
    }

    companion object
}
