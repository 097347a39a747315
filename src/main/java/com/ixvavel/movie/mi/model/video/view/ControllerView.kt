/*
 * Puts a ControllerView3 inside this frame and connects it to a YstVideoView and to listeners set
 * by the owner. Events from the inner controller leave through the adapter built in init:
 * definition and episode choices, panel and play toggles, and purchase requests during a trial.
 * bindVideoView feeds the player's duration, position and state back in. The setters here only
 * store values that those paths read later, so they may be called before or after binding.
 */
package com.ixvavel.movie.mi.model.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.PathBean
import com.ixvavel.movie.mi.datasource.bean.TvDetailBean
import com.ixvavel.movie.mi.model.video.view.videocontro.ControllerView3
import com.ixvavel.playercore.YstVideoView
import func.Func1R
import player.VideoPlayer

/**
 * The controller of the players that drive a YstVideoView themselves (weiget/VideoView,
 * VideoDetailHolder): ControllerView3, with its panels, keys, seek and trial handling, joined to
 * the YstVideoView and to these callers' listeners.
 */
class ControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The owner implements this. getPlayList supplies the definitions offered to the viewer, and
     * playPath plays the one chosen.
     */
    interface ControllerListener {
        fun getPlayList(): List<PathBean>?
        fun playPath(data: PathBean?)
        /** true asks the owner to close the controller. */
        fun controllerVisible(visible: Boolean)
    }

    private val controller = ControllerView3(context)

    var controllerListener: ControllerListener? = null
        private set

    /** Called with the pay type when a trial asks for the purchase. */
    var centerListener: Func1R<Int, Unit>? = null
        private set

    /**
     * Every assignment clears the inner controller's episodes, even when it is the same bean or
     * null. getEpisodes in init then reads the list from this field.
     */
    var data: TvDetailBean? = null
        set(value) {
            field = value
            controller.clearEpisodes()
        }

    /**
     * These are stored by the setters below and read only by the adapter in init. While one is
     * null, the event it would handle is dropped.
     */
    private var playStateFun: Func1R<Boolean, Unit>? = null
    private var episodeClick: ((Int) -> Unit)? = null
    /**
     * trial mirrors what setTry passes on. payType is handed to centerListener when the
     * full-screen VIP action fires.
     */
    private var trial = false
    private var payType = 0

    init {
        addView(controller, ViewGroup.LayoutParams(-1, -1))
        controller.controllerListener = object : ControllerView3.ControllerListener {
            override fun onDpiChosen(dpi: PathBean) {
                controllerListener?.playPath(dpi)
            }

            override fun getEpisodes(): List<EpisodeBean>? = data?.episodeList

            override fun getDpiList(): List<PathBean>? = controllerListener?.getPlayList()

            override fun onEpisodeChosen(index: Int) {
                episodeClick?.invoke(index)
            }

            // Hiding the panel calls controllerVisible(true). The return value only reports
            // whether an owner listener is set.
            override fun onPanelToggled(show: Boolean): Boolean {
                if (!show) controllerListener?.controllerVisible(true)
                return controllerListener != null
            }

            override fun onPlayToggled(show: Boolean) {
                playStateFun?.call(show)
            }

            override fun onFullScreenVip() {
                centerListener?.call(payType)
            }
        }
    }

    fun attachVideoView(videoView: YstVideoView<*>) = bindVideoView(videoView)

    /**
     * The adapter reads the video view on each call and copies nothing, so the controller sees the
     * player's current duration and position.
     */
    fun bindVideoView(videoView: YstVideoView<*>) {
        controller.bindVideoListener(object : VideoPlayer {
            override val duration: Long
                get() = videoView.duration

            override fun isPlaying(): Boolean = videoView.isPlaying

            override fun play() = videoView.start()

            override fun pause() = videoView.pause()

            override fun seekTo(position: Long) = videoView.seekTo(position)

            override fun getPlayPosition(): Long = videoView.currentPosition
        })
        // While playing, the progress and clock follow the player each second.
        val refresh = object : Runnable {
            override fun run() {
                // The loop stops by itself once playback stops, and the next PLAYING state starts
                // it again.
                if (!videoView.isPlaying) return
                controller.updateProgress(videoView.duration, videoView.currentPosition, false)
                // The next tick is posted on the video view, which is the same view that
                // removeCallbacks below cancels on.
                videoView.postDelayed(this, 1000)
            }
        }
        videoView.addOnStateChangeListener { state ->
            controller.setLoading(state == YstVideoView.STATE_PREPARING)
            // The progress maximum is taken from the duration at PREPARED, before the first tick
            // starts at PLAYING.
            if (state == YstVideoView.STATE_PREPARED) controller.setMaxValue(videoView.duration)
            if (state == YstVideoView.STATE_PLAYING) {
                // Removing the pending tick first keeps a single loop running when PLAYING is
                // reported again, for example after a pause and a resume.
                videoView.removeCallbacks(refresh)
                videoView.post(refresh)
            }
        }
    }

    fun setControllerListener(listener: ControllerListener?) {
        controllerListener = listener
    }

    fun setCenterListener(listener: Func1R<Int, Unit>?) {
        centerListener = listener
    }

    /**
     * The data property already compiles to a setData setter, so this function needs another JVM
     * name; Java callers see it as bindData.
     */
    @JvmName("bindData")
    fun setData(bean: TvDetailBean?) {
        data = bean
    }

    fun setPlayStateFun(function: Func1R<Boolean, Unit>?) {
        playStateFun = function
    }

    fun setEpisodeClick(click: (Int) -> Unit) {
        episodeClick = click
    }

    /** Starts with the panels hidden. */
    fun setupViews() {
        controller.hideControlPanels()
    }

    /** Shows the control panel for the current play state, hiding it again after a while. */
    fun onShow() {
        controller.updatePlayState()
        controller.resetHideTimer()
    }

    fun showControls() = onShow()

    /**
     * The flag is kept here for isTrying and isTrialMode, which both return it, and is also passed
     * on to the inner controller.
     */
    fun setTry(value: Boolean) {
        trial = value
        controller.setTry(value)
    }

    fun isTrying(): Boolean = trial

    fun isTrialMode(): Boolean = trial

    fun setPayType(type: Int) {
        payType = type
    }

    fun getPayType(): Int = payType

    fun setDurationTime(time: Int) = controller.setDurationTime(time)

    /** The next opening of the definition panel asks for the play list again. */
    fun refreshDpiList() = controller.loadDpis()

    fun setDpiText(dpi: String) = controller.setDpiText(dpi)

    fun setTitle(title: String) = controller.setTitle(title)
}
