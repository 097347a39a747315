/*
 * Shows a control panel (controllerFl) and a category panel (categoryFl) that holds either a
 * resolution list or an episode list. Key handling comes from the base onKey, except that OK is
 * redirected to a VIP callback in trial mode. The panels hide on the inherited timer, and Back
 * closes one level at a time. Each list is fetched from ControllerListener the first time it
 * opens, and choices go back through the same listener. When durationTime is non-zero, it replaces
 * the player's duration in the total-time text and the seek bar's max.
 */
package com.ixvavel.movie.mi.model.video.view.videocontro

import app.adapter.BlockAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.lanvotix.LanvoTixUtils
import app.util.hide
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.show
import callback.ItemCallback
import app.adapter.ViewHolderFactory
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewControllerBinding
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.PathBean
import com.ixvavel.movie.mi.model.video.adapter.DpiHolder
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.util.KeyUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ControllerView3 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : AbstractVideoController(context, attributeSet, style) {

    /**
     * The binding is inflated straight into this FrameLayout.
     */
    private val binding: ViewControllerBinding = ViewControllerBinding.inflate(LayoutInflater.from(context),
        this, true)


    var controllerListener : ControllerListener? = null

    /**
     * Fetched on the first opening of the episode panel; clearEpisodes sets it to null, so the
     * next opening fetches again.
     */
    private var episodes: List<EpisodeBean>? = null
    private var date: Date = Date()
    /**
     * UTC keeps a millisecond span from being shifted by the local zone offset; formatTime adds
     * any hours.
     */
    private var bigDateFormat: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Trial mode: OK opens the VIP flow instead of controlling playback.
     */
    private var tryMode = false
    var durationTime = 0L


    /**
     * Holds the resolution rows; it is filled from the listener whenever it is empty at the moment
     * the panel opens.
     */
    private val dpiHolder by lazy { BlockAdapter<PathBean>() }

    override fun isControllerVisible(): Boolean {
        return binding.controllerFl.visibility == VISIBLE
    }

    /**
     * An OK key-down starts playback when the player is not playing, or otherwise pauses, notifies
     * the listener and shows the play-state icon. An Up key-down moves focus to the resolution
     * button.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyUtils.isActionDown(event) && KeyUtils.isOkKey(keyCode)) {
            // 未在播放时直接开始播放
            if (videoListener?.isPlaying() != true) {
                videoListener?.play()
                return true
            }
            if (videoListener?.isPlaying() == true) {
                controllerListener?.onPlayToggled(false)
                videoListener?.pause()
                binding.playStateIv.show()
            } else {
                controllerListener?.onPlayToggled(true)
                videoListener?.play()
                binding.playStateIv.makeInvisible()
            }
            return true

        } else if (KeyUtils.isActionDown(event) && KeyUtils.isUpKey(keyCode)) {

            binding.nameView.requestFocus()
            return true
        }
        return false
    }

    override fun hideControlPanels() {

        // Both panels are hidden, whichever one was open.
        binding.controllerFl.makeInvisible()
        binding.categoryFl.makeInvisible()
        // Focus in a hidden panel goes back to the controller; a player without focus takes none.
        if (hasFocus()) requestFocus()

    }

    /**
     * Back closes the category panel and returns to the control panel, or else closes the control
     * panel, or else defers to the listener.
     */
    override fun handleBack(): Boolean {
        if (binding.categoryFl.visibility == VISIBLE) {

            binding.categoryFl.makeInvisible()
            binding.controllerFl.show()
            requestFocus()
            return true
        }

        if (binding.controllerFl.visibility == VISIBLE) {
            binding.controllerFl.makeInvisible()
            requestFocus()
            return true
        }

        // Consumed only when the listener handles it; otherwise Back goes on to the page.
        return controllerListener?.onPanelToggled(false) == true
    }


    override fun updateProgress(duration: Long, position: Long, fromSeek: Boolean) {
        // While a key seek is pending (currentPosition is not -1), progress reports from the
        // player (fromSeek false) are ignored so they do not overwrite the seek preview.
        if (currentPosition != -1L && !fromSeek) {
            return
        }
        // The seek bar moves even when the duration is unknown; the text is only updated once a
        // duration is available.
        binding.seekBar.progress = position.toInt()
        // -9223372036854775807 表示时长未知
        if (duration != -9223372036854775807L || durationTime != 0L) {
            // Example: a position of 75000 shows "01:15", and a durationTime of 5400 becomes
            // 5400000, which shows as "01:30:00".
            binding.totalTimeView.text =
                formatTime(position) + " / " + formatTime(if (durationTime != 0L) durationTime * 1000 else duration)
        }
    }

    override fun updatePlayState() {

        // The icon appears only while paused; showing the control panel also makes the next keys
        // seek rather than just reveal it.
        if (videoListener?.isPlaying() == true) {
            binding.playStateIv.visibility = INVISIBLE
        } else {
            binding.playStateIv.visibility = VISIBLE
            binding.playStateIv.setImageResource(R.drawable.pause_selector)
        }

        // An open category panel keeps priority, so the control panel is not shown over it.
        if (binding.categoryFl.visibility != VISIBLE) {
            binding.controllerFl.show()
        }
    }

    fun setTitle(title: String) {
        binding.currentTimeView.text = title
    }

    fun setMaxValue(maxValue: Long) {
        // Server seconds are converted to the player's milliseconds; for example, 120 gives a max
        // of 120000.
        binding.seekBar.max = (if (durationTime != 0L) durationTime * 1000 else maxValue).toInt()
    }

    fun setTry(value: Boolean) {
        tryMode = value
        if (value) {
            binding.vipTips.show()
        } else {
            // Hiding the tip waits 200 ms, while showing it is immediate.
            postDelayed({ binding.vipTips.makeInvisible() }, 200)
        }
    }

    fun setDpiText(dpi: String) {
        binding.nameView.text = dpi
    }

    /**
     * In trial mode, an OK key-down records a click event and calls onFullScreenVip. Otherwise, an
     * OK key-down goes straight to handleKeyEvent, skipping the base checks for loading and a
     * hidden panel.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (tryMode) {
            if (KeyUtils.isActionDown(event) && KeyUtils.isOkKey(keyCode)) {
                LanvoTixUtils.getInstance().addClickData("click_full_screen_vip")
                controllerListener?.onFullScreenVip()
                return true
            }
        } else if (KeyUtils.isActionDown(event) && KeyUtils.isOkKey(keyCode)) {
            return handleKeyEvent(keyCode, event)
        }
        // All other keys follow the base routing: seeking, Back and handleKeyEvent.
        return super.onKey(v, keyCode, event)
    }

    fun clearEpisodes() {
        episodes = null
        binding.totalTimeView.text = ""
    }

    fun loadDpis() {
        dpiHolder.setData(emptyList())
    }

    /**
     * Times over one hour get a "0"-prefixed hour count before mm:ss, so 5400000 gives "0" + 1 +
     * ":" + "30:00".
     */
    private fun formatTime(time: Long): String {
        date.setTime(time)
        val format: String
        format = if (time > 60 * 60 * 1000) {
            "0" + (time / 1000) / 60 / 60 + ":" + bigDateFormat.format(date)
        } else {
            bigDateFormat.format(date)
        }
        return format
    }

    fun setEpisodeTvVisible(visible: Boolean) {
        binding.episodeTv.visibility = if (visible) VISIBLE else GONE
    }

    fun setEpisodeVisible(visible: Boolean) = setEpisodeTvVisible(visible)

    /** The server's viewing time, in seconds (shown as the total and the seek bar's end). */
    @JvmName("putDurationTime")
    fun setDurationTime(time: Int) {
        durationTime = time.toLong()
    }

    /** Applies the trial state and the duration set before it to the tip and the seek bar. */
    fun refreshTryView() {
        if (tryMode) binding.vipTips.show() else binding.vipTips.makeInvisible()
        setMaxValue(videoListener?.duration ?: 0)
    }


    /**
     * The listener performs the switch; the button label shows the chosen name.
     */
    private fun applyDpi(dpi: PathBean) {

        controllerListener?.onDpiChosen(dpi)
        binding.nameView.text = dpi.name

    }

    /**
     * Builds a DpiHolder for every row of the resolution list; a click on a row goes to applyDpi.
     */
    private class DpiAdapter(
        private val context: Context,
        private val controller: ControllerView3
    ) : ViewHolderFactory(context) {

        private class ItemClickListener(private val controller: ControllerView3) :
            ItemCallback<PathBean, Unit> {
            override fun call(item: PathBean) {
                controller.applyDpi(item)
            }
        }

        override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
            return DpiHolder(
                context,
                controller.dpiHolder,
                ItemClickListener(controller),
            )

        }
    }

    /**
     * Callbacks to the hosting screen, which supplies list data and receives choices and panel
     * requests.
     */
    interface ControllerListener {
        fun onDpiChosen(dpi: PathBean)
        fun getEpisodes(): List<EpisodeBean>?
        fun getDpiList(): List<PathBean>?
        fun onEpisodeChosen(index: Int)
        /** Returns whether it was handled. */
        fun onPanelToggled(show: Boolean): Boolean
        fun onPlayToggled(show: Boolean)
        fun onFullScreenVip()
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true

        setOnKeyListener(this)

        // 控制器切换监听
        setOnFocusChangeListener { view, b ->
            if (!b) {
                resetHideTimer()
            }
        }


        // 打开详情
        binding.detailTv.setOnClickListener {
            controllerListener?.onPanelToggled(true)
        }

        // 打开分类
        binding.nameView.setOnClickListener {
            resetHideTimer()
            binding.controllerFl.makeInvisible()
            binding.categoryFl.show()
            binding.dpiRv.show()
            binding.episodeView.makeInvisible()
            if (dpiHolder.getData() == null || dpiHolder.getData().isEmpty()) {
                dpiHolder.setData(controllerListener?.getDpiList())
                dpiHolder.notifyDataChanged()
            }
            binding.dpiRv.requestFocus()
        }

        // 打开剧集
        binding.episodeTv.setOnClickListener {
            resetHideTimer()
            binding.controllerFl.makeInvisible()
            binding.categoryFl.show()
            binding.dpiRv.makeInvisible()
            binding.episodeView.show()
            if (episodes == null) {
                episodes = controllerListener?.getEpisodes()
                episodes?.let {
                    binding.episodeView.setData((it)) { index ->
                        controllerListener?.onEpisodeChosen(index)
                    }
                }
            }
            binding.episodeView.requestFocus()
        }

        binding.detailTv.hide()

        // 分类展示
        val itemAdapter = binding.dpiRv
        // Every row uses the single view type 1000, which maps to DpiAdapter.
        dpiHolder.setTypeResolver { 1000 }
        dpiHolder.registerFactory(1000, DpiAdapter(context, this))
        itemAdapter.setItemSpacing(42.intPtToPx())
        dpiHolder.attachRecyclerView(binding.dpiRv);
        itemAdapter.adapter = CommonRecyclerAdapter.create(dpiHolder)

        // 分类回调
        binding.nameView.setOnKeyListener { v, keyCode, event ->

            if (KeyUtils.isActionDown(event) && KeyUtils.isDownKey(keyCode)) {
                this@ControllerView3.requestFocus()
                return@setOnKeyListener true
            } else if (KeyUtils.isActionDown(event) && KeyUtils.isLeftKey(keyCode)) {
                this@ControllerView3.requestFocus()
                return@setOnKeyListener true
            }
            false
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            // A touch-drag seek sends the bar's progress to the player as the new position, unless
            // loading.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                if (p0 != null && !loading) {
                    videoListener?.seekTo(p0.progress.toLong())
                }
            }

        })

        binding.prevButton.setOnClickListener{
            LanvoTixUtils.getInstance().addClickData("click_full_screen_vip")
        }

        // 播放按钮点击事件
        binding.playStateIv.setOnClickListener {
            videoListener?.play()
        }

    }
}
