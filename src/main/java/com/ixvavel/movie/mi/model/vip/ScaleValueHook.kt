/*
 * Fixes the LargeImageView's minimum and maximum scale at 1, whatever the image size or suggested
 * values, so images always display unscaled.
 */
package com.ixvavel.movie.mi.model.vip

import com.ixvavel.movie.mi.weiget.largeimage.LargeImageView

class ScaleValueHook : LargeImageView.CriticalScaleValueHook {
    override fun resolveMaxScale(
        largeImageView: LargeImageView?,
        imageWidth: Int,
        imageHeight: Int,
        suggestMaxScale: Float
    ): Float {
        return 1F
    }

    override fun resolveMinScale(
        largeImageView: LargeImageView?,
        imageWidth: Int,
        imageHeight: Int,
        suggestMinScale: Float
    ): Float {
        return 1F
    }
}
