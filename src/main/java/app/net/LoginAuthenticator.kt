/*
 * Handles OkHttp authentication challenges by opening the login route instead of retrying the
 * request.
 */
package app.net

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import app.core.RouterHelper
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class LoginAuthenticator: Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        //进入登陆界面进行重新登陆
        val activity: Activity = ActivityUtils.getTopActivity() ?: return null
        RouterHelper.route(activity, "ixvavel://login")
        // Null tells OkHttp not to retry, so the failing response goes to the caller.
        return null
    }
}
