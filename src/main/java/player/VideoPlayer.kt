/*
 * Defines the playback calls a controller makes. The extension property lets callers read the
 * position either as a property or through getPlayPosition.
 */
package player

/**
 * The player as its controller drives it (com.ixvavel.movie.mi.weiget.VideoView3 implements it;
 * AbstractVideoController holds it). Positions and the duration are in ms.
 */
interface VideoPlayer {
    val duration: Long

    fun isPlaying(): Boolean

    fun play()

    fun pause()

    fun seekTo(position: Long)

    fun getPlayPosition(): Long
}

/** The controller reads the position as a property. */
val VideoPlayer.playPosition: Long
    get() = getPlayPosition()
