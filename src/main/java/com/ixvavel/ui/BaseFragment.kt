/*
 * Wraps each fragment's content in an ErrorStateView so a page can switch between its content and
 * an error screen, and adds a lazily built loading dialog and page analytics. onCreateView takes
 * the subclass view from inflateContent, puts it at child index 0 and returns the wrapper.
 * showContent and showError toggle that child, and onDestroyView removes it again.
 */
package com.ixvavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import app.util.Logger
import app.util.UmengAnalytics
import app.util.hide
import app.util.show
import com.ixvavel.weiget.errorview.ErrorStateView
import image.ImageLoader
import ui.dialog.BaseDialog
import loading.LoadingDialog

abstract class BaseFragment : Fragment() {
    /**
     * Built once per fragment instance, so the same wrapper outlives view destruction and gets a
     * new content child on each onCreateView.
     */
    private val errorView: ErrorStateView by lazy {
        createErrorView()
    }

    // 标准fragment 错误状态视图
    open fun createErrorView(): ErrorStateView {
        return ErrorStateView(requireContext())
    }

    // 布局内容
    abstract fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    // 显示内容
    open fun showContent() {
        // Index 0 is the content only between onCreateView and onDestroyView. If the wrapper has
        // no child there, the androidx get throws IndexOutOfBoundsException.
        errorView[0].show()
        errorView.showContent()
    }

    // 是否展示错误
    fun hasError(): Boolean {
        return errorView.isShowingError()
    }

    // 显示错误信息 网络错误 业务错误等提示
    // 如果需要特定处理 请重写此逻辑
    open fun showError(message: String, retryTitle: String) {
        errorView[0].hide()
        errorView.showError(message, retryTitle)
    }

    // 可选
    open fun createLoadingDialog(): BaseDialog { return LoadingDialog(requireContext()) }
    // 加载中  弹窗
    private val loadingDialog by lazy { createLoadingDialog() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        errorView.addView(inflateContent(inflater, container, savedInstanceState), 0,
            ViewGroup.LayoutParams(-1, -1)
            )
        // The fragment manager adds the returned view to the container; adding it here too throws.
        errorView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        Logger.logDebug("fragment-test", "BaseFragment onCreateView:${this::class.java.simpleName}")
        return errorView
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(this::class.java.simpleName + "  onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees index 0 so the next onCreateView can insert fresh content there. dismissLoading
        // below also forces the lazy dialog to be built if it was never shown.
        errorView.removeViewAt(0)
        dismissLoading()
        Logger.debug(this::class.java.simpleName + "  onDestroyView")
        ImageLoader.release()
        Runtime.getRuntime().gc()
    }

    override fun onPause() {
        super.onPause()
        val className = this::class.java.simpleName
        UmengAnalytics.onPageEnd(className)
    }

    /**
     * Page start and end use the same simple class name, so each resume pairs with the pause that
     * follows it.
     */
    override fun onResume() {
        super.onResume()
        val className = this::class.java.simpleName
        UmengAnalytics.onPageStart(className)
    }

    // 显示loading
    fun showLoading() {
        loadingDialog.show()
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    // 当前页对用户可见（在前台且未隐藏）
    fun isVisibleToUser(): Boolean = isResumed && isVisible

    // 重新加载前回到内容状态：收起错误页
    open fun refreshState() {
        showContent()
    }
}
