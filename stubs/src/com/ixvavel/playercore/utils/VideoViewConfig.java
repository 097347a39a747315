package com.ixvavel.playercore.utils;

import app.player.LanvoTixEvent;

/**
 * Stand-in for the vendor player library's global configuration (see VideoViewManager). The app
 * installs its play-record event here (app.core.PlaybackTracker); every player reports pause, stop,
 * finish, resume and error to it.
 */
public class VideoViewConfig {
    public final LanvoTixEvent mLanvoTixEvent;

    private VideoViewConfig(Builder builder) {
        mLanvoTixEvent = builder.lanvoTixEvent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private LanvoTixEvent lanvoTixEvent;

        public Builder setLanvoTixEvent(LanvoTixEvent event) {
            lanvoTixEvent = event;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
