/*
 * Shows a feedback QR code generated locally from the feedback URL, on a rounded dialog
 * background. The QR bitmap is created and set a short delay after the dialog's content is in
 * place.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import app.url.ApiUrls
import app.util.DrawableUtils
import app.util.QrCodeUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogFeedbackBinding
import ui.dialog.BaseDialog

class FeedbackDialog(context: Context) : BaseDialog(context) {
    private val binding = DialogFeedbackBinding.inflate(this.getLayoutInflater())

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        // The QR code is generated 200 ms later on the UI thread through the anchor view's queue,
        // not within onCreate itself.
        binding.anchorView.postDelayed({ this.loadQrCode() }, 200)

        binding.anchorView.background = DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.divider_line), intPtToPx(20))
    }

    private fun loadQrCode() {
        // The bitmap is 300 by 300 pt, converted to pixels, so its size follows the same scaling
        // as the rest of the layout.
        val bitmap = QrCodeUtils.createQrCode(ApiUrls.getFeedbackUrl(), intPtToPx(300), intPtToPx(300))
        binding.customQrView.setImageBitmap(bitmap)
    }
}
