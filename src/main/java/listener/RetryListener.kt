package listener

/** Told when the user presses retry on an error page. */
interface RetryListener {
    /**
     * Called once for each press of retry.
     */
    fun onRetry()
}
