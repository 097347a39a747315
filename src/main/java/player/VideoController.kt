package player

import android.view.KeyEvent

/**
 * The player's controller (AbstractVideoController, ControllerView3): its panels, progress and keys.
 */
interface VideoController {
    fun hideControlPanels()

    fun isControllerVisible(): Boolean

    fun updateProgress(duration: Long, position: Long, fromSeek: Boolean)

    fun updatePlayState()

    /**
     * Returns true when the controller consumed the key. event may be null.
     */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean
}
