/*
 * Shows a static about dialog. On creation it sets the inflated layout as its content, loads a
 * rounded QR image from a path under the channel strategy's base URL, and gives the second line
 * view a rounded background in the divider colour.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import app.core.ChannelUtil
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.loadRoundedImage
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogAboutBinding
import ui.dialog.BaseDialog

class AboutDialog(context: Context) : BaseDialog(context) {
    /**
     * Inflated when the dialog is constructed, so the views already exist when onCreate attaches
     * them.
     */
    private val binding = DialogAboutBinding.inflate(this.getLayoutInflater())

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        // The image is loaded from the server each time the dialog is created.
        binding.qrImage.loadRoundedImage(ChannelUtil.getChannelStrategy().getBaseUrl() + "/admin/2023-07-03/qrcode_860.jpg")
        binding.line2.background = DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.divider_line), intPtToPx(20))
    }
}
