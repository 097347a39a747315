/*
 * A stepper that changes a time value shown in timeText in steps of ten, where 0 is displayed as
 * an unlimited label. The up and down arrows scale and swap the root background on focus. D-pad up
 * and down presses on a focused arrow become that arrow's click unless dispatch is set. Clicks run
 * the replaceable minusListener and plusListener lambdas, which parse timeText, change it by 10
 * and guard the lower and upper bounds.
 */
package com.ixvavel.movie.mi.weiget.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.util.AnimUtils
import app.util.showLongToast
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewTimeSelectedBinding
import app.util.KeyUtils

class TimeSelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
    companion object {
        fun onMinusClick(timeSelectedView: TimeSelectedView, it: View) {
            timeSelectedView.minusListener.invoke()
        }

        fun onPlusClick(timeSelectedView: TimeSelectedView, it: View) {
            timeSelectedView.plusListener.invoke()
        }
    }

    val binding = ViewTimeSelectedBinding.inflate(LayoutInflater.from(context), this)
    private var time = 0

    init {
        binding.apply {
            downArrow.onFocusChangeListener = this@TimeSelectedView
            upArrow.onFocusChangeListener = this@TimeSelectedView
            upArrow.setOnClickListener { it ->
                onMinusClick(this@TimeSelectedView, it)
            }
            downArrow.setOnClickListener { v ->
                onPlusClick(
                    this@TimeSelectedView,
                    v
                )
            }
            isFocusable = false
        }


    }

    fun setTime(time: Int) {
        this.time = time
        // Values 1 to 9 are zero-padded, e.g. 5 shows "05"; 0 shows the unlimited label, and 10 or
        // more print as they are.
        binding.timeText.text = when {
            time >= 10 || time == 0 -> if (time == 0) "不限" else time.toString()
            else -> "0$time"
        }

    }

    fun getTime(): Int {
        return try {
            // Reads back from the text rather than the time field; the unlimited label fails to
            // parse and yields 0, so getTime round-trips setTime(0).
            binding.timeText.text.toString().toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * When true, arrow key presses skip the click shortcut below and go through normal FrameLayout
     * dispatch.
     */
    var dispatch = false

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only action-down events count, so one press triggers one click; returning true consumes
        // the event so it is not passed on for focus movement.
        if (KeyUtils.isUpKey(event.keyCode) && KeyUtils.isActionDown(event) && binding.upArrow.hasFocus()) {
            if (!dispatch) {
                binding.upArrow.callOnClick()
                return true
            }
        } else if (KeyUtils.isDownKey(event.keyCode) && KeyUtils.isActionDown(event) && binding.downArrow.hasFocus()) {
            if (!dispatch) {
                binding.downArrow.callOnClick()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null) {
            if (hasFocus) {
                binding.root.setBackgroundResource(R.drawable.bg_baby_setting_time_focused)
                AnimUtils.scaleUp(v, 1.5f)
            } else {
                AnimUtils.scaleDown(v, 1.5f)
                binding.root.setBackgroundResource(R.drawable.bg_baby_setting_time_normal)
            }
        }
    }

    /**
     * Anything below 10, including a padded "05", is refused with a toast. From 10 up it steps
     * down through setTime, so 10 becomes 0 and shows the unlimited label. The label itself fails
     * to parse and lands in the catch with the same toast.
     */
    var minusListener: () -> Unit = {
        try {
            var minusTime = binding.timeText.text.toString().toInt()
            if (minusTime < 10) {
                showLongToast("已经不限时间啦！")
            } else {
                minusTime -= 10
                setTime(minusTime)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showLongToast("已经不限时间啦！")
        }
    }
    var plusListener: () -> Unit = {
        try {
            // Capped at 24*60: 1430 steps to 1440, but from 1440 the step would give 1450 and is
            // refused. On the unlimited label parsing fails and the catch restarts the value at
            // 10.
            val plusTime = binding.timeText.text.toString().toInt() + 10
            if (plusTime > 24 * 60) {
                showLongToast("时间太长啦！")
            } else {
                binding.timeText.text = plusTime.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.timeText.text = 10.toString()
        }
    }

}
