/*
 * Kotlin helpers for image loading, toasts, bold or normal text, pt-to-px conversion, visibility,
 * scale and shake animation, deep focus, and display text for durations and prices. Every image
 * call ends in one ImageLoader method, toasts go through ToastUtils, and pt conversion goes
 * through AdaptScreenUtils. The second half adds other names and free-function forms that forward
 * to the first definitions, so a change in behaviour belongs in those first definitions.
 */
package app.util

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.ixvavel.base.R
import image.ImageLoader

/**
 * Every plain-url loader further down (loadImage(url), loadAvatar, loadImageWithOptions,
 * loadImageWithDefaults, loadImageWithDefault, loadImageUrlOrPlaceholder) ends in this call.
 */
fun ImageView.loadImageUrl(url: String, holder: Int = R.drawable.icon_def_image) {
    ImageLoader.load(url, this)
}

fun ImageView.loadImageResource(@DrawableRes resId: Int) {
    ImageLoader.loadResource(resId, this)
}

// crossFade, animate and isCircle take the callers' named false: Glide adds no transition and no
// circle crop unless asked.
fun ImageView.loadRoundedImage(url: String, placeholder: Int = R.drawable.icon_def_image, crop: Boolean = true, crossFade: Boolean = false, animate: Boolean = false, isCircle: Boolean = false) {
    ImageLoader.loadWithPlaceholder(url, this, placeholder, crop)
}

/**
 * The first argument goes into the first position of ImageLoader.loadWithRadius. The radius-based
 * helpers below, such as loadRoundedImage(radius, url) and loadCoverImage, pass a corner radius in
 * px there.
 */
fun ImageView.loadImageWithPlaceholder(resId: Int, url: String, placeholder: Int = R.drawable.icon_def_image, crop: Boolean = true) {
    ImageLoader.loadWithRadius(resId, url, this, placeholder, crop)
}

/**
 * Each corner gets its own value, which is passed through to ImageLoader.loadWithCorners.
 * loadImageWithSize forwards here.
 */
fun ImageView.loadImage(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int, url: String, placeholder: Int = R.drawable.icon_def_image, crop: Boolean = true, crossFade: Boolean = false, animate: Boolean = false) {
    ImageLoader.loadWithCorners(topLeft, topRight, bottomLeft, bottomRight, url, this, placeholder, crop)
}

fun String.showToast() {
    ToastUtils.showShort(this)
}

fun String.showLongToast() {
    ToastUtils.showLong(this)
}

fun TextView.setBoldText() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}

fun TextView.setNormalText() {
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
}

fun Int.intPtToPx(): Int = AdaptScreenUtils.pt2Px(this.toFloat())

fun Float.floatPtToPx(): Int = AdaptScreenUtils.pt2Px(this)

/**
 * The receiver is in seconds, and integer division turns it into whole days before the
 * strictly-greater thresholds pick a unit. For example, 2,592,000 s is 30 days and gives "30天",
 * 365 days gives 365/30 = "12月", and 400 days gives "1年". A negative input falls through to the
 * day branch.
 */
fun Int.toDurationText(): String {
    val days = this / 24 / 3600
    return if (days > 365) {
        "${days / 365}年"
    } else if (days > 30) {
        "${days / 30}月"
    } else {
        "${days}天"
    }
}

/**
 * The receiver is in hundredths of the displayed unit, and trailing zeros are dropped. For
 * example, 1200f gives "12", 1250f fails the %100 test but passes %10 and gives "12.5", and 1255f
 * gives "12.55".
 */
