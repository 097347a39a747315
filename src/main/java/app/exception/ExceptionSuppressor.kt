/*
 * Exception handler whose handleException override ignores every exception passed in.
 */
package app.exception

import app.platform.BaseExceptionHandler

open class ExceptionSuppressor : BaseExceptionHandler() {
    override fun handleException(cause: Throwable, exception: Throwable) {
        //nothing
    }
}
