/*
 * Runs the WeChat unbind request through RemoteData and reports the outcome as a Boolean LiveData
 * that AccountManagerActivity observes.
 */
package com.ixvavel.movie.mi.model.accountmanager.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val remoteData: RemoteData
) : BaseViewModel() {

    private val unbindResult = MutableLiveData<Boolean>()

    fun unbindWechat(phone: String) {
        // The flow is collected in viewModelScope, so it is cancelled when the ViewModel is
        // cleared. handleResult gets onUnbindWechat plus a block that sets false.
        remoteData{sendSmsCode(phone)}.onEach{
            handleResult(it,this::onUnbindWechat){
                unbindResult.value = false
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A null response leaves unbindResult as it is, so observers are not notified.
     */
    private fun onUnbindWechat(it: ChildrenResponse<Any>?) {
        if (it != null) {
            unbindResult.value = true
        }
    }

    fun getUnbindResult() = unbindResult
}