fun Float.toPriceText(): String {
    return if (this % 100 == 0f) {
        "${(this.toInt() / 100)}"
    } else if (this % 10 == 0f) {
        "%.1f".format(this / 100)
    } else {
        "%.2f".format(this / 100)
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The receiver is nullable, so a null view is a no-op. show and makeInvisible, by contrast, need a
 * non-null view.
 */
fun View?.hide() {
    this?.visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, while hide (GONE) removes the view from layout.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

// The call forms that callers use beside the ones above: free functions, other names for the
// same loaders, and Kotlin forms of the AnimUtils, FocusUtils and ResourceUtils statics. The free
// forms carry a @JvmName because their JVM signature equals the extension's.

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("makeInvisibleView")
fun makeInvisible(view: View) = view.makeInvisible()

fun View.visible() = show()

fun View.gone() = hide()

fun View.invisible() = makeInvisible()

@JvmName("intPtToPxOf")
fun intPtToPx(pt: Int): Int = pt.intPtToPx()

/**
 * This property form lets callers write 24.intPtToPx without parentheses; its getter calls the
 * function of the same name.
 */
val Int.intPtToPx: Int get() = intPtToPx()

@JvmName("floatPtToPxOf")
fun floatPtToPx(pt: Float): Int = pt.floatPtToPx()

@JvmName("toPriceTextOf")
fun toPriceText(price: Float): String = price.toPriceText()

fun getColor2(id: Int): Int = ResourceUtils.getColor2(id)

fun Int.toColor(): Int = ResourceUtils.getColor2(this)

@JvmName("showToastOf")
fun showToast(msg: String) = msg.showToast()

@JvmName("showLongToastOf")
fun showLongToast(msg: String) = msg.showLongToast()

fun String.toast() = showToast()

/**
 * A null view skips the animation. scaleDownDefault, scaleUp and scaleDown follow the same rule.
 */
fun View?.scaleUpDefault() {
    if (this != null) AnimUtils.scaleUpDefault(this)
}

fun View?.scaleDownDefault() {
    if (this != null) AnimUtils.scaleDownDefault(this)
}

@JvmName("scaleUpDefaultOf")
fun scaleUpDefault(view: View?) = view.scaleUpDefault()

@JvmName("scaleDownDefaultOf")
fun scaleDownDefault(view: View?) = view.scaleDownDefault()

fun View?.scaleUp(scaleFactor: Float) {
    if (this != null) AnimUtils.scaleUp(this, scaleFactor)
}

fun View?.scaleDown(scaleFactor: Float) {
    if (this != null) AnimUtils.scaleDown(this, scaleFactor)
}

/** The focus-in and focus-out look of a focusable view: the default scale up and back down. */
fun View.focusIn() = scaleUpDefault()

fun View.focusOut() = scaleDownDefault()

/**
 * Unlike the scale helpers, this passes the possibly-null view straight on to AnimUtils, so
 * AnimUtils decides what happens with null. shakeVertical does the same.
 */
fun View?.shakeHorizontal() = AnimUtils.shakeHorizontal(this)

fun View?.shakeVertical() = AnimUtils.shakeVertical(this)

/**
 * The result is whatever FocusUtils.requestDeepFocus reports for this view.
 */
fun View.requestDeepFocus(): Boolean = FocusUtils.requestDeepFocus(this)

@JvmName("requestDeepFocusOf")
fun requestDeepFocus(view: View?): Boolean = FocusUtils.requestDeepFocus(view)

/** Plain load of url: what the callers name loadImage(url), loadAvatar, loadImageWithOptions... */
fun ImageView.loadImage(url: String) = loadImageUrl(url)

fun ImageView.loadAvatar(url: String) = loadImageUrl(url)

fun ImageView.loadImageWithOptions(url: String) = loadImageUrl(url)

fun ImageView.loadImageWithDefaults(url: String) = loadImageUrl(url)

fun ImageView.loadImageWithDefault(url: String, isCircle: Boolean = false) = loadImageUrl(url)

fun ImageView.loadImageUrlOrPlaceholder(url: String, placeholder: Int) = loadImageUrl(url, placeholder)

/** Loads url with all four corners rounded by radius (px). */
fun ImageView.loadRoundedImage(radius: Int, url: String) = loadImageWithPlaceholder(radius, url)

fun ImageView.loadImageWithRadius(radius: Int, url: String, animate: Boolean = false, isCircle: Boolean = false) =
    loadImageWithPlaceholder(radius, url)

fun ImageView.loadCoverImage(radius: Int, url: String) = loadImageWithPlaceholder(radius, url)

/**
 * With five positional arguments this resolves to the four-corner loadImage, which ends in
 * ImageLoader.loadWithCorners.
 */
fun ImageView.loadImageWithSize(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int, url: String, crossFade: Boolean = false) =
    loadImage(topLeft, topRight, bottomLeft, bottomRight, url)

@JvmName("loadRoundedImageInto")
fun loadRoundedImage(iv: ImageView, url: String, placeholder: Int = R.drawable.icon_def_image, crop: Boolean = true) =
    iv.loadRoundedImage(url, placeholder, crop)

/** Loads url into iv with its corners rounded by radius (px). */
fun loadImage(iv: ImageView, radius: Int, url: String) = iv.loadImageWithPlaceholder(radius, url)

fun ImageView.loadLocalImage(@DrawableRes resId: Int) = loadImageResource(resId)

/**
 * This goes through ImageLoader.loadResource, not the platform ImageView.setImageResource.
 */
fun ImageView.setImageRes(@DrawableRes resId: Int) = loadImageResource(resId)

/**
 * A null iv is a no-op.
 */
fun setImageResource(iv: ImageView?, @DrawableRes resId: Int) {
    iv?.loadImageResource(resId)
}
