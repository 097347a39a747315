/*
 * Runs a title's detail page, where a block list and a video player share one screen and
 * switchToContent and switchToVideo move between them. loadDetail asks PlayDetailViewModel for
 * blocks, and the blocks observer fills the BlockAdapter. A play click or episode pick calls
 * loadPlayUrl, and the ViewModel answers through playPathData and selectedPath, whose observer
 * sets the URL and then switches to video. Purchases go through VipViewModel: the dialogs create
 * orders, startPay hands each order to the pay router, and a success reloads the detail and sets
 * paidFlag so the next play or resume fetches the URL again. The mutable fields are shared by all
 * of these callbacks, so the order in which they are written matters.
 */
package com.ixvavel.movie.mi.model.video

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.wangjie.rapidrouter.api.annotations.RRParam
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.yueshitong.jumpbridge.JumpBridgeContext
import com.ixvavel.movie.mi.databinding.ActivityPlayDetail3Binding
import com.ixvavel.movie.mi.databinding.ItemDetailEpisodeBinding
import com.ixvavel.movie.mi.databinding.ItemRecommendBinding
import com.ixvavel.movie.mi.databinding.ItemTitleDescBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.CreateOrderBean
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.PathBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.main.fragment.CommonFragment
import com.ixvavel.movie.mi.model.video.adapter.EpisodeHolder2
import com.ixvavel.movie.mi.model.video.adapter.RecommendHolder2
import com.ixvavel.movie.mi.model.video.adapter.TitleDescHolder
import com.ixvavel.movie.mi.model.video.adapter.VideoDetailHolder
import com.ixvavel.movie.mi.model.video.view.videocontro.ControllerView3
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import com.ixvavel.movie.mi.model.vip.VipActivity
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import com.ixvavel.playercore.utils.VideoViewManager
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.ViewHolderFactory
import app.adapter.BlockAdapter
import app.core.PlaybackTracker as BuriedPointEventImpl
import app.core.params
import app.core.RouterHelper
import app.core.UserState
import app.dialog.AlbumBuyDialog
import app.dialog.SingleBuyDialog
import com.ixvavel.exception.YstException as ApiException
import app.pay.PayRequest
import com.google.gson.Gson
import app.util.Logger
import app.util.ResourceUtils
import app.util.loadRoundedImage
import app.util.makeInvisible
import app.util.observeNonNull
import app.util.show
import app.util.showLongToast

/**
 * Declares the router URI with an Int parameter named tvId, the same extra key that onNewIntent
 * reads, with 0 used when it is missing.
 */
@RRUri(
    uri = "ixvavel://playDetail",
    params = [RRParam(type = Int::class, name = "tvId")]
)


/**
 * Hilt injection works through the Hilt_PlayDetailActivity3 base, which takes the binding type and
 * the ViewModel type.
 */
@AndroidEntryPoint
class PlayDetailActivity3 : Hilt_PlayDetailActivity3<ActivityPlayDetail3Binding, PlayDetailViewModel>() {
    /**
     * Tells the base class which ViewModel type backs viewModel.
     */
    override fun getViewModelClass() = PlayDetailViewModel::class.java
    // 基础状态字段
    var tvId: Int = 0
    /**
     * Set from playPathData (null becomes 0); onFullScreenVip maps 1 to the VIP route, 2 to single
     * buy and 3 to album buy, and any other value logs and falls back to the VIP route.
     */
    var payType: Int = 0
    /**
     * Set from playPathData.isTry; when true, the end of playback opens the purchase path instead
     * of moving to the next episode.
     */
    var tryPlay: Boolean = false

    // UI 持有者
    var episodeHolder: EpisodeHolder2? = null
    /**
     * Stays null until the adapter first creates a TitleDescHolder, so every use goes through ?.
     */
    var titleHolder: TitleDescHolder? = null
    /**
     * Cached for the current title and rebuilt only after onNewIntent clears it.
     */
    var buyDialog: SingleBuyDialog? = null
    var albumDialog: AlbumBuyDialog? = null

    // 流程标记
    var paidFlag: Boolean = false
    /**
     * Records whether the video was playing when onFullScreenVip paused it; onResume and
     * onVipStateChanged restart playback based on it.
     */
    var resumeNeeded: Boolean = false
    /**
     * Forces playClick to fetch a URL even when the clicked index equals selectedIndex; set on a
     * new intent and on a VIP refusal, cleared when playClick fetches.
     */
    var refreshNeeded: Boolean = false

