package com.ixvavel.movie.mi

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.lanvotix.LanvoTixUtils
import com.blankj.utilcode.util.Utils
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Starts the stub server for a test and points the app at it (the system property ixvavel.baseUrl). */
class StubServerRule : ExternalResource() {
    /**
     * Assigned in before. Reading it outside a running test throws.
     */
    lateinit var server: StubServer
        private set

    override fun before() {
        // App statics are reset before the server starts, as in the page tests' own setUp.
        freshAppState()
        server = StubServer.start()
        // Set only after start, when the stub's address is known.
        System.setProperty("ixvavel.baseUrl", server.baseUrl())
    }

    override fun after() {
        // Stopped first, then the property cleared, so no later test reaches a dead address.
        server.stop()
        System.clearProperty("ixvavel.baseUrl")
    }
}

/**
 * What a new process of the app starts with, where the app keeps it in statics that outlive one
 * test's Application: utilcode follows this test's app (on a device its file provider inits it,
 * which Robolectric does not run; the app routes login and VIP from its top screen), and the click
 * memory is empty (the tenth click uploads the batch and clears it).
 */
internal fun freshAppState() {
    Utils.init(RuntimeEnvironment.getApplication())
    // A leftover count could trigger the tenth-click upload mid-test and clear entries the tests
    // compare.
    LanvoTixUtils.getInstance().getMemoryData().clear()
}

/**
 * The text a QR image shows, read back with zxing. The app draws its QR codes with no quiet zone,
 * so they are read as the whole image (a pure barcode).
 */
internal fun qrText(image: ImageView): String? {
    // Copied to ARGB_8888 so getPixels yields the packed ARGB ints RGBLuminanceSource reads. It is
    // null while no bitmap is drawn yet.
    val bitmap = (image.drawable as? BitmapDrawable)?.bitmap?.copy(Bitmap.Config.ARGB_8888, false) ?: return null
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    val pure = mapOf(DecodeHintType.PURE_BARCODE to true)
    // A failed decode (no code, or a partial image) returns null rather than throwing, so that
    // polling on qrText(...) != null just retries.
    return runCatching { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), pure).text }.getOrNull()
}
