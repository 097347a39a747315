/*
 * Entry activity that reads a "configUri" string extra, hands it to RouterHelper.route and then
 * finishes itself, so it never stays on screen. SDK setup through ChildrenApp.initSdks runs first,
 * before any routing. An empty or missing extra shows a toast and finishes without routing.
 */
package com.ixvavel.movie.mi.model.navigation

import android.text.TextUtils
import app.core.RouterHelper
import app.util.Logger
import com.blankj.utilcode.util.ToastUtils
import com.ixvavel.movie.mi.ChildrenApp
import com.ixvavel.movie.mi.databinding.ActivityJumpProxyBinding
import com.ixvavel.ui.BaseVBActivity

class JumpProxyActivity : BaseVBActivity<ActivityJumpProxyBinding, JumpProxyViewModel>() {

    override fun initData() {
        Logger.logDebug("NavigationActivity", "intent data:$intent")
        (application as ChildrenApp).initSdks()
        val configUri = intent?.getStringExtra("configUri")
        if (TextUtils.isEmpty(configUri)) {
            ToastUtils.showShort("跳转链接不能为空！")
            finish()
            return
        }
        RouterHelper.route(this, configUri, null, NoMatchToast())
        finish()
    }

    override fun createBinding(): ActivityJumpProxyBinding = ActivityJumpProxyBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<JumpProxyViewModel> = JumpProxyViewModel::class.java

    /**
     * Callback object passed as the last argument of RouterHelper.route; invoking it shows a short
     * toast.
     */
    private class NoMatchToast : Function0<Unit> {

        override fun invoke() {
            showNoMatchToast()
        }

        fun showNoMatchToast() {
            ToastUtils.showShort("未找到匹配跳转链接！")
        }
    }

    companion object
}
