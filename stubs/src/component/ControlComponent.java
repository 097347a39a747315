package component;

import android.view.View;
import android.view.animation.Animation;

import wrapper.ControlWrapper;

/**
 * Stand-in for the vendor player library's controller component, the members that
 * com.ixvavel.controller.controller.IGestureComponent overrides.
 */
public interface ControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
