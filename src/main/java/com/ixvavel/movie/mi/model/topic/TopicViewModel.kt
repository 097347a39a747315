/*
 * Fetches a topic's detail page and its second page through RemoteData and publishes each result
 * to its own LiveData. Each load builds a flow, passes every emitted result to the inherited
 * handleResult with three callbacks, and collects it in viewModelScope, so collection stops when
 * the ViewModel is cleared.
 */
package com.ixvavel.movie.mi.model.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.bean.TopicPageResponse
import com.ixvavel.movie.mi.datasource.bean.TopicPageTwoResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 专题页 ViewModel：加载专题详情页与更多页数据。
 */
@HiltViewModel
class TopicViewModel @Inject constructor(
    private val remoteData: RemoteData,
) : BaseViewModel() {

    /**
     * Observers must accept null, because the third handleResult callback resets this value to
     * null.
     */
    val pageData = MutableLiveData<TopicPageResponse?>()
    val pageTwoData = MutableLiveData<TopicPageTwoResponse?>()

    /**
     * 拉取专题详情页。
     * @param topicId 专题 ID
     * @param refresh 是否刷新
     */
    fun loadTopicPage(topicId: String, refresh: Boolean = true) {
        // Each call starts a separate collection, so overlapping calls may finish in any order and
        // the last value written wins.
        remoteData { fetchTopicPage(topicId) }.onEach { res ->
            handleResult(
                res,
                { resp -> pageData.value = resp?.data },
                {},
                { pageData.value = null },
            )
        }.launchIn(viewModelScope)
    }

    /**
     * 拉取专题更多页。
     * @param topicId 专题 ID
     * @param refresh 是否刷新（默认 false）
     */
    fun loadTopicPageTwo(topicId: String, refresh: Boolean = false) {
        // Works like loadTopicPage but writes only pageTwoData, and its second callback does
        // nothing.
        remoteData { fetchTopicPageTwo(topicId) }.onEach { res ->
            handleResult(
                res,
                { resp -> pageTwoData.value = resp?.data },
                {},
                { pageTwoData.value = null },
            )
        }.launchIn(viewModelScope)
    }
}
