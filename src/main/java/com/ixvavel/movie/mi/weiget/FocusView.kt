/*
 * Holds a cover image and a BlurMaskView. Assigning coverPath loads the image with rounded
 * corners. setFocus switches the corner radius between 12 and 0 and turns the blur frame on or
 * off.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.intPtToPx
import app.util.loadRoundedImage
import com.ixvavel.movie.mi.databinding.ViewFocusBinding

class FocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewFocusBinding

    /**
     * The default URL is never loaded, because an initializer bypasses the setter. Only an
     * explicit assignment loads an image.
     */
    var coverPath: String =
        "http://image.example/upload/20220422/2022042209060878098.jpg"
        set(value) {
            field = value
            binding.coverIv.loadRoundedImage(value)
        }

    init {
        binding = ViewFocusBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setFocus(isFocus: Boolean) {
        if (isFocus) {
            binding.coverIv.setCornerRadius(12.intPtToPx().toFloat())
        } else {
            binding.coverIv.setCornerRadius(0.intPtToPx().toFloat())
        }
        binding.blurMask.isBlur = isFocus
    }
}
