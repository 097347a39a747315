/*
 * Shows three viewing-setting items and reports their values when the dialog closes, in whatever
 * way it is closed.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.callback.ParamCallback
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.DialogViewingSettingBinding
import com.ixvavel.movie.mi.datasource.requestbean.UserParams
import ui.dialog.BaseDialog

/**
 * Description:观看设置
 */
class ViewingSettingDialog(context: Context, private val callback: ParamCallback<UserParams, Unit>) :
    BaseDialog(context, R.style.Transparent) {

    private val binding = DialogViewingSettingBinding.inflate(this.getLayoutInflater())

    private fun onDismissSaveParams(di: DialogInterface) {
        // Each item's value is multiplied by 60 (a value of 30 becomes 1800) and passed in the
        // order third, first, second after the fixed first argument 2.
        callback.call(UserParams(2, binding.thirdItem.text * 60, binding.firstItem.text * 60, binding.secondItem.text * 60))
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        binding.firstItem.setType(1)
        binding.secondItem.setType(0)
        binding.thirdItem.setType(2)
        // Listening for dismissal, rather than a button, means every way of closing the dialog
        // sends the values to the callback.
        setOnDismissListener { di: DialogInterface -> this.onDismissSaveParams(di) }
    }
}
