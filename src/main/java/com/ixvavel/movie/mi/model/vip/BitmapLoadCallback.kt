/*
 * Receives bitmaps loaded through BitmapLoader, logs each one and hands it to the given
 * LargeImageView to display; failed loads change nothing on screen.
 */
package com.ixvavel.movie.mi.model.vip

import android.graphics.Bitmap
import com.ixvavel.movie.mi.weiget.largeimage.LargeImageView
import image.BitmapLoader
import app.util.Logger

class BitmapLoadCallback(private val largeImageView: LargeImageView) : BitmapLoader.Callback {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        Logger.debug(bitmap.toString())
        largeImageView.setImage(bitmap)
    }

    override fun onLoadFailed() {
    }
}
