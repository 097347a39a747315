/*
 * Wraps a player view with a loading overlay and a controller overlay, fetches play URLs for a
 * show id and episode, and routes to login or purchase screens when playback needs payment.
 * playEpisode is the entry point: it checks the play permission and reuses the current episode
 * when possible. Otherwise loadPlayUrl collects a RemoteData flow in the owner's lifecycleScope
 * and sets up trial time, the quality list and the first URL. Player state changes drive the
 * overlay and completion callbacks, while PlayWatchdog re-checks permission every 6000 ms once
 * playback starts. The lifecycle property must be set first, because loadPlayUrl returns early
 * without an owner.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewVideoViewBinding
import com.ixvavel.movie.mi.datasource.bean.PathBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.datasource.requestbean.PlayUrlBean
import com.ixvavel.movie.mi.model.video.adapter.VideoDetailHolder
import com.ixvavel.movie.mi.model.video.view.ControllerView
import com.ixvavel.playercore.utils.VideoBuilder
import com.ixvavel.playercore.utils.VideoViewManager
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.NotificationDialog
import app.util.ErrorLog
import app.util.loadImageResource
import app.util.gone
import app.util.toColor
import app.util.toast
import app.util.visible
import func.Func0R
import func.Func1R
import java.lang.ref.SoftReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import result.ApiResult
import app.core.PlaybackTracker as BuriedPointEventImpl
import app.core.PendingTaskStore as PlayPermission
import app.core.RouterHelper
import app.core.UserState as UserManager
import kotlin.jvm.JvmOverloads

/**
 * Hilt injects remoteData through the generated Hilt_VideoView base, and the JvmOverloads
 * constructors let both XML inflation and code create the view.
 */
