/*
 * Reacts to a login-success broadcast by reloading login info through a WasuLoginViewModel that is
 * built directly on the injected remoteData.
 */
package com.ixvavel.movie.mi.receiver

import android.content.Context
import android.content.Intent
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.model.login.viewmodel.WasuLoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginResultReceiver : Hilt_LoginResultReceiver() {
    @Inject
    lateinit var remoteData: RemoteData
    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class injects remoteData inside super.onReceive, so this call must come
        // before remoteData is used.
        super.onReceive(context, intent)
        if (intent == null)
            return
        if ("com.wasu.smartmiao.LOGIN_SUCCESS" == intent.action) {
            WasuLoginViewModel(remoteData).loadLoginInfo()
        }

    }
}
