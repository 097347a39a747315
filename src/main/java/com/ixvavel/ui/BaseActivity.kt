package com.ixvavel.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.util.Logger
import app.util.UmengAnalytics
import com.blankj.utilcode.util.AdaptScreenUtils
import com.ixvavel.weiget.errorview.ErrorStateView
import image.ImageLoader
import ui.dialog.BaseDialog
import loading.LoadingDialog
import listener.RetryListener

abstract class BaseActivity : AppCompatActivity(), RetryListener {

    // 状态帧布局
    val errorView: ErrorStateView by lazy {
        // Built on first access, so a subclass's createErrorView override is used. It also hooks
        // this activity up as the retry listener.
        createErrorView()
    }

    // 代码编写 错误状态视图
    open fun createErrorView(): ErrorStateView {
        val errorView = ErrorStateView(this)
        errorView.setRetryListener(this)
        return errorView
    }

    // 显示内容
    open fun showContent() {
        errorView.showContent()
    }

    // 是否展示错误
    fun hasError(): Boolean {
        return errorView.isShowingError()
    }

    // 显示错误信息 网络错误 业务错误等提示
    // 如果需要特定处理 请重写此逻辑
    open fun showError(message: String, retryTitle: String) {
        errorView.showError(message, retryTitle)
    }

    // The network error page: showError under the name the screens use
    fun showNetError(title: String, subTitle: String) = showError(title, subTitle)

    // The error view and its hiding, and the loading dialog, under the names the screens use
    fun errorLayout(): ErrorStateView = errorView

    fun hideErrorView() = showContent()

    fun hideError() = showContent()

    fun showProgress() = showLoading()

    fun hideProgress() = dismissLoading()

    fun requestLoading() = showLoading()

    fun hideLoading() = dismissLoading()

    fun isErrorViewShown(): Boolean = hasError()

    fun isErrorViewShowing(): Boolean = hasError()

    fun showErrorView(title: String, subTitle: String) = showError(title, subTitle)

    // Hooks of the play screens' base (PlayDetailActivity calls them before loading); empty here
    open fun setupPlayer() {
    }

    open fun setupControls() {
    }

    // 代码编写 加载中 弹窗
    open fun createLoadingDialog(): BaseDialog { return LoadingDialog(this) }
    // 加载中  弹窗
    private val loadingDialog by lazy { createLoadingDialog() }

    override fun finish() {
        super.finish()
        // 消除ActivityA 退出到ActivityB的切换动画
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(this::class.java.simpleName + "  onDestroyView")
        ImageLoader.release()
        Runtime.getRuntime().gc()
    }

    override fun onPause() {
        super.onPause()
        UmengAnalytics.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        UmengAnalytics.onResume(this)
    }

    override fun setContentView(view: View?) {
        if (view != null)
            // Index 0 places the content first in the child order, so views the error view adds
            // itself stay above it.
            errorView.addView(view, 0, FrameLayout.LayoutParams(-1, -1))
        // This calls the two-argument overload, not this override, so it does not recurse. The
        // error view becomes the real root.
        setContentView(errorView, ViewGroup.LayoutParams(-1,-1))
    }

    override fun getResources(): Resources {
        // Sizes are scaled to a 1920-wide design. A view 960 wide in the layout fills half the
        // screen on any device.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1920)
    }

    // 显示loading
    fun showLoading() {
        loadingDialog.show()
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    // Runs after the view is set up (BaseVBActivity calls it after initView): loads what the screen shows
    open fun initData() {
    }

    // The error page's retry button; screens that can reload override it
    override fun onRetry() {
    }
}
