/*
 * Collects an activation code on a remote-friendly dialog and passes it to the caller's callback.
 * A confirm key in the input moves focus to the confirm button, and a click on that button checks
 * the code's length before handing it over. The confirm button scales with focus and has a
 * horizontal gradient background.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.callback.ParamCallback
import app.util.AnimUtils
import app.util.DrawableUtils
import app.util.KeyUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.showLongToast
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogActivateCodeBinding
import ui.dialog.BaseDialog

class ActivateCodeDialog(context: Context, private val callback: ParamCallback<String, Unit>) : BaseDialog(context) {
    private fun onSubmitClick(binding: DialogActivateCodeBinding, v: View?) {
        // A null text becomes an empty string, which then fails the length check below.
        val code = binding.codeInput.getText()?.toString() ?: ""
        // Only lengths 3 to 11 inclusive pass. For example, "ab" (2) and a 12-character code show
        // the error toast, while "abc" reaches the callback.
        if (code.isEmpty() || code.length < 3 || code.length > 11) {
            showLongToast("激活码错误，请重新输入")
            return
        }
        // The dialog does not dismiss itself here, so it stays open after a valid code unless the
        // callback closes it.
        callback.call(code)
    }

    private fun onKeyEvent(
        binding: DialogActivateCodeBinding,
        v: View?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Acts only on key release. The confirm key moves focus to the button instead of
        // submitting, and returning true consumes the event. Other keys return false, so the input
        // still handles typing and navigation.
        if (KeyUtils.isConfirmKey(keyCode) && KeyUtils.isKeyUp(event)) {
            binding.confirmText.requestFocus()
            return true
        }
        return false
    }

    private fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            AnimUtils.scaleUpDefault(v)
        } else {
            AnimUtils.scaleDownDefault(v)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is local and is captured by the listener lambdas below, so the handlers take
        // it as a parameter.
        val binding = DialogActivateCodeBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())

        binding.confirmText.setBackground(
            DrawableUtils.createGradient(
                intPtToPx(50),
                GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.getColor(R.color.color_gradient_start),
                ResourceUtils.getColor(R.color.color_gradient_end)
            )
        )

        binding.confirmText.setOnClickListener { vw: View? -> this.onSubmitClick(binding, vw) }
        binding.codeInput.setOnKeyListener { vw: View?, keyCode: Int, event: KeyEvent? ->
            this.onKeyEvent(
                binding,
                vw,
                keyCode,
                event
            )
        }
        // Only the confirm button gets the focus scale animation. The input field keeps its
        // default look.
        binding.confirmText.setOnFocusChangeListener { vw: View, hasFocus: Boolean ->
            this.onFocusChange(
                vw,
                hasFocus
            )
        }
    }
}
