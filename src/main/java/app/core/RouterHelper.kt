package app.core

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.router.RouteRequest
import app.router.Router
import app.util.Logger
import app.util.showLongToast

/**
 * 路由页面跳转辅助工具类。
 *
 * 封装 [Router] 的 URI 路由逻辑，提供统一入口。
 * 支持特殊路由 uri（ixvavel://vip / ixvavel://login / ixvavel://order）的前置拦截处理，
 * 以及通用 URI 的参数拼接和跳转回调。
 *
 */
object RouterHelper {

    private fun onTargetNotFound(callback: (() -> Unit)?, request: RouteRequest): Boolean {
        Logger.logDebug("gys", "targetNotFound...")
        callback?.invoke()
        return false
    }

    fun buildUrl(uri: String, params: Map<String, String>?): String {
        if (params == null) return uri
        val sb = StringBuilder(uri)
        // A separator is always appended here, and the deleteCharAt below removes either it or the
        // trailing '&'.
        sb.append(if (uri.contains("?")) "&" else "?")
        if (!params.isEmpty()) {
            val iterator: Iterator<String> = params.keys.iterator()
            var key: String
            while (iterator.hasNext()) {
                key = iterator.next()
                val value: String? = params[key]
                // Empty and null values are skipped. Keys and values are not URL-encoded.
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key).append("=").append(value).append("&")
                }
            }
        }
        // With an empty map, or with every value empty, this removes the '?' or '&' just added, so
        // the uri comes back unchanged.
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    /**
     * 统一路由入口，处理特殊 URI 并委托给底层路由框架进行页面跳转。
     *
     * 特殊 URI 处理链：
     * - `ixvavel://vip`：打开支付页
     * - `ixvavel://login`：打开登录页
     * - `ixvavel://order` 且未登录：转为打开登录页
     *
     * 通用 URI 由 [Router] 路由，未匹配时触发 [targetNotFound] 回调。
     *
     * @param context 路由所需 Context
     * @param uri 目标路由 URI
     * @param params 可选的路由参数（拼接到 URI query string）
     * @param targetNotFound 目标未匹配时的回调
     */
    fun route(context: Context, uri: String?, params: Map<String, String>?, targetNotFound: (() -> Unit)?) {
        if (uri.isNullOrEmpty()) {
            Logger.logError("RouterHelper", "router uri is empty")
            showLongToast("跳转链接为空，请退出重试")
            return
        }
        when {
            // Matches are exact, so a special uri carrying a query string falls through to Router.
            uri == "ixvavel://vip" -> {
                openPaymentPage(context)
            }
            uri == "ixvavel://login" -> {
                // The activity comes from ActivityUtils.getTopActivity() and the cast throws if it is not an
                // AppCompatActivity.
                openLoginPage(com.blankj.utilcode.util.ActivityUtils.getTopActivity() as AppCompatActivity)
            }
            // A logged-in user with the order uri falls through to the generic Router branch.
            !app.core.UserState.isLoggedIn && uri == "ixvavel://order" -> {
                // 未登录时无法进入订单页，重定向到登录页
                openLoginPage(com.blankj.utilcode.util.ActivityUtils.getTopActivity() as AppCompatActivity)
            }
            else -> {
                // The params are added only on this branch, and the special uris ignore them.
                Router.from(context)
                    .url(buildUrl(uri, params))
                    .onNotFound { onTargetNotFound(targetNotFound, it) }
                    .navigate()
            }
        }
    }

    /**
     * 不带未匹配回调的路由入口。
     */
    fun route(context: Context, uri: String?, params: Map<String, String>? = null) {
        route(context, uri, params, null)
    }

    /**
     * 打开登录页面。
     *
     * @param activity 当前 AppCompatActivity
     */
    fun openLoginPage(activity: AppCompatActivity) {
        ChannelUtil.getChannelStrategy().openLogin(activity) {}
    }

    /**
     * 打开支付页面。
     *
     * @param context 路由所需 Context
     */
    fun openPaymentPage(context: Context) {
        // The passed context is not used. The activity comes from ActivityUtils.getTopActivity() instead.
        ChannelUtil.getChannelStrategy().openPayment(com.blankj.utilcode.util.ActivityUtils.getTopActivity() as AppCompatActivity) {}
    }

}