@AndroidEntryPoint
class VideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleInt: Int = 0,
) :
    Hilt_VideoView(context, attributeSet, styleInt) {
    /**
     * Holds the view that had focus before enterController, so that exitController can hand focus
     * back; it stays null until enterController is first called.
     */
    var preFocusView: View? = null
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child during
     * construction.
     */
    private val binding: ViewVideoViewBinding =
        ViewVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Added to the player container in init before loadingView, so the loading overlay is drawn
     * above it.
     */
    private val controllerView: ControllerView =
        ControllerView(binding.root.context)
    /**
     * The detail passed to the last playEpisode that got past the same-episode check; episode
     * clicks reuse its title.
     */
    private var tvDetail: TvDetailBean? = null

    /**
     * Together with episodeIndex this identifies the current content; 0 and 0 mean unset, and both
     * playEpisode and loadPlayUrl refuse that pair.
     */
    private var tvId = 0
    private var episodeIndex = 0
    /**
     * Inflated without a parent; its layout params come from the addView call in init.
     */
    private val loadingView: View = LayoutInflater.from(binding.root.context)
        .inflate(R.layout.dialog_loading, null)
    /**
     * The play list from the last successful response, which the controller reads through
     * getPlayList.
     */
    private var paths: List<PathBean>? = null
    /**
     * Each non-null assignment calls observeLifecycle, which registers lifecycle and user-info
     * observers on that owner.
     */
    var lifecycle: LifecycleOwner? = null
        set(value) {
            field = value
            if (value == null) return
            observeLifecycle(value)
        }
    /**
     * Set to -1 until a response arrives, then to 1 for trial or 0 otherwise. playEpisode resets
     * it after loadPlayUrl only launches the flow, so the reset happens before the response
     * handler reads it.
     */
    private var tryFlag: Int = -1

    @Inject
    lateinit var remoteData: RemoteData
    /**
     * Lazy, so the dialog is built only on the first permission denial.
     */
    private val notificationDialog by lazy { NotificationDialog(context, true, null) }
    /**
     * The flow collection from the last loadPlayUrl, which is cancelled before a new episode loads
     * and on destroy or detach.
     */
    private var playJob: Job? = null
    /**
     * Set when a login triggers a refetch, so onResume skips completedFun; each loadPlayUrl clears
     * it.
     */
    private var completedFlag = false
    /**
     * A single watchdog instance, so that removeCallbacks can drop any pending post before a new
     * one.
     */
    private val checkRunnable = PlayWatchdog(this)
    /**
     * The default handler for pay types. setFunc1R replaces it, and the error codes in loadPlayUrl
     * call whatever is current.
     */
    private var centerFun: Func1R<Int, Unit> =
        Func1R<Int, Unit> { payType -> handlePayResult(context, payType) }
    var completedFun: Func0R<Unit>? = null
    /**
     * Passed to PlayPermission.check and reset on each playEpisode call.
     */
    private var startTimeMillis: Long = 0
    var videoStopFun: Func0R<Unit>? = null
    /**
     * The setter forwards the callback to the controller; this view calls it with true in
     * showVideoStop and with false in stopPlayback.
     */
    var playStateFun: Func1R<Boolean, Unit>? = null
        set(value) {
            field = value
            controllerView.setPlayStateFun(value)
        }

    init {
        controllerView.attachVideoView(binding.videoView)
        binding.videoView.playerContainer.setBackgroundColor(R.color.black.toColor())
        binding.videoView.playerContainer.addView(
            controllerView, FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        binding.videoView.playerContainer.addView(
            loadingView,
            FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        // The loading image id comes from the base module's resources; the safe call skips the
        // image if the layout lacks that view.
        loadingView.findViewById<ImageView>(com.ixvavel.base.R.id.loadingIv)?.loadImageResource(R.drawable.loading)
        // The controller stays hidden until enterController shows it.
        controllerView.gone()
        controllerView.setControllerListener(object : ControllerView.ControllerListener {
            override fun getPlayList(): List<PathBean>? {
                return paths
            }

            // The URL is always switched, but reporting and start happen only while the owner is
            // at least RESUMED, so with no owner the new path is never started.
            override fun playPath(data: PathBean?) {
                binding.videoView.setUrl(data?.url)
                if (lifecycle?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                    reportDpiFor(data?.dpi ?: "")
                    binding.videoView.startPlay()
                }
            }

            override fun controllerVisible(visible: Boolean) {
                // A true argument closes the controller and exits full screen; false is ignored.
                if (visible) {
                    exitController()
                }
            }
        })
        controllerView.setCenterListener(this.centerFun)

        controllerView.setupViews()
        // An episode click replays the same tvId with the chosen index and the stored detail, and
        // its stop callback pauses playback.
        controllerView.setEpisodeClick { index: Int ->
            playEpisode(
                tvId,
                index,
                tvDetail?.title ?: "",
                tvDetail,
                videoStopFun = Func0R<Unit> { stopPlayback() }
            )
        }
        this.startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Pay type 2 routes to the product page with the current tvId, and 1 routes to the VIP page,
     * both after sending logged-out users to login. Any other value, null included, logs an error
     * and opens the VIP page without a login check.
     */
    private fun handlePayResult(context: Context, payType: Int?) {
        if (payType == 2) {
            if (!UserManager.isLogin()) {
                RouterHelper.route(context, "ixvavel://login")
                return
            }
            RouterHelper.route(context, "ixvavel://product", mapOf("tvId" to tvId.toString()))
        } else if (payType == 1) {
            if (!UserManager.isLogin()) {
                RouterHelper.route(context, "ixvavel://login")
                return
            }
            RouterHelper.route(context, "ixvavel://vip")
        } else {
            ErrorLog.logErr("支付方式错误")
            RouterHelper.route(context, "ixvavel://vip")
        }
    }

    /**
     * A click on the player toggles full screen; it does not pause or resume playback.
     */
    private fun togglePlayPause(v: View) {
        if (binding.videoView.isFullScreen()) {
            binding.videoView.stopFullScreen()
        } else {
            binding.videoView.startFullScreen()
        }
    }

    /**
     * Handles player state codes, named by their log tags. Preparing and prepared show the
     * overlay, and prepared also starts playback. Playing and buffering-while-playing hide it,
     * buffering-while-paused shows it, and paused and start-abort only log.
     */
    private fun onPlayStateChanged(state: Int) {
        when (state) {
            1 -> {
                ErrorLog.loge("mainActivity  state_preparing")
                loadingView.visible()
            }

            2 -> {
                ErrorLog.loge("mainActivity  state_prepared")
                binding.videoView.startPlay()
                loadingView.visible()
            }

            3 -> {
                ErrorLog.loge("mainActivity  state_playing")
                loadingView.gone()
            }

            4 -> {
                ErrorLog.loge("mainActivity  state_paused")
            }

            5 -> {
                ErrorLog.loge("mainActivity  state_buffering_playing")
                loadingView.gone()
            }

            6 -> {
                ErrorLog.loge("mainActivity  state_buffering_paused")
                loadingView.visible()
            }

            7 -> {
                ErrorLog.loge("mainActivity  state_completed")
                // When a trial ends, the controller closes and the center listener gets the
                // controller's pay type; with the default handler, pay type 1 opens login or VIP.
                if (tryFlag == 1) {
                    controllerView.controllerListener?.controllerVisible(true)
                    controllerView.centerListener?.call(controllerView.getPayType())
                } else {
                    completedFun?.call()
                }
            }

            8 -> {
                ErrorLog.loge("mainActivity  state_start_abort")
            }

            else -> {
                ErrorLog.logErr("mainActivity   default error = " + state)
            }
        }
    }


    /**
     * For example, if episode 2 of show 5 is current and playEpisode(5, 2, ...) comes without
     * refresh, a completed player is replayed; otherwise showVideoStop resumes it and restarts the
     * watchdog, and no request is made.
     */
    fun playEpisode(
        playId: Int,
        episode: Int,
        title: String,
        bean: TvDetailBean? = null,
        tryTime: Int = 0,
        refresh: Boolean = false,
        onCustomView: (() -> Unit)? = null,
        videoStopFun: Func0R<Unit>?
    ) {
        // Rejects the unset pair 0 and 0 with a toast and the stop callback before anything else
        // runs.
        if (playId == 0 && episode == 0) {
            "播放内容配置错误，请退出重试".toast()
            videoStopFun?.call()
            return
        }
        this.startTimeMillis = System.currentTimeMillis()
        // A denial shows the permission dialog and calls the stop callback.
        if (!this.hasPermission()) {
            videoStopFun?.call()
            return
        }//有播放权限才能执行后面逻辑

        //同一剧集且不强制刷新时，不重新请求数据，仅恢复播放
        if (tvId == playId && episodeIndex == episode) {
            if (!refresh) {
                if (binding.videoView.getCurrentPlayState() == 7) {
                    binding.videoView.replay(true)
                    return
                }
                showVideoStop()
                onCustomView?.invoke()
                return
            }
        }
        this.tvDetail = bean
        controllerView.data = bean ?: TvDetailBean(title = title, tvId = playId)
        // Stops the current playback record before the content switches.
        if (binding.videoView.isPlaying()) {
            VideoViewManager.getConfig().mLanvoTixEvent.stopRecord(null)
        }
        if (tvId == playId && episodeIndex == episode && !refresh) {
            binding.videoView.startPlay()
            return
        }
        // Stored before loadPlayUrl, because that method builds its request from these fields.
        tvId = playId
        episodeIndex = episode
        // Cancelling the previous collection keeps a late response for the old episode from
        // overwriting the new one.
        if (playJob?.isActive == true) {
            playJob?.cancel()
        }
        // Halts the current stream so the old episode does not keep playing while the new URL
        // loads.
        binding.videoView.pause()
        binding.videoView.stop()
        loadingView.visible()
        loadPlayUrl(tryTime, onCustomView)
        tryFlag = -1
    }


    /**
     * Called on every attach; turns off system bars in full screen and wires clicks and state
     * changes.
     */
    fun registerListeners() {
        binding.videoView.setShowSystemBarFullScreen(false)
        binding.videoView.setOnClickListener(this::togglePlayPause)
        binding.videoView.addOnStateChangeListener(this::onPlayStateChanged)
    }

    fun observeLifecycle(c: LifecycleOwner) {
        c.lifecycle.addObserver(object : LifecycleObserver {
            // Records whether the player was running at pause, so onResume restarts only in that
            // case.
            private var isPlaying: Boolean = false

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).getPlayRecord()
                    ?.setPositionCallable(null)
                (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).setEndPosition(
                    if (binding.videoView.getCurrentPosition() == 0L) binding.videoView.getDestroyTime() else binding.videoView.getCurrentPosition()
                )
                c.lifecycle.removeObserver(this)
                binding.videoView.release()
                if (playJob?.isActive == true) {
                    playJob?.cancel()
                }
                c.lifecycle.removeObserver(this)
                binding.videoView.removeCallbacks(checkRunnable)
                ErrorLog.loge(msg = "onDestroy")
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // Captured before pause, because pausing would make isPlaying false.
                isPlaying = binding.videoView.isPlaying()
                binding.videoView.pause()
                ErrorLog.loge(msg = "onPause")
                VideoViewManager.getConfig().mLanvoTixEvent.stopRecord(null)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // A completed episode fires completedFun on resume unless a login refetch has set
                // completedFlag.
                if (binding.videoView.getCurrentPlayState() == 7) {
                    if (!completedFlag) {
                        completedFun?.call()
                    }
                } else if (isPlaying) {
                    binding.videoView.startPlay()
                }
                ErrorLog.loge(msg = "onResume")
            }
        })
        UserManager.userInfoLiveData().observe(c) { it ->
            ErrorLog.loge(msg = "VideoView 用户信息刷新")
            when {
                // A login while in trial refetches to lift the trial, and a logout while in full
                // play refetches to restore it; any other combination does nothing.
                UserManager.isLogin() && controllerView.isTrying() -> {
                    //已登录但当前仍为试看，重新请求播放地址
                    loadPlayUrl()
                    completedFlag = true
                }

                !UserManager.isLogin() && !controllerView.isTrying() -> {
                    loadPlayUrl()
                }

                else -> return@observe
            }
        }
    }

    /**
     * Pauses without resetting, cancels the watchdog, ends the playback record and reports false
     * to playStateFun.
     */
    fun stopPlayback() {
        binding.videoView.pause()
        binding.videoView.removeCallbacks(checkRunnable)
        VideoViewManager.getConfig().mLanvoTixEvent.stopRecord(null)
        playStateFun?.call(false)
    }

    /**
     * Called on detach; cancels the watchdog and the fetch, then resets and releases the player.
     */
    fun releasePlayer() {
        binding.videoView.removeCallbacks(checkRunnable)
        playJob?.cancel()
        binding.videoView.reset()
        binding.videoView.release()
    }

    fun stopAndReset() {
        binding.videoView.stop()
        binding.videoView.resetPlayState()
    }

    /**
     * Starts playback, restarts the watchdog from now and reports true to playStateFun.
     */
    fun showVideoStop() {
        binding.videoView.startPlay()
        binding.videoView.removeCallbacks(checkRunnable)
        binding.videoView.post(checkRunnable)
        playStateFun?.call(true)
    }

    /**
     * 显示控制栏并获取焦点
     */
    fun enterController(focusView: View) {
        binding.videoView.startFullScreen()
        binding.videoView.startFullScreen()
        // Stored so that exitController can restore focus to it.
        preFocusView = focusView
        controllerView.visible()
        controllerView.onShow()
        controllerView.requestFocus()
    }

    /**
     * Leaves full screen, hides the controller and refocuses preFocusView if one was set.
     */
    fun exitController() {
        binding.videoView.stopFullScreen()
        controllerView.gone()
        preFocusView?.requestFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    fun getFunc1R(): Func1R<Int, Unit> {
        return centerFun
    }

    /**
     * Keeps the controller's center listener in step with centerFun, which loadPlayUrl's error
     * codes also call.
     */
    fun setFunc1R(value: Func1R<Int, Unit>) {
        this@VideoView.centerFun = value
        controllerView.setCenterListener(value)
    }

    fun isPlaying(): Boolean {
        return binding.videoView.isPlaying()
    }

    fun getTryFlag(): Int {
        return tryFlag
    }

    fun pausePlayer() {
        binding.videoView.replay(true)
    }

    /**
     * The check returns a pair of an allow flag and a message; when denied, the message goes into
     * the dialog.
     */
    private fun hasPermission(): Boolean {
        val permission = PlayPermission.check(this.startTimeMillis)
        if (!permission.first) {
            notificationDialog.setMessage(permission.second)
            notificationDialog.show()
        }
        return permission.first
    }

    /**
     * Ends the previous playback record and starts one for the current ids and quality, with a
     * callable that reads positions from the player.
     */
    private fun reportDpiFor(dpi: String?) {
        (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).endRecord(null)
        (VideoViewManager.getConfig().mLanvoTixEvent as BuriedPointEventImpl).setPlayRecord(
            BuriedPointEventImpl.PlayParams(
                this.tvId,
                this.episodeIndex,
                dpi,
                VideoDetailHolder.PositionCallable(binding.videoView)
            )
        )
    }

    fun loadPlayUrl(
        tryTime: Int = 0,
        onCustomView: (() -> Unit)? = null
    ) {
        // Does nothing for the unset pair or without an owner, since the flow needs that owner's
        // lifecycleScope and ends with it.
        if (tvId == 0 && episodeIndex == 0) return
        val l = lifecycle ?: return
        completedFlag = false
        val bean = PlayUrlBean(tvId, episodeIndex)
        playJob = remoteData.invoke {
            getPlayUrl(bean)
        }.onEach { b ->
            when (b) {
                is ApiResult.Success -> {

                    // The trial time arrives in seconds and falls back to 10, so a missing value
                    // gives 10000 ms.
                    binding.videoView.setTryTime(
                        (b.data()?.data?.tryTime ?: 10) * 1000
                    )
                    binding.videoView.setTryPlay(
                        b.data()?.data?.isTry ?: false
                    )
                    // Any value other than -1 means trial state is already known, as in a login
                    // refetch. If the trial state is unchanged, the response is ignored; otherwise
                    // the player pauses first.
                    if (getTryFlag() != -1) {
                        // 试看状态未变化时不重新加载
                        if (controllerView.isTrying() == (b.data()?.data?.isTry == true)) {
                            return@onEach
                        }
                        binding.videoView.pause()
                    }
                    controllerView.setTry(
                        b.data()?.data?.isTry ?: false
                    )
                    controllerView.setDurationTime(
                        b.data()?.data?.viewingTime ?: 0
                    )
                    setTry(if (controllerView.isTrying()) 1 else 0)
                    controllerView.setPayType(
                        b.data()?.data?.payType ?: 0
                    )
                    paths = b.data()?.data?.plays
                    controllerView.refreshDpiList()
                    // The first path is the default. For a list of two entries, the first one is
                    // reported, labelled, loaded and marked selected, and an empty or null list
                    // leaves the player unchanged.
                    paths?.takeIf { it.isNotEmpty() }?.let {
                        reportDpiFor(it[0].dpi)
                        controllerView.setDpiText(it[0].name)
                        binding.videoView.setUrl(it[0].url)
                        // tryTime is in seconds, so 30 makes the player skip to 30000 ms when it
                        // starts.
                        if (tryTime > 0) {
                            val videoBuilder =
                                VideoBuilder.newBuilder().skipPositionWhenPlay(tryTime * 1000)
                                    .build()
                            binding.videoView.setVideoBuilder(videoBuilder)
                        }
                        it[0].setSelected(true)
                        // Starts only while RESUMED, then posts the watchdog; otherwise the URL
                        // waits.
                        if (l.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            binding.videoView.startPlay()
                            binding.videoView.removeCallbacks(checkRunnable)
                            binding.videoView.post(checkRunnable)
                        }
                    }
                    onCustomView?.invoke()
                }

                is ApiResult.Error -> {
                    // Codes 5002, 5003 and 5004 call the center handler with 1, 2 and 3; with the
                    // default handler, 3 logs an error and opens the VIP page.
                    when (b.code()) {
                        "5000", "5001" -> {
                            "影片存在问题，请联系客服".toast()
                        }

                        "5002" -> {
                            getFunc1R().call(1)
                        }

                        "5003" -> {
                            getFunc1R().call(2)
                        }

                        "5004" -> {
                            getFunc1R().call(3)
                        }

                        else -> {
                            (b.data()?.msg ?: "播放地址逃跑啦，请退出重试").toast()
                        }
                    }
                    loadingView.gone()
                    // Because of -1, the next playEpisode for the same show and episode does not
                    // match the current ids and fetches again.
                    tvId = -1
                }

                else -> {}
            }
        }.launchIn(l.lifecycleScope)
    }

    fun setTitle(s: String) {
        controllerView.setTitle(s)
    }

    // The setter forms and the names PlayDetailActivity2 calls
    @JvmName("bindLifecycle")
    fun setLifecycle(owner: LifecycleOwner?) {
        lifecycle = owner
    }

    /**
     * JvmName avoids a JVM clash with the setter generated for completedFun; Kotlin callers still
     * see setCompletedFun.
     */
    @JvmName("bindCompletedFun")
    fun setCompletedFun(function: Func0R<Unit>?) {
        completedFun = function
    }

    fun hideLoading() {
        loadingView.gone()
    }

    /** Closes the controller, whose trial tip asked for the purchase. */
    fun hidePayTip() {
        exitController()
    }

    /** Leaves the player: playback stops and the controller closes. */
    fun exitPlay() {
        stopPlayback()
        exitController()
    }

    /**
     * 1 marks trial and 0 full play; loadPlayUrl compares against -1 to spot a first response.
     */
    fun setTry(i: Int) {
        tryFlag = i
    }


    /**
     * 定时校验播放权限，无权限时停止播放
     */
    class PlayWatchdog(view: VideoView) : Runnable {
        /**
         * A soft reference keeps the posted runnable from strongly holding the view while it waits
         * in the queue.
         */
        val viewRef: SoftReference<VideoView> = SoftReference(view)
        override fun run() {
            // On denial it pauses, hides the controller, leaves full screen and calls videoStopFun
            // without reposting, so the checks stop until playback is posted again.
            viewRef.get()?.let { view ->
                if (!view.hasPermission()) {
                    view.binding.videoView.pause()
                    view.controllerView.gone()
                    view.binding.videoView.stopFullScreen()
                    view.videoStopFun?.call()
                } else {
                    // Removing before reposting keeps at most one pending copy in the queue.
                    view.binding.videoView.removeCallbacks(this)
                    view.binding.videoView.postDelayed(this, 6000)
                }
            }
        }

    }
}
