package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, action: T.() -> Unit) {
    // Null values are skipped, so action only ever receives a non-null receiver.
    liveData.observe(this) { it?.let(action) }
}
