/*
 * Wraps the Umeng SDK as a single object with no state of its own. The UMConfigure calls handle
 * setup and logging, and the MobclickAgent calls handle session, page and process-exit tracking.
 * Each method forwards its arguments unchanged.
 */
package app.util

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmengAnalytics {
    /**
     * preInit runs before init during Umeng setup.
     */
    fun preInit(context: Context, appKey: String, channel: String) {
        UMConfigure.preInit(context, appKey, channel)
    }

    fun init(context: Context, appKey: String, channel: String, deviceType: Int, secret: String) {
        UMConfigure.init(context, appKey, channel, deviceType, secret)
    }

    fun setLogEnabled(enabled: Boolean) {
        UMConfigure.setLogEnabled(enabled)
    }

    fun onResume(context: Context) {
        MobclickAgent.onResume(context)
    }

    fun onPause(context: Context) {
        MobclickAgent.onPause(context)
    }

    fun onPageStart(pageName: String) {
        MobclickAgent.onPageStart(pageName)
    }

    fun onPageEnd(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }

    /**
     * In MANUAL mode, pages are counted only from onPageStart and onPageEnd calls, which are
     * paired by the same page name.
     */
    fun enableManualPageMode() {
        setPageMode(MobclickAgent.PageMode.MANUAL)
    }

    fun setPageMode(mode: MobclickAgent.PageMode?) {
        MobclickAgent.setPageCollectionMode(mode)
    }

    fun killProcess(context: Context) {
        MobclickAgent.onKillProcess(context)
    }
}
