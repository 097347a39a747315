package util.io

import java.io.Closeable

// Closes the receiver; a failure while closing is attached to [e] as suppressed when [e] is given.
@PublishedApi
@SinceKotlin("1.1")
internal fun Closeable?.closeWithCause(e : Throwable?) {
    if (this == null) return
    if (e == null) {
        close()
    } else {
        // A close failure is suppressed into e, so the original exception is the one that
        // propagates.
        try {
            close()
        } catch (closeException: Throwable) {
            e.addSuppressed(closeException)
        }
    }
}
