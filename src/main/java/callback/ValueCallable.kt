package callback

import app.callback.ActionCallback

/**
 * Gives a value when asked.
 */
fun interface ValueCallable<T> : ActionCallback<T>
