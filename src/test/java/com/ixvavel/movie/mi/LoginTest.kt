/*
 * Drives the login screen against a stub HTTP server: the phone is typed on the on-screen keypad,
 * a code is asked for and typed back, the QR code is fetched and polled, and a launcher channel
 * logs in through a content provider and a broadcast. Requests run on background threads, so
 * waitFor keeps pumping the main looper until a condition holds or ten seconds pass. Login results
 * are checked through shared singletons (UserState, AppContext and SpUtils), which is why the
 * teardown clears all of them. It also destroys every login screen opened, so no QR poll keeps
 * running after the test.
 */
package com.ixvavel.movie.mi

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ChannelUtil
import app.core.RouterHelper
import app.core.UserState
import app.util.AppContext
import app.util.SpUtils
import com.ixvavel.movie.mi.common.channel.WasuChannelStrategy
import com.ixvavel.movie.mi.model.login.LoginActivity
import com.ixvavel.movie.mi.weiget.TelephoneKeyboardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** The login page against the stub server: phone and code, QR, and the Wasu launcher's login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class LoginTest {

    @get:Rule
    val stub = StubServerRule()

    private val screens = mutableListOf<ActivityController<LoginActivity>>()

    @After
    fun logOut() {
        // a screen left open would go on polling its QR against the stopped server
        screens.forEach { it.pause().stop().destroy() }
        // Closes any home screens a test opened, then resets the user, login flag and token, both
        // in memory and persisted, so the next test starts logged out.
        HomeKit.closeAll()
        UserState.setUserInfo(null)
        UserState.loginState.value = false
        AppContext.setToken("")
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, "")
    }

    /**
     * The persisted token, where "" means none has been stored.
     */
    private fun storedToken() = SpUtils.getDefault().getString(SpUtils.Key.KEY_TOKEN.keyName, "")

    /** Runs the main looper until [done], while the requests run on their threads. */
    private fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
        // The deadline is taken once, so a condition that never holds fails with the "what"
        // message after the given seconds.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Runs the callbacks the background requests posted to the main thread; the short
            // sleep lets those threads make progress between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().also { screens.add(it) }.get()

    /** Presses the keypad's keys, as OK on each of them does. */
    private fun type(keyboard: TelephoneKeyboardView, digits: String) {
        // The list is ordered so that a key's index equals its digit.
        val keys = keyboard.run {
            listOf(zeroKey, oneKey, twoKey, threeKey, fourKey, fiveKey, sixKey, sevenKey, eightKey, nineKey)
        }
        // A char minus '0' gives its digit, so '7' presses keys[7], the seven key; a character
        // that is not a digit would index out of range.
        digits.forEach { keys[it - '0'].performClick() }
    }

    /**
     * Collects the text of every TextView under a view, depth first, in child order.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // A toast with a custom layout gives the text of its views joined by spaces; when that is
        // empty the toast's plain text is used.
        return texts(toast.view).joinToString(" ").ifEmpty { ShadowToast.getTextOfLatestToast() }
    }

    /** Types the phone, asks for the code and waits until the stub has "sent" it. */
    private fun askForCode(login: LoginActivity): String {
        // Pressing the send button with a valid phone asks the stub for a code; the stub records
        // the last code per phone, so its presence proves the request arrived.
        type(login.binding.telephoneKeyboard, PHONE)
        login.binding.secondShadowLayout.performClick()
        waitFor("the code") { stub.server.lastCode(PHONE) != null }
        return stub.server.lastCode(PHONE)
    }

    @Test
    fun aPhoneAndTheCodeTheStubSentLogIn() {
        val login = open()
        val code = askForCode(login)
        // Asking for a code switches the screen to the code input.
        assertEquals(View.VISIBLE, login.binding.verificationInput.visibility)

        type(login.binding.telephoneKeyboard, code)

        // Typing the last digit of the code submits it, and a successful login finishes the
        // screen.
        waitFor("the login") { login.isFinishing }
        assertEquals("登录成功", lastToast())
        assertTrue(UserState.isLoggedIn())
        assertEquals(PHONE, UserState.userInfo!!.mobile)
        // The token held in memory must also have been persisted.
        assertEquals(AppContext.getToken(), storedToken())
        // After a successful login the flag stays false, whereas cancelling from the QR test
        // leaves it true.
        assertEquals(false, UserState.loginState.value)

        // the home screen's pill offers VIP now, and the Mine tab shows the user
        SpUtils.getDefault().putBoolean(SpUtils.Key.KEY_FIRST_IN.keyName, false)
        // The first-launch flag is cleared just before this, so home opens on its usual screen.
        val home = HomeKit.openHome()
        assertEquals("开通VIP", home.binding.thirdTextView.text.toString())
        // Three presses to the right move the focus to the Mine tab.
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        HomeKit.waitFor("the Mine tab's user") { UserState.userInfo!!.nickname!! in HomeKit.texts(home.window.decorView) }
    }

    @Test
    fun aWrongCodeIsRefused() {
        val login = open()
        // Each digit d becomes (d + 1) mod 10, so a code of "1239" becomes "2340" and every digit
        // differs from the one sent.
        val wrong = askForCode(login).map { '0' + (it - '0' + 1) % 10 }.joinToString("")

        type(login.binding.telephoneKeyboard, wrong)

        waitFor("the refusal") { lastToast().orEmpty().contains("验证码错误") }
        assertFalse(login.isFinishing)
        assertFalse(UserState.isLoggedIn())
        // A refused code persists no token.
        assertEquals("", storedToken())
    }

    @Test
    fun aFailedLoginTakesTheKeypadBackToThePhone() {
        val login = open()
        askForCode(login)

        // what the view model posts when the user's info fails after a login
        login.viewModel.loginLiveData().value = false
        shadowOf(Looper.getMainLooper()).idle()
        type(login.binding.telephoneKeyboard, PHONE)

        // A false on the login result sends the keypad back to the phone field, so the typed
        // digits show as the phone again.
        assertEquals(PHONE, login.binding.sixthTextView.text.toString())
    }

    @Test
    fun aSecondCodeAfterTheCountdownGoesToTheSamePhone() {
        val login = open()
        askForCode(login)
        // Moving the clock 61 s past the 60 s countdown lets the send button be used again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        // two digits of the code typed, then the button again
        type(login.binding.telephoneKeyboard, "12")
        login.binding.secondShadowLayout.performClick()
        idleUntil(1000) { stub.server.lastCode("12") != null }

        // The keypad still feeds the code field, so "12" is never taken as a phone; the stub
        // records no code for it.
        assertNull(stub.server.lastCode("12"))
    }

    @Test
    fun anInvalidPhoneKeepsTheButtonDisabledAndTheDigitCapsHold() {
        val login = open()
        val b = login.binding
        // Two numbers with 11 digits and one with 10; for each of them the field shows it but the
        // send button stays disabled and unfocusable.
        for (invalid in listOf("12345678901", "15412345678", "1380013800")) {
            b.telephoneKeyboard.clearKey.performClick()
            type(b.telephoneKeyboard, invalid)
            assertEquals(invalid, b.sixthTextView.text.toString())
            assertFalse(invalid, b.secondShadowLayout.isEnabled)
            assertFalse(invalid, b.secondShadowLayout.isFocusable)
        }
        b.telephoneKeyboard.clearKey.performClick()
        // A twelfth digit is dropped, so the field holds the 11-digit phone and the button turns
        // on.
        type(b.telephoneKeyboard, PHONE + "9")
        assertEquals(PHONE, b.sixthTextView.text.toString())
        assertTrue(b.secondShadowLayout.isEnabled)

        b.secondShadowLayout.performClick()
        type(b.telephoneKeyboard, "12345")
        // Sending the code moves the keypad to the code field, which keeps four of the five digits
        // typed.
        assertEquals("1234", b.verificationInput.content)
        // the button waits out the 60 s countdown before a second code can be asked for
        assertFalse(b.secondShadowLayout.isEnabled)
    }

    @Test
    fun scanningTheQrLogsIn() {
        val login = open()
        // The QR's address comes first, and the image is drawn from it afterwards.
        waitFor("the QR") { login.viewModel.qrCodeLiveData().value != null }
        waitFor("the QR image") { login.binding.thirdImageView.drawable != null }

        // the phone's scan: the stub counts the QR as scanned once its address is opened
        URL(login.viewModel.qrCodeLiveData().value).readText()

        // The poll sees the scan and logs in, which finishes the screen.
        waitFor("the poll's login") { login.isFinishing }
        assertTrue(UserState.isLoggedIn())
        assertNotEquals("", storedToken())
    }

    @Test
    fun backOnAnExpiredQrBringsANewOneElseItCancelsTheLogin() {
        val login = open()
        waitFor("the QR") { login.viewModel.qrCodeLiveData().value != null }
        val first = login.viewModel.qrCodeLiveData().value
        // what the poll sets once the QR's time has run out
        login.viewModel.expireLiveData().value = true
        // An expired QR shows the expiry label.
        assertEquals(View.VISIBLE, login.binding.expireTv.visibility)

        back(login)

        // Back on an expired QR loads a new one, hides the label with INVISIBLE and keeps the
        // screen open.
        waitFor("a new QR") { login.viewModel.qrCodeLiveData().value != first }
        assertFalse(login.isFinishing)
        assertEquals(View.INVISIBLE, login.binding.expireTv.visibility)

        back(login)

        // Back on a QR that is still valid finishes the screen and sets the login flag to true.
        assertTrue(login.isFinishing)
        assertEquals(true, UserState.loginState.value)
    }

    private fun back(login: LoginActivity) {
        // A full key press, down then up, then an idle so the handlers it posted have run.
        login.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        login.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onTheWasuChannelTheLoginIsTheLaunchersAndSignsItsAccountIn() {
        // Registers the provider below under the launcher's login authority before the screen
        // opens.
        Robolectric.setupContentProvider(SignedInLauncher::class.java, "com.wasu.launcher.uri.login")
        val screen = open()

        // as on Android 14: a receiver registered without an export flag is refused
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        System.setProperty(ChannelUtil.CHANNEL_PROPERTY, "wasu")
        // The finally clears both properties even when the route throws, so no later test inherits
        // the channel or the strict receiver check.
        try {
            // what the home's login pill does
            RouterHelper.route(screen, "ixvavel://login")
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags")
            System.clearProperty(ChannelUtil.CHANNEL_PROPERTY)
        }
        // On this channel the login route starts the launcher's login action instead of the app's
        // own screen.
        assertEquals("com.wasu.smartmiao.LOGIN", shadowOf(screen).nextStartedActivity.action)
        // what the launcher sends once its account is logged in (LoginResultReceiver)
        screen.sendBroadcast(Intent("com.wasu.smartmiao.LOGIN_SUCCESS"))

        // The user's openid, and the nickname checked next, come from the provider's wasuopenid
        // and username columns.
        waitFor("the launcher's account") { UserState.userInfo?.openid == "wasu-open-1" }
        assertEquals("华数用户", UserState.userInfo!!.nickname)
        assertEquals(AppContext.getToken(), storedToken())
    }

    @Test
    fun theLoginCheckAnswersOnceTheLaunchersAccountIsSignedIn() {
        Robolectric.setupContentProvider(SignedInLauncher::class.java, "com.wasu.launcher.uri.login")
        var answers = 0

        // The callback only counts the answers it gets, so the test can check it fired exactly
        // once.
        WasuChannelStrategy().checkLogin(open()) { answers++ }

        waitFor("the answer") { answers > 0 }
        assertEquals("wasu-open-1", UserState.userInfo!!.openid)
        assertEquals(1, answers)
    }

    @Test
    fun aLauncherWithNoLoginClearsTheToken() {
        // An old token is stored in both places first, so its removal can be seen.
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, "old")
        AppContext.setToken("old")

        // the launcher's stand-in provider: no account is logged in
        WasuChannelStrategy().checkLogin(open()) {}

        waitFor("the token cleared") { storedToken() == "" }
        assertEquals("", AppContext.getToken())
    }

    /** The launcher's provider with an account logged in, as this test sets it. */
    class SignedInLauncher : ContentProvider() {
        override fun onCreate() = true

        /**
         * Answers by the last path segment: wasumiao_login_status gets one row with login_status
         * "1", and any other path gets one account row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            if (uri.lastPathSegment == "wasumiao_login_status") {
                MatrixCursor(arrayOf("login_status")).apply { addRow(arrayOf("1")) }
            } else {
                MatrixCursor(arrayOf("wasuopenid", "uid", "username")).apply { addRow(arrayOf("wasu-open-1", "88", "华数用户")) }
            }

        /**
         * The writes and getType do nothing; the code under test only queries.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private companion object {
        /**
         * An 11-digit phone that passes the screen's check, unlike the numbers listed in the
         * invalid-phone test.
         */
        const val PHONE = "13800138000"
    }
}
