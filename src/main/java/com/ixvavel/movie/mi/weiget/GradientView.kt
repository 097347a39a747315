/*
 * An AppCompatImageView whose gradientBean property always reads back null and ignores any value
 * assigned to it.
 */
package com.ixvavel.movie.mi.weiget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.core.GradientBean

class GradientView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleInt: Int = 0
) : AppCompatImageView(context, attributeSet, styleInt) {


    var gradientBean: GradientBean?
        get() = null
        set(value) {}
}
