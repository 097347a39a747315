/*
 * Builds the binding and view model each time BaseFragment.onCreateView calls inflateContent, then
 * runs initView. It then ties the view model's loading and error live data to the loading dialog,
 * the error page or a toast.
 */
package com.ixvavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.util.observeNonNull
import app.util.showToast
import com.ixvavel.exception.YstException

abstract class BaseVBFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var _binding: VB
    lateinit var _viewModel: VM

    val binding: VB
        get() = _binding

    val viewModel: VM
        get() = _viewModel

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater)
        // ViewModelProvider(this) is scoped to the fragment, so a recreated view gets the same
        // view model back while the binding is new.
        _viewModel = createViewModel()
        initView()
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, and
        // the next inflateContent adds a fresh pair.
        observeNonNull(viewLifecycleOwner, viewModel.loadingLiveData, ::loadingObservable)
        observeNonNull(viewLifecycleOwner, viewModel.errorLiveData, ::errorObservable)
        return _binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun getViewModelClass(): Class<VM>

    open fun initView() {

    }

    open fun createViewModel(): VM {
        return ViewModelProvider(this).get(getViewModelClass())
    }

    open fun errorObservable(exception: YstException) {
        exception.message?.let {
            if (exception.isErrorPage) {
                showError(it, getRetryTitle())
            } else {
                showToast(it)
            }
        }
    }
    
    open fun loadingObservable(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    open fun getRetryTitle(): String = "重试"
}
