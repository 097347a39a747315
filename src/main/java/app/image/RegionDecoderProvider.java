/*
 * Gives callers a way to obtain a BitmapRegionDecoder on demand; creating it may throw
 * IOException.
 */
package app.image;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public interface RegionDecoderProvider {
    BitmapRegionDecoder createDecoder() throws IOException;
}
