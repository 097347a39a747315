package app.strategy

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.core.UserState
import app.pay.PayApi
import appstore.AppStore
import com.blankj.utilcode.util.AppUtils
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import y3.ChannelStrategy

/**
 * The channel strategy under the names the screens call (ChannelUtil.getChannelStrategy()).
 */
class ChannelStrategyHolder(private val strategy: ChannelStrategy) {

    /** The strategy itself; RetrofitUtil reads its base URL. */
    fun getChannel(): ChannelStrategy = strategy

    fun getBaseUrl(): String = strategy.baseUrl()

    /** The server's host name, sent with box payments. */
    fun getHost(): String = Uri.parse(strategy.baseUrl()).host.orEmpty()

    fun getPayment(): PayApi? = strategy.payApi()

    fun login(activity: AppCompatActivity, callback: () -> Unit) = strategy.checkLogin(activity, callback)

    fun openLogin(activity: AppCompatActivity, callback: () -> Unit) = strategy.openLogin(activity, callback)

    fun openPayment(activity: AppCompatActivity, callback: () -> Unit) = strategy.openVip(activity, callback)

    /** Runs [callback] the first time a logged-in user appears while [activity] is alive. */
    fun addLoginSuccessListener(activity: AppCompatActivity, callback: () -> Unit) {
        // Tied to the activity's lifecycle, so it drops when the activity is destroyed; LiveData
        // hands over the current value, so a user already logged in triggers the callback once the
        // activity starts.
        UserState.userInfoLive.observe(activity, object : Observer<UserInfoBean?> {
            override fun onChanged(value: UserInfoBean?) {
                if (UserState.isLoggedIn()) {
                    // Removed before the callback, so the callback runs at most once.
                    UserState.userInfoLive.removeObserver(this)
                    callback()
                }
            }
        })
    }

    /** The app updates through the channel's store (AppStore, a stand-in in stubs/). */
    fun checkUpdate(activity: AppCompatActivity, callback: (UpdateInfo) -> Unit) {
        // The callback runs at once, on this thread, exactly once.
        callback(UpdateInfo(AppStore.isNewer(AppUtils.getAppVersionName()), AppStore.latestVersion(), AppStore.releaseNotes()))
    }

    fun startUpdate(activity: AppCompatActivity) = AppStore.openStorePage(activity)
}
