package com.ixvavel.movie.mi

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.UserState
import app.dialog.AgreementDialog
import app.dialog.ExitDialog
import app.dialog.UpdateDialog
import app.util.SpUtils
import appstore.AppStore
import com.ixvavel.movie.mi.model.login.LoginActivity
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.movie.mi.model.main.fragment.CommonFragment
import com.ixvavel.movie.mi.model.main.fragment.FreshFragment
import com.ixvavel.movie.mi.model.search.NewSearchActivity
import com.ixvavel.movie.mi.model.splash.SplashActivity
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
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** What the home screen's tests share: the clock, remote keys, and the home as the splash opens it. */
internal object HomeKit {

    val app get() = RuntimeEnvironment.getApplication() as ChildrenApp

    /** Real time and the looper's clock pass together, so the app's requests and timers both run. */
    fun pass(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        }
    }

    fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            pass(20)
        }
    }

    /** A remote key to a window; an arrow that no view takes moves focus as the framework does. */
    fun press(window: View, code: Int) {
        val now = SystemClock.uptimeMillis()
        val down = KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0)
        if (!window.dispatchKeyEvent(down)) {
            val direction = mapOf(
                KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
                KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT
            )[code]
            val focused = window.findFocus()
            val next = if (direction == null) null else focused?.focusSearch(direction)
            if (next != null && next != focused) {
                val rect = Rect().also { focused!!.getFocusedRect(it) }
                (window as ViewGroup).offsetDescendantRectToMyCoords(focused, rect)
                window.offsetRectIntoDescendantCoords(next, rect)
                next.requestFocus(direction!!, rect)
            }
        }
        window.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
        pass(300)
    }

    fun press(activity: Activity, vararg codes: Int) = codes.forEach { press(activity.window.decorView, it) }

    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shownDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Starts [type] as the app would (its intent), to be closed after the test. */
    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A {
        app.initSdks()
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    /** Closes what the test opened: the app finds its top screen among the living ones. */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** The home screen as the splash's route opens it, once its titles have come and taken focus. */
    fun openHome(): MainActivity {
        val home = start(MainActivity::class.java)
        waitFor("the titles") { home.binding.rvTitle.hasFocus() }
        pass(500)
        return home
    }

    /** The page of the selected title (ViewPager2 tags its fragments "f" + position). */
    fun page(home: MainActivity) = home.supportFragmentManager.findFragmentByTag("f" + home.binding.viewPager.currentItem)

    /** Starts the stub server again where a test stopped it, so the app's address still reaches it. */
    fun restart(server: StubServer) {
        StubServer::class.java.getDeclaredMethod("start", Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(null, server.port())
    }
}

/** The splash and the home screen's frame against the stub server: titles, pages, top bar, exit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class HomeTest {

    @get:Rule
    val stub = StubServerRule()

    private val app get() = HomeKit.app

    @Before
    fun agreementSeen() {
        SpUtils.getDefault().putBoolean(SpUtils.Key.KEY_FIRST_IN.keyName, false)
    }

    @After
    fun close() {
        HomeKit.closeAll()
        UserState.setTitleList(null)
    }

    @Test
    fun theSplashGivesWayToTheHomeWithTheStubsTitles() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        val splash = HomeKit.start(SplashActivity::class.java, launcher.setClassName(app, info.name))
        // Back does nothing on the splash
        splash.onBackPressed()
        assertFalse(splash.isFinishing)

        HomeKit.waitFor("the countdown") { splash.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val home = HomeKit.start(MainActivity::class.java, next)
        HomeKit.waitFor("the titles") { home.binding.rvTitle.adapter?.itemCount == 4 }
        assertEquals(listOf("推荐", "精选", "最新", "我的"), HomeKit.texts(home.binding.rvTitle))
        // the top bar: the clock, history, search and the login pill
        assertTrue(HomeKit.texts(home.binding.topParentLl)[0].matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(HomeKit.page(home) is CommonFragment)
    }

    @Test
    fun leftAndRightMoveAlongTheTitlesAndSwitchThePage() {
        val home = HomeKit.openHome()
        assertEquals(0, home.binding.viewPager.currentItem)

        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(1, home.binding.viewPager.currentItem)
        assertTrue(home.binding.rvTitle.getChildAt(1).hasFocus())
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(2, home.binding.viewPager.currentItem)
        assertTrue(HomeKit.page(home) is FreshFragment)
        assertTrue(home.binding.rvTitle.getChildAt(2).hasFocus())

        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(1, home.binding.viewPager.currentItem)
        // down into the page: the title row marks the selected title, which the title views read
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN)
        assertFalse(home.binding.rvTitle.hasFocus())
        val indicators = (0..2).map { home.binding.rvTitle.getChildAt(it).findViewById<View>(R.id.indicator)!!.visibility }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), indicators)
    }

    @Test
    fun okOnSearchOpensTheSearchScreen() {
        val home = HomeKit.openHome()
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(home.binding.secondTextView.isFocused)

        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_CENTER)

        assertEquals(NewSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchIsTheTopBarsLeftmostKeyAndRightFromItReachesTheHistory() {
        val home = HomeKit.openHome()
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(home.binding.secondTextView.isFocused)

        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(home.binding.textView.isFocused)
    }

    @Test
    fun backOnTheTitleRowAsksWithTheExitDialogAndItsCancelKeepsTheApp() {
        val home = HomeKit.openHome()
        HomeKit.press(home, KeyEvent.KEYCODE_BACK)
        val exit = HomeKit.shownDialog()
        assertTrue(exit is ExitDialog)
        assertEquals("再看一会", HomeKit.texts(exit!!.window!!.decorView.findFocus()).single())

        HomeKit.press(exit.window!!.decorView, KeyEvent.KEYCODE_DPAD_CENTER)

        assertFalse(exit.isShowing)
        assertFalse(home.isFinishing)
        assertTrue(home.binding.rvTitle.hasFocus())
    }

    @Test
    fun backStepsFromThePageToTheTitleRowAndFromAnotherTabToTheDefaultOne() {
        val home = HomeKit.openHome()
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN)
        assertFalse(home.binding.rvTitle.hasFocus())

        HomeKit.press(home, KeyEvent.KEYCODE_BACK)
        assertTrue(home.binding.rvTitle.getChildAt(1).hasFocus())
        assertNull(HomeKit.shownDialog())

        HomeKit.press(home, KeyEvent.KEYCODE_BACK)
        assertEquals(0, home.binding.viewPager.currentItem)
        assertTrue(home.binding.rvTitle.getChildAt(0).hasFocus())
        assertNull(HomeKit.shownDialog())
    }

    @Test
    fun theAgreementShowsOnTheFirstStartAndAgreeingStoresItAndGoesOn() {
        SpUtils.getDefault().putBoolean(SpUtils.Key.KEY_FIRST_IN.keyName, true)
        val home = HomeKit.openHome()
        val agreement = HomeKit.shownDialog()
        assertTrue(agreement is AgreementDialog)
        assertEquals("同意", HomeKit.texts(agreement!!.window!!.decorView.findFocus()).single())

        HomeKit.press(agreement.window!!.decorView, KeyEvent.KEYCODE_DPAD_CENTER)

        assertFalse(agreement.isShowing)
        assertFalse(SpUtils.getDefault().getBoolean(SpUtils.Key.KEY_FIRST_IN.keyName, true))
        assertFalse(home.isFinishing)
        // with no store version set, no update is offered
        assertNull(HomeKit.shownDialog())
    }

    @Test
    fun theStoresNewerVersionIsOfferedUntilCancelledWithTheSkipToggleOn() {
        System.setProperty(AppStore.VERSION_PROPERTY, "9.0")
        val skip = SpUtils.Key.KEY_SKIP_VERSION.keyName
        val offer = { HomeKit.openHome().let { HomeKit.shownDialog() as UpdateDialog } }
        try {
            offer().run { findViewById<View>(R.id.skipBtn)!!.performClick(); findViewById<View>(R.id.exitTv)!!.performClick() }
            assertTrue("立即更新 hands over to the store", ShadowLog.getLogsForTag("AppStore").isNotEmpty())
            assertEquals("", SpUtils.getDefault().getString(skip, ""))

            offer().run { findViewById<View>(R.id.seeMomentTv)!!.performClick(); assertFalse(isShowing) }
            assertEquals("", SpUtils.getDefault().getString(skip, ""))

            offer().run { findViewById<View>(R.id.skipBtn)!!.performClick(); findViewById<View>(R.id.seeMomentTv)!!.performClick() }
            assertEquals("9.0", SpUtils.getDefault().getString(skip, ""))
            HomeKit.openHome()
            assertNull("a skipped version is not offered again", HomeKit.shownDialog())
        } finally {
            System.clearProperty(AppStore.VERSION_PROPERTY)
            SpUtils.getDefault().putString(skip, "")
        }
    }

    @Test
    fun theTopBarOfALoggedOutUserSaysLoginAndItsButtonsOpenTheLogin() {
        val home = HomeKit.openHome()
        assertEquals("登录", home.binding.thirdTextView.text.toString())

        home.binding.vipContainer.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        home.binding.textView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun titlesThatFailedToLoadShowTheErrorPageAndBackLoadsThemAgain() {
        stub.server.stop()
        val home = HomeKit.start(MainActivity::class.java)
        HomeKit.waitFor("the error page") { home.hasError() }
        assertEquals(View.GONE, home.binding.group.visibility)

        HomeKit.restart(stub.server)
        HomeKit.press(home, KeyEvent.KEYCODE_BACK)

        HomeKit.waitFor("the titles") { home.binding.rvTitle.adapter?.itemCount == 4 }
        assertFalse(home.hasError())
        assertFalse(home.isFinishing)
        assertEquals(View.VISIBLE, home.binding.group.visibility)
    }
}
