/*
 * Wraps the platform orientation sensor listener so that at most one rotation reading per 500 ms
 * reaches an outside callback; readings that arrive sooner after the last delivered one are
 * dropped, not queued.
 */
package com.ixvavel.controller.controller;

import android.content.Context;
import android.view.OrientationEventListener;

public class ThrottledOrientationListener extends OrientationEventListener {

    // 上次事件处理的时间戳
    public long lastEventTime = 0;
    // 限流间隔时间，500ms
    private static final long THROTTLE_INTERVAL = 500;

    // 回调接口，用于向外部暴露旋转角度
    public interface OrientationCallback {
        void onRotation(int orientation);
    }

    public OrientationCallback callback;

    public ThrottledOrientationListener(Context context) {
        super(context);
    }

    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        long currentTime = System.currentTimeMillis();

        // 检查是否超过限流间隔
        if (currentTime - lastEventTime < THROTTLE_INTERVAL) {
            return;
        }

        // 通知回调，将旋转角度传递出去
        if (callback != null) {
            callback.onRotation(orientation);
        }

        // 更新上次事件时间
        lastEventTime = currentTime;
    }
}
