/*
 * Computes a render view's measured width and height from the parent's measure specs and the
 * current aspect, rotation, video size and scale mode. The setters only store state, and measure
 * reads all of it on each call. Every mode except mode 3 returns sizes; mode 3 returns the specs
 * themselves.
 */
package app.video;

import android.view.View;

import app.util.Logger;

public final class AspectMeasurer {
    public int aspectWidth;
    public int aspectHeight;
    public int rotation;
    public int videoWidth;
    public int videoHeight;
    public int scaleMode;

    public int[] measure(int measureSpec0, int measureSpec1) {
        // For 90 and 270 the specs are swapped before sizes are read; any other rotation, such as
        // 180, keeps their order.
        if (rotation == 90 || rotation == 270) {
            int temp = measureSpec0;
            measureSpec0 = measureSpec1;
            measureSpec1 = temp;
        }
        int width = View.MeasureSpec.getSize(measureSpec0);
        int height = View.MeasureSpec.getSize(measureSpec1);
        Logger.logDebug("width0 = " + width + "  height0 = " + height);
        // With no aspect ratio set, the available size is returned untouched, whatever the mode.
        if (aspectHeight == 0 || aspectWidth == 0) {
            return new int[]{width, height};
        }
        switch (scaleMode) {
            case 1:
                // Integer division comes first. Width 1080 gives 1080/16 = 67, then 67*9 = 603,
                // not 607; a taller space is cut to 603.
                int height16to9 = width / 16 * 9;
                if (height > height16to9) {
                    height = height16to9;
                } else {
                    width = height / 9 * 16;
                }
                break;
            case 2:
                int height4to3 = width / 4 * 3;
                if (height > height4to3) {
                    height = height4to3;
                } else {
                    width = height / 3 * 4;
                }
                break;
            case 3:
                // 直接返回原始的 MeasureSpec 值
                width = measureSpec0;
                height = measureSpec1;
                break;
            case 4: {
                float widthView = width;
                float heightView = height;
                // Fits inside the space. For 1080x1920 at 16:9, ratioView is 0.5625, which is
                // below 1.78, so height becomes 1080/1.78 = 607.
                float ratioView = widthView / heightView;
                float ratioWindow = (float) aspectWidth / (float) aspectHeight;
                if (ratioView > ratioWindow) {
                    width = (int) (heightView * ratioWindow);
                } else {
                    height = (int) (widthView / ratioWindow);
                }
                break;
            }
            case 5: {
                // Fills the space, so one side may exceed it. For 1080x1920 at 16:9, 30720 > 9720,
                // so width grows to 30720/9 = 3413.
                int windowWidthTemp = aspectWidth * height;
                int videoHeightTemp = width * aspectHeight;
                if (windowWidthTemp > videoHeightTemp) {
                    width = windowWidthTemp / aspectHeight;
                } else {
                    height = videoHeightTemp / aspectWidth;
                }
                break;
            }
            case 6: {
                if (videoHeight > 0 && videoWidth > 0) {
                    float ratioView = width / (float) height;
                    float ratioVideo = videoWidth / (float) videoHeight;
                    if (ratioView > ratioVideo) {
                        // The view is wider than the video, so height is scaled by
                        // aspectHeight/videoHeight and width then follows from the aspect ratio.
                        int heightTemp = height * aspectHeight / videoHeight;
                        int widthTemp = heightTemp * aspectWidth / aspectHeight;
                        width = widthTemp;
                        height = heightTemp;
                    } else {
                        height = aspectHeight * width / aspectWidth;
                    }
                } else {
                    // 没有视频尺寸时切换为缩放模式4
                    scaleMode = 4;
                    // For 90 or 270 the sizes go in already swapped, so the recursive call's own
                    // swap restores their order. Plain sizes go through MeasureSpec.getSize
                    // unchanged because they have no mode bits.
                    int[] fitted = (rotation == 90 || rotation == 270)
                            ? measure(height, width) : measure(width, height);
                    // Restores mode 6 so later calls do not stay in fit mode.
                    scaleMode = 6;
                    return fitted;
                }
                break;
            }
            default: {
                // Mode 0 and any unlisted mode fit inside the space. For 1080x1920 at 16:9, 30720
                // > 9720, so height = 9720/16 = 607; when the two products are equal, nothing
                // changes.
                int widthTemp = height * aspectWidth;
                int heightTemp = width * aspectHeight;
                if (widthTemp < heightTemp) {
                    width = widthTemp / aspectHeight;
                } else if (widthTemp > heightTemp) {
                    height = heightTemp / aspectWidth;
                }
                break;
            }
        }
        Logger.logDebug("width1 = " + width + "  height1 = " + height);
        Logger.logDebug("width2 = " + videoWidth + "  height2 = " + videoHeight);
        return new int[]{width, height};
    }

    public void setVideoSize(int width, int height) {
        videoHeight = height;
        videoWidth = width;
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
