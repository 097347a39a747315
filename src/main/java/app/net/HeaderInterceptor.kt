/*
 * Adds a fixed set of device, app and session headers to each request passing through this
 * interceptor, then sends it on down the chain.
 */
package app.net

import app.core.ChannelUtil
import app.util.AppContext
import app.util.Logger
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        // Each value comes from the AppContext getter beside its header name, and header()
        // replaces any header of the same name. The two URL-encoded values keep non-ASCII text out
        // of the header, which OkHttp would reject.
        val requestBuilder = original.newBuilder()
            .header("channel", ChannelUtil.getChannel())
            .header("deviceId", AppContext.getImei())
            .header("vcode", AppContext.getOAID())
            .header("vname", AppContext.getAndroidId())
            .header("brand", URLEncoder.encode(AppContext.getVersionName()))
            .header("mac", AppContext.getMac())
            .header("model", URLEncoder.encode(AppContext.getOsVersion()))
            .header("token", AppContext.getToken())
            .header("androidVersion", AppContext.getSerial())
            .header("sdkInt", AppContext.getVersionCode().toString())
            .header("stbId", AppContext.getChannel().orEmpty())
            .header("appMode", "3")

        val request = requestBuilder.build()


        //打印请求头数据（不含 token）
        Logger.debug(request.headers.newBuilder().removeAll("token").build().toString())

        return chain.proceed(request)

    }
}
