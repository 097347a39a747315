/*
 * Shows a QR code for a URL on a rounded panel. Callers pass the URL to showQrCode, and
 * updateExpireState toggles btnPositive and the scan animation when the code expires or is
 * renewed.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogQrBinding
import com.ixvavel.movie.mi.weiget.ScanView
import ui.dialog.BaseDialog
import app.util.DrawableUtils
import app.util.QrCodeUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.show

class QrDialog(
    context: Context,
) : BaseDialog(context) {

    private val binding = DialogQrBinding.inflate(layoutInflater)
    /**
     * Assigned in onCreate, so calling updateExpireState before the dialog is first created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanView:ScanView

    /**
     * The bitmap matches imageView's size at call time, so this runs from the posted block once
     * layout has set that size.
     */
    private fun loadQrBitmap(qrUrl:String) {
        val bitmap = QrCodeUtils.createQrCode(
            qrUrl, binding.imageView.width, binding.imageView.height
        )
        binding.imageView.setImageBitmap(bitmap)
    }

    /**
     * When expired, it shows btnPositive and stops scanning; otherwise it hides btnPositive and
     * starts scanning again.
     */
    fun updateExpireState(expire:Boolean){
        if (expire) {
            binding.btnPositive.show()
            scanView.stopScan()
        } else {
            binding.btnPositive.makeInvisible()
            scanView.startScan()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.anchorView.background = DrawableUtils.solidRounded(ResourceUtils.getColor2(R.color.global_color_bg_dialog), 20.intPtToPx())
        scanView = ScanView(context)
    }

    fun showQrCode(qrUrl: String) {
        // Wait for layout so the image view has its final size
        binding.imageView.post {
           loadQrBitmap(qrUrl)
        }
    }
}
