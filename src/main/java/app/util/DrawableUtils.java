/*
 * Builds background Drawables in code: solid or gradient fills, with one corner radius or four
 * separate ones, optionally stroked. Every factory but roundRectShape creates a GradientDrawable,
 * sets colors, stroke and corners, and returns it; roundRectShape instead paints a RoundRectShape
 * through a ShapeDrawable. The int-taking overloads and extra names at the end only convert
 * arguments and forward to the float forms, so behaviour lives in those. Radii and stroke widths
 * are taken as pixels; DEFAULT_RADIUS is the only value converted from pt here.
 */
package app.util;

import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * @Description： 动态生成drawable，创建渐变等效果
 */
public class DrawableUtils {
    /**
     * Computed once when the class loads, from AdaptScreenUtils.pt2Px(8).
     */
    public static int DEFAULT_RADIUS = AdaptScreenUtils.pt2Px(8);

    /**
     * 创建线性渐变Drawable
     */
    public static Drawable createGradient(
        float cornerRadius,
        GradientDrawable.Orientation orientation,
        @ColorInt int... colors
    ) {
        // The colors are laid out in order along the orientation, and the single radius rounds all
        // four corners alike.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * 实心圆角Drawable
     */
    public static Drawable solidRounded(@ColorInt int color, float cornerRadius) {
        // No shape is set, so GradientDrawable's default rectangle is filled with the one color.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }


    /**
     * 渐变四周单独设置圆角,背景渐变（左上至右下）
     *
     * @param startColor  渐变开始色
     * @param endColor    渐变结束色
     * @param topLeftR    左上圆角
     * @param topRightR   右上圆角
     * @param bottomRightR 右下圆角
     * @param bottomLeftR  左下圆角
     */
    public static Drawable gradientCorners(@ColorInt int startColor,
                                           @ColorInt int endColor,
                                           float topLeftR,
                                           float topRightR,
                                           float bottomRightR,
                                           float bottomLeftR) {
        int[] colors = new int[]{startColor, endColor};
        // TL_BR places startColor at the top-left and endColor at the bottom-right. setCornerRadii
        // below wants eight values, an x and a y radius for each corner clockwise from top-left,
        // so each radius is given twice to keep that corner circular.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);

        // 设置四个独立圆角
        drawable.setCornerRadii(new float[]{
            topLeftR, topLeftR,        // 左上
            topRightR, topRightR,       // 右上
            bottomRightR, bottomRightR, // 右下
            bottomLeftR, bottomLeftR    // 左下
        });
        return drawable;
    }

    /**
     * 渐变四周单独设置圆角,背景渐变
     *
     * @param orientation 渐变角度 @GradientDrawable.Orientation表示
     * @param topLeftR    左上圆角
     * @param topRightR   右上圆角
     * @param bottomRightR 右下圆角
     * @param bottomLeftR  左下圆角
     * @param colors       渐变色
     */
    public static Drawable gradientCornerRadii (GradientDrawable.Orientation orientation,
                                                float topLeftR,
                                                float topRightR,
                                                float bottomRightR,
                                                float bottomLeftR,
                                                @ColorInt int... colors){
        // Same eight-value corner layout as gradientCorners, but the caller picks the direction
        // and may pass any number of colors.
        GradientDrawable drawable = new GradientDrawable(orientation,colors);
        drawable.setCornerRadii(new float[] {
            topLeftR,        topLeftR,         // 左上
            topRightR,       topRightR,        // 右上
            bottomRightR,    bottomRightR,     // 右下
            bottomLeftR,     bottomLeftR       // 左下
        });
        return drawable;
    }
    public static  Drawable solidCornerRadii(@ColorInt int color,
                                    float topLeftR,
                                    float topRightR,
                                    float bottomRightR,
                                    float bottomLeftR) {
        // Solid counterpart of gradientCorners: one color and the same per-corner radius pairs.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // 设置四个独立圆角
        drawable.setCornerRadii(new float[]{
            topLeftR, topLeftR,        // 左上
            topRightR, topRightR,       // 右上
            bottomRightR, bottomRightR, // 右下
            bottomLeftR, bottomLeftR    // 左下
        });
        return drawable;
    }
    /**
     * 带边框的圆角Drawable
     */
    public static Drawable strokeRounded(
        int strokeWidth,
        @ColorInt int strokeColor,
        @ColorInt int solidColor,
        float cornerRadius
    ) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The stroke of strokeWidth px in strokeColor follows the rounded outline, and solidColor
        // fills inside it.
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * 背景渐变带边框的圆角Drawable
     */
    public static Drawable strokeGradient(int strokeWidth, int strokeColor, float cornerRadius,
                                          GradientDrawable.Orientation orientation, @ColorInt int... colors) {
        // The gradient fills the shape while the stroke stays one color.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
    /**
     * 生成上下左右圆角指定的Drawable
     */
    public static Drawable roundRectShape(@ColorInt int mColor, int mRadiusPx) {
        // All eight outer radius values get mRadiusPx, so every outer corner is rounded alike.
        float[] r = new float[8];
        for (int i = 0; i < r.length; i++) {
            r[i] = mRadiusPx;
        }
        // RoundRectShape reads this RectF as the distance from each outer edge to an inner
        // rectangle, here mRadiusPx on every side, and leaves that inner area unpainted; the zero
        // innerR values give it square corners.
        RectF rectF = new RectF(mRadiusPx - 0, mRadiusPx, mRadiusPx, mRadiusPx);
        float[] innerR = new float[8];
        //设置内矩形的圆角半径为0
        for (int i = 0; i < innerR.length; i++) {
            innerR[i] = 0;
        }
        RoundRectShape roundRectShape = new RoundRectShape(r, rectF, innerR);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        // Anti-aliasing smooths the curved edges; FILL paints the area between the outer and inner
        // outlines.
        drawable.getPaint().setColor(mColor);
        drawable.getPaint().setAntiAlias(true);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        return drawable;
    }

    public static Drawable solidDefault(int color) {
        // Reads DEFAULT_RADIUS at each call; that field was converted from pt once, when the class
        // loaded.
        return solidRounded(color, DEFAULT_RADIUS);
    }

    // Kotlin passes an Int radius (intPtToPx) where these take a float, and Kotlin does not
    // widen Int to Float: the int overloads below hand on to the float forms.
    public static Drawable createGradient(int cornerRadius, GradientDrawable.Orientation orientation, @ColorInt int... colors) {
        // The cast only widens the int radius; the int overloads that follow forward the same way.
        return createGradient((float) cornerRadius, orientation, colors);
    }

    public static Drawable solidRounded(@ColorInt int color, int cornerRadius) {
        return solidRounded(color, (float) cornerRadius);
    }

    public static Drawable strokeRounded(int strokeWidth, @ColorInt int strokeColor, @ColorInt int solidColor, int cornerRadius) {
        return strokeRounded(strokeWidth, strokeColor, solidColor, (float) cornerRadius);
    }

    public static Drawable strokeGradient(int strokeWidth, int strokeColor, int cornerRadius,
                                          GradientDrawable.Orientation orientation, @ColorInt int... colors) {
        return strokeGradient(strokeWidth, strokeColor, (float) cornerRadius, orientation, colors);
    }

    public static Drawable gradientCorners(@ColorInt int startColor, @ColorInt int endColor,
                                           int topLeftR, int topRightR, int bottomRightR, int bottomLeftR) {
        return gradientCorners(startColor, endColor, (float) topLeftR, (float) topRightR, (float) bottomRightR, (float) bottomLeftR);
    }

    /**
     * Only the first radius is an int here; the other three are already floats and pass through
     * unchanged.
     */
    public static Drawable solidCornerRadii(@ColorInt int color, int topLeftR, float topRightR, float bottomRightR, float bottomLeftR) {
        return solidCornerRadii(color, (float) topLeftR, topRightR, bottomRightR, bottomLeftR);
    }

    /** The form VideoDetailHolder calls: a stroke of strokeWidth px round a solid fill. */
    public static Drawable gradientCornerRadii(float strokeWidth, @ColorInt int strokeColor, @ColorInt int solidColor, float cornerRadius) {
        // The cast truncates the stroke width, so 2.7 becomes 2 px; the result is a solid fill
        // with a stroke, with no gradient.
        return strokeRounded((int) strokeWidth, strokeColor, solidColor, cornerRadius);
    }

    /** A flat fill with square corners. */
    public static Drawable solidBackground(@ColorInt int color) {
        return solidRounded(color, 0f);
    }

    public static Drawable roundedBackground(@ColorInt int color, int cornerRadius) {
        // Same as the int solidRounded overload.
        return solidRounded(color, (float) cornerRadius);
    }

    public static Drawable roundedCornersBackground(@ColorInt int color, int topLeftR, int topRightR, int bottomRightR, int bottomLeftR) {
        // Java picks the solidCornerRadii overload whose first radius is an int, since it is the
        // more specific match; it widens the rest to float.
        return solidCornerRadii(color, topLeftR, topRightR, bottomRightR, bottomLeftR);
    }
}