    // 数据存储
    var tvDetail: TvDetailBean? = null
    /**
     * The index passed to viewModel.playEpisode and to the tracking params; it is written by
     * playClick and by episode picks in the controller.
     */
    var selectedIndex: Int = 0
    var focusedView: View? = null

    // 遮罩阈值与首次播放标记
    var maskPosition: Int = 2
    /**
     * True until the first selectedPath arrives; only that first path may restore the last watched
     * position.
     */
    var showMask: Boolean = true

    /**
     * Created on first access; blockAdapter just reads this lazy value back.
     */
    private val adapterLazy by lazy { BlockAdapter<Block>() }
    private val blockAdapter: BlockAdapter<Block>
        get() = adapterLazy
    override fun createBinding(): ActivityPlayDetail3Binding = ActivityPlayDetail3Binding.inflate(layoutInflater)

    // 暂停播放，显示详情列表
    private fun switchToContent() {
        binding.videoPlayer.pause()
        binding.videoParent.makeInvisible()
        binding.rvContent.show()
        // The controller loses focusability before the list requests focus, so key focus lands in
        // the list and not in the hidden player.
        binding.videoPlayer.controllerView.isFocusable = false
        binding.maskFl.show()
        binding.brandIv.show()
        binding.rvContent.requestFocus()
    }

    // 隐藏详情列表，切到全屏播放
    private fun switchToVideo() {
        binding.videoParent.show()
        // The controller must be focusable again before the requestFocus at the end of this method
        // can move focus onto it.
        binding.videoPlayer.controllerView.isFocusable = true
        binding.videoPlayer.resumePlayback()
        // Read before the list is hidden: hiding it takes its focus away.
        val listHadFocus = binding.rvContent.hasFocus()
        binding.rvContent.makeInvisible()
        binding.maskFl.makeInvisible()
        if (listHadFocus) {
            binding.videoPlayer.controllerView.requestFocus()
        }
    }

