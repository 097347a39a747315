/*
 * Wraps a focusable, clickable inner frame with a stroked rounded background, plus a hint view
 * with a vertical gradient. Gaining focus scales the frame up and losing it scales it down, and
 * each change sets the stroked background again. A click hands the inner frame to clickListener.
 * Both this view and the frame turn off child clipping so that the scaled frame is not cut off.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.scaleDownDefault
import app.util.scaleUpDefault
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ViewFullScreenBinding

class FullScreenView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attributeSet, style) {


    /**
     * While this is null, clicks on the frame do nothing.
     */
    var clickListener: ((View) -> Unit)? = null

    /**
     * Declared before the init block, so the binding is already inflated when init runs.
     */
    private val binding: ViewFullScreenBinding = ViewFullScreenBinding.inflate(
        LayoutInflater.from(context), this, true
    )


    init {
        // This first background matches the unfocused state set in the focus listener below.
        binding.fullScreenFl.background = DrawableUtils.strokeRounded(
            6.intPtToPx(),
            ResourceUtils.getColor2(R.color.white),
            ResourceUtils.getColor2(R.color.high_light_color),
            40.intPtToPx()
        )
        // The hint view gets a top-to-bottom gradient from color12081700 to color0767F7, with a
        // radius of 40.
        binding.hintView.background = DrawableUtils.createGradient(
            40.intPtToPx(),
            GradientDrawable.Orientation.TOP_BOTTOM,
            ResourceUtils.getColor2(R.color.color12081700),
            ResourceUtils.getColor2(R.color.color0767F7)
        )

        binding.fullScreenFl.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true

            // Each focus change builds a new background drawable for the frame.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.scaleUpDefault()
                    binding.fullScreenFl.background = DrawableUtils.strokeRounded(
                        6.intPtToPx(),
                        ResourceUtils.getColor2(R.color.white),
                        ResourceUtils.getColor2(R.color.high_light_color),
                        40.intPtToPx()
                    )
                } else {
                    v.scaleDownDefault()
                    binding.fullScreenFl.background = DrawableUtils.strokeRounded(
                        6.intPtToPx(),
                        ResourceUtils.getColor2(R.color.white),
                        ResourceUtils.getColor2(R.color.high_light_color),
                        40.intPtToPx()
                    )
                }
            }

            setOnClickListener {
                // The listener receives the inner frame, not this container.
                clickListener?.invoke(binding.fullScreenFl)
            }
        }

        // Turning off clipping here and on the frame lets a scaled-up frame draw outside its
        // normal bounds.
        clipChildren = false
        binding.fullScreenFl.clipChildren = false
    }

    /**
     * Returns the inner frame, which is the view that actually takes focus and clicks.
     */
    fun getFullScreenFrame(): View {
        return binding.fullScreenFl
    }

}
