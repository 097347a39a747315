package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T : Any> LifecycleOwner.observeNonNull(liveData: LiveData<out T?>, action: (T) -> Unit) {
    // Null values are skipped, so action only ever receives a non-null value.
    liveData.observe(this) { it?.let(action) }
}

@JvmName("observeNonNullOf")
fun <T : Any> observeNonNull(owner: LifecycleOwner, liveData: LiveData<out T?>, action: (T) -> Unit) =
    owner.observeNonNull(liveData, action)

/** Like observeNonNull, but hands on null values too. */
fun <T> LifecycleOwner.fastObserve(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this) { action(it) }
}