    // 列表滚动时按位置显示或隐藏遮罩
    private fun onItemFocused(position: Int) {
        // Rows 0 through maskPosition keep the mask and brand visible; with maskPosition 2, rows
        // 0, 1 and 2 show them and row 3 onward hides them.
        if (position <= maskPosition) {
            binding.maskFl.show()
            binding.brandIv.show()
        } else {
            binding.maskFl.makeInvisible()
            binding.brandIv.makeInvisible()
        }
    }
    /**
     * initView also calls this with the launch intent, so the first load and a relaunch with a new
     * tvId take the same path.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        tvId = intent.getIntExtra("tvId", 0)
        loadDetail()

        // 重置VIP相关状态
        ViewModelProvider(this).get(VipViewModel::class.java)
            .payResultLiveData.value = false

        // Makes the next play click fetch the URL for the new title, even if its index matches the
        // old selectedIndex.
        refreshNeeded = true

        // 新影片需要重新创建单片购买弹窗
        buyDialog?.dismiss()
        buyDialog = null
    }
    override fun initView() {
        // The load starts before the observers are registered in observeData and observeViewModel.
        onNewIntent(intent)
        observeData()
        val list = binding.rvContent

        // 按 showType 区分条目类型
        blockAdapter.setTypeResolver { block -> block.showType }

        // 注册各类型 ViewHolder
        blockAdapter.let { adapter ->
            // 注册 TitleDesc
            adapter.registerFactory(100, object : ViewHolderFactory(list.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    val b = ItemTitleDescBinding.inflate(LayoutInflater.from(context), parent, false)
                    // Each new TitleDescHolder replaces the stored reference, so later calls reach
                    // only the most recently created one.
                    titleHolder = TitleDescHolder(b, adapter, ::playClick, ::singleBuyClick, ::albumBuyClick)
                    return titleHolder!!
                }
            })

            // 注册 Episode
            adapter.registerFactory(102, object : ViewHolderFactory(list.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    val b = ItemDetailEpisodeBinding.inflate(LayoutInflater.from(context), parent, false)
                    episodeHolder = EpisodeHolder2(b, adapter, ::playClick)
                    return episodeHolder!!
                }
            })

            // 注册 Recommend
            adapter.registerFactory(103, object : ViewHolderFactory(list.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    val b = ItemRecommendBinding.inflate(LayoutInflater.from(context), parent, false)
                    return RecommendHolder2(b, adapter)
                }
            })

            // 注册通用 ViewHolder
            listOf(7, 0, 11, 2, 21, 20).forEach { type ->
                adapter.registerFactory(type, CommonFragment.ContentHolderFactory(list.context, adapter, type))
            }

            // The adapter is attached to the list first, then wrapped by CommonRecyclerAdapter and
            // set as the list's adapter.
            adapter.attachRecyclerView(list)

            list.adapter = CommonRecyclerAdapter.create(adapter)
        }
        // 焦点监听逻辑委托给单独的方法
        list.addOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(parent: RecyclerView?, view: RecyclerView.ViewHolder?, position: Int, state: Int) {
                // Negative positions are ignored so that the mask state is left unchanged.
                if (position < 0) return
                onItemFocused(position)
            }
        })
        observeViewModel()
    }
    override fun errorObservable(exception: ApiException) {
        super.errorObservable(exception)
        // After the base error handling, favoriteImage is made focusable and focused so that key
        // input has a target on the error layout.
        errorLayout().binding.favoriteImage.isFocusable = true
        errorLayout().binding.favoriteImage.isFocusableInTouchMode = true
        errorLayout().binding.favoriteImage.requestFocus()
    }
    private fun observeViewModel(){
        // The refusal is a pair whose second element is the message that gets shown.
        observeNonNull(this, viewModel.vipCheckResult) { refusal ->
            refusal.second.showLongToast()
            // playClick took the refused episode as selected; the next OK asks again.
            refreshNeeded = true
            switchToContent()
        }

        val vipViewModel = ViewModelProvider(this).get(VipViewModel::class.java)

        val orderCreated = vipViewModel.payResultLiveData
        // Acts only on true; paidFlag is set only when the current detail has feeMode 2 or 3.
        observeNonNull(this, orderCreated) { success ->
            if (success) {
                "影片购买成功".showLongToast()
                loadDetail()
                when(tvDetail?.feeMode) {
                    2 -> { paidFlag = true }
                    3 -> { paidFlag = true }
                }
                buyDialog?.dismiss()
                albumDialog?.dismiss()
            }
        }

        // Both single and album order creation go to startPay.
        observeNonNull(this, vipViewModel.singleOrderLiveData) { bean ->
            startPay(bean)
        }

        observeNonNull(this, vipViewModel.orderCreateLiveData) { bean ->
            startPay(bean)
        }

        // shouldShow is true for a VIP or for feeMode 1, 2 or 3; for example, a non-VIP with a
        // null detail or with feeMode 0 triggers nothing.
        observeNonNull(this, UserState.userInfoLive) { user ->
            val shouldShow = when {
                UserState.isVip() -> true
                tvDetail?.feeMode == 1 -> true
                tvDetail?.feeMode == 2 -> true
                tvDetail?.feeMode == 3 -> true
                else -> false
            }
            if (shouldShow) {
                loadDetail()
                paidFlag = true
            }
        }

        binding.videoPlayer.controllerView.controllerListener = object : ControllerView3.ControllerListener {
            override fun onEpisodeChosen(index: Int) {
                selectedIndex = index
                // Passing true stops the current playback before the new episode's path is
                // requested.
                loadPlayUrl(true)
            }
            override fun onPlayToggled(isPlaying: Boolean) { }
            // Null until the first playPathData arrives.
            override fun getDpiList(): List<PathBean>? = viewModel.playPathData.value?.plays
            override fun onDpiChosen(path: PathBean) {
                binding.videoPlayer.url = path.url
                binding.videoPlayer.resumePlayback()
                (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).onFinish(null)
                sendLanvoTix(path.dpi)
            }
            override fun onPanelToggled(isShow: Boolean): Boolean {
                // Hiding the panel returns to the list; the method returns true in both cases.
                if (!isShow) switchToContent()
                return true
            }
            override fun getEpisodes(): List<EpisodeBean>? = viewModel.episodes.value
            override fun onFullScreenVip() {
                // The playing state is read before the pause, otherwise it would always read as
                // paused.
                resumeNeeded = binding.videoPlayer.isPlaying()
                binding.videoPlayer.pause()
                if (!UserState.isLoggedIn()) {
                    RouterHelper.route(this@PlayDetailActivity3, "ixvavel://login")
                    return
                }
                when (payType) {
                    1 -> RouterHelper.route(this@PlayDetailActivity3, "ixvavel://vip")
                    // A null detail is replaced with an empty TvDetailBean so the dialog still
                    // gets a value.
                    2 -> singleBuyClick(tvDetail ?: TvDetailBean())
                    3 -> albumBuyClick(tvDetail ?: TvDetailBean())
                    else -> {
                        Logger.error("支付方式错误")
                        RouterHelper.route(this@PlayDetailActivity3, "ixvavel://vip")
                    }
                }
            }
        }

        // Completion goes to onPlayCompleted, which either opens purchase or moves to the next
        // episode.
        binding.videoPlayer.setLifecycle(this)
        binding.videoPlayer.setCompletedFun {
            onPlayCompleted()
        }
    }
    /**
     * 播放结束：试看时进入购买流程，否则选中下一集
     */
    private fun onPlayCompleted() {
        if (tryPlay) {
            // A trial ending takes the same path as the controller's VIP button.
            binding.videoPlayer.controllerView.controllerListener?.onFullScreenVip()
            return
        }
        val detail = tvDetail ?: return
        val episodes = detail.episodeList
        // Example with 4 episodes: selected 1 gives next 2, selected 3 gives next 0, and no
        // selection leaves current at 0 so next is 1; if several are selected, all are cleared and
        // the last one counts.
        if (!episodes.isNullOrEmpty()) {
            var current = 0
            episodes.forEachIndexed { index, episode ->
                if (episode.isSelected) {
                    episode.isSelected = false
                    current = index
                }
            }
            // 最后一集播完后回到第一集
            val next = if (current != episodes.size - 1) current + 1 else 0
            episodes[next].isSelected = true
            // The new selection is handed to the episode view through episodeHolder, which is
            // skipped when that holder does not exist yet.
            episodeHolder?.episodeView?.selectEpisode(episodes[next], next)
        } else {
            // Titles with no episode list simply finish playing.
            binding.videoPlayer.finishPlay()
        }
    }

