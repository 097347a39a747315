/*
 * Forwards the top-level logDebug and ErrorLog's loge and logErr to Logger, adding no behaviour of
 * their own.
 */
package app.util

/** The free form of Logger.logDebug that some callers import. */
fun logDebug(tag: String, msg: String) = Logger.logDebug(tag, msg)

/** Error logging under the name some callers import; msg is passed by name, so it is Kotlin. */
object ErrorLog {
    fun loge(msg: String) = Logger.error(msg)

    fun logErr(msg: String) = Logger.error(msg)
}
