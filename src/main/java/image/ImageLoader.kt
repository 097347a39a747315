package image

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The app's image loading, on Glide: plain, rounded and per-corner loads into an ImageView, and
 * bitmaps handed to a callback. crop scales the image to fill the view (centre crop); radii are
 * in px, and a radius of 0 or less leaves the corners square.
 */
object ImageLoader {

    /**
     * JvmOverloads gives Java callers load(url, iv), load(url, iv, placeholder) and the full form.
     */
    @JvmStatic
    @JvmOverloads
    fun load(url: String, iv: ImageView, placeholder: Int? = null, crop: Boolean = false) {
        into(Glide.with(iv).load(url), iv, placeholder, crop)
    }

    @JvmStatic
    fun loadResource(@DrawableRes resId: Int, iv: ImageView) {
        Glide.with(iv).load(resId).into(iv)
    }

    @JvmStatic
    fun loadWithPlaceholder(url: String, iv: ImageView, placeholder: Int, crop: Boolean) {
        into(Glide.with(iv).load(url), iv, placeholder, crop)
    }

    @JvmStatic
    fun loadWithRadius(radius: Int, url: String, iv: ImageView, placeholder: Int, crop: Boolean) {
        // A radius of 0 or less adds no rounding, because RoundedCorners rejects a radius that is
        // not positive.
        val corners = if (radius > 0) RoundedCorners(radius) else null
        into(Glide.with(iv).load(url), iv, placeholder, crop, corners)
    }

    @JvmStatic
    fun loadWithCorners(
        topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int,
        url: String, iv: ImageView, placeholder: Int, crop: Boolean
    ) {
        // GranularRoundedCorners takes its corners in the order top-left, top-right, bottom-right,
        // bottom-left. The bottom pair is therefore swapped relative to this method's parameters.
        val corners = GranularRoundedCorners(
            topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()
        )
        into(Glide.with(iv).load(url), iv, placeholder, crop, corners)
    }

    /** Loads url as a bitmap for callback; view ties the load to its screen's lifecycle. */
    @JvmStatic
    fun loadBitmap(url: String, view: View, callback: BitmapLoader.Callback) {
        Glide.with(view).asBitmap().load(url).into(BitmapLoader(callback))
    }

    /**
     * The same load with the other callback type. Java picks the overload by the callback's type.
     */
    @JvmStatic
    fun loadBitmap(url: String, view: View, callback: BitmapRequest.Callback) {
        Glide.with(view).asBitmap().load(url).into(BitmapRequest(callback))
    }

    /** Shows placeholder in iv while url loads as a bitmap for listener. */
    @JvmStatic
    fun loadBitmap(url: String, iv: ImageView, @DrawableRes placeholder: Int, listener: BitmapLoader.Callback) {
        // The placeholder is set at once, and the bitmap target never touches iv. The listener
        // must put the bitmap into iv itself.
        iv.setImageResource(placeholder)
        Glide.with(iv).asBitmap().load(url).into(BitmapLoader(listener))
    }

    /** Frees the images held in memory; the screens call it as they are destroyed. */
    @JvmStatic
    fun release() {
        // Clears Glide's memory cache only; the disk cache stays. Glide requires this call on the
        // main thread.
        Glide.get(Utils.getApp()).clearMemory()
    }

    private fun into(
        request: RequestBuilder<*>, iv: ImageView, placeholder: Int?, crop: Boolean,
        corners: Transformation<Bitmap>? = null
    ) {
        var builder = request
        // With a null placeholder, nothing is shown in iv while the load runs.
        if (placeholder != null) builder = builder.placeholder(placeholder)
        // Crop comes before rounding, so the corners of the cropped image are rounded. The other
        // order would crop the rounding away.
        val transforms = listOfNotNull(if (crop) CenterCrop() else null, corners)
        // Set only when there is something to apply. A plain load keeps Glide's handling of the
        // view's scale type.
        if (transforms.isNotEmpty()) builder = builder.transform(*transforms.toTypedArray())
        builder.into(iv)
    }
}
