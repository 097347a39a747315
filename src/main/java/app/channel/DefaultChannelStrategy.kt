package app.channel

import androidx.appcompat.app.AppCompatActivity
import app.core.UserState
import app.router.Router
import y3.ChannelStrategy

/**
 * The app on its own: its server, its own login page (QR or phone code) and its own VIP page with
 * QR payment.
 *
 * The server's address is the Java system property [BASE_URL_PROPERTY] (for example
 * "http://127.0.0.1:4711/"); no host is written in the code. When the property is unset the base
 * URL is empty: RetrofitUtil then fails every request at once as a network error, without
 * contacting any host, so the screens show their network-error state.
 */
open class DefaultChannelStrategy : ChannelStrategy {

    override fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY).orEmpty().trim().trimEnd('/')

    /** The login is the app's own page, opened when needed; a known user is reported at once. */
    override fun checkLogin(context: AppCompatActivity, callback: () -> Unit) {
        // For a user who isn't logged in, the callback isn't called and nothing is opened.
        if (UserState.isLoggedIn()) callback()
    }

    /** Goes to the route table directly: RouterHelper would send ixvavel://login back here. */
    override fun openLogin(context: AppCompatActivity, callback: () -> Unit) {
        Router.from(context).url("ixvavel://login").navigate()
    }

    /** Goes to the route table directly: RouterHelper would send ixvavel://vip back here. */
    override fun openVip(context: AppCompatActivity, callback: () -> Unit) {
        Router.from(context).url("ixvavel://vip").navigate()
    }

    companion object {
        const val BASE_URL_PROPERTY = "ixvavel.baseUrl"
    }
}