    /**
     * 点击播放：切换剧集或继续当前播放，并更新标题
     */
    private fun playClick(id: Int, index: Int, title: String, view: View, detail: TvDetailBean?, tabIndex: Int) {
        tvDetail = detail

        // Example: the URL is set, selectedIndex is 2, index 2 is clicked and refreshNeeded is
        // false; with paidFlag set, the URL is refetched without stopping, otherwise the video is
        // just shown again. Any other case stops playback and refetches.
        if (binding.videoPlayer.url.isNotEmpty() && selectedIndex == index && !refreshNeeded) {
            selectedIndex = index
            if (paidFlag) {
                loadPlayUrl(false)
                paidFlag = false
            } else {
                switchToVideo()
            }
        } else {
            selectedIndex = index
            refreshNeeded = false
            loadPlayUrl(true)
        }

        if (!detail?.episodeList.isNullOrEmpty()) {
            // The episode number comes from episodeView.index and not from index; tab 0 gives 第1集.
            val tab = episodeHolder?.episodeView?.index ?: 0
            titleHolder?.updateEpisodeText(tab)
            binding.videoPlayer.controllerView.setTitle("$title 第${tab + 1}集")
        } else {
            binding.videoPlayer.controllerView.setTitle(title)
        }
    }

    /**
     * 监听 ViewModel 中的全量数据块
     */
    private fun observeData() {
        observeNonNull(this, viewModel.currentEpisodeId) { epId ->
            // The number shown is the episode's place in the list; epId is the server's id.
            val number = tvDetail?.episodeList?.indexOfFirst { it.episodeId == epId } ?: -1
            binding.videoPlayer.controllerView.setTitle((tvDetail?.title ?: "") + if (number < 0) "" else " 第${number + 1}集")
        }

        observeNonNull(this, viewModel.blocks) { detail ->
            if (detail.isNotEmpty()) {
                // Only the first block's tvDetailBean is read as the page's detail.
                tvDetail = detail[0].tvDetailBean

                if (tvDetail != null) {
                    if (!TextUtils.isEmpty(tvDetail?.coverImg)) {
                        binding.imageBg.loadRoundedImage(tvDetail?.coverImg ?: "")
                    }

                    if (binding.rvContent.visibility == View.VISIBLE) {
                        binding.rvContent.show()
                        binding.maskFl.show()
                        binding.brandIv.show()
                    }

                    if (detail.size > 2) {
                        // With at least 3 blocks, maskPosition is 2 when block 1 is type 102 and
                        // block 2 is type 103, and 1 otherwise; with 2 or fewer blocks it keeps
                        // its previous value.
                        maskPosition = if (detail[1].showType == 102 && detail[2].showType == 103) 2 else 1
                    }
                    blockAdapter.setData(detail)
                    blockAdapter.notifyDataChanged()
                    // After new data, focus goes to the play control, the list scrolls to the top
                    // and the controller's episodes are cleared; getEpisodes then reads them from
                    // viewModel again.
                    titleHolder?.requestPlayFocus()
                    binding.rvContent.scrollToPosition(0)
                    binding.videoPlayer.controllerView.clearEpisodes()
                } else {
                    // A null detail hides the list and both overlays.
                    binding.maskFl.makeInvisible()
                    binding.brandIv.makeInvisible()
                    binding.rvContent.makeInvisible()
                }
            }
        }
        observeNonNull(this, viewModel.albumDetail) { detail ->
            val currentTv = tvDetail ?: TvDetailBean()
            val vipVm = ViewModelProvider(this).get(VipViewModel::class.java)
            val retryCallback = {
                onVipStateChanged(ViewModelProvider(this).get(VipViewModel::class.java))
            }
            // Each albumDetail emission builds a new AlbumBuyDialog; the retry callback looks up
            // VipViewModel again when it runs.
            albumDialog = AlbumBuyDialog(this, currentTv, detail, vipVm, retryCallback)
            albumDialog?.show()
        }
        // Every code ends in switchToContent, except 5003 for a user who is not logged in, which
        // returns right after routing to login.
        observeNonNull(this, viewModel.errorCode) { errorCode ->
            when (errorCode) {
                "5000", "5001" -> "影片存在问题，请联系客服".showLongToast()
                "5002" -> if (!UserState.isLoggedIn()) RouterHelper.route(this@PlayDetailActivity3, "ixvavel://login") else RouterHelper.route(this@PlayDetailActivity3, "ixvavel://vip")
                "5003" -> if (!UserState.isLoggedIn()) {
                    RouterHelper.route(this@PlayDetailActivity3, "ixvavel://login")
                    return@observeNonNull
                } else singleBuyClick(tvDetail ?: TvDetailBean())
                "5004" -> if (!UserState.isLoggedIn()) RouterHelper.route(this@PlayDetailActivity3, "ixvavel://login") else albumBuyClick(tvDetail ?: TvDetailBean())
                else -> "播放地址逃跑啦，请退出重试".showLongToast()
            }
            switchToContent()
        }

        // 设置播放地址，首次播放时恢复上次的播放进度
        observeNonNull(this, viewModel.selectedPath) { path ->
            binding.videoPlayer.url = path.url

            // Runs only on the first path, because showMask is cleared just below.
            if (showMask && tvDetail?.lastRecords != null) {
                if (tvDetail?.lastRecords?.episodeId == selectedIndex) {
                    binding.videoPlayer.setPlayPosition(tvDetail?.lastRecords?.endTime ?: 0)
                }
            }

            showMask = false
            binding.videoPlayer.controllerView.setDpiText(path.name)

            // 延迟切换到全屏播放
            binding.videoPlayer.postDelayed({ switchToVideo() }, 100)

            // Tracking params are set after the URL, so they carry the dpi of the path now
            // playing.
            sendLanvoTix(path.dpi)
        }

        observeNonNull(this, viewModel.playPathData) { data ->
            tryPlay = data.isTry ?: false
            payType = data.payType ?: 0

            // 设置试看信息
            binding.videoPlayer.setTryTime(data.tryTime ?: 600)
            binding.videoPlayer.setTryPlay(tryPlay)
            binding.videoPlayer.controllerView.setTry(tryPlay)

            binding.videoPlayer.controllerView.setDurationTime(data.viewingTime ?: 0)
            binding.videoPlayer.controllerView.refreshTryView()
        }

        observeNonNull(this, viewModel.episodesVisible) { show ->
            binding.videoPlayer.controllerView.setEpisodeVisible(show)
        }
    }

