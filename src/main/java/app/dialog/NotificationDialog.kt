/*
 * Shows a one-button message. imageView is the confirm control: it is focused on show and scaled
 * on focus, and its click dismisses the dialog and then runs callback, if one was given.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.callback.ActionCallback
import app.util.scaleDownDefault
import app.util.scaleUpDefault
import com.ixvavel.movie.mi.databinding.DialogNotificationBinding
import ui.dialog.BaseDialog

class NotificationDialog(
    context: Context, private val cancelable: Boolean = false,
    val callback: ActionCallback<Unit>?
) : BaseDialog(context) {
    private val binding = DialogNotificationBinding.inflate(layoutInflater)

    private fun onConfirmClick(v: View) {
        dismiss()
        callback?.call()
    }

    private fun applyFocusHighlight(view: View, b: Boolean) {
        if (b) {
            view.scaleUpDefault()
        } else {
            view.scaleDownDefault()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView.setOnClickListener(this::onConfirmClick)
        binding.imageView.setOnFocusChangeListener(this::applyFocusHighlight)
        // Defaults to false, so the back key does not close the dialog unless the caller passes
        // true.
        setCancelable(this.cancelable)
    }

    override fun show() {
        super.show()
        binding.imageView.requestFocus()
    }

    /**
     * binding is inflated at construction, so the text can be set before or after show().
     */
    fun setMessage(second: String) {
        binding.textView.text = second
    }
}
