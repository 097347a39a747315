/*
 * Opens the settings page by routing its URI against a stub server and checks its four list items.
 * The first and third items start HtmlActivity with an address taken from the agreement in
 * UserState, and the second and fourth show dialogs whose QR images load from the server. The
 * agreement is cleared before and after each test because UserState keeps it across tests. Every
 * built screen is recorded so that close can destroy it.
 */
package com.ixvavel.movie.mi

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.core.RouterHelper
import app.core.UserState
import app.dialog.AboutDialog
import app.dialog.FeedbackDialog
import com.google.gson.Gson
import com.ixvavel.movie.mi.datasource.bean.AgreementBean
import com.ixvavel.movie.mi.model.html.HtmlActivity
import com.ixvavel.movie.mi.model.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog

/** The settings page (ixvavel://setting): its four items and what each opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class SettingTest {

    @get:Rule
    val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication() as ChildrenApp
    /**
     * Controllers of the settings and web pages this test built, destroyed in close.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun initSdks() {
        app.initSdks()
        // the public parameters an earlier test's home or login screen loaded
        UserState.setAgreement(null)
    }

    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        UserState.setAgreement(null)
    }

    private fun open(): SettingActivity {
        RouterHelper.route(app, "ixvavel://setting")
        val intent = shadowOf(app).nextStartedActivity
        // Builds the page from the intent the route started, so it receives whatever extras the
        // route added.
        return Robolectric.buildActivity(SettingActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    /** OK on the item at [position] of the list. */
    private fun choose(page: SettingActivity, position: Int) {
        // A click on the row's view takes the place of OK; positions follow the list's order of
        // items.
        page.binding.list.getChildAt(position).performClick()
    }

    private fun webUrl(): String {
        val web = shadowOf(app).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, web.component!!.className)
        return web.getStringExtra("url")!!
    }

    @Test
    fun customerServiceAndPrivacyOpenTheWebPage() {
        // the agreement addresses come with the public parameters the home page loads
        val vars = StubUser(stub.server).call("GET", "exterior/v100/system/vars").getAsJsonObject("data")
        // Reads the agreement addresses straight from the stub, as the home page would, and puts
        // them in UserState before the page is opened.
        UserState.setAgreement(Gson().fromJson(vars.get("agreement"), AgreementBean::class.java))
        val page = open()
        assertEquals(4, page.binding.list.childCount)

        choose(page, 0)
        assertEquals(stub.server.baseUrl() + "exterior/h5/service/treaty", webUrl())

        choose(page, 2)
        assertEquals(stub.server.baseUrl() + "exterior/h5/agreement/privacy", webUrl())
    }

    @Test
    fun feedbackAndAboutShowTheirQrsFromTheServer() {
        val page = open()

        choose(page, 1)
        val feedback = ShadowDialog.getLatestDialog()
        assertTrue(feedback is FeedbackDialog && feedback.isShowing)
        val qr = feedback.findViewById<ImageView>(R.id.qrIv)!!
        // The image becomes a BitmapDrawable only after the download finishes, so the test polls
        // while the looper runs; waitFor throws on timeout.
        StubUser.waitFor("the feedback QR") { qr.drawable is BitmapDrawable }
        // Dismissed so that the about dialog becomes the latest dialog.
        feedback.dismiss()

        choose(page, 3)
        val about = ShadowDialog.getLatestDialog()
        assertTrue(about is AboutDialog && about.isShowing)
        val aboutQr = about.findViewById<ImageView>(R.id.qrIv)!!
        StubUser.waitFor("the about QR from the stub") { aboutQr.drawable is BitmapDrawable }
    }

    @Test
    fun privacyBeforeTheAgreementIsLoadedOpensAPageThatClosesAtOnce() {
        val page = open()

        choose(page, 2)
        val intent = shadowOf(app).nextStartedActivity
        // With no agreement loaded, the privacy item starts the web page with no URL or with an
        // empty one.
        assertEquals("", intent.getStringExtra("url").orEmpty())
        val web = Robolectric.buildActivity(HtmlActivity::class.java, intent).also { screens.add(it) }.setup().get()
        // The web page finishes itself during setup when it has no address.
        assertTrue(web.isFinishing)
    }
}
