/*
 * Builds web page URLs from the channel strategy's base URL. appendCommonParams adds channel and
 * device query parameters read from AppContext. The feedback URL goes through it, while the order
 * URL builds its own shorter query.
 */
package app.url

import app.core.ChannelUtil
import app.util.AppContext
import com.blankj.utilcode.util.AdaptScreenUtils
import java.net.URLEncoder

/**
 * API URL 构建工具类。
 */
object ApiUrls {

    /** 由 20f 换算得到的尺寸值。 */
    val spacing = AdaptScreenUtils.pt2Px(20f)

    /**
     * 追加公共参数到完整 URL。
     */
    fun appendCommonParams(url: String): String {
        return buildString {
            append(url)
            // The query opens with "?", so the given url must not carry a query of its own.
            append("?channel=").append(ChannelUtil.getChannel())
            append("&deviceId=").append(AppContext.getImei())
            append("&vcode=").append(AppContext.getOaid())
            append("&vname=").append(AppContext.getAndroidId())
            // Only this value is URL-encoded; the others are appended as read.
            append("&brand=").append(URLEncoder.encode(AppContext.getVersionName()))
            append("&mac=").append(AppContext.getMacAddress())
            append("&token=").append(AppContext.getToken())
            append("&model=").append(AppContext.getOsVersion())
            append("&brand=").append(AppContext.getVersionName())
        }
    }

    fun getFeedbackUrl(): String =
        appendCommonParams(ChannelUtil.getChannelStrategy().getBaseUrl() + "/exterior/h5/user/feedback")

    /**
     * The tvId, uuid and token are joined in without encoding.
     */
    fun getOrderCreateUrl(tvId: Int, uuid: String): String =
        ChannelUtil.getChannelStrategy().getBaseUrl() +
            "/exterior/h5/order/create?tvId=" + tvId +
            "&did=" + AppContext.getImei() +
            "&uuid=" + uuid +
            "&token=" + AppContext.getToken()
}
