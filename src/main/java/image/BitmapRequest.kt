package image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** The Glide target of ImageLoader.loadBitmap that reports a loaded bitmap or its clearing. */
class BitmapRequest(private val callback: Callback) : CustomTarget<Bitmap>() {

    /**
     * There is no failure callback, so a failed load tells the callback nothing.
     */
    interface Callback {
        fun onLoadCleared()

        fun onBitmapLoaded(bitmap: Bitmap)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onBitmapLoaded(resource)
    }

    /**
     * After this call, the bitmap given to onBitmapLoaded must no longer be used.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        callback.onLoadCleared()
    }
}
