/*
 * Base class for a TV player controller that turns D-pad keys into seeking, panel display and Back
 * handling. Left or right key-downs call seek, which builds a preview position in currentPosition
 * and shows it through updateProgress. The matching key-up calls commitSeek, which sends that
 * position to the player and resets the seek state. Key events restart the auto-hide timer, except
 * Back key-downs. Keys that onKey does not use go to the subclass's handleKeyEvent.
 * bindVideoListener must be called before seeks can reach the player.
 */
package com.ixvavel.movie.mi.model.video.view.videocontro

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import player.VideoController
import player.VideoPlayer
import player.playPosition
import app.util.KeyUtils

/**
 * 播放控制器抽象类
 */
abstract class AbstractVideoController @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style:Int = 0
) : FrameLayout(context,attributeSet,style),VideoController, View.OnKeyListener{


    var videoListener : VideoPlayer? = null
    /**
     * -1 means no key seek is pending; any other value is the preview position, in the player's
     * position units.
     */
    var currentPosition :Long = -1

    /**
     *  控制器隐藏时间
     */
    open var hideTime:Long = 5000

    /**
     * Step multiplier: seek adds 0.1 before each use, capped at 3.0, and commitSeek resets it to
     * 1.0. So the first step moves 11000, and after 20 held steps each step moves 30000.
     */
    open var incrementForward = 1.0

    var loading : Boolean = false

    /** The player reports loading this way; while loading, keys are swallowed (onKey). */
    @JvmName("showLoading")
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    open var seekInterval = 10000

    private val hideRunnable = Runnable { hideControlPanels() }

    /**
     * 快进快退调用
     */
    fun seek(forward: Boolean) {
        if (currentPosition == -1L) {
            // The first step of a seek starts from the player's live position; later steps build
            // on the preview.
            currentPosition = videoListener?.playPosition ?: 0
        }
        incrementForward += 0.1
        if (incrementForward >= 3) {
            incrementForward = 3.0
        }
        if (forward) {
            currentPosition += (seekInterval * incrementForward).toLong()
        } else {
            currentPosition -= (seekInterval * incrementForward).toLong()
        }

        // Past the end, the preview clamps to 3000 before the duration; for example, a duration of
        // 60000 and a preview of 65000 gives 57000.
        if (currentPosition > (videoListener?.duration ?: 0)) {
            currentPosition = (videoListener?.duration ?: 0) - 3000
        } else if (currentPosition < 0) {
            currentPosition = 0
        }

        // fromSeek is true, so the subclass shows the preview even though a seek is pending.
        updateProgress(
            videoListener?.duration ?: 0,
            currentPosition,
            true
        )
    }

    fun commitSeek() {
        // A key-up with no seek before it does nothing.
        if (currentPosition == -1L) return
        videoListener?.seekTo(currentPosition)
        incrementForward = 1.0
        currentPosition = -1
    }

    open fun resetHideTimer() {
        removeCallbacks(hideRunnable)
        removeCallbacks(hideRunnable)
        // Restarts the countdown, so the panels hide hideTime after the last call.
        postDelayed(hideRunnable, hideTime)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending hide once the view leaves the window.
        removeCallbacks(hideRunnable)
        removeCallbacks(hideRunnable)
    }

    fun bindVideoListener(videoController: VideoPlayer){
        this.videoListener = videoController
    }

    open fun handleBack():Boolean{
        return false
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A Back key-down returns handleBack's result without restarting the hide timer.
        if (KeyUtils.isBackKey(event.keyCode) && KeyUtils.isActionDown(event)) {
            return handleBack()
        }

        resetHideTimer()
        return super.dispatchKeyEvent(event)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (v != this) {
            return false
        }

        if (loading) return true

        // While the panel is hidden, any key-down only shows it (through updatePlayState) and is
        // consumed, so the first press never seeks.
        if (!isControllerVisible() && KeyUtils.isActionDown(event)) {
            updatePlayState()
            return true;
        }

        if (KeyUtils.isLeftKey(keyCode) && KeyUtils.isActionDown(event)) {
            seek(false)
            return true
        }

        if (KeyUtils.isLeftKey(keyCode) && KeyUtils.isActionUp(event)) {
            commitSeek()
            return true
        }

        if (KeyUtils.isRightKey(keyCode) && KeyUtils.isActionDown(event)) {
            seek(true)
            return true
        }

        if (KeyUtils.isRightKey(keyCode) && KeyUtils.isActionUp(event)) {
            commitSeek()
            return true
        }

        if (KeyUtils.isBackKey(keyCode) && KeyUtils.isActionDown(event)) {
            return handleBack()
        }

        return handleKeyEvent(keyCode, event)
    }

    init {
        // The view must be focusable to receive keys, and it listens to itself, which is why onKey
        // checks that v is this view.
        isFocusable = true
        isFocusableInTouchMode = true
        setOnKeyListener(this)
    }
}
