/*
 * Draws a blurred, translucent black shape behind its first child, the same size as the child and
 * moved down by the set offset, then draws the children over it. The corners are rounded by the
 * blur radius of 12dp unless the rectangle flag makes them square. Both setters redraw at once.
 */
package com.ixvavel.weiget.shadow;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow under its content: rounded, or square when set to a
 * rectangle, moved down by the shadow's offset.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean rect;
    private int shadowOffsetY;
    private final float radius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels, for example 24px at density 2, used both as the blur radius and as the
        // corner radius.
        radius = 12 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.argb(0x66, 0, 0, 0));
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        // Hardware acceleration does not draw blur mask filters, so this view renders in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        setClipToPadding(false);
    }

    /**
     * True draws a square-cornered shadow.
     */
    public void setRect(boolean rect) {
        this.rect = rect;
        invalidate();
    }

    public void setShadowOffsetY(int offsetY) {
        shadowOffsetY = offsetY;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the first child gets a shadow, and with no child nothing extra is drawn.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            bounds.set(child.getLeft(), child.getTop() + shadowOffsetY, child.getRight(),
                    child.getBottom() + shadowOffsetY);
            float corner = rect ? 0 : radius;
            canvas.drawRoundRect(bounds, corner, corner, paint);
        }
        super.dispatchDraw(canvas);
    }
}
