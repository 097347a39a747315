/*
 * Offers an app update with confirm, cancel and a "skip this version" toggle. The checked flag
 * holds the toggle's state. updateViews redraws the toggle from that flag and the toggle's focus,
 * and it runs on focus changes and after each toggle click. Confirm calls the callback. Cancel
 * stores the version as skipped only when the toggle is checked. After showing, focus moves to the
 * confirm view.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.callback.ActionCallback
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.SpUtils
import app.util.intPtToPx
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogUpdateBinding
import ui.dialog.BaseDialog

class UpdateDialog(
    context: Context, private val version: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val callback: ActionCallback<Unit?>
) : BaseDialog(context) {
    /**
     * Whether the user ticked skip. It is read only when cancelling and is never persisted by
     * confirm.
     */
    private var checked = false
    private val binding = DialogUpdateBinding.inflate(this.getLayoutInflater())

    private fun onConfirmClick(v: View) {
        callback.call()
        dismiss()
    }

    /**
     * Dismiss runs first. The skip version is then saved under KEY_SKIP_VERSION only when checked
     * is true, for example saving "2.1" when cancelling with the toggle ticked.
     */
    private fun onCancelClick(v: View) {
        dismiss()
        if (checked) {
            SpUtils.getDefault().putString(SpUtils.Key.KEY_SKIP_VERSION.keyName, version)
        }
    }

    private fun onCheckClick(v: View) {
        checked = !checked
        // Redraws with the focused look, because the toggle being clicked is treated as the
        // focused view.
        updateViews(true)
    }

    private fun onFocusChange(v: View, hasFocus: Boolean) {
        updateViews(hasFocus)
    }

    /**
     * The icon depends on both inputs. Focused and checked shows icon_skip_selected, unfocused and
     * checked shows icon_skip, and unchecked shows icon_unskip in either case. The background and
     * text colour follow focus only.
     */
    private fun updateViews(hasFocus: Boolean) {
        if (hasFocus) {
            if (checked) {
                binding.closeImage.setImageResource(R.drawable.icon_skip_selected)
            } else {
                binding.closeImage.setImageResource(R.drawable.icon_unskip)
            }
            binding.contentLayout.background = DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.bg_cancel), intPtToPx(12))
            binding.textTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
        } else {
            if (checked) {
                binding.closeImage.setImageResource(R.drawable.icon_skip)
            } else {
                binding.closeImage.setImageResource(R.drawable.icon_unskip)
            }
            binding.contentLayout.setBackgroundColor(ResourceUtils.getColor(R.color.bg_check_unfocused))
            binding.textTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_hint))
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        binding.iconImage.background = DrawableUtils.solidRounded(ResourceUtils.getColor(R.color.bg_dialog), intPtToPx(12))

        binding.textThree.text = "发现银河影MAX新版本"
        // Prefixes the version with "V", so a version of "2.1" is shown as "V2.1".
        binding.footerText.text = "V$version"
        binding.titleText.text = content

        // versionText acts as the confirm button, textOne as cancel, and textTwo as the skip
        // toggle. Their labels are set from confirmText and cancelText below.
        binding.versionText.setOnClickListener { vw: View -> this.onConfirmClick(vw) }
        binding.textOne.setOnClickListener { vw: View -> this.onCancelClick(vw) }
        binding.textTwo.setOnFocusChangeListener { vw: View, hasFocus: Boolean ->
            this.onFocusChange(
                vw,
                hasFocus
            )
        }
        binding.textTwo.setOnClickListener { vw: View -> this.onCheckClick(vw) }

        binding.versionText.text = confirmText
        binding.textOne.text = cancelText
    }

    override fun show() {
        super.show()
        // The focus request is posted so it runs after show has laid out the window. Without the
        // post, requestFocus could run before the views can take focus.
        binding.iconImage.post(Runnable { this.requestConfirmFocus() })
    }

    private fun requestConfirmFocus() {
        binding.versionText.requestFocus()
    }
}
