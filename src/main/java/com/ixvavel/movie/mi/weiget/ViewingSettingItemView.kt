/*
 * Draws a labelled time-picker row for viewing limits. setType picks the label and seeds the
 * picker from the signed-in user's stored value, and text reads the picker's current value back.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixvavel.movie.mi.databinding.ViewViewingSettingItemBinding
import app.core.UserState

class ViewingSettingItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleInt: Int = 0
) : LinearLayout(context, attributeSet, styleInt) {

    private val binding = ViewViewingSettingItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter reads the picker each time rather than the stored field, so text reflects
     * whatever the user last picked.
     */
    var text: Int = 0
        get() = binding.timeSelectedView.getTime()
        set(value) {
            field = value
        }

    companion object {

    }


    // 设置标题文字
    fun setType(type: Int) {
        // Type 1 is the rest interval, 2 the daily total and any other value a single viewing.
        // Stored values go through integer division by 60, so 1800 shows 30 and 90 shows 1. A
        // missing user shows 0.
        when (type) {
            1 -> {
                binding.settingText.text = "休息间隔"
                binding.timeSelectedView.setTime((UserState.userInfo?.singleStopTime ?: 0) / 60)
            }
            2 -> {
                binding.settingText.text = "日总时长"
                binding.timeSelectedView.setTime((UserState.userInfo?.dayWatchTime ?: 0) / 60)
            }
            else -> {
                binding.settingText.text = "单次观看"
                binding.timeSelectedView.setTime((UserState.userInfo?.singleWatchTime?: 0 ) / 60)
            }
        }
    }
}
