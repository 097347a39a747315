package loading

import android.content.Context
import android.os.Bundle
import com.ixvavel.base.R
import ui.dialog.BaseDialog

/** The full-screen "loading" dialog that the base screens show while a request runs. */
class LoadingDialog(context: Context) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so that BaseDialog's setup runs first. The layout comes from
        // the base module's R.
        setContentView(R.layout.dialog_loading)
    }
}
