@file:JvmName("b_2")

package k9

import e9.s1_2
import e9.y_2
import j9.u_2
import j9.z_2
import o8.g_2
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
    val intercepted = g_2.a(completion)
    val result = try {
        val context = completion.context
        // The old value is kept so the finally block can put it back.
        val oldValue = z_2.c(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, intercepted)
        } finally {
            // Restored even when starting throws.
            z_2.a(context, oldValue)
        }
    } catch (exception: Throwable) {
        // A synchronous throw goes to the continuation; returning stops a second resume.
        intercepted.resumeWithException(exception)
        return
    }

    // A suspended start resumes the continuation itself later, so only an immediate result is
    // passed on here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        intercepted.resume(result as T)
    }
}

/** 在 [scope] 中直接启动 [block]，返回其结果；仍需等待时返回挂起标记 */
fun <T, R> b(
    scope: u_2<in T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // The exception is wrapped rather than thrown, so it still goes through scope.Y.
    val initial = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (exception: Throwable) {
        y_2(exception, false)
    }

    if (initial === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val processed = scope.Y(initial)
    // This result is treated as still pending.
    if (processed === s1_2.b) {
        return COROUTINE_SUSPENDED
    }
    // A y_2 result is rethrown by way of its field a.
    if (processed is y_2) {
        throw processed.a
    }
    return s1_2.h(processed)
}
