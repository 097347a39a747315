package com.ixvavel.playercore.utils;

/**
 * Stand-in for the vendor player library's per-play options (see YstVideoView#setVideoBuilder).
 */
public class VideoBuilder {
    /** Where playback starts, in ms; applied when the player prepares. */
    public final int skipPosition;
    public final int playerBackgroundColor;

    private VideoBuilder(Builder builder) {
        skipPosition = builder.skipPosition;
        playerBackgroundColor = builder.playerBackgroundColor;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int skipPosition;
        private int playerBackgroundColor = 0xFF000000;

        public Builder skipPositionWhenPlay(int positionMs) {
            skipPosition = positionMs;
            return this;
        }

        public Builder setPlayerBackgroundColor(int color) {
            playerBackgroundColor = color;
            return this;
        }

        public VideoBuilder build() {
            return new VideoBuilder(this);
        }
    }
}
