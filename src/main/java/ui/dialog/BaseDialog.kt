/*
 * Base for full-screen dialogs without animation. The constructor flags the window as fullscreen,
 * onCreate stretches it to match the parent and centres it, and window animations then switch to
 * the NoAnimDialog style.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.ixvavel.base.R

abstract class BaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.ViewerDialogBase) : Dialog(context, themeResId) {
    init {
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        super.onCreate(savedInstanceState)
        // 设置无动画的Dialog
        window?.setWindowAnimations(R.style.NoAnimDialog)
    }
}
