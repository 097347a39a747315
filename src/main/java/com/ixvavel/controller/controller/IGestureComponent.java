/*
 * Declares the callbacks a gesture overlay for the player controller must provide. It restates the
 * ControlComponent callbacks for attaching, play and player state, progress, lock state and
 * visibility, and adds its own for the start and end of a slide and for position, brightness and
 * volume changes.
 */
package com.ixvavel.controller.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import component.ControlComponent;
import wrapper.ControlWrapper;

@Keep
public interface IGestureComponent extends ControlComponent {

    @Override
    void attach(@NonNull ControlWrapper controlWrapper);

    View getView();

    @Override
    void onPlayStateChanged(int playState);

    @Override
    void onPlayerStateChanged(int playerState);

    @Override
    void setProgress(int duration, int position);

    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);

    @Override
    void onLockStateChanged(boolean isLocked);

    @Override
    void onVisibilityChanged(boolean isVisible, Animation anim);
}
