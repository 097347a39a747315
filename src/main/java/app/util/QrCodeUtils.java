/*
 * Renders text as a QR code Bitmap with ZXing. encodeQrCode rejects empty content and non-positive
 * sizes, passes any charset, error-correction and margin hints to QRCodeWriter, then copies the
 * resulting matrix into an ARGB pixel array, one color for set cells and another for clear ones.
 * createQrCode is the common preset: UTF-8, level L, margin 0, black on white. An encoding failure
 * also yields null.
 */
package app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtils {
    @Nullable
    public static Bitmap encodeQrCode(String content, int widthPx, int heightPx,
                                      @Nullable String charset, @Nullable String errorCorrectionLevel,
                                      @Nullable String margin, @ColorInt int col_black, @ColorInt int col_white) {
        // Empty content or a zero or negative size returns null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (widthPx <= 0 || heightPx <= 0) {
            return null;
        }

        try {
            // A hint is added only when its string is non-empty, so ZXing's own defaults apply to
            // any left null or empty.
            Hashtable<EncodeHintType, String> hs = new Hashtable<EncodeHintType, String>();
            if (!TextUtils.isEmpty(charset)) {
                hs.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hs.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hs.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPx, heightPx,
                hs);

            // Row-major layout: pixel (x, y) sits at y * widthPx + x, e.g. x = 3, y = 2 at width
            // 100 is index 203.
            int[] pixels = new int[widthPx * heightPx];

            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPx; y++) {
                for (int x = 0; x < widthPx; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPx + x] = col_black;
                    } else {
                        pixels[y * widthPx + x] = col_white;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx,
                Bitmap.Config.ARGB_8888);
            // The stride widthPx matches the row-major layout of pixels, so each row starts where
            // the previous one ends.
            bitmap.setPixels(pixels, 0, widthPx, 0, 0, widthPx, heightPx);
            return bitmap;
        } catch (WriterException e) {
            // The failure is printed and control falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static Bitmap createQrCode(String code, int widthPx, int heightPx) {
        // 0xFF000000 and 0xFFFFFFFF are opaque black and opaque white in ARGB.
        return encodeQrCode(code, widthPx, heightPx, "UTF-8", "L", "0", 0xFF000000, 0xFFFFFFFF);
    }

}
