/*
 * Draws a bar chart by hand on a Canvas: horizontal grid lines with y labels on the left, one
 * rounded colored bar per value, and an x label centered under each bar. initPaints turns the
 * current lists into paints and layout numbers (chartLeft, chartBottom, valueStep). Both onDraw
 * and onMeasure read those numbers, so initPaints must run after every data change; setData does
 * that and then invalidates. Until setData is called, the view shows seven sample values. A value
 * v is drawn v * rowHeight / valueStep pixels tall, so bars line up with the y grid.
 */
package com.ixvavel.movie.mi.model.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.ixvavel.movie.mi.R
import app.util.intPtToPx

class BarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * X position of the y axis: the label width plus yLabelGap plus paddingSmall, set by
     * initPaints.
     */
    private var chartLeft = 0

    /**
     * Y position of the x axis and of the grid line for the first y label; every other row is
     * counted upward from here.
     */
    private var chartBottom = 0
    /**
     * Holds the larger of the two widths measured in initPaints, the last y label's and the last x
     * label's.
     */
    private var yLabelWidth = 0

    private var labelHeight = 0

    /**
     * Bounds of the last y label and the last x label, refilled on every initPaints call.
     */
    private lateinit var mXMaxTextRect: Rect
    private lateinit var mYMaxTextRect: Rect

    // Draws each bar's value above it when set
    private var showValues = false

    private val paddingSmall = intPtToPx(12)
    private val yLabelGap = intPtToPx(20)
    /**
     * Vertical distance between neighboring grid lines; one valueStep of data maps to this height.
     */
    private val rowHeight = intPtToPx(38)
    /**
     * Gap before each bar and after the last one, so n bars need n * barWidth + (n + 1) *
     * columnWidth.
     */
    private val columnWidth = intPtToPx(32)
    private val barWidth = intPtToPx(40)
    private val xLabelGap = intPtToPx(4)
    private lateinit var mPaintText: Paint
    private lateinit var mPaintBar: Paint
    /**
     * Shared by the axes, grid lines and ticks, so onDraw sets its strokeWidth before each kind of
     * line.
     */
    private lateinit var mPaintLline: Paint
    /**
     * onDraw reads barColors[index] for each x label, so it needs one entry per label; init sets
     * seven.
     */
    private var barColors: IntArray
    /**
     * Reused for every bar, so each path must be drawn before the next one is built.
     */
    private val barRect = RectF()
    private val barPath = Path()

    private val axisStrokeWidth = intPtToPx(14)
    private val thinStrokeWidth = intPtToPx(1)
    /**
     * Data units per grid row; it stays 2 until initPaints or setData reads the spacing of the
     * first two y labels.
     */
    private var valueStep = 2

    private val textSize = intPtToPx(20)


    /**
     * values[i] and xLabels[i] describe bar i, while yValues are the grid labels from the bottom
     * row upward.
     */
    private var values = mutableListOf<Double>()
    private var yValues = mutableListOf<Int>()
    private var xLabels = mutableListOf<String>()



    init {
        // One color per bar, in order
        barColors = intArrayOf(
            ContextCompat.getColor(context, R.color.ff289cff),
            ContextCompat.getColor(context, R.color.ff9cffd3),
            ContextCompat.getColor(context, R.color.ffc4b4fd),
            ContextCompat.getColor(context, R.color.ff80ffc4),
            ContextCompat.getColor(context, R.color.ffaff9ff),
            ContextCompat.getColor(context, R.color.ffc5fcd0),
            ContextCompat.getColor(context, R.color.ffe5fed0)
        )
        // Sample data is loaded first because initPaints indexes the last y and x label and would
        // throw on empty lists.
        initPaints(context,false)
    }

    /**
     * Rebuilds the paints and every layout value from the current lists; isDataSet false first
     * fills them with sample data. yValues and xLabels must both be non-empty.
     */
    private fun initPaints(context: Context, isDataSet: Boolean) {
        if (!isDataSet) {
            loadDefaultData()
        }
        val blurSize = 1f
        // An inner blur of radius 1 softens the bar edges on the inside only.
        val blurM = BlurMaskFilter(blurSize, BlurMaskFilter.Blur.INNER)
        mPaintBar = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = 4f
            maskFilter = blurM
        }
        mPaintLline = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white50)
            isAntiAlias = true
            strokeWidth = 2f
            strokeCap = Paint.Cap.ROUND
        }
        mPaintText = Paint().apply {
            textSize = this@BarChartView.textSize.toFloat()
            color = ContextCompat.getColor(context, R.color.white50)
            isAntiAlias = true
            strokeWidth = 1f
        }

        mYMaxTextRect = Rect()
        mXMaxTextRect = Rect()

        // Only the last entries are measured, and they are treated as the largest labels.
        val maxYString: String = yValues[yValues.size - 1].toString()

        mPaintText.getTextBounds(
            maxYString,
            0,
            yValues[yValues.size - 1].toString().length,
            mYMaxTextRect
        )

        val maxXString: String = xLabels[xLabels.size - 1]
        mPaintText.getTextBounds(
            maxXString,
            0,
            xLabels[xLabels.size - 1].length,
            mXMaxTextRect
        )
        // Widest and tallest of the last axis labels
        yLabelWidth = if (mYMaxTextRect.width() > mXMaxTextRect.width()) {
            mYMaxTextRect.width()
        } else {
            mXMaxTextRect.width()
        }
        labelHeight = if (mYMaxTextRect.height() > mXMaxTextRect.height()) {
            mYMaxTextRect.height()
        } else {
            mXMaxTextRect.height()
        }

        // Same spacing rule as setData but without the increasing check; with fewer than two
        // labels the previous valueStep stays.
        if (yValues.size >= 2){
            valueStep = yValues[1] - yValues[0]
        }

        chartLeft = yLabelWidth + yLabelGap + paddingSmall
        // With six labels, chartBottom is 5.5 rows plus labelHeight plus barWidth (paddingSmall
        // when values are shown). The top grid line is 5 rows above it, which leaves half a row
        // plus that extra space above the chart.
        chartBottom = rowHeight * yValues.size - rowHeight / 2 + labelHeight +
                (if (showValues) paddingSmall else barWidth)
    }

    // Sample week data used until setData is called
    private fun loadDefaultData(){
        val defaultList = intArrayOf(8,6,3,4,10,6,8)
        // Seven bar values but only six y labels, because of the index < 6 check.
        for (i in 0..<7) {
            var index = i
            values.add(defaultList[index].toDouble())
            if (index < 6){
               // valueStep is still 2 here, so the labels come out as 0, 2, 4, 6, 8, 10.
               yValues.add(index * valueStep + 0)
            }
        }
        // Seven weekday labels, one per sample bar.
        val xList = arrayOf("周一","周二","周三","周四","周五","周六","周日")
        xList.forEach {
            index ->
            xLabels.add(index)
        }
    }

    /**
     * Replaces barPath with a single rounded rectangle; the default corner radius is 12 pt
     * converted to pixels.
     */
    fun buildBarPath(left: Float, top: Float, right: Float, bottom: Float,radius:Float = intPtToPx(12).toFloat()) {
        barPath.reset()
        barRect.set(left, top, right, bottom)
        barPath.addRoundRect(barRect, radius , radius, Path.Direction.CW)
    }

    /**
     * Keeps the given lists by reference, so later changes by the caller show up on the next draw.
     */
    fun setData(datas: MutableList<Double>, xList: MutableList<String>, yList: MutableList<Int>){
        values = datas
        xLabels = xList
        yValues = yList
        // Bars are drawn on the same scale as the y labels, which step by yList's spacing.
        if (yList.size > 1 && yList[1] > yList[0]) valueStep = yList[1] - yList[0]
        initPaints(context,true)
        invalidate()
    }

    /** The array form DataStatisticsView passes. */
    fun setData(datas: DoubleArray, xList: Array<String>, yList: IntArray) =
        setData(datas.toMutableList(), xList.toMutableList(), yList.toMutableList())

    override fun onDraw(canvas: Canvas) {
        // y axis
        mPaintLline.strokeWidth = axisStrokeWidth.toFloat()
        // With six labels the line spans six rows, one row above the top grid line. Both ends are
        // pulled in by half the stroke so the round caps end at chartBottom and at that top row.
        canvas.drawLine(
            chartLeft.toFloat(),
            chartBottom.toFloat() - axisStrokeWidth / 2,
            chartLeft.toFloat(),
            chartBottom.toFloat() - yValues.size * rowHeight + axisStrokeWidth / 2,
            mPaintLline
        )

        // y labels, grid lines and ticks
        mPaintLline.strokeWidth = thinStrokeWidth.toFloat()
        yValues.forEachIndexed { index, y ->
            val yTextRect = Rect()
            val text = yValues[index].toString()
            mPaintText.getTextBounds(text, 0, text.length, yTextRect)
            // Right-aligned so the text ends paddingSmall left of the tick. (index + 1) *
            // rowHeight - rowHeight reduces to index * rowHeight, so the baseline is the grid line
            // plus textSize / 3, and label 0 sits on the x axis.
            canvas.drawText(
                text,
                (chartLeft - yLabelGap - yTextRect.width() - paddingSmall).toFloat(),
                (chartBottom - (index + 1) * rowHeight + rowHeight + textSize / 3).toFloat(),
                mPaintText
            )

            // Runs from the tick start to the right end of the last column gap, the same width
            // onMeasure uses.
            canvas.drawLine(
                (chartLeft - yLabelGap).toFloat(),
                (chartBottom - rowHeight * index).toFloat(),
                (chartLeft + values.size * barWidth + columnWidth * (values.size + 1)).toFloat(),
                (chartBottom - rowHeight * index).toFloat(),
                mPaintLline
            )
            // The tick uses half the axis stroke, then the stroke goes back to thin for the next
            // grid line.
            mPaintLline.strokeWidth = axisStrokeWidth.toFloat() / 2
            canvas.drawLine(
                (chartLeft - yLabelGap).toFloat(),
                (chartBottom - rowHeight * index).toFloat(),
                chartLeft.toFloat(),
                (chartBottom - rowHeight * index).toFloat(),
                mPaintLline
            )
            mPaintLline.strokeWidth = thinStrokeWidth.toFloat()
        }
        // x labels and bars
        xLabels.forEachIndexed { index, s ->
            val xTextRect = Rect()
            mPaintText.getTextBounds(xLabels[index].toString(), 0, xLabels[index].length, xTextRect)
            // Centered under its bar: bar left plus barWidth / 2 minus half the text width. The
            // baseline sits below the axis by the text height plus paddingSmall plus xLabelGap.
            canvas.drawText(
                xLabels[index].toString(),
                (chartLeft + columnWidth * (index + 1) + barWidth * index + barWidth / 2 - xTextRect.width() / 2).toFloat(),
                (chartBottom + xTextRect.height() + paddingSmall + xLabelGap).toFloat(),
                mPaintText
            )


            if (showValues) {
                val valueRect = Rect()
                // Formats a Double, so 8 shows as 8.0.
                val valueText = "${values[index]}"
                mPaintText.getTextBounds(valueText, 0, valueText.length, valueRect)

                canvas.drawText(
                    valueText,
                    (chartLeft + columnWidth * (index + 1) + barWidth * index + barWidth / 2 - valueRect.width() / 2).toFloat(),
                    (chartBottom - paddingSmall - values[index] * ((rowHeight * 1.0) / valueStep) + axisStrokeWidth).toFloat(),
                    mPaintText
                )
            }

            // Example: value 8 with valueStep 2 gives 8 * rowHeight / 2, a bar four rows tall.
            mPaintBar.color = barColors[index]
            // The top is raised by half the axis stroke because the x axis, drawn later, covers
            // that much above chartBottom. The visible part then matches value * rowHeight /
            // valueStep.
            buildBarPath(
                (chartLeft + columnWidth * (index + 1) + barWidth * index).toFloat(),
                (chartBottom - values[index] * ((rowHeight * 1.0) / valueStep) - axisStrokeWidth / 2).toFloat(),
                (chartLeft + columnWidth * (index + 1) + barWidth * index + barWidth).toFloat(),
                chartBottom.toFloat()
            )
            canvas.drawPath(barPath, mPaintBar)
        }
        // x axis
        mPaintLline.strokeWidth =  axisStrokeWidth.toFloat()
        // Drawn after the bars so its thick stroke lies over their bottoms.
        canvas.drawLine(
            (chartLeft - yLabelGap).toFloat(),
            chartBottom.toFloat(),
            (chartLeft + values.size * barWidth + columnWidth * (values.size + 1) - axisStrokeWidth / 2).toFloat(),
            chartBottom.toFloat(),
            mPaintLline
        )
    }

    /**
     * Height is computed only under AT_MOST, as the larger of the space below chartBottom plus one
     * label line and a grid-based estimate. EXACTLY and UNSPECIFIED keep the spec size.
     */
    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                heightSize = maxOf(chartBottom + labelHeight + xLabelGap + paddingSmall * 2, (if (yLabelGap > labelHeight + paddingSmall) {
                    (yValues.size - 1) * rowHeight + yLabelGap + labelHeight
                } else {
                    (yValues.size - 1) * rowHeight + paddingSmall + labelHeight + labelHeight
                }) + paddingSmall + (if (showValues) paddingSmall else 0))
            }
        }

        // Under AT_MOST the width wraps the chart: chartLeft plus all bars and gaps. Otherwise the
        // given size is used.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.AT_MOST) chartLeft + values.size * barWidth + (values.size + 1) * columnWidth else widthSize,
            heightSize
        )
    }
}
