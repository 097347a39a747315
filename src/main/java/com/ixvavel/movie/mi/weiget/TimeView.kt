/*
 * Shows the current time as 24-hour HH:mm text in a horizontal row and refreshes it from system
 * time broadcasts. The receiver is registered in the constructor, unregistered on detach and
 * registered again on a later attach, with receiverRegistered tracking which step is due. Every
 * tick, clock change or time-zone change ends in updateTime.
 */
package com.ixvavel.movie.mi.weiget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixvavel.movie.mi.databinding.ViewMainTimeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val binding = ViewMainTimeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so it is built on the first update; 9:03 in the evening shows as 21:03.
     */
    private val timeFormat by lazy { SimpleDateFormat("HH:mm", Locale.CHINESE) }

    private val timeChangeReceiver = TimeChangeReceiver { updateTime() }

    /**
     * Prevents a second unregister, which would throw, and lets the first attach skip the
     * registration the constructor already made.
     */
    private var receiverRegistered = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        registerTimeChanges()
        updateTime()
    }

    private fun registerTimeChanges() {
        // 注册广播
        context.registerReceiver(
            timeChangeReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_TIME_TICK)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
            }
        )
        receiverRegistered = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is false only after a detach, so a reattached view subscribes again and replaces
        // text that went stale in the meantime.
        if (!receiverRegistered) {
            registerTimeChanges()
            updateTime()
        }
    }

    override fun onDetachedFromWindow() {
        // 注销广播
        if (receiverRegistered) {
            context.unregisterReceiver(timeChangeReceiver)
            receiverRegistered = false
        }
        super.onDetachedFromWindow()
    }

    private fun updateTime() {
        binding.timeView.text = timeFormat.format(Calendar.getInstance().time)
    }

    private class TimeChangeReceiver(val callback: () -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored, and each of the listened actions runs the same refresh.
            val action = intent?.action ?: return
            when (action) {
                Intent.ACTION_TIME_TICK -> callback()
                Intent.ACTION_TIMEZONE_CHANGED -> callback()
                Intent.ACTION_TIME_CHANGED -> callback()
            }
        }
    }
}
