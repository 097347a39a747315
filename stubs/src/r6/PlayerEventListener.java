package r6;

/**
 * Stand-in for the vendor player library's playback event listener (see
 * com.ixvavel.playercore.YstVideoView#setVideoViewListener). Every callback has an empty default.
 */
public interface PlayerEventListener {
    default void onPrepared() {}

    default void onPlayStart() {}

    default void onPlayResumed() {}

    default void onStopped() {}

    default void onBufferingUpdate(int percent) {}

    default void onBufferStart() {}

    default void onBufferEnd() {}

    default void onError(Throwable e) {}
}
