/*
 * Shows a first-run agreement prompt that the user must answer before going on. Two buttons report
 * the choice through callback, and two link areas open the user agreement and the privacy policy
 * through RouterHelper. Both buttons share onFocusChange as their focus listener, which swaps
 * their scale, background and text color, while each link area recolors a single text view.
 * Agreeing also writes KEY_FIRST_IN as false to the default preferences, so that flag records that
 * the prompt was answered.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.RouterHelper
import app.core.UserState
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.SpUtils
import app.util.intPtToPx
import app.util.scaleDownDefault
import app.util.scaleUpDefault
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogAgreementBinding
import ui.dialog.BaseDialog

class AgreementDialog(
    context: Context,
    val callback: (Boolean) -> Unit
) : BaseDialog(context), View.OnFocusChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both buttons use this dialog's own onFocusChange, so their focused and unfocused looks
        // stay identical.
        binding.titleText.onFocusChangeListener = this
        binding.bodyText.onFocusChangeListener = this
        binding.bodyText.setOnClickListener { v -> onDisagreeClick(v) }
        // titleText is the agree button: it stores KEY_FIRST_IN and answers false, so the app
        // goes on; bodyText (disagree) answers true, and the app leaves. footerFrame opens the
        // user agreement and backLayout the privacy policy.
        binding.titleText.setOnClickListener { v -> onAgreeClick(v) }
        // The back key cannot close the dialog, so the callback fires from the two buttons.
        setCancelable(false)
        // Focus on footerFrame recolors linkText, and focus on backLayout recolors agreeText.
        binding.footerFrame.setOnFocusChangeListener { v, hasFocus -> styleFocusPrivacy(binding ,v, hasFocus) }
        binding.backLayout.setOnFocusChangeListener { v, hasFocus -> styleFocusUser(binding,v, hasFocus) }
        binding.footerFrame.setOnClickListener { v -> onOpenUserAgreement(v) }
        binding.backLayout.setOnClickListener { v -> onOpenPrivacyPolicy(v) }

        // Both buttons start with the same white 60pt pill that onFocusChange restores when focus
        // leaves, so the first frame matches the unfocused state.
        binding.titleText.background = DrawableUtils.solidRounded(
            ResourceUtils.getColor2(R.color.white),
            60.intPtToPx()
        )
        binding.bodyText.background = DrawableUtils.solidRounded(
            ResourceUtils.getColor2(R.color.white),
            60.intPtToPx()
        )
        // Initial focus lands on agreeing (titleText).
        binding.titleText.requestFocus()
    }

    /**
     * On focus gain the view scales up, its white pill is replaced by a stroke-gradient drawable
     * in the default background color with the same 60pt corner radius, and it takes the focus
     * text color. Focus loss reverses each step. The text color changes only when the view is a
     * TextView.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            v.scaleUpDefault()
            v.background = DrawableUtils.strokeGradient(
                6.intPtToPx(), ResourceUtils.getColor2(R.color.global_color_bg_default),
                60.intPtToPx(), GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.getColor2(R.color.global_color_bg_default),
                ResourceUtils.getColor2(R.color.global_color_bg_default)
            )
            if (v is TextView) {
                v.setTextColor(ResourceUtils.getColor2(R.color.global_color_tx_focus))
            }
        } else {
            v.scaleDownDefault()
            v.background = DrawableUtils.solidRounded(
                ResourceUtils.getColor2(R.color.white),
                60.intPtToPx()
            )
            if (v is TextView) {
                v.setTextColor(ResourceUtils.getColor2(R.color.global_color_tx_point))
            }
        }
    }

    private fun onDisagreeClick(v: View) {
        callback.invoke(true)
        dismiss()
    }

    /**
     * callback runs before the flag is written and before dismiss, so code inside the callback
     * still reads the old KEY_FIRST_IN value.
     */
    private fun onAgreeClick(v: View) {
        callback.invoke(false)
        SpUtils.ofDefaultSp().putBoolean3(SpUtils.Key.KEY_FIRST_IN.keyName, false)
        dismiss()
    }

    private fun styleFocusPrivacy(binding: DialogAgreementBinding, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.linkText.setTextColor(ResourceUtils.getColor2(R.color.global_color_tx_link_focus))
        } else {
            binding.linkText.setTextColor(ResourceUtils.getColor2(R.color.global_color_tx_link))
        }
    }

    private fun styleFocusUser(binding: DialogAgreementBinding, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.agreeText.setTextColor(ResourceUtils.getColor2(R.color.global_color_tx_link_focus))
        } else {
            binding.agreeText.setTextColor(ResourceUtils.getColor2(R.color.global_color_tx_link))
        }
    }

    /**
     * Routes to the web scheme with the user link from UserState.getAgreement(), or with an empty
     * url when no agreement is loaded. It does not dismiss the dialog.
     */
    private fun onOpenUserAgreement(v: View) {
        RouterHelper.route(
            context,
            "ixvavel://web", mapOf(
                "url" to (UserState.getAgreement()?.user ?: "")
            )
        )
    }

    /**
     * Works like onOpenUserAgreement, but passes the privacy link.
     */
    private fun onOpenPrivacyPolicy(v: View) {
        RouterHelper.route(
            context, "ixvavel://web", mapOf(
                "url" to (UserState.getAgreement()?.privacy ?: "")
            )
        )
    }
}
