/*
 * Shows a titled weekly chart by turning each week entry of a WeekPlayTimeBean into a label and a
 * value for the bound chart view, along with five integer reference marks for its axis.
 */
package com.ixvavel.movie.mi.model.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvavel.movie.mi.databinding.ViewDataStatisticsBinding
import com.ixvavel.movie.mi.datasource.bean.WeekPlayTimeBean
import kotlin.math.ceil

class DataStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewDataStatisticsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(bean:WeekPlayTimeBean?) {
        bean?.weeks?.let {
            // With no weeks the largest value falls back to 10.0, and a largest value below 5.0 is
            // raised to 5.0.
            val max = it.map { it.value }.maxOrNull() ?: 10.0
            val max2 = if (max < 5.0) 5.0 else max
            // five evenly spaced axis marks reaching at least the largest value
            val step = ceil(max2 / 4.0).toInt()
            // For example, a largest value of 13.2 gives step ceil(3.3) = 4 and marks 0, 4, 8, 12,
            // 16.
            val refs = (0 until 5).map { it * step }.toIntArray()

            val name = it.map { it.name }.toTypedArray()
            val values = it.map { it.value }.toDoubleArray()

            binding.chartView.setData(values, name, refs)
        }
        // A null bean leaves the chart as it was but still clears the title.
        binding.titleView.text = bean?.title ?: ""
    }
}
