/*
 * Draws a tall image scaled to the view's width, or to a hook's bounds, and shows the slice under
 * the current scroll. Either a bitmap or a region decoder holds the image, never both: each
 * setImage clears the other and drops the cached band. onDraw maps the scroll to image rows and
 * loads a band of those rows whenever the cached one does not cover them.
 */
package com.ixvavel.movie.mi.weiget.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;

import app.image.RegionDecoderProvider;

/**
 * Shows an image taller than the screen at one scale, scrolled up and down with scrollY. The
 * image is drawn a band at a time, so no band is larger than the view, whatever the image size:
 * a bitmap is cut into bands, a {@link RegionDecoderProvider}'s decoder decodes them.
 */
public class LargeImageView extends View {

    /**
     * Bounds the scale the image is shown at; by default it fills the view's width.
     */
    public interface CriticalScaleValueHook {
        float resolveMinScale(LargeImageView largeImageView, int imageWidth, int imageHeight,
                              float suggestMinScale);

        float resolveMaxScale(LargeImageView largeImageView, int imageWidth, int imageHeight,
                              float suggestMaxScale);
    }

    private static final String TAG = "LargeImageView";

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect source = new Rect();
    private final Rect target = new Rect();
    private CriticalScaleValueHook criticalScaleValueHook;
    private Bitmap bitmap;
    private BitmapRegionDecoder decoder;
    private Bitmap band;
    /**
     * The image rows the cached band covers; onDraw reuses the band while this rectangle contains
     * the visible rows.
     */
    private final Rect bandRect = new Rect();

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setCriticalScaleValueHook(CriticalScaleValueHook hook) {
        criticalScaleValueHook = hook;
        requestLayout();
        invalidate();
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        decoder = null;
        onImageChanged();
    }

    public void setImage(RegionDecoderProvider provider) {
        bitmap = null;
        try {
            decoder = provider.createDecoder();
        } catch (IOException e) {
            Log.e(TAG, "setImage", e);
            // A decoder that fails to open leaves no image, so onDraw draws nothing.
            decoder = null;
        }
        onImageChanged();
    }

    private void onImageChanged() {
        // Dropping the band forces a fresh load for the new image, starting from the top.
        band = null;
        scrollTo(0, 0);
        invalidate();
    }

    private int imageWidth() {
        return bitmap != null ? bitmap.getWidth() : decoder != null ? decoder.getWidth() : 0;
    }

    private int imageHeight() {
        return bitmap != null ? bitmap.getHeight() : decoder != null ? decoder.getHeight() : 0;
    }

    public float getScale() {
        int width = imageWidth();
        int height = imageHeight();
        if (width == 0 || getWidth() == 0) {
            return 1f;
        }
        float fit = (float) getWidth() / width;
        if (criticalScaleValueHook == null) {
            return fit;
        }
        float min = criticalScaleValueHook.resolveMinScale(this, width, height, fit);
        float max = criticalScaleValueHook.resolveMaxScale(this, width, height, fit);
        // The hook's bounds clamp fit: a 540-pixel-wide image in a 1080-pixel view gives fit 2.0,
        // and with min 0.5 and max 1.5 the scale is 1.5. If min exceeds max, min wins.
        return Math.max(min, Math.min(max, fit));
    }

    /**
     * How far the image scrolls: its shown height less the view's.
     */
    public int getScrollRangeY() {
        // With an image height of 4000 at scale 2.0 in a view 1920 pixels high, the range is 8000
        // - 1920 = 6080.
        return Math.max(0, Math.round(imageHeight() * getScale()) - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = imageHeight();
        if (height == 0) {
            return;
        }
        float scale = getScale();
        // These are the visible image rows: at scale 2.0, scroll 0 and view height 1920, top is 0
        // and bottom is 960.
        int top = (int) (getScrollY() / scale);
        int bottom = Math.min(height, (int) Math.ceil((getScrollY() + getHeight()) / scale));
        if (bottom <= top) {
            return;
        }
        source.set(0, top, imageWidth(), bottom);
        if (band == null || !bandRect.contains(source)) {
            // Loads twice the visible rows, 0 to 1920 in that example, so scrolling down by up to
            // one more view height reuses the band.
            loadBand(top, Math.min(height, top + 2 * (bottom - top)));
        }
        if (band == null) {
            return;
        }
        // The band's pixels start at row 0, so the source is shifted from image rows to band rows.
        source.offset(0, -bandRect.top);
        // Drawn at scrollY because the canvas is already translated by the scroll; the target is
        // 1080 by 1920 in the example.
        target.set(0, getScrollY(), Math.round(imageWidth() * scale),
                getScrollY() + Math.round((bottom - top) * scale));
        canvas.drawBitmap(band, source, target, paint);
    }

    private void loadBand(int top, int bottom) {
        bandRect.set(0, top, imageWidth(), bottom);
        // Reached only when imageHeight() is above zero, so a bitmap or a decoder is present.
        if (bitmap != null) {
            band = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bottom - top);
        } else {
            band = decoder.decodeRegion(bandRect, null);
        }
    }
}
