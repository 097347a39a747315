/*
 * Holds a loading flag and an error as live data for the base screens, and maps each ApiResult
 * onto them or onto caller callbacks. onResponse is the one place that makes this choice. Every
 * handleResult, handleResponse, processResponse and collect variant forwards to it, and onCleared
 * cancels the tracked jobs.
 */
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
     * Only jobs that are still active get cancelled, and the list itself is left as it is.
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
        // When an onLoading is given, it takes over the loading indicator in all three states and
        // loadingLiveData is left untouched. With no callbacks, an Error whose message is
        // "timeout" sets loading to false and publishes YstException(false, "timeout") to
        // errorLiveData. Setting value this way must happen on the main thread.
        when(resource) {
            is ApiResult.Loading -> {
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
                    errorLiveData.value = YstException(false, resource.message ?: "")
                else
                    onError(YstException(false, resource.message ?: ""))
            }
            else -> {}
        }
    }


    // The result helpers and live data under the names the view models use; each one is
    // onResponse. A lambda given after the success one handles errors.
    protected val _apiException: MutableLiveData<YstException> get() = errorLiveData
    protected val _error: MutableLiveData<YstException> get() = errorLiveData
    protected val errorState: MutableLiveData<YstException> get() = errorLiveData
    protected val _loadingEvent: MutableLiveData<Boolean> get() = loadingLiveData

    fun loadingState(): MutableLiveData<Boolean> = loadingLiveData

    /**
     * The null is passed by position, so this call picks the full overload below with no
     * onLoading, because the three-argument overload needs a non-null error.
     */
    fun <T : Any> handleResult(result: ApiResult<T>, onSuccess: (T?) -> Unit) =
        handleResult(result, onSuccess, null)

    fun <T : Any> handleResult(result: ApiResult<T>, success: (T?) -> Unit, error: (YstException) -> Unit) =
        handleResult(result, success, onError = error)

    /** [onFailure] is [onError] under another name; [onComplete] runs after a success or an error. */
    fun <T : Any> handleResult(
        result: ApiResult<T>,
        onSuccess: (T?) -> Unit,
        onLoading: (() -> Unit)? = null,
        onError: ((YstException) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onFailure: ((YstException) -> Unit)? = null
    ) {
        // onError wins when both it and onFailure are given. onComplete runs after the success or
        // error path for Success, Error and any other non-Loading result. A Loading result never
        // triggers it.
        onResponse(result, onSuccess, onLoading, onError ?: onFailure)
        if (result !is ApiResult.Loading) onComplete?.invoke()
    }

    fun <T : Any> handleResponse(
        result: ApiResult<T>,
        onSuccess: (T?) -> Unit,
        onLoading: (() -> Unit)? = null,
        onError: ((YstException) -> Unit)? = null
    ) = handleResult(result, onSuccess, onLoading, onError)

    fun <T : Any> processResponse(
        result: ApiResult<T>,
        onSuccess: (T?) -> Unit,
        onLoading: (() -> Unit)? = null,
        onError: ((YstException) -> Unit)? = null
    ) = handleResult(result, onSuccess, onLoading, onError)

    fun <T : Any> collectResult(
        result: ApiResult<T>,
        onSuccess: (T?) -> Unit,
        onLoading: (() -> Unit)? = null,
        onError: ((YstException) -> Unit)? = null
    ) = handleResult(result, onSuccess, onLoading, onError)

    fun <T : Any> collectResultWithLoading(
        result: ApiResult<T>,
        onSuccess: (T?) -> Unit,
        onLoading: (() -> Unit)? = null,
        onError: ((YstException) -> Unit)? = null
    ) = handleResult(result, onSuccess, onLoading, onError)

    /**
     * Cancels the tracked jobs when the owner's ViewModelStore clears this view model.
     */
    override fun onCleared() {
        super.onCleared()
        cancelJobs()
    }

}
