/*
 * Two named color spaces: standard sRGB and the wider Display P3 gamut.
 */
package app.image.options;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3;
}
