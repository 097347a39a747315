/*
 * Runs a suspend block at once on the calling thread, with no dispatch. Function a reports the
 * outcome to a completion continuation. Function b returns the value, rethrows the failure, or
 * returns COROUTINE_SUSPENDED when the result will come later.
 */
@file:JvmName("b_2")
// These are kotlinx.coroutines internals (module-internal there), reached as its own files do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package k9

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** 在当前线程直接启动协程，不经过调度；执行期间切换到 [completion] 的线程上下文 */
fun <R, T> (suspend R.() -> T).a(
    receiver: R,
    completion: Continuation<T>
) {
    // The debug probes may return a wrapper here, and it replaces completion from now on.
    val intercepted = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // Thread-context elements are installed for the synchronous part and restored in finally,
        // even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, intercepted)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (exception: Throwable) {
        intercepted.resumeWithException(exception)
        return
    }

    // A suspended block resumes the completion itself later, so resuming here as well would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        intercepted.resume(result as T)
    }
}

/** 在 [scope] 中直接启动 [block]，返回其结果；仍需等待时返回挂起标记 */
fun <T, R> b(
    scope: ScopeCoroutine<in T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // The exception is wrapped rather than thrown, so it still goes through makeCompletingOnce.
    val initial = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (exception: Throwable) {
        CompletedExceptionally(exception, false)
    }

    if (initial === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    // COMPLETING_WAITING_CHILDREN means child jobs are still running, and the scope delivers the
    // result once they finish.
    val processed = scope.makeCompletingOnce(initial)
    if (processed === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    // A CompletedExceptionally result is rethrown by way of its cause.
    if (processed is CompletedExceptionally) {
        throw processed.cause
    }
    return processed.unboxState()
}
