package image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** The Glide target of ImageLoader.loadBitmap that reports a loaded bitmap or a failure. */
class BitmapLoader(private val callback: Callback) : CustomTarget<Bitmap>() {

    /**
     * This callback reports failure but not clearing. BitmapRequest.Callback reports clearing but
     * not failure.
     */
    interface Callback {
        fun onBitmapLoaded(bitmap: Bitmap)

        fun onLoadFailed()
    }

    /** The listener form of Callback that some screens implement. */
    interface ImageLoadListener : Callback

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onBitmapLoaded(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.onLoadFailed()
    }

    /**
     * Nothing is held here, so there is nothing to drop. Only the callback keeps the bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
