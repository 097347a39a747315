package app.platform

/**
 * The base of the exception handlers (app/exception/ExceptionSuppressor): a failure is handed
 * over with its cause.
 */
abstract class BaseExceptionHandler {
    /**
     * Receives the cause first, then the exception itself.
     */
    abstract fun handleException(cause: Throwable, exception: Throwable)
}
