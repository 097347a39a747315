package com.ixvavel.playercore.utils;

/**
 * Stand-in for the vendor player library's holder of the global player configuration. The
 * application sets it once at start (ChildrenApp); until then the configuration has no event.
 */
public final class VideoViewManager {
    private static VideoViewConfig config;

    private VideoViewManager() {
    }

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }

    public static VideoViewConfig getConfig() {
        if (config == null) {
            config = VideoViewConfig.newBuilder().build();
        }
        return config;
    }
}