    /**
     * 单片购买弹窗
     */
    private fun singleBuyClick(detail: TvDetailBean) {
        if (UserState.isLoggedIn()) {
            // The dialog is built once per title and reused, so later calls for the same title
            // show it with the detail given on the first call.
            if (buyDialog == null) {
                val vipVm = ViewModelProvider(this).get(VipViewModel::class.java)
                buyDialog = SingleBuyDialog(this, detail, vipVm) {
                    onVipStateChanged(vipVm)
                }
            }
            buyDialog?.show()
        } else {
            RouterHelper.route(this, "ixvavel://login")
        }
    }

    /**
     * 处理第三方支付流程及结果
     */
    fun startPay(bean: CreateOrderBean) {
        // A VIP pays payFee and anyone else pays originFee; a null fee becomes "0".
        val fee = if (UserState.isVip()) (tvDetail?.payFee ?: 0).toString() else (tvDetail?.originFee ?: 0).toString()
        val isAlbum = tvDetail?.feeMode == 3
        // For feeMode 3 the subject is the album name from albumDetail, otherwise the title; null
        // names become "".
        val title = if (isAlbum) viewModel.albumDetail.value?.name?:"" else tvDetail?.title?:""

        val builder = PayRequest.Builder()
            .returnUrl(tvDetail?.tvId?.toString())
            .orderId(bean.tradeNo)
            .notifyUrl(tvDetail?.payDesc?:"")
            .subject(title)
            .body(fee)
            .signature(Gson().toJson(VipActivity.PropertyBean(bean.returnUrl)))
            .callback { result, desc ->
                if (result == -1) {
                    // A result of -1 is handled as success: the detail reloads, paidFlag is set
                    // and both dialogs close. Other results show desc. Progress is hidden in both
                    // cases.
                    loadDetail(); paidFlag = true; buyDialog?.dismiss(); albumDialog?.dismiss()
                } else { desc.showLongToast() }
                hideProgress()
            }

        JumpBridgeContext.getInstance().payRouter(this, builder.build())
        // The progress shown here stays up until the pay callback hides it.
        showProgress()
    }

