/*
 * Asks for exit confirmation with two pill-shaped buttons. The dialog is itself the focus listener
 * for both buttons: the focused one scales up and switches to a highlight colour, and the other
 * reverts. Confirm calls the callback and dismisses. Cancel only dismisses. Cancel holds focus
 * when the dialog opens.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.callback.ActionCallback
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogExitBinding
import ui.dialog.BaseDialog

class ExitDialog(
    context: Context,
    private val callback: ActionCallback<Unit?>
) : BaseDialog(context), View.OnFocusChangeListener {
    private val binding = DialogExitBinding.inflate(this.getLayoutInflater())

    private fun onConfirmClick(v: View) {
        callback.call()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        binding.dialogBg.background = DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.divider_line), intPtToPx(20))
        // These unfocused backgrounds must match the ones restored in onFocusChange, so that both
        // buttons look the same before and after focus moves.
        binding.confirmText.background =
            DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.color_seek_progress_h), intPtToPx(60))
        binding.cancelText.background =
            DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.color_seek_progress_h), intPtToPx(60))

        binding.cancelText.onFocusChangeListener = this
        binding.confirmText.onFocusChangeListener = this

        binding.confirmText.setOnClickListener { vw: View -> this.onConfirmClick(vw) }
        binding.cancelText.setOnClickListener { vw: View -> this.onCancelClick(vw) }

        // Starting focus on cancel means a confirm key pressed right after opening closes the
        // dialog without calling the callback.
        binding.cancelText.requestFocus()
    }

    /**
     * A new rounded drawable (radius 60) is built on each focus change. Gaining focus uses
     * bg_cancel, and losing it restores color_seek_progress_h.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
            v.background = DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.bg_cancel), intPtToPx(60))
        } else {
            AnimUtils.scaleDownDefault(v)
            v.background = DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.color_seek_progress_h), intPtToPx(60))
        }
    }
}
