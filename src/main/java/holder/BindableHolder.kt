package holder

/**
 * A row holder that takes focus when asked, and can let go of what it holds.
 */
interface BindableHolder {
    /**
     * All three methods default to doing nothing, so a holder overrides only what it needs.
     */
    fun requestFocus() {}

    fun release() {}

    fun onUnbind() {}
}
