/*
 * Animates a scan line that sweeps down the view endlessly. The constructor inflates the layout,
 * finds the line and starts a decelerating sweep over the parent's full height. setDuration
 * switches the line to a second sweep between absolute pixel coordinates, with a configurable
 * cycle. startScan shows the view and restarts the full-height sweep, while stopScan cancels both
 * sweeps and hides the view.
 */
package com.ixvavel.movie.mi.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixvavel.movie.mi.R;

public class ScanView extends RelativeLayout {
    public TranslateAnimation scanAnimation;
    public View scanLine;
    public TranslateAnimation segmentAnimation;
    public int fromX = 0, fromY = 0, toX = 0, toY = 0;
    /**
     * Cycle length in milliseconds for the segment sweep only. The full-height sweep keeps its own
     * fixed 3000 ms.
     */
    public int duration = 3000;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_scan, this);
        bindViews();
        createScanAnimation();
    }

    /**
     * 开始分段扫描动画
     */
    public final void startSegmentAnimation() {
        // Cancels the full-height sweep and any earlier segment sweep, so only the new one drives
        // the line.
        scanAnimation.cancel();
        if (segmentAnimation != null) {
            segmentAnimation.cancel();
        }
        // Animates the absolute pixel range fromX..toX and fromY..toY; toY is the root view height
        // read at bind time, or once the view is first sized if it was 0 then.
        segmentAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        segmentAnimation.setRepeatMode(Animation.RESTART);// 重复模式为：从执行结尾再次开始
        segmentAnimation.setRepeatCount(Animation.INFINITE);// 重复次数为：无限次
        segmentAnimation.setDuration(duration);
        scanLine.startAnimation(segmentAnimation);
    }

    /**
     * 加载扫描动画
     */
    public final void createScanAnimation() {
        // X stays at 0 while Y runs from 0 to 1.0 of the parent height. The line therefore crosses
        // the parent top to bottom once every 3000 ms, slowing as it nears the end.
        scanAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f);
        scanAnimation.setRepeatMode(Animation.RESTART);// 重复模式为：从执行结尾再次开始
        scanAnimation.setRepeatCount(Animation.INFINITE);// 重复次数为：无限次
        scanAnimation.setDuration(3 * 1000);// 执行时间
        scanAnimation.setInterpolator(new DecelerateInterpolator());
        scanLine.startAnimation(scanAnimation);
    }

    public final void bindViews() {
        scanLine = findViewById(R.id.scan_line);
        // Measured height is read in the constructor, before any layout pass, so it may be 0; it is
        // then read again in onSizeChanged.
        toY = getRootView().getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first nonzero height is captured. Once toY is set, later size changes leave it
        // alone.
        if (toY == 0) {
            toY = getRootView().getMeasuredHeight();
            // Restarts only when the segment sweep is still the line's animation and the view is
            // visible. This keeps a resize from reviving a sweep that startScan replaced or
            // stopScan hid.
            if (toY != 0 && segmentAnimation != null && getVisibility() == View.VISIBLE
                    && scanLine.getAnimation() == segmentAnimation) {
                startSegmentAnimation();
            }
        }
    }

    /**
     * 开始扫描动画
     */
    public void startScan() {
        // This always brings back the full-height sweep, even after setDuration chose the segment
        // sweep. Call setDuration again to return to it.
        setVisibility(View.VISIBLE);
        scanLine.startAnimation(scanAnimation);
    }

    /**
     * 停止扫描动画
     */
    public void stopScan() {
        scanAnimation.cancel();
        if (segmentAnimation != null) {
            segmentAnimation.cancel();
        }
        setVisibility(View.INVISIBLE);
    }

    /**
     * 设置从上到下的动画执行时间（分段地进行）
     * 
     * @param duration
     *            单位毫秒
     */
    public void setDuration(int duration) {
        // Zero or negative values are ignored and the current animation keeps running. For
        // example, setDuration(1500) restarts the segment sweep with a 1500 ms cycle.
        if (duration > 0) {
            this.duration = duration;
            startSegmentAnimation();
        }
    }

}
