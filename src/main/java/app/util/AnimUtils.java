/*
 * Runs property animations on Android views: scaling with optional translation, a quick ease-out
 * scale, and horizontal or vertical shakes. The scale-up and scale-down paths enlarge the factor
 * by 1.5% and funnel into playCombined, which builds a scale animator, adds translation animators
 * only for axes whose offsets differ, and plays them together in one AnimatorSet lasting
 * DURATION_MS. Offsets and shake amplitude are converted with AdaptScreenUtils.pt2Px. SCALE_FACTOR
 * and DURATION_MS are public and writable, so changing them alters every later default call.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Interpolator;

import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * 动画工具类
 */
public class AnimUtils {

    //默认缩放系数
    public static float SCALE_FACTOR = 1.1F;
    //默认动画时间
    public static int DURATION_MS = 300;

    /**
     * Piecewise linear: 3x below 0.6, then -2x + 3; both pieces meet at 1.8 when x is 0.6 and the
     * curve ends at 1 when x is 1, so the value overshoots its target by 80% of the range before
     * settling back. Example: scaling 1.0 to 1.1165 peaks near 1.0 + 0.1165 * 1.8 = 1.21.
     */
    public static class OvershootInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float x) {
            if ((double) x < 0.6) {
                return (x * 3);
            } else {
                return (-2 * x + 3);
            }
        }

    }

    public static void scaleUpDefault(View view) {
        // Reads SCALE_FACTOR at call time, so a changed default applies from the next call.
        scaleUp(view, SCALE_FACTOR);
    }

    public static void scaleUp(View view, float scaleFactor) {
        // Example: the default 1.1 becomes 1.1 + 0.0165 = 1.1165.
        float scaleDelta = (float) (scaleFactor + 0.015 * scaleFactor);
        scaleInWithTranslation(view, scaleDelta, 0, 0);
    }

    /**
     * Unlike playCombined, this ignores DURATION_MS and runs for 200 ms with easeOut; from and to
     * are absolute scales, e.g. 1.0 to 1.2.
     */
    public static void scaleAnimate(View view, float from, float to) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", from, to);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", from, to);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        // The method reference fits Interpolator because it takes and returns one float.
        animator.setInterpolator(AnimUtils::easeOut);
        animator.setDuration(200).start();
    }

    public static float easeOut(float t) {
        // Quadratic ease-out: t = 0 gives 0, t = 0.5 gives 0.75, t = 1 gives 1, so motion starts
        // fast and slows to a stop.
        return t * (2 - t);
    }

    public static void scaleDownDefault(View view) {
        scaleDown(view, SCALE_FACTOR);
    }

    public static void scaleDown(View view, float scaleFactor) {
        float scaleDelta = (float) (scaleFactor + 0.015 * scaleFactor);
        scaleOutWithTranslation(view, scaleDelta, 0, 0);
    }

    public static void scaleInWithTranslation(final View view, float scaleFactor, int xDistance, int yDistance) {
        // Scales from rest at 1.0 up to scaleFactor and moves from 0 to the given offsets; true
        // selects the overshoot interpolator.
        playCombined(view, 1.0f, scaleFactor, 0, xDistance, 0, yDistance, true);
    }

    public static void scaleOutWithTranslation(final View view, float scaleFactor, int xDistance, int yDistance) {
        // Mirror of the grow path: scales back to 1.0 and translates back to 0, with the
        // AnimatorSet's default interpolator because animateUp is false.
        playCombined(view, scaleFactor, 1.0f, xDistance, 0, yDistance, 0, false);
    }

    // 通用动画方法：缩放，位移不同时附带平移
    public static void playCombined(final View view, float startScale, float endScale, int startX, int endX, int startY, int endY, boolean animateUp) {
        // Both axes get the same values, so the view keeps its aspect ratio while scaling.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", startScale, endScale),
                PropertyValuesHolder.ofFloat("scaleY", startScale, endScale));

        // A translation animator is built only when the start and end offsets differ; the
        // distances are passed through AdaptScreenUtils.pt2Px before use.
        ObjectAnimator translateXAnimator = startX != endX ? ObjectAnimator.ofFloat(view, "translationX", AdaptScreenUtils.pt2Px(startX), AdaptScreenUtils.pt2Px(endX)) : null;
        ObjectAnimator translateYAnimator = startY != endY ? ObjectAnimator.ofFloat(view, "translationY", AdaptScreenUtils.pt2Px(startY), AdaptScreenUtils.pt2Px(endY)) : null;

        AnimatorSet set = new AnimatorSet();
        // The duration set on the AnimatorSet replaces each child animator's own duration.
        set.setDuration(DURATION_MS);

        if (animateUp) {
            // Only the grow path overshoots; an interpolator set on the AnimatorSet is applied to
            // every child animator.
            set.setInterpolator(new OvershootInterpolator());
        }

        // Passes only the animators that exist; scaleUp and scaleDown always take this first
        // branch because their offsets run from 0 to 0.
        if (translateXAnimator == null && translateYAnimator == null) {
            set.playTogether(scaleAnimator);
        } else if (translateXAnimator == null) {
            set.playTogether(scaleAnimator, translateYAnimator);
        } else if (translateYAnimator == null) {
            set.playTogether(scaleAnimator, translateXAnimator);
        } else {
            set.playTogether(scaleAnimator, translateXAnimator, translateYAnimator);
        }

        set.start();
    }

    /**
     * A null view is ignored. Moves the view left and right twice by 10 pt converted to pixels,
     * through nine keyframes that begin and end at 0, over 400 ms.
     */
    public static void shakeHorizontal(View targetView) {
        if (targetView == null) {
            return;
        }
        // 动画移动的距离，可以根据实际效果调整大小
        int shakeAmplitude = AdaptScreenUtils.pt2Px(10);
        // 定义动画
        ObjectAnimator objectAnimator =
            ObjectAnimator.ofFloat(targetView, "translationX", 0, -shakeAmplitude, 0, shakeAmplitude, 0, -shakeAmplitude, 0, shakeAmplitude, 0);
        // 设置动画的时间
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    /**
     * Same shake as shakeHorizontal, on the vertical axis: up first, then down, twice.
     */
    public static void shakeVertical(View targetView) {
        if (targetView == null) {
            return;
        }
        // 动画移动的距离，可以根据实际效果调整大小
        int shakeAmplitude = AdaptScreenUtils.pt2Px(10);
        // 定义动画
        ObjectAnimator objectAnimator =
            ObjectAnimator.ofFloat(targetView, "translationY", 0, -shakeAmplitude, 0, shakeAmplitude, 0, -shakeAmplitude, 0, shakeAmplitude, 0);
        // 设置动画的时间
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    // zoomIn and zoomOut are the names some callers give the default scale up and down.
    public static void zoomIn(View view) {
        // Same as scaleUpDefault; zoomOut likewise matches scaleDownDefault.
        scaleUpDefault(view);
    }

    public static void zoomOut(View view) {
        scaleDownDefault(view);
    }
}
