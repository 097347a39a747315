package com.ixvavel.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvavel.exception.YstException
import kotlinx.coroutines.Job
import result.ApiResult

open class BaseViewModel: ViewModel() {

    private val loadingLive by lazy { MutableLiveData<Boolean>() }

    private val errorLive by lazy { MutableLiveData<YstException>() }

    val loadingLiveData: MutableLiveData<Boolean>
        get() = loadingLive

    val errorLiveData: MutableLiveData<YstException>
        get() = errorLive

    private val activeJobs = arrayListOf<Job>()

    /**
     * Finished jobs are skipped. The list is not cleared, so cancelled jobs stay in it.
     */
    fun cancelJobs() {
        activeJobs.forEach {
            if (it.isActive)
                it.cancel()
        }
    }

    /**
     *  [resource] data
     *  [success] 成功回调
     *  [onLoading] 自定义加载 loading
     *  [onError] 错误状态异常回调
     */
    open fun <T: Any> onResponse(
        resource: ApiResult<T>,
        success: (T) -> Unit,
        onLoading: (() -> Unit)? = null,
        onError: ((YstException) -> Unit)? = null
    ) {
        when(resource) {
            is ApiResult.Loading -> {
                // When onLoading is given, the caller handles loading itself. The shared
                // loadingLiveData is left alone in all three branches.
                if (onLoading == null) loadingLiveData.value = true
                onLoading?.invoke()
            }
            is ApiResult.Success -> {
                if (onLoading == null) loadingLiveData.value = false
                success(resource.data)
            }
            is ApiResult.Error -> {
                if (onLoading == null) loadingLiveData.value = false
                if (onError == null)
                    // A null message becomes an empty string, so it still passes the observers'
                    // null check.
                    errorLiveData.value = YstException(false, resource.message ?: "")
                else
                    onError(YstException(false, resource.message ?: ""))
            }
            else -> {}
        }
    }


    /**
     * Cancels any jobs still running when the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        cancelJobs()
    }

}
