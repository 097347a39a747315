/*
 * Checks RouterHelper against the route table that initSdks installs. A known URI starts its
 * activity with the query turned into extras whose types the route decides, and an unknown path or
 * scheme only calls the not-found callback. JumpProxyActivity routes the URI in its configUri
 * extra and then closes. The order route's target depends on whether a user is logged in.
 */
package com.ixvavel.movie.mi

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.core.RouterHelper
import app.core.UserState
import com.google.gson.Gson
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import com.ixvavel.movie.mi.model.login.LoginActivity
import com.ixvavel.movie.mi.model.order.OrderActivity
import com.ixvavel.movie.mi.model.history.HistoryCollectionActivity
import com.ixvavel.movie.mi.model.html.HtmlActivity
import com.ixvavel.movie.mi.model.navigation.JumpProxyActivity
import com.ixvavel.movie.mi.model.topic.TopicPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Routing by URI through the app's route table, as ChildrenApp.initSdks() sets it up. */
@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    private val app get() = RuntimeEnvironment.getApplication() as ChildrenApp

    @Before
    fun initSdks() {
        // The shared statics are reset to this test's Application before the SDKs are set up on
        // it.
        freshAppState()
        app.initSdks()
    }

    @Test
    fun tableUrisStartTheirActivityWithExtrasTypedByTheRoute() {
        RouterHelper.route(app, "ixvavel://history", mapOf("index" to "1"))
        val history = shadowOf(app).nextStartedActivity
        assertEquals(HistoryCollectionActivity::class.java.name, history.component!!.className)
        assertEquals(Uri.parse("ixvavel://history?index=1"), history.data)
        // The string "1" given in the map arrives as the Int 1, while the web route below keeps
        // isLogin as the string "1".
        assertEquals(1, history.extras!!.get("index"))

        RouterHelper.route(app, "ixvavel://web?url=http://127.0.0.1/a&isLogin=1")
        val web = shadowOf(app).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1/a", web.extras!!.get("url"))
        assertEquals("1", web.extras!!.get("isLogin"))
    }

    @Test
    fun unknownUriTakesTheNotFoundPath() {
        var notFound = 0
        RouterHelper.route(app, "ixvavel://nowhere?id=3", null) { notFound++ }
        RouterHelper.route(app, "other://mainPage", null) { notFound++ }
        // The callback runs once for each unmatched URI, one with an unknown path and one with an
        // unknown scheme, and no activity is started.
        assertEquals(2, notFound)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun jumpProxyRoutesItsConfigUriOrToastsThatNoneMatched() {
        val proxy = Robolectric.buildActivity(JumpProxyActivity::class.java,
            Intent().putExtra("configUri", "ixvavel://topicOne?topicId=7")).setup().get()
        // By the end of setup, the proxy has already routed its URI and called finish.
        assertTrue(proxy.isFinishing)
        val topic = shadowOf(app).nextStartedActivity
        assertEquals(TopicPageActivity::class.java.name, topic.component!!.className)
        assertEquals(7, topic.getIntExtra("topicId", 0))

        Robolectric.buildActivity(JumpProxyActivity::class.java, Intent().putExtra("configUri", "other://x")).setup()
        // The toast is shown through the main looper, so the queued tasks are run before the toast
        // is read.
        ShadowLooper.idleMainLooper()
        val toast = shadowOf(app).shownToasts.last().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("未找到匹配跳转链接！", toast.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun orderUriOpensLoginUntilTheUserIsLoggedIn() {
        Robolectric.buildActivity(JumpProxyActivity::class.java, Intent().putExtra("configUri", "ixvavel://order")).setup()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A minimal user that has only a userId counts as logged in; the finally block clears it
        // so later tests start logged out.
        UserState.setUserInfo(Gson().fromJson("{\"userId\":5}", UserInfoBean::class.java))
        try {
            Robolectric.buildActivity(JumpProxyActivity::class.java, Intent().putExtra("configUri", "ixvavel://order")).setup()
            assertEquals(OrderActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        } finally {
            UserState.setUserInfo(null)
        }
    }
}
