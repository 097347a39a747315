/*
 * Builds a screen's view binding and view model in onCreate and installs the binding root through
 * BaseActivity's error-view wrapper. The view model's loading and error live data then drive the
 * loading dialog, the error page or a toast.
 */
package com.ixvavel.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.util.observeNonNull
import app.util.showToast
import com.ixvavel.base.R
import com.ixvavel.exception.YstException

abstract class BaseVBActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var _binding: VB
    lateinit var _viewModel: VM

    val binding: VB
        get() = _binding

    val viewModel: VM
        get() = _viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the binding comes before setContentView, the view model before its live
        // data is observed, and initView before initData. Reading binding or viewModel before this
        // runs throws, because both are lateinit.
        super.onCreate(savedInstanceState)
        _binding = createBinding()
        _viewModel = createViewModel()
        setContentView(_binding.root)
        observeNonNull(this, viewModel.loadingLiveData, ::loadingObservable)
        observeNonNull(this, viewModel.errorLiveData, ::errorObservable)
        initView()
        initData()
    }

    abstract fun createBinding(): VB

    abstract fun getViewModelClass(): Class<VM>

    open fun initView() {

    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getViewModelClass())
    }

    override fun onRetry() {
    }

    open fun errorObservable(exception: YstException) {
        // A null message shows nothing. Otherwise isErrorPage chooses the full error page, with
        // the resource subtitle, over a toast.
        exception.message?.let {
            if (exception.isErrorPage) {
                showError(it, getNetErrorSubTitle())
            } else {
                showToast(it)
            }
        }
    }

    open fun getNetErrorSubTitle(): String {
        return getString(R.string.def_error_net_sub_title)
    }

    open fun loadingObservable(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }
}
