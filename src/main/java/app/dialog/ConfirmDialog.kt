/*
 * Shows a title and message with confirm and cancel buttons on a rounded dialog background.
 * Confirm runs the caller's callback and then closes the dialog. Cancel only closes it, so the
 * callback never runs on that path.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.callback.ActionCallback
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogConfirmBinding
import ui.dialog.BaseDialog

class ConfirmDialog(
    context: Context, private val title: String, private val content: String,
    private val callback: ActionCallback<Unit?>
) : BaseDialog(context) {
    private val binding = DialogConfirmBinding.inflate(this.getLayoutInflater())

    private fun onConfirmClick(v: View) {
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        callback.call()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        // The rounded corners come from a drawable built in code, with a radius of 20 converted
        // from pt to px.
        binding.anchorView.background = DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.bg_dialog), intPtToPx(20))

        binding.title.text = title
        binding.tvContent.text = content

        binding.btnPositive.setOnClickListener { vw: View -> this.onConfirmClick(vw) }
        binding.btnNegative.setOnClickListener { vw: View -> this.onCancelClick(vw) }
    }
}
