package app.util

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.b_2
import com.ixvavel.base.R
import image.ImageLoader

fun ImageView.loadImageUrl(url: String, placeholder: Int = R.drawable.icon_def_image) {
    ImageLoader.load(url, this)
}

fun ImageView.loadImageResource(@DrawableRes resId: Int) {
    ImageLoader.loadResource(resId, this)
}

fun ImageView.loadRoundedImage(url: String, placeholder: Int = R.drawable.icon_def_image, crop: Boolean = true) {
    ImageLoader.loadWithPlaceholder(url, this, placeholder, crop)
}

fun ImageView.loadImageWithPlaceholder(resId: Int, url: String, placeholder: Int = R.drawable.icon_def_image, crop: Boolean = true) {
    ImageLoader.loadWithRadius(resId, url, this, placeholder, crop)
}

fun ImageView.loadImage(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int, url: String, placeholder: Int = R.drawable.icon_def_image, crop: Boolean = true) {
    ImageLoader.loadWithCorners(topLeft, topRight, bottomLeft, bottomRight, url, this, placeholder, crop)
}

fun String.showToast() {
    ToastUtils.r(this)
}

fun String.showLongToast() {
    ToastUtils.s(this)
}

fun TextView.setBoldText() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}

fun TextView.setNormalText() {
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
}

fun Int.intPtToPx(): Int = b_2.i(this.toFloat())

fun Float.floatPtToPx(): Int = b_2.i(this)

/**
 * The receiver is in seconds, and integer division truncates. For example, 40 days gives "1月", and
 * exactly 365 days gives "12月" because the year branch needs more than 365 days.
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
 * The receiver is in hundredths. For example, 1500f gives "15", 1550f gives "15.5" and 1555f gives
 * "15.55".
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
 * GONE frees the view's layout space.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * INVISIBLE hides the view but keeps its layout space.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}
