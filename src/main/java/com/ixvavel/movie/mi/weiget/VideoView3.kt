/*
 * Wraps a player view in a frame, stacks a controller overlay and a loading overlay above it, and
 * forwards playback calls to the wrapped player. Player events keep the controller's loading flag,
 * play state, maximum and progress in step. The numbered state listener shows or hides the loading
 * overlay, starts a once-per-second progress refresh when playing begins, and runs completedFun on
 * completion. Assigning a LifecycleOwner attaches an observer for pause, resume and destroy; on
 * destroy it records the watched duration on the configured PlaybackTracker and cancels the
 * refresh.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.callback.ActionCallback
import com.ixvavel.base.R
import com.ixvavel.movie.mi.model.video.view.videocontro.ControllerView3
import com.ixvavel.playercore.YstVideoView
import com.ixvavel.playercore.utils.VideoBuilder
import com.ixvavel.playercore.utils.VideoViewManager
import player.VideoPlayer
import h4.VideoParams
import java.lang.ref.SoftReference
import app.core.PlaybackTracker
import app.core.params
import r6.PlayerEventListener
import app.util.Logger
import app.util.makeInvisible
import app.util.setImageResource
import app.util.show
import z4.PlayerConfig

class VideoView3 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    styleInt: Int = 0,
) : FrameLayout(context, attributeSet, styleInt), VideoPlayer {

    /**
     * Each non-null assignment adds a fresh observer through observeLifecycle, while null only
     * clears the field.
     */
    var lifecycle: LifecycleOwner? = null
        set(value) {
            field = value
            value?.observeLifecycle()
        }
    /**
     * The setter removes and re-adds both overlays in the same order the init block uses, so the
     * loading view stays the topmost child.
     */
    var completedFun: ActionCallback<Unit>? = null
        set(value) {
            removeView(loadingView)
            removeView(controllerView)
            field = value
            addView(controllerView, ViewGroup.LayoutParams(-1, -1))
            addView(loadingView, ViewGroup.LayoutParams(-1, -1))
        }

    private val refreshTask: RefreshTask = RefreshTask(this)

    val videoView: YstVideoView<PlayerConfig> =
        YstVideoView(context)

    /**
     * Inflated without a parent; the init block adds it as the last child and sets its image.
     */
    private val loadingView: View = LayoutInflater.from(context).inflate(
        R.layout.dialog_loading,
        null
    )
    var controllerView: ControllerView3 = ControllerView3(context)
    var url: String = ""
        /**
         * JvmName keeps this setter from clashing on the JVM with the setUrl(String?) method
         * below, which has the same signature.
         */
        @JvmName("putUrl") set(value) { field = value; videoView.setUrl(value) }


    init {
        controllerView.bindVideoListener(this)
        // Add order sets drawing order: video at the bottom, controller over it and loading view
        // on top.
        addView(videoView, ViewGroup.LayoutParams(-1, -1))
        addView(controllerView, ViewGroup.LayoutParams(-1, -1))
        addView(loadingView, ViewGroup.LayoutParams(-1, -1))
        setImageResource(loadingView.findViewById<ImageView>(R.id.loadingIv), R.drawable.loading)
        videoView.setVideoViewListener(object : PlayerEventListener {
            override fun onPlayStart() {
                controllerView.setLoading(false)
                controllerView.updatePlayState()
            }

            override fun onPlayResumed() {
                controllerView.setLoading(false)
                controllerView.updatePlayState()
                controllerView.resetHideTimer()
            }

            override fun onStopped() {
                controllerView.setLoading(false)
            }

            // Duration is read here, once the player reports prepared, and becomes the
            // controller's maximum.
            override fun onPrepared() {
                controllerView.setLoading(false)
                controllerView.setMaxValue(videoView.duration)
                controllerView.updatePlayState()
                controllerView.resetHideTimer()
            }

            // The current playback position is passed to updateProgress as the progress value,
            // alongside the full duration.
            override fun onBufferingUpdate(percent: Int) {
                controllerView.setLoading(false)
                controllerView.updateProgress(
                    duration,
                    videoView.currentPosition,
                    false
                )
            }

            override fun onBufferEnd() {
                controllerView.setLoading(false)
            }

            override fun onBufferStart() {
                controllerView.setLoading(true)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                controllerView.setLoading(false)
            }

        })
        // States are matched by number, and each branch's log text names its state. The loading
        // view is shown for preparing, prepared and buffering-while-paused, and hidden for playing
        // and buffering-while-playing.
        videoView.addOnStateChangeListener {
            when (it) {
                // 播放开始
                1 -> {
                    Logger.debug("mainActivity  state_preparing")
                    loadingView.show()
                }

                2 -> {
                    Logger.debug("mainActivity  state_prepared")
                    loadingView.show()
                }

                3 -> {
                    Logger.debug("mainActivity  state_playing duration = ${videoView.duration}")
                    loadingView.makeInvisible()
                    // Starts the refresh chain, which ends by itself once isPlaying turns false
                    // and is started again here on the next playing state.
                    videoView.post(refreshTask)
                }

                4 -> {
                    Logger.debug("mainActivity  state_paused")
                }

                5 -> {
                    Logger.debug("mainActivity  state_buffering_playing")
                    loadingView.makeInvisible()
                }

                6 -> {
                    Logger.debug("mainActivity  state_buffering_paused")
                    loadingView.show()
                }

                // 播放停止
                7 -> {
                    Logger.debug("mainActivity  state_completed")
                    // With no callback set, completion only logs.
                    completedFun?.call()
                }

                8 -> {
                    Logger.debug("mainActivity  state_start_abort")
                }

                else -> Logger.error("mainActivity   default error = $it")
            }
        }
    }


    /**
     * Logs the stack trace on every call, so the caller of each reset shows up in the log.
     */
    fun reset() {
        videoView.stop()
        videoView.R()
        Logger.logStackTrace()
    }

    /**
     * A null url is ignored and the previous one stays. The property assignment also hands the url
     * to the player through the putUrl setter.
     */
    fun setUrl(url: String?) {
        if (url != null) {
            this.videoView.setUrl(url)
            this.url = url
        }
    }


    /**
     * Inside this extension, lifecycle resolves to the owner's Lifecycle rather than this view's
     * property, because the extension receiver wins. The observer uses this@observeLifecycle
     * because its own this is the observer.
     */
    private fun LifecycleOwner.observeLifecycle() {
        lifecycle.addObserver(object : LifecycleObserver {
            // Set at each pause from the same B call that isPlaying uses; onResume acts only when
            // it was true.
            private var wasPlaying = false

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (wasPlaying) {
                    videoView.R()
                }
                Logger.debug("onResume")
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                wasPlaying = videoView.B()
                videoView.L()
                Logger.debug("onPause")
            }

            // Both casts throw if the configured event is not a PlaybackTracker. A position of 0
            // falls back to destroyTime, so position 0 with destroyTime 42000 records 42000, while
            // position 15000 records 15000.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                (VideoViewManager.getConfig().mLanvoTixEvent as PlaybackTracker).params?.endTime =
                    null
                (VideoViewManager.getConfig().mLanvoTixEvent as PlaybackTracker).duration =
                    if (videoView.currentPosition == 0L) videoView.destroyTime else videoView.currentPosition
                this@observeLifecycle.lifecycle.removeObserver(this)
                videoView.N()
                this@observeLifecycle.lifecycle.removeObserver(this)
                // Cancels any pending refresh so RefreshTask stops posting after destruction.
                videoView.removeCallbacks(refreshTask)
                Logger.debug("onDestroy")
            }
        })
    }

    fun release() {
        videoView.N()
    }

    /** Playback has nothing to go on to: the player stays completed. */
    fun finishPlay() {
        videoView.setPlayComplete(true)
    }

    /** The setter forms the detail pages call. */
    @JvmName("bindLifecycle")
    fun setLifecycle(owner: LifecycleOwner?) {
        lifecycle = owner
    }

    /**
     * Renamed on the JVM for the same reason as bindLifecycle: the completedFun property already
     * generates setCompletedFun.
     */
    @JvmName("bindCompletedFun")
    fun setCompletedFun(callback: ActionCallback<Unit>?) {
        completedFun = callback
    }

    val bufferedPercentage: Int
        get() = videoView.bufferedPercentage
    val currentPlayState: Int
        get() = videoView.currentPlayState
    val currentPosition: Long
        get() = videoView.currentPosition

    val destroyTime: Long
        get() = videoView.destroyTime
    override val duration: Long
        get() = videoView.duration

    override fun getPlayPosition(): Long {
        return currentPosition
    }

    val speed: Float
        get() = videoView.speed
    val tcpSpeed: Long
        get() = videoView.tcpSpeed
    val videoSize: IntArray
        get() = videoView.videoSize

    fun start() {
        videoView.P()
    }

    fun resumePlayback() {
        videoView.R()
    }

    fun stopPlayback() {
        videoView.stop()
    }


    override fun isPlaying(): Boolean {
        return videoView.B()
    }

    override fun pause() {
        videoView.L()
    }

    override fun play() {
        videoView.P()
    }

    override fun seekTo(position: Long) {
        videoView.Q(position)
    }

    fun setMirrorRotation(enable: Boolean) {
        videoView.setMirrorRotation(enable)
    }

    fun setMute(isMute: Boolean) {
        videoView.setMute(isMute)
    }

    fun setParams2Play(params: VideoParams?) {
        videoView.setParams2Play(params)
    }

    /**
     * Multiplies i by 1000 before handing it to a newly built VideoBuilder, so 90 becomes 90000.
     * Values of i above 2147483 overflow Int.
     */
    fun setPlayPosition(i: Int) {
        videoView.setVideoBuilder(
            VideoBuilder.newBuilder()
                .skipPositionWhenPlay(i * 1000)
                .build()
        )
    }

    fun setScreenScaleType(type: Int) {
        videoView.setScreenScaleType(type)
    }

    fun setSpeed(speed: Float) {
        videoView.setSpeed(speed)
    }

    fun setTryPlay(tryPlay: Boolean) {
        videoView.setTryPlay(tryPlay)
    }

    /**
     * Uses the same scaling by 1000 as setPlayPosition, so 30 becomes 30000.
     */
    fun setTryTime(i: Int) {
        videoView.setTryTime(i * 1000)
    }

    /**
     * The soft reference lets the view be reclaimed while a post is pending. The chain ends when
     * the reference is cleared or playback stops, and each run pushes duration and position to the
     * controller.
     */
    private class RefreshTask(view: VideoView3) : Runnable {
        private val viewRef: SoftReference<VideoView3> = SoftReference(view)
        override fun run() {
            val videoView: VideoView3? = viewRef.get()
            if (videoView != null && videoView.isPlaying()) {
                videoView.controllerView.updateProgress(videoView.duration, videoView.currentPosition, false)
                // Removing first keeps at most one pending post of this task, which then
                // reschedules itself every second while playing.
                videoView.videoView.removeCallbacks(this)
                videoView.videoView.postDelayed(this, 1000)
            }
        }
    }

}
