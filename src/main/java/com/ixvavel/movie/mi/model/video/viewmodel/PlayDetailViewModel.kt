/*
 * Holds the state of a video detail and play page, fetches it through RemoteData and publishes it
 * as MutableLiveData for the views. Each load method wraps a RemoteData flow, routes its results
 * through handleResult (or, for the block page, zips two flows) and launches it in viewModelScope.
 * The response callbacks then write into the LiveData fields. videoId is shared state:
 * loadPlayDetail and loadTvDetailBlocks set it, while loadAlbum's default, playEpisode and the
 * collect calls read it, so one of those loads should run first. Alias getters and properties
 * expose the same LiveData objects under the names older screens use.
 */
package com.ixvavel.movie.mi.model.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.PendingTaskStore
import app.core.UserState
import app.util.showLongToast
import com.ixvavel.movie.mi.datasource.bean.AlbumBean
import com.ixvavel.movie.mi.datasource.bean.AlbumDetailBean
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.PathBean
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.datasource.bean.PlayDetailResponseBean
import com.ixvavel.movie.mi.datasource.bean.PlayPathBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.datasource.requestbean.CollectionBean
import com.ixvavel.movie.mi.datasource.requestbean.PlayUrlBean
import com.ixvavel.ui.BaseViewModel
import com.ixvavel.exception.YstException as ApiException
import dagger.hilt.android.lifecycle.HiltViewModel
import result.ApiResult
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class PlayDetailViewModel @Inject constructor(
    private val remoteData: RemoteData
) : BaseViewModel() {

    /**
     * Read by the album, play-url and collect requests, so it must hold the current video before
     * those run.
     */
    var videoId: Int = 0

    /**
     * Set by playEpisode before the request, and copied into currentEpisodeId only when a play-url
     * answer arrives.
     */
    var episodeId: Int = 0

    /**
     * Passed to PendingTaskStore.checkPlayable on every play; it stays 0 unless a caller assigns
     * it.
     */
    var requestTime: Long = 0

    val collected = MutableLiveData<Boolean>()

    val playPathData = MutableLiveData<PlayPathBean>()

    /**
     * Typed sections built by detailResponse; the collect callbacks patch the TvDetailBean of its
     * first element in place.
     */
    val playDetailList = MutableLiveData<List<PlayDetailBean<*>>>()

    val tvDetail = MutableLiveData<TvDetailBean>()

    /**
     * Built by loadTvDetailBlocks; the collect callbacks patch the first block's tvDetailBean in
     * place.
     */
    val blocks = MutableLiveData<List<Block>>()

    /**
     * Replaced only by an answer that has a non-empty path list.
     */
    var playPaths = arrayListOf<PathBean>()

    val selectedPath = MutableLiveData<PathBean>()

    /**
     * Set to 1 after a successful collect and to 2 after a successful uncollect.
     */
    val collectStatus = MutableLiveData<Int>()

    val pageIndex = MutableLiveData<Int>()

    val episodeLoading = MutableLiveData<Boolean>()

    /** 错误码，"5002" 表示需要 VIP */
    val errorCode = MutableLiveData<String?>()

    /** 播放校验结果，first 为 false 时不可播放 */
    val vipCheckResult = MutableLiveData<Pair<Boolean, String>>()

    /** 当前播放的剧集ID */
    val currentEpisodeId = MutableLiveData<Int>()

    /** 专辑详情 */
    val albumDetail = MutableLiveData<AlbumDetailBean>()

    /** 选集区显示状态 */
    val episodesVisible = MutableLiveData(false)

    /** 剧集列表 */
    val episodes = MutableLiveData<List<EpisodeBean>?>()

    // The old detail page (PlayDetailActivity, VideoDetailHolder) asks for these under its own names
    private val playStateLive = MutableLiveData<Boolean>()
    private val fullScreenLive = MutableLiveData<Boolean>()

    /** Whether the player plays (true) or pauses. */
    fun getPlayStateLive(): MutableLiveData<Boolean> = playStateLive

    /** Whether the player is to be full screen. */
    fun getFullScreenLive(): MutableLiveData<Boolean> = fullScreenLive

    /**
     * These aliases return the very same objects, so a write under either name reaches every
     * observer.
     */
    fun getEpisodeIdLive(): MutableLiveData<Int> = currentEpisodeId

    fun getCollectResultLive(): MutableLiveData<Int> = collectStatus

    fun getPlayPathLive(): MutableLiveData<PlayPathBean> = playPathData

    fun getPathLive(): MutableLiveData<PathBean> = selectedPath

    fun getEpisodeIndexLive(): MutableLiveData<Int> = pageIndex

    /** A refused play (the server's pay codes) shows the buy tip. */
    fun getBuyTipLive(): MutableLiveData<String?> = errorCode

    /**
     * The property vipCheckResult already generates a JVM getter named getVipCheckResult, so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("vipCheckResultLive")
    fun getVipCheckResult(): MutableLiveData<Pair<Boolean, String>> = vipCheckResult

    /**
     * Goes straight to playEpisode(Int) and skips the isVip check that playEpisode(EpisodeBean)
     * runs through onEpisodeClick.
     */
    fun requestEpisode(episodeId: Int) = playEpisode(episodeId)

    fun playEpisode(episode: EpisodeBean) = onEpisodeClick(episode)

    fun collect() = addCollect()

    fun cancelCollect() = delCollect()

    // PlayDetailActivity2's names (the episode's place in the list, as the episode views set it)
    val episodeIndex: MutableLiveData<Int> get() = pageIndex

    val playDetailLoading: MutableLiveData<Boolean> get() = episodeLoading

    fun activate() = loadAlbum()

    /**
     * Only non-null data replaces albumDetail; a null response leaves the previous album in place.
     */
    fun onAlbumResponse(res: ChildrenResponse<AlbumBean>?) {
        res?.data?.let {
            albumDetail.value = it.gatherList
        }
    }

    /**
     * The default is read at call time, so it is whatever videoId holds then, which is 0 before
     * any detail load.
     */
    fun loadAlbum(albumId: Int = videoId) {
        remoteData.invoke { fetchAlbum(albumId) }
            .onEach { res -> handleResult(res, ::onAlbumResponse) }
            .launchIn(viewModelScope)
    }

    /** 播放指定剧集 */
    fun playEpisode(episodeId: Int) {
        // If first is false, the pair goes to vipCheckResult unchanged and episodeId keeps its old
        // value.
        val vipCheck = PendingTaskStore.checkPlayable(requestTime)
        if (!vipCheck.first) {
            vipCheckResult.value = vipCheck
            return
        }
        this.episodeId = episodeId
        // If a second call comes in before the first answer, it overwrites episodeId, so the first
        // answer reports the later id.
        loadPlayUrl(PlayUrlBean(videoId, episodeId))
    }

    fun playUrlResponse(res: ChildrenResponse<PlayPathBean>?) {
        res?.data?.let {
            currentEpisodeId.value = episodeId
            playPathData.value = it
            it.plays?.let { paths ->
                if (paths.isNotEmpty()) {
                    // The first path is marked selected and posted; a null or empty list keeps the
                    // previous playPaths and selectedPath.
                    this.playPaths = paths as ArrayList<PathBean>
                    paths[0].selected = true
                    selectedPath.value = paths[0]
                }
            }
        }
    }

    fun loadPlayUrl(playUrlRequest: PlayUrlBean) {
        remoteData.invoke { fetchPlayPaths(playUrlRequest) }
            .onEach { res ->
                handleResult(res, ::playUrlResponse, {}, {
                    // The failure message carries the server code: 5000 and 5001 show a toast,
                    // 5002 to 5004 go to errorCode, and anything else becomes an ApiException
                    // built with false, unlike loadPlayDetail's true.
                    when (it.message) {
                        "5000", "5001" -> showLongToast("影片存在问题，请联系客服")
                        "5002", "5003", "5004" -> errorCode.value = it.message
                        else -> _error.value = ApiException(false, it.message ?: "")
                    }
                })
            }
            .launchIn(viewModelScope)
    }

    /** 选集点击处理 */
    fun onEpisodeClick(episode: EpisodeBean) {
        // A VIP episode (isVip == 1) for a non-VIP user is stopped here by posting "5002", the
        // same value a server refusal would post; every other episode goes on to playEpisode and
        // its playable check.
        if (episode.isVip == 1 && !UserState.isVip()) {
            errorCode.value = "5002"
        } else {
            playEpisode(episode.episodeId)
        }
    }

    fun addCollectResponse(res: ChildrenResponse<Any>?) {
        if (res?.data != null) {
            // Non-null data counts as success. Patching the cached TvDetailBean in both lists lets
            // a rebuilt view show the new collect state without reloading.
            collectStatus.value = 1
            playDetailList.value?.firstOrNull()?.let { list ->
                if (list.t is TvDetailBean) (list.t as TvDetailBean).collect = 1
            }
            blocks.value?.firstOrNull()?.tvDetailBean?.let {
                it.collect = 1
            }
        }
    }

    fun addCollect() {
        val bean = CollectionBean(videoId)
        remoteData.invoke { submitCollection(bean) }
            .onEach { res -> handleResult(res, ::addCollectResponse) }
            .launchIn(viewModelScope)
    }

    fun delCollectResponse(res: ChildrenResponse<Any>?) {
        if (res?.data != null) {
            // This mirrors addCollectResponse, with status 2 and collect set to 0.
            collectStatus.value = 2
            playDetailList.value?.firstOrNull()?.let { list ->
                if (list.t is TvDetailBean) (list.t as TvDetailBean).collect = 0
            }
            blocks.value?.firstOrNull()?.tvDetailBean?.let {
                it.collect = 0
            }
        }
    }

    fun delCollect() {
        val bean = CollectionBean(videoId)
        remoteData.invoke { cancelCollection(bean) }
            .onEach { res -> handleResult(res, ::delCollectResponse) }
            .launchIn(viewModelScope)
    }

    /**
     * Sections are added in a fixed order. Example: a detail with 3 episodes, no topics and an
     * empty recommend list gives [100, 102, 104], because recommendations need only be non-null.
     * Without a tvDetail, sections 100 and 102 are absent and tvDetail keeps its old value.
     */
    fun detailResponse(res: ChildrenResponse<PlayDetailResponseBean>?) {
        res?.data?.let {
            val list = arrayListOf<PlayDetailBean<*>>()
            it.tvDetail?.let { data ->
                val block = PlayDetailBean(100, data)
                list.add(block)
                if (!data.episodeList.isNullOrEmpty())
                    list.add(PlayDetailBean(102, data.episodeList))
                tvDetail.value = data
            }
            if (!it.topicList.isNullOrEmpty())
                list.add(PlayDetailBean(103, it.topicList))
            if (it.recommendList != null)
                list.add(PlayDetailBean(104, it.recommendList))
            playDetailList.value = list
        }
    }

    fun loadPlayDetail(id: Int) {
        // Set before the request, so collect and album calls made while loading already use this
        // id.
        videoId = id
        remoteData.invoke { fetchPlayDetail(id.toString()) }
            .onEach { res ->
                handleResult(
                    res,
                    ::detailResponse,
                    onFailure = { _error.value = ApiException(true, it.message ?: "") }
                )
            }
            .launchIn(viewModelScope)
    }

    fun loadTvDetailBlocks(id: Int) {
        videoId = id
        // The two flows are paired emission by emission (Loading with Loading, then the two
        // answers), and each pair rebuilds the block list from scratch, so the detail block always
        // comes first, whichever answer arrives first.
        remoteData.invoke { fetchPlayDetail(id.toString()) }.zip(
            remoteData.invoke { fetchNavigationByTv(id) }) { res1, res2 ->
            val list = ArrayList<Block>()
            when (res1) {
                is ApiResult.Loading -> _loadingEvent.value = true
                is ApiResult.Error -> {
                    _loadingEvent.value = false
                    // The pair still emits after a detail error, so the list can end up holding
                    // only navigation blocks.
                    _error.value =
                        ApiException(true, res1.message ?: "数据错误")
                }
                is ApiResult.Success -> {
                    // The top-level rcmList is copied onto tvDetail first, so the check for block
                    // 103 below and the views can read it from tvDetailBean.
                    res1.data?.data?.tvDetail?.rcmList =
                        res1.data?.data?.rcmList
                    // All detail blocks share one tvDetailBean and differ only in their type
                    // number.
                    val block = Block(
                        0, null, 100, "", "", "",
                        tvDetailBean = res1.data?.data?.tvDetail
                    )
                    list.add(block)
                    // Example: 5 episodes and an empty rcmList give [100, 102] plus the navigation
                    // blocks, with the episode area shown.
                    if (block.tvDetailBean?.episodeList?.isNotEmpty() == true) {
                        list.add(
                            Block(
                                0, null, 102, "", "", "",
                                tvDetailBean = res1.data?.data?.tvDetail
                            )
                        )
                        episodes.value = res1.data?.data?.tvDetail?.episodeList
                        episodesVisible.value = true
                    } else {
                        episodes.value = null
                        episodesVisible.value = false
                    }
                    if (block.tvDetailBean?.rcmList?.isNotEmpty() == true) {
                        list.add(
                            Block(
                                0, null, 103, "", "", "",
                                tvDetailBean = res1.data?.data?.tvDetail
                            )
                        )
                    }
                }
            }
            // Navigation Loading and Error results add nothing, and its blocks always go after the
            // detail blocks.
            when (res2) {
                is ApiResult.Success -> {
                    res2.data?.data?.blockList?.let { list.addAll(it) }
                }
                else -> {}
            }
            list
        }.onEach {
            // This runs for every pair, the Loading pair included, so each pair ends with loading
            // false and blocks replaced by that pair's list.
            _loadingEvent.value = false
            blocks.value = it
        }.launchIn(viewModelScope)
    }
}
