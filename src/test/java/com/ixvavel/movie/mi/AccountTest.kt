package com.ixvavel.movie.mi

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import app.core.RouterHelper
import app.core.UserState
import app.dialog.ConfirmDialog
import app.dialog.QrDialog
import app.util.AppContext
import app.util.SpUtils
import com.ixvavel.movie.mi.model.accountmanager.AccountManagerActivity
import com.ixvavel.movie.mi.model.login.viewmodel.LoginViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The account page (ixvavel://accountManager): the user, logout, and WeChat bind and unbind on the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class AccountTest {

    @get:Rule
    val stub = StubServerRule()

    /**
     * A getter, since Robolectric gives each test a fresh application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ChildrenApp
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun initSdks() {
        app.initSdks()
    }

    @After
    fun logOut() {
        // a page left open would go on polling its QR against the stopped server
        screens.forEach { it.pause().stop().destroy() }
        StubUser.logOutAll()
    }

    private fun open(): AccountManagerActivity {
        // The route only records the started intent; the page is built from that intent so its
        // extras arrive.
        RouterHelper.route(app, "ixvavel://accountManager")
        val intent = shadowOf(app).nextStartedActivity
        // Kept before setup() so logOut closes the page whatever the test does next.
        return Robolectric.buildActivity(AccountManagerActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    /**
     * A toast with its own view is read from its message TextView; otherwise from its plain text.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /** The confirm dialog that is showing, with its OK (confirm = true) or cancel pressed. */
    private fun answer(confirm: Boolean) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ConfirmDialog && dialog.isShowing)
        // exitTv is this dialog's OK and contentTv its cancel.
        dialog.findViewById<TextView>(if (confirm) R.id.exitTv else R.id.contentTv)!!.performClick()
    }

    @Test
    fun theUserIsShownAndLogoutClearsIt() {
        StubUser(stub.server).logIn()
        val page = open()
        assertEquals("用户9000", page.binding.nicknameTv.text.toString())
        // The mobile shows with its middle four digits masked.
        assertEquals("139****9000", page.binding.mobileTv.text.toString())
        assertEquals("绑定微信", page.binding.bindWxTv.text.toString())

        page.binding.logoutTv.performClick()
        answer(confirm = true)

        assertNull(UserState.userInfo)
        assertFalse(UserState.isLoggedIn)
        assertEquals("", AppContext.getToken())
        // The default "x" would come back for a removed key, so this proves logout stores an empty
        // token.
        assertEquals("", SpUtils.getDefault().getString(SpUtils.Key.KEY_TOKEN.keyName, "x"))
        assertEquals("退出成功", toast())
        assertTrue(page.isFinishing)
    }

    @Test
    fun cancellingTheLogoutKeepsTheUser() {
        StubUser(stub.server).logIn()
        val page = open()

        page.binding.logoutTv.performClick()
        answer(confirm = false)

        assertTrue(UserState.isLoggedIn)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(page.isFinishing)
    }

    @Test
    fun scanningTheBindQrBindsWechat() {
        StubUser(stub.server).logIn()
        val page = open()

        page.binding.bindWxTv.performClick()
        // ViewModelProvider returns the page's own instance, the one the click fed, not a new one.
        val qrUrl = ViewModelProvider(page)[LoginViewModel::class.java].getQrCode()
        StubUser.waitFor("the bind QR") { qrUrl.value != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is QrDialog && dialog.isShowing)
        // The image may appear later than the URL and is awaited on its own.
        StubUser.waitFor("the QR image") { dialog.findViewById<ImageView>(R.id.login_qrcode)!!.drawable is BitmapDrawable }

        // the phone's scan: the stub counts the QR as scanned once its address is opened
        URL(qrUrl.value).readText()

        StubUser.waitFor("the binding") { toast() == "绑定微信成功" }
        assertFalse(dialog.isShowing)
        assertEquals("解绑微信", page.binding.bindWxTv.text.toString())
        // bindWx reads 1 when bound and 0 when not.
        assertEquals(1, UserState.userInfo!!.bindWx)
    }

    @Test
    fun unbindingWechatClearsTheBinding() {
        val user = StubUser(stub.server).logIn()
        // a binding made earlier: the bind QR scanned and its poll answered
        val qr = user.call("GET", "exterior/v101/user/bindWxUrl").getAsJsonObject("data")
        URL(qr.get("url").asString).readText()
        user.call("GET", "exterior/v100/login/checkLogin?checkToken=" + qr.get("checkToken").asString)
        assertEquals(1, user.refresh().bindWx)
        val page = open()
        assertEquals("解绑微信", page.binding.bindWxTv.text.toString())

        page.binding.bindWxTv.performClick()
        answer(confirm = true)

        StubUser.waitFor("the unbinding") { toast() == "解绑成功" }
        assertEquals("绑定微信", page.binding.bindWxTv.text.toString())
        assertEquals(0, UserState.userInfo!!.bindWx)
        // Both the app's user and the server's record lose the binding.
        assertEquals(0, user.refresh().bindWx)
    }
}
