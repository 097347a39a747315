/*
 * Draws, while isBlur is on, a white rounded-rectangle frame whose edge is softened by a
 * BlurMaskFilter, then draws a second rounded rectangle over the inner area in the
 * R.color.transparent colour. onSizeChanged works out both rectangles from the view size, and
 * onDraw only reads them. Setting isBlur triggers a redraw, so the frame appears and disappears
 * with that flag.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.ResourceUtils
import app.util.intPtToPx
import com.ixvavel.movie.mi.R

class BlurMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius = 12.intPtToPx().toFloat()  // 让模糊不超过原View
    private val outerRect = RectF() // 外部矩形
    private val innerRect = RectF() // 内部镂空矩形

    init {
        // 关闭硬件加速以支持 BlurMaskFilter
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
    }

    /**
     * Each assignment invalidates the view, so onDraw runs again and draws the frame or leaves the
     * view empty.
     */
    var isBlur: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        if (canvas != null && isBlur) {
            // The colour is set again on every draw because the second step below leaves the paint
            // holding the inner colour.
            paint.color = Color.WHITE
            // SOLID keeps the shape opaque and adds a blurred halo of cornerRadius / 2 outside it.
            // Because outerRect is inset by that same amount, a cornerRadius of 12 px puts the
            // rectangle 6 px in from each edge, and the halo spreads 6 px outward to the view
            // edge.
            paint.maskFilter = BlurMaskFilter(cornerRadius / 2, BlurMaskFilter.Blur.SOLID)
            canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, paint)

            // 取消模糊，再绘制内部矩形
            paint.maskFilter = null
            paint.color = ResourceUtils.getColor2(R.color.transparent)
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both rectangles follow the current size. For w = 200 and cornerRadius = 12, outerRect
        // spans 6 to 194 and innerRect spans 12 to 188.
        outerRect.apply {
            left = cornerRadius / 2
            top = cornerRadius / 2
            right = w - cornerRadius / 2
            bottom = h - cornerRadius / 2
        }

        innerRect.apply {
            left = cornerRadius
            top = cornerRadius
            right = w - cornerRadius
            bottom = h - cornerRadius
        }
    }
}
