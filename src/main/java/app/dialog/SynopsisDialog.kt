/*
 * Shows a title and a synopsis in a dialog, and after showing moves focus to the synopsis text so
 * that its scrolling movement method receives key input.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import com.ixvavel.movie.mi.databinding.DialogSynopsisBinding
import ui.dialog.BaseDialog

class SynopsisDialog(
    context: Context,
    private val title: String,
    private val desc: String
) : BaseDialog(context) {
    private val assetBinding = DialogSynopsisBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(assetBinding.root)
        assetBinding.run {
            synopsisText.text = desc
            titleText.text = this@SynopsisDialog.title
            // Lets text longer than the view scroll instead of being cut off.
            synopsisText.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    override fun show() {
        super.show()
        assetBinding.synopsisText.run { requestFocus() }
    }
}
