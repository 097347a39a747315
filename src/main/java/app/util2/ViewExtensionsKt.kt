/*
 * Inflates a layout resource using this ViewGroup's layout params but does not attach it, so the
 * caller adds it.
 */
package app.util2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
