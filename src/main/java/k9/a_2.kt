/*
 * Starts a coroutine, or resumes a continuation, through its dispatcher in cancellable mode. Any
 * failure during that start is passed to a given continuation and then rethrown.
 */
@file:JvmName("a_2")

package k9

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/** 以可取消方式启动协程，启动失败时把异常交给 [completion] */
@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).d(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine is built without a dispatcher. intercepted() then wraps it with the
        // context's interceptor, so resuming with Unit dispatches the first step instead of
        // running it here.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        b(completion, e)
    }
}

/** 恢复 [target]，失败时把异常传递给 [failureContinuation] */
@OptIn(InternalCoroutinesApi::class)
fun c(
    target: Continuation<Unit>,
    failureContinuation: Continuation<*>
) {
    try {
        target.intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        b(failureContinuation, e)
    }
}

/** 以异常恢复 [target]，随后重新抛出该异常 */
private fun b(target: Continuation<*>, error: Throwable) {
    // The continuation is completed first so that it sees the failure; the rethrow then surfaces
    // it to the caller as well.
    target.resumeWithException(error)
    throw error
}