    override fun onResume() {
        super.onResume()
        // The viewing-time check (PlayDetailViewModel.playEpisode) counts the session from here.
        viewModel.requestTime = System.currentTimeMillis()
        if (resumeNeeded) binding.videoPlayer.start()
        // State 7 with feeMode 1 refetches only for a VIP; other modes refetch only when paidFlag
        // is set; anything else stops playback and returns to the list.
        if (binding.videoPlayer.currentPlayState == 7) {
            if (tvDetail?.feeMode == 1) {
                if (UserState.isVip()) loadPlayUrl(false)
                else { binding.videoPlayer.stopPlayback(); switchToContent() }
            } else if (paidFlag) {
                loadPlayUrl(false)
            } else {
                binding.videoPlayer.stopPlayback()
                switchToContent()
            }
        } else if (paidFlag && resumeNeeded) {
            loadPlayUrl(false)
        }
    }

    override fun onRetry() {
        // Clears the error view and shows progress before reloading the same tvId.
        hideErrorView()
        showProgress()
        loadDetail()
    }

    private fun loadDetail() {
        // The focused view is captured before each reload starts.
        focusedView = window.decorView.findFocus()
        viewModel.loadTvDetailBlocks(tvId)
    }

    private fun loadPlayUrl(needResume: Boolean) {
        // With false, the current playback keeps running until the new path replaces the URL.
        if (needResume) binding.videoPlayer.stopPlayback()
        viewModel.playEpisode(selectedIndex)
    }

    private fun albumBuyClick(bean: TvDetailBean) {
        // The album flow continues in the albumDetail observer, which builds the buy dialog.
        if (UserState.isLoggedIn()) viewModel.loadAlbum()
        else RouterHelper.route(this, "ixvavel://login")
    }

    // 上报当前播放的埋点参数
    private fun sendLanvoTix(dpiStr: String?) {
        (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).params = BuriedPointEventImpl.PlayParams(
            tvId, selectedIndex, dpiStr,
            VideoDetailHolder.PositionCallable(binding.videoPlayer.videoView)
        )
    }

    /**
     * The base teardown runs first; the tracking duration then uses currentPosition, or
     * destroyTime when the position is 0, and the player is released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).params?.endTime = null
        (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).duration =
            if (binding.videoPlayer.currentPosition == 0L) binding.videoPlayer.destroyTime else binding.videoPlayer.currentPosition
        binding.videoPlayer.release()
    }

    // 购买弹窗回调：已购买则重新取播放地址，否则按播放状态恢复
    private fun onVipStateChanged(vipVm: VipViewModel) {
        if (vipVm.payResultLiveData.value == true) {
            loadPlayUrl(false)
        } else if (binding.videoPlayer.currentPlayState == 7) {
            // If paidFlag is set in this state, nothing is done here.
            if (!paidFlag) {
                binding.videoPlayer.stopPlayback()
                switchToContent()
            }
        } else if (resumeNeeded) {
            binding.videoPlayer.start()
        }
    }

    /**
     * Supplies the default network error subtitle from ResourceUtils.
     */
    override fun getNetErrorSubTitle(): String {
        return ResourceUtils.getDefErrorNetSubTitle()
    }
}
