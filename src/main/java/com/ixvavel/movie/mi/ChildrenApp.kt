package com.ixvavel.movie.mi

import app.core.ChannelUtil
import app.core.PlaybackTracker
import app.lanvotix.LanvoTixUtils
import app.routeconfig.AppRouterConfig
import app.router.Router
import app.util.AppContext
import app.util.BusRegistry
import app.util.UmengAnalytics
import com.ixvavel.playercore.utils.VideoViewConfig
import com.ixvavel.playercore.utils.VideoViewManager
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application (the manifest names it). Hilt_ChildrenApp builds the app component; onCreate
 * then makes the app context available before any screen builds a view model, and the entry
 * screens call initSdks() before they route.
 */
@HiltAndroidApp
class ChildrenApp : Hilt_ChildrenApp() {

    /**
     * Guards initSdks so a second entry screen does not start the SDKs again.
     */
    private var sdksStarted = false

    override fun onCreate() {
        // Comes first because Hilt builds the component and injects the application in
        // super.onCreate().
        super.onCreate()
        // The database provider reads AppContext.application when the first view model is built.
        AppContext.init(this)
        // The @BusUtils.Bus subscribers, which utilcode's build plugin would register (app/util/BusRegistry).
        BusRegistry.init()
        // The players report pause, stop and finish to the play-record tracker, which uploads the record.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setLanvoTixEvent(PlaybackTracker()).build())
    }

    /** Starts the channel, the router, analytics and the buried-point upload; runs once. */
    fun initSdks() {
        if (sdksStarted) return
        sdksStarted = true
        // The channel is set up first because the analytics calls below read
        // ChannelUtil.getChannel().
        ChannelUtil.init(this)
        Router.init(AppRouterConfig())
        // The sources give no analytics key; analytics is a stand-in (stubs/src/com/umeng).
        UmengAnalytics.preInit(this, UMENG_APP_KEY, ChannelUtil.getChannel())
        // Runs after preInit, with the same key and channel.
        UmengAnalytics.init(this, UMENG_APP_KEY, ChannelUtil.getChannel(), UMConfigure.DEVICE_TYPE_BOX, "")
        LanvoTixUtils.getInstance().uploadCachedData()
    }

    companion object {
        private const val UMENG_APP_KEY = ""

        /**
         * With a SupervisorJob, one failing report does not cancel the other jobs. The scope is
         * never cancelled, so it lives as long as the process.
         */
        private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /** The app-wide scope for work that outlives a screen (playback and buried-point reports). */
        @JvmStatic
        fun getAppScope(): CoroutineScope = appScope
    }
}
