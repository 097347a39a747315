/*
 * Tests the web page screen under Robolectric on a landscape TV configuration. Each test routes a
 * deep link, takes the intent the router started and builds the HTML activity from it. The tests
 * then check the page through its WebView shadow: the URL it last loaded, the JavaScript interface
 * it registered and what its WebViewClient does with a new URL. Every screen built is kept in one
 * list so that the teardown can stop it, whatever the test left open.
 */
package com.ixvavel.movie.mi

import android.webkit.WebSettings
import app.core.RouterHelper
import app.util.AppContext
import com.ixvavel.movie.mi.model.html.HtmlActivity
import com.ixvavel.movie.mi.model.login.LoginActivity
import com.ixvavel.movie.mi.model.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The web page (ixvavel://web?url=&isLogin=): the url it loads and its JavaScript bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class HtmlTest {

    @get:Rule
    val stub = StubServerRule()

    /**
     * A getter, so each use reads the Robolectric application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ChildrenApp
    /**
     * Filled by open; close walks it after each test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun initSdks() {
        app.initSdks()
    }

    @After
    fun close() {
        // Takes each screen through pause, stop and destroy, so no activity outlives its test.
        screens.forEach { it.pause().stop().destroy() }
    }

    private fun open(uri: String): HtmlActivity {
        // The router only starts an activity, so the intent is taken back from the application's
        // shadow and built by hand.
        RouterHelper.route(app, uri)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, intent.component!!.className)
        // setup runs create, start and resume, so the page has loaded its URL or finished before
        // the test looks at it.
        return Robolectric.buildActivity(HtmlActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    @Test
    fun thePageLoadsItsUrlWithTheDeviceParametersAndItsBridge() {
        val page = open("ixvavel://web?url=${stub.server.baseUrl()}exterior/h5/agreement/user")

        val web = shadowOf(page.webView)
        // The page appends four device values after a '?', in the order vname, mac, deviceId, sdk.
        assertEquals(stub.server.baseUrl() + "exterior/h5/agreement/user?vname=" + AppContext.getAndroidId() +
                "&mac=" + AppContext.getMacAddress() + "&deviceId=" + AppContext.getImei() +
                "&sdk=" + AppContext.getVersionCode(), web.lastLoadedUrl)
        // The page must register its own bridge object under the name childrenHs, not a copy of
        // it.
        assertSame(page.jsBridge, web.getJavascriptInterface("childrenHs"))
        assertTrue(page.webView.settings.javaScriptEnabled)
        // an https page loads no plain-http script beside the bridge
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.settings.mixedContentMode)
        // a page opened without isLogin asks for no login
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aUrlWithItsOwnQueryGetsTheParametersAfterIt() {
        val page = open("ixvavel://web?url=${stub.server.baseUrl()}exterior/h5/pay?tradeNo=T1")

        // When the URL already has a query, for example ?tradeNo=T1, the device values follow an
        // '&' instead of a second '?'.
        assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith(stub.server.baseUrl() + "exterior/h5/pay?tradeNo=T1&vname="))
    }

    @Test
    fun isLoginOneOpensTheLoginPageOverIt() {
        val page = open("ixvavel://web?url=${stub.server.baseUrl()}exterior/h5/pay&isLogin=1")

        // The login page is started on top while the web page stays open beneath it.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(page.isFinishing)
    }

    @Test
    fun anEmptyUrlClosesThePage() {
        val page = open("ixvavel://web")

        // With no url parameter the page finishes during setup and never creates its WebView.
        assertTrue(page.isFinishing)
        assertNull(page.webView)
    }

    @Test
    fun aPageOffTheServerIsNeitherOpenedNorFollowed() {
        // A host other than the stub server's finishes the page just as an empty URL does.
        val outside = open("ixvavel://web?url=http://other.invalid/page")
        assertTrue(outside.isFinishing)
        assertNull(outside.webView)

        val page = open("ixvavel://web?url=${stub.server.baseUrl()}exterior/h5/service/treaty")
        val web = shadowOf(page.webView)
        // Following a link off the server leaves the last loaded URL as it was, still the treaty
        // page with its device query.
        web.webViewClient.shouldOverrideUrlLoading(page.webView, "http://other.invalid/page")
        assertTrue(web.lastLoadedUrl.startsWith(stub.server.baseUrl() + "exterior/h5/service/treaty?"))
        web.webViewClient.shouldOverrideUrlLoading(page.webView, stub.server.baseUrl() + "exterior/h5/pay")
        // A link on the server is loaded exactly as given, with no device values appended.
        assertEquals(stub.server.baseUrl() + "exterior/h5/pay", web.lastLoadedUrl)
    }

    @Test
    fun theBridgeOpensAPageAndClosesItself() {
        val page = open("ixvavel://web?url=${stub.server.baseUrl()}exterior/h5/service/treaty")

        // The second argument decides whether the page closes: 0 keeps it open and 1 finishes it
        // once the route has started.
        page.jsBridge.openPage("ixvavel://setting", 0)
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(page.isFinishing)

        page.jsBridge.openPage("ixvavel://setting", 1)
        assertTrue(page.isFinishing)

        val other = open("ixvavel://web?url=${stub.server.baseUrl()}exterior/h5/service/treaty")
        other.jsBridge.closePage()
        assertTrue(other.isFinishing)
    }
}
