package app.player

/**
 * The play-record event that the player reports to (installed through
 * com.ixvavel.playercore.utils.VideoViewManager's config; app.core.PlaybackTracker implements it).
 */
interface LanvoTixEvent {
    /**
     * Every event may be null. stopRecord forwards to onStop, so overriding onStop covers both.
     */
    fun onPause(busEvent: PlaybackEvent?)

    fun onStop(busEvent: PlaybackEvent?)

    fun onFinish(busEvent: PlaybackEvent?)

    fun onError(busEvent: PlaybackEvent?)

    fun onResume(busEvent: PlaybackEvent?)

    /** The name VideoView uses for onStop. */
    fun stopRecord(busEvent: PlaybackEvent?) = onStop(busEvent)

    /** What the player knows of the event; the player passes none. */
    class PlaybackEvent
}
