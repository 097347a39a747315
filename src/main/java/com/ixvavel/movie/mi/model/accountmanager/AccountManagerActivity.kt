/*
 * Shows the signed-in user's avatar, nickname and masked phone number, and offers logout and a
 * WeChat bind toggle. Binding uses LoginViewModel's QR flow in a QrDialog and counts as done when
 * UserState.userInfoLive reports bindWx 1. Unbinding goes through AccountViewModel and its
 * unbindResult LiveData. Both paths keep the button text in step with bindWx, where 1 means bound.
 */
package com.ixvavel.movie.mi.model.accountmanager

import androidx.lifecycle.ViewModelProvider
import app.core.UserState
import app.dialog.ConfirmDialog
import app.dialog.QrDialog
import app.util.AppContext
import app.util.SpUtils
import app.util.loadImageUrl
import app.util.observeNonNull
import com.blankj.utilcode.util.ToastUtils
import com.wangjie.rapidrouter.api.annotations.RRUri
import com.ixvavel.movie.mi.databinding.ActivityAccountManagerBinding
import com.ixvavel.movie.mi.model.accountmanager.viewmodel.AccountViewModel
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@RRUri(uri = "ixvavel://accountManager")
@AndroidEntryPoint
class AccountManagerActivity : Hilt_AccountManagerActivity<ActivityAccountManagerBinding,AccountViewModel>() {

    override fun createBinding(): ActivityAccountManagerBinding {
        return ActivityAccountManagerBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<AccountViewModel> {
        return AccountViewModel::class.java
    }

    /**
     * Created on the first QR code and reused after that, so its dismiss listener is attached only
     * once.
     */
    var dialog: QrDialog? = null
    override fun initView() {
        // Read once from the cached UserState.userInfo; if it is null, the views keep their layout
        // defaults.
        UserState.userInfo?.apply {
            avatar?.let { binding.avatarIv.loadImageUrl(it) }
            binding.nicknameTv.setText(nickname)
            mobile?.let {
                // 手机号中间四位显示为 ****
                if (it.length > 0 && it.length > 10) {
                    binding.mobileTv.setText(it.substring(0, 3) + "****" + it.substring(7))
                }
            }
            if (bindWx == 1) {
                binding.bindWxTv.setText("解绑微信")
            }else{
                binding.bindWxTv.setText("绑定微信")
            }
        }
        binding.logoutTv.setOnClickListener{
            ConfirmDialog(this,"提示","确定退出当前账号吗？") {
                logout(this)
            }.also { it.show() }
        }
        binding.bindWxTv.setOnClickListener{
            // Uses bindWx at click time, so the branch reflects changes made by the observers
            // below.
            if (UserState.userInfo?.bindWx == 1) {
                ConfirmDialog(this@AccountManagerActivity,"提示","解绑微信后您将无法通过微信扫码快捷登录") {
                    confirmUnbind(this@AccountManagerActivity)
                }.also { it.show() }
            } else {
                // 弹出扫码界面
                val loginViewModel = ViewModelProvider(this@AccountManagerActivity).get(LoginViewModel::class.java)
                loginViewModel.loadQrCode()
                // 接口返回的值，比如二维码中的场景值
                observeNonNull(this@AccountManagerActivity, loginViewModel.getQrCode()) {
                    if (dialog == null) {
                        dialog = QrDialog(this@AccountManagerActivity)
                        // 弹窗关闭时停止二维码登录
                        dialog?.setOnDismissListener {
                            loginViewModel.stopQrLogin()
                        }
                    }
                    dialog?.showQrCode(it)
                    dialog?.show()
                }
                observeNonNull(this@AccountManagerActivity, loginViewModel.getQrExpired()){
                    dialog?.updateExpireState(it)
                }
                // An update with bindWx 1 means the QR bind has finished. Dismissing the dialog
                // then also stops QR login through its listener.
                observeNonNull(this@AccountManagerActivity,UserState.userInfoLive){
                    it?.apply {
                        if (bindWx == 1) {
                            ToastUtils.showLong("绑定微信成功")
                            binding.bindWxTv.setText("解绑微信")
                            dialog?.dismiss()
                        } else {
                            binding.bindWxTv.setText("绑定微信")
                        }
                    }
                }
            }
        }
        // On success only the local copy changes: bindWx becomes 0 and the label goes back to
        // binding.
        observeNonNull(this, (viewModel as AccountViewModel).getUnbindResult()) {
            if (it) {
                ToastUtils.showLong("解绑成功")
                UserState.userInfo?.apply {
                    bindWx = 0
                }
                binding.bindWxTv.setText("绑定微信")
            } else {
                ToastUtils.showLong("解绑失败")
            }
        }
    }

    companion object{

        /**
         * Clears the saved token in preferences and in AppContext and removes the user info before
         * closing the screen.
         */
        fun logout(activity: AccountManagerActivity) {
            SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.getKeyName(), "")
            AppContext.token = ""
            UserState.setUserInfo(null)
            ToastUtils.showLong("退出成功")
            activity.finish()
        }

        /**
         * Sends an empty string if the user or the mobile number is missing.
         */
        fun confirmUnbind(activity: AccountManagerActivity) {
            (activity.viewModel as AccountViewModel).unbindWechat(UserState.userInfo?.mobile ?: "")
        }
    }
}
