/*
 * Adapts the app's default channel behaviour to a launcher that owns login and ordering. Login and
 * the VIP purchase are started by firing the launcher's intent actions, and results come back as
 * broadcasts caught by receivers registered on the calling activity. Each receiver stays
 * registered until an observed activity reaches ON_DESTROY, when the observer unregisters it and
 * removes itself. Checking login goes through the shared WasuLoginViewModel and a
 * ChannelStrategyHolder listener, while the payment API, release and page loading fall through
 * unchanged to DefaultChannelStrategy.
 */
package com.ixvavel.movie.mi.common.channel

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.channel.DefaultChannelStrategy
import app.pay.PayApi
import app.strategy.ChannelStrategyHolder
import app.util.Logger
import com.blankj.utilcode.util.ActivityUtils
import com.ixvavel.movie.mi.model.login.viewmodel.WasuLoginViewModel
import com.ixvavel.movie.mi.receiver.LoginResultReceiver
import com.ixvavel.movie.mi.receiver.PayResultReceiver
import y3.ChannelPage
import android.content.Intent
import android.content.IntentFilter

/** Channel "wasu": the launcher's login and order screens; the server is the app's own ([DefaultChannelStrategy]). */
class WasuChannelStrategy : DefaultChannelStrategy() {
    override fun checkLogin(context: AppCompatActivity, callback: () -> Unit) {
        // ViewModelProvider scoped to the activity returns the same WasuLoginViewModel on repeated
        // calls while that activity lives, so every status check shares one instance.
        val viewModel = ViewModelProvider(context)[WasuLoginViewModel::class.java]
        viewModel.checkLoginStatus()
        // The launcher's account is signed in later (loadLoginInfo); the callback runs once it is.
        ChannelStrategyHolder(this).addLoginSuccessListener(context, callback)
    }

    override fun openLogin(context: AppCompatActivity, callback: () -> Unit) {
        // Any failure, such as no activity handling the action (ActivityNotFoundException from
        // startActivity), is printed and swallowed before a receiver is registered, so the caller
        // carries on without a login screen.
        try {
            // com.wasu.smartmiao.LOGIN
            val intent = Intent()
            intent.action = "com.wasu.smartmiao.LOGIN"
            context.startActivity(intent)

            val filter = IntentFilter().apply {
                addAction("com.wasu.smartmiao.LOGIN_SUCCESS")
            }
            val receiver = LoginResultReceiver()
            // The launcher is another app: the receiver is exported (Android 14 demands the flag).
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)

            // Unregistering on ON_DESTROY keeps the receiver from outliving the activity it was
            // registered on, and removing the observer afterwards stops it from firing again.
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    context.unregisterReceiver(receiver)
                    context.lifecycle.removeObserver(this)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openVip(context: AppCompatActivity, callback: () -> Unit) {
        try {
            val intent = Intent()
            intent.putExtra("channel", "1000")
            intent.putExtra("ppv", "12347000010")
            intent.putExtra("productId", "10000009281")
            intent.setAction("com.wasu.intent.orderActivity")

            context.startActivity(intent)

            Logger.logDebug("RouterHelper", "pay registerReceiver")
            val filter = IntentFilter()
            // Both result actions feed one PayResultReceiver, so either broadcast reaches the same
            // handler.
            filter.addAction("com.wasu.intent.action.order.orderactivity.result")
            filter.addAction("com.wasu.intent.action.order.orderactivity.result.channel")
            val receiver = PayResultReceiver()
            // The launcher is another app: the receiver is exported (Android 14 demands the flag).
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)

            (ActivityUtils.getTopActivity() as AppCompatActivity).lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Unregisters from context, the activity the receiver was registered on,
                    // whichever activity's lifecycle triggered this call.
                    context.unregisterReceiver(receiver)
                    (ActivityUtils.getTopActivity() as AppCompatActivity).lifecycle.removeObserver(this)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This override and the ones below only delegate to DefaultChannelStrategy, so payment,
     * release and page loading behave as in the default channel.
     */
    override fun payApi(): PayApi? {
        return super.payApi()
    }

    override fun release(activity: AppCompatActivity) {
        super.release(activity)
    }

    override fun loadPages(
        activity: AppCompatActivity,
        callback: (ChannelPage) -> Unit
    ) {
        super.loadPages(activity, callback)
    }
}
