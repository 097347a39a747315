/*
 * Listens for two order-result broadcast actions and refreshes user info when the result reports
 * success. onReceive parses the orderJsonResult extra as JSON. fetchUserInfo assembles a
 * RemoteData by hand from AppModel's providers, because this receiver gets no injection, and then
 * calls ensureUserInfo on a new WasuLoginViewModel.
 */
package com.ixvavel.movie.mi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.logDebug
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.di.AppModel
import com.ixvavel.movie.mi.model.login.viewmodel.WasuLoginViewModel
import org.json.JSONObject

class PayResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        logDebug("PayResultReceiver", "  onReceive")
        intent?.also {
            logDebug("PayResultReceiver ", " onReceive action ${it.action}")
            if ("com.wasu.intent.action.order.orderactivity.result" == it.action
                || "com.wasu.intent.action.order.orderactivity.result.channel" == it.action
            ) {
                val orderJsonResult = it.getStringExtra("orderJsonResult")
                logDebug("PayResultReceiver", "orderJsonResult = $orderJsonResult")
                if (orderJsonResult != null) {
                    val jSONObject = JSONObject(orderJsonResult)
                    // When status is missing or cannot be read as an int, it becomes -1 and the
                    // ret field decides instead, with ret 0 counting as success. A status of 20
                    // also counts as success, and any other value, such as 10, is ignored.
                    var retCode = jSONObject.optInt("status", -1)
                    if (retCode == -1) {
                        if (jSONObject.optInt("ret", -1) == 0) {
                            fetchUserInfo()
                        }
                    } else if (retCode == 20) {//购买成功
                        fetchUserInfo()
                    }

                }
            }
        }
    }

    private fun fetchUserInfo() {
        logDebug("PayResultReceiver ", " getUserInfo")
        WasuLoginViewModel(
            RemoteData(
                AppModel.provideRepository(
                    AppModel.provideApi(), AppModel.provideDatabase()
                )
            )
        ).ensureUserInfo()
    }
}
