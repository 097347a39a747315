/*
 * Runs the Mine tab end to end in Robolectric. The app is started from its TV launcher entry, the
 * remote's keys are sent to whichever window holds the focus, and results are read from views,
 * toasts and the stub server. screens is a stack: start pushes onto it, pump trims it, and top()
 * and dialogs() follow its newest entry. pump advances the main looper 50 ms at a time and starts
 * any MainActivity the splash requested; runUntil repeats it until a condition holds. Users are
 * logged in through RemoteData directly.
 */
package com.ixvavel.movie.mi

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.core.UserState
import app.dialog.ActivateCodeDialog
import app.dialog.BabyInfoDialog
import app.dialog.ViewingSettingDialog
import app.util.AppContext
import app.util.SpUtils
import com.blankj.utilcode.util.BusUtils
import com.ixvavel.movie.mi.datasource.bean.WeekBean
import com.ixvavel.movie.mi.datasource.bean.WeekPlayTimeBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.datasource.requestbean.CollectionBean
import com.ixvavel.movie.mi.di.AppModel
import com.ixvavel.movie.mi.databinding.DialogBabyInfoBinding
import com.ixvavel.movie.mi.model.login.LoginActivity
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.movie.mi.model.main.fragment.MineFragment
import com.ixvavel.movie.mi.model.main.view.BarChartView
import com.ixvavel.movie.mi.model.main.view.CategoryItemView
import com.ixvavel.movie.mi.model.main.view.DataStatisticsView
import com.ixvavel.movie.mi.model.main.view.MineHistoryView
import com.ixvavel.movie.mi.model.order.OrderActivity
import com.ixvavel.movie.mi.model.accountmanager.AccountManagerActivity
import com.ixvavel.movie.mi.model.setting.SettingActivity
import com.ixvavel.movie.mi.weiget.ViewingSettingItemView
import com.ixvavel.movie.mi.weiget.dialog.LockDialog
import com.ixvavel.movie.mi.weiget.dialog.TimeSelectedView
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import result.ApiResult
import java.time.Duration
import java.util.Calendar

/** The Mine tab (navId 4) against the stub server, driven by the remote's keys from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class MineTest {

    @get:Rule
    val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The newest screen is last; start pauses the previous top before pushing, and close destroys
     * from the newest down.
     */
    private val screens = ArrayDeque<ActivityController<out Activity>>()
    /**
     * Built on first use, inside a test and so after the rule is applied, from AppModel's api,
     * repository and database.
     */
    private val remote by lazy { RemoteData(AppModel.provideRepository(AppModel.provideApi(), AppModel.provideDatabase())) }

    @Before
    fun tv() {
        // Out of touch mode, views take focus during key navigation, as they do with a TV remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    @After
    fun close() {
        while (screens.isNotEmpty()) screens.removeLast().pause().stop().destroy()
        UserState.setUserInfo(null)
        UserState.setTitleList(null)
        AppContext.setToken("")
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, "", true)
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    fun theMineTabShowsTheUserHeaderAndItsItems() {
        logIn()
        val mine = openMine()

        // Only shown texts are read, so hidden views in the window do not count.
        val texts = texts(top().window.decorView)
        assertTrue(texts.toString(), UserState.userInfo!!.nickname!! in texts)
        assertTrue("本周观看时长（分钟）" in texts)
        // down from the title: the header, then the server's tiles (baby info, viewing time, activation code,
        // then orders, account and settings, which route through their jumpConfig)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(mine.requireView().findFocus() != null)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        // The focused view sits inside a tile, and the tile's parent is the tiles' RecyclerView.
        val tiles = (focused().parent.parent as ViewGroup)
        assertEquals(6, (tiles as RecyclerView).adapter!!.itemCount)
        assertTrue(tiles.getChildAt(0) is CategoryItemView && tiles.getChildAt(0).hasFocus())
        // From the first tile, three RIGHT presses reach the fourth, the first of the three routed
        // pages.
        repeat(3) { key(KeyEvent.KEYCODE_DPAD_RIGHT) }
        for (page in listOf(OrderActivity::class.java, AccountManagerActivity::class.java, SettingActivity::class.java)) {
            key(KeyEvent.KEYCODE_DPAD_CENTER)
            assertEquals(page.name, shadowOf(app).nextStartedActivity.component!!.className)
            key(KeyEvent.KEYCODE_DPAD_RIGHT)
        }
    }

    @Test
    fun okOnTheRecommendPosterOpensItsJumpConfig() {
        openMine()
        // down from the title to the header, right to the poster
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.user_avatar_image, focused().id)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("ixvavel://playDetail?tvId=1", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun okOnTheBabyInfoOpensItsDialogAndTheSavedBirthdayComesBackFromTheStub() {
        logIn()
        openMine()
        onTile(0)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val dialog = shown<BabyInfoDialog>()
        val picker = dialog.assetBinding
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The year picker shows the year less 2000, so a four-digit year appears as its last two
        // digits.
        assertEquals(year % 2000, picker.timeSelectedThird.getTime())
        // three years back (the year's up arrow lowers it), a girl, then submit
        repeat(3) { press(picker.timeSelectedThird.binding.upArrow) }
        press(picker.radioButton2)
        press(picker.imageView)

        // The save runs on a request thread, and the wait ends when its success toast appears.
        runUntil("the save") { lastToast() == "宝宝信息设置成功" }
        assertFalse(dialog.isShowing)

        // the next start reads the user, and the Mine page, back from the stub
        restart()
        openMine()
        // Three years back from this year gives the age that the server now returns.
        assertEquals("3岁", UserState.userInfo!!.age)
        // The second radio button is stored as sex 0.
        assertEquals(0, UserState.userInfo!!.sex)
        assertTrue("3岁" in texts(top().window.decorView))
        onTile(0)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The reopened dialog starts from the saved birthday, three years before this year.
        assertEquals((year - 3) % 2000, shown<BabyInfoDialog>().assetBinding.timeSelectedThird.getTime())
    }

    @Test
    fun theLockRefusesAWrongAnswerAndOnTheRightOneOpensTheViewingTimeSetting() {
        logIn()
        openMine()
        onTile(1)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val lock = shown<LockDialog>()
        // The lock's question carries its expected number, so the test can answer both wrongly and
        // correctly.
        val answer = lock.question.result

        answer(lock, (answer + 1).toString())
        assertEquals("输入错误，请重试！", lastToast())
        assertTrue(lock.isShowing)
        assertEquals("", lock.binding.resultTv.text.toString())
        assertTrue(dialogs().none { it is ViewingSettingDialog })

        answer(lock, answer.toString())
        assertEquals("解锁成功", lastToast())
        assertFalse(lock.isShowing)
        val setting = shown<ViewingSettingDialog>()
        // Texts in order: the title, then each of the three items' label and value, with every
        // value showing unlimited at first.
        assertEquals(listOf("观看设置", "休息间隔", "不限", "单次观看", "不限", "日总时长", "不限"), texts(setting.window!!.decorView))
    }

    @Test
    fun closingTheViewingTimeSettingSavesItOnTheStub() {
        logIn()
        openMine()
        onTile(1)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val lock = shown<LockDialog>()
        answer(lock, lock.question.result.toString())
        val setting = shown<ViewingSettingDialog>()
        // single session: three steps of ten minutes up (the down arrow), then Back closes and saves
        val single = items(setting)[1]
        // Each down arrow raises the picker by ten minutes, so three presses give 30 minutes,
        // which is stored as 1800 seconds.
        repeat(3) { press(single.findViewById<TimeSelectedView>(R.id.add_view)!!.binding.downArrow) }
        // Back closes the dialog, and closing it is what sends the save.
        key(KeyEvent.KEYCODE_BACK)

        assertFalse(setting.isShowing)
        runUntil("the save") { lastToast() == "观影设置成功" }
        assertEquals(1800, UserState.userInfo!!.singleWatchTime)
        assertEquals(1800, serverUser().singleWatchTime)
        // The untouched daily total stays 0, the unlimited value.
        assertEquals(0, serverUser().dayWatchTime)
        // the viewing limit starts over from now (PendingTaskStore reads the stamp)
        val stamp = SpUtils.getDefault().getLong(SpUtils.Key.KEY_FORBIDDEN_TIME_STAMP.key, 0L)
        // 24 × 3600 × 1000 = 86,400,000 ms; less one minute, the stored stamp must lie at least
        // 86,340,000 ms before now.
        assertTrue(System.currentTimeMillis() - stamp >= 24 * 3600 * 1000L - 60_000)
    }

    @Test
    fun anActivationCodeIsRefused() {
        logIn()
        openMine()
        onTile(2)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        val dialog = shown<ActivateCodeDialog>()
        // The code is set directly on the field rather than typed on a keyboard.
        val code = dialog.findViewById<TextView>(R.id.activateEt)!!

        // too short: refused before it is sent
        code.text = "AB"
        press(dialog.findViewById<View>(R.id.activateTv)!!)
        assertEquals("激活码错误，请重新输入", lastToast())

        code.text = "VIP2024CODE"
        press(dialog.findViewById<View>(R.id.activateTv)!!)
        // The server's refusal toast may carry a prefix, so only its ending is compared.
        runUntil("the refusal") { lastToast()?.endsWith("激活码无效") == true }
        assertTrue(dialog.isShowing)
        assertFalse(UserState.isVip())
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    fun aGuestIsSentToTheLoginPageInsteadOfTheDialogs() {
        openMine()
        // Tiles 0 to 2 need a logged-in user; a guest's OK on each one starts the login page and
        // opens no dialog.
        for (tile in 0..2) {
            onTile(tile)
            key(KeyEvent.KEYCODE_DPAD_CENTER)
            assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            assertTrue(dialogs().isEmpty())
            key(KeyEvent.KEYCODE_DPAD_UP)
        }
    }

    @Test
    fun refreshMineDataReloadsThePage() {
        logIn()
        val mine = openMine()
        // The user has no collection yet, so the page starts without a history row.
        assertTrue(mineRows(mine).none { it is MineHistoryView })
        // The collection is added on the server through the remote, outside the app, so only the
        // refresh event can bring it into the page.
        runBlocking { remote { submitCollection(CollectionBean(2, UserState.userInfo!!.userId.toInt())) }.toList() }

        // what the play page posts when it closes
        BusUtils.post("refresh_mine_data")
        runUntil("the collection row") { mineRows(mine).any { it is MineHistoryView } }
        // the collected title, then the trailing "more" tile that opens the collection
        val row = mineRows(mine).filterIsInstance<MineHistoryView>()
        assertEquals(2, row.size)
        // The last view, the more tile, is clicked directly instead of being reached by focus.
        row.last().binding.root.performClick()
        assertEquals("ixvavel://history?index=1", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theWeeklyChartStepsItsMarksAndBarsAlike() {
        val view = DataStatisticsView(app)
        // With a largest value of 30, five marks from 0 in steps of 8 end at 32, above it.
        view.setData(WeekPlayTimeBean(listOf(WeekBean("周一", 3.0), WeekBean("周二", 30.0)), "本周"))
        assertEquals(listOf(0, 8, 16, 24, 32), field<List<Int>>(view.binding.chartView, "yValues"))
        assertEquals(8, field<Int>(view.binding.chartView, "valueStep"))
        // a small maximum still gets a step above zero
        view.setData(WeekPlayTimeBean(listOf(WeekBean("周一", 1.0)), "本周"))
        assertEquals(listOf(0, 2, 4, 6, 8), field<List<Int>>(view.binding.chartView, "yValues"))
        assertEquals("本周", view.binding.titleView.text.toString())
    }

    @Test
    fun viewingTimesStepByTenMinutesBetweenUnlimitedAndADay() {
        val picker = TimeSelectedView(app)
        // 0 is the unlimited value, and it shows as text rather than as a number.
        picker.setTime(0)
        assertEquals("不限", picker.binding.timeText.text.toString())
        // The up arrow lowers the time, so at 0 it is refused with a toast.
        picker.binding.upArrow.performClick()
        assertEquals("已经不限时间啦！", lastToast())
        picker.binding.downArrow.performClick()
        assertEquals(10, picker.getTime())
        // 1440 minutes is 24 × 60, a full day and the highest value, so the down arrow is refused
        // beyond it.
        picker.setTime(1440)
        picker.binding.downArrow.performClick()
        assertEquals("时间太长啦！", lastToast())
        assertEquals(1440, picker.getTime())
    }

    @Test
    fun theBabysBirthdayCannotBeLaterThanToday() {
        val picker = babyDatePickers()
        val today = Calendar.getInstance()
        // The dialog starts on today, so each down arrow, which raises its picker's value, is
        // refused for the year, the month and the day.
        listOf(picker.timeSelectedThird, picker.timeSelectedSecond, picker.timeSelectedFirst).forEach {
            val before = it.getTime()
            it.binding.downArrow.performClick()
            assertEquals(before, it.getTime())
        }
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.timeSelectedFirst.getTime())
    }

    @Test
    fun theMonthAndYearArrowsKeepARealDateNoLaterThanToday() {
        val picker = babyDatePickers()
        val today = Calendar.getInstance()
        val lastYear = today.get(Calendar.YEAR) - 1
        fun pick(year: Int, month: Int, day: Int) {
            // Years are set as two digits, the same way the year picker shows them.
            picker.timeSelectedThird.setTime(year % 2000)
            picker.timeSelectedSecond.setTime(month)
            picker.timeSelectedFirst.setTime(day)
        }

        // March 31, then a month back (the month's up arrow lowers it): the last day of February
        pick(lastYear, 3, 31)
        picker.timeSelectedSecond.binding.upArrow.performClick()
        assertEquals(2, picker.timeSelectedSecond.getTime())
        val february = Calendar.getInstance().apply { set(lastYear, Calendar.FEBRUARY, 1) }
        // getActualMaximum gives February's last day in that year, 28 or 29, and the day picker
        // must clamp to it.
        assertEquals(february.getActualMaximum(Calendar.DAY_OF_MONTH), picker.timeSelectedFirst.getTime())

        // December 31 of last year, then a year on (the year's down arrow raises it): not after today
        pick(lastYear, 12, 31)
        picker.timeSelectedThird.binding.downArrow.performClick()
        // Calendar months count from 0, hence the minus 1, and the year picker's two digits need
        // 2000 added back.
        val chosen = Calendar.getInstance().apply {
            set(picker.timeSelectedThird.getTime() + 2000, picker.timeSelectedSecond.getTime() - 1, picker.timeSelectedFirst.getTime(), 0, 0, 0)
        }
        // A year on from December 31 of last year is later than today on every day but December 31
        // itself, so the pickers must clamp the date.
        assertFalse(chosen.after(today))
    }

    // ------------------------------------------------------------------ the remote and the screens

    /** A phone login on the stub, with the token stored as the login page stores it. */
    private fun logIn(phone: String = "13800000000") = runBlocking {
        // Any token is cleared, so fetchToken and the login are sent without one.
        AppContext.setToken("")
        // Asking for a code makes the stub record one for the phone, and loginByCode then sends
        // that code back.
        remote { fetchToken(phone) }.toList()
        // toList collects the whole flow. Its last item is the final result, and the cast fails
        // the test on anything but success.
        val login = remote { loginByCode(phone, stub.server.lastCode(phone), "") }.toList().last() as ApiResult.Success
        val token = login.data.data!!.token
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, token, true)
        AppContext.setToken(token)
    }

    /**
     * Reads the user as the server now holds it, using the token that logIn set.
     */
    private fun serverUser() = runBlocking {
        (remote { fetchUserInfo() }.toList().last() as ApiResult.Success).data.data!!.userinfo!!
    }

    /** The launcher's intent, as the TV starts the app; the splash routes to the home page. */
    private fun launch() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.packageName)
        // single() requires exactly one leanback launcher activity; none or several throw.
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        start(Intent(main).setClassName(info.packageName, info.name))
        // The splash starts MainActivity, which pump picks up and pushes onto screens.
        runUntil("the home page") { top() is MainActivity }
        // the first start asks to agree to the terms: OK agrees
        if (dialogs().isNotEmpty()) key(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    private fun restart() {
        // Every screen is destroyed, and the cached user and titles are dropped, so the new launch
        // reads both from the stub again.
        while (screens.isNotEmpty()) screens.removeLast().pause().stop().destroy()
        UserState.setUserInfo(null)
        UserState.setTitleList(null)
        launch()
    }

    /** From the default tab, right to the Mine title, and the page has its blocks. */
    private fun openMine(): MineFragment {
        // A running home is reused; the app is launched only when no screen is open.
        if (screens.isEmpty()) launch()
        val main = top() as MainActivity
        val titles = main.findViewById<ViewGroup>(R.id.userRecyclerView)!!
        // Four titles laid out, with the title row holding the focus, mean the home has settled
        // enough to move along it.
        runUntil("the tabs") { titles.childCount == 4 && titles.hasFocus() }
        // right along the titles to 我的 (the row may take the focus back to its default title while it settles)
        runUntil("the Mine title") {
            val title = focusedRoot().findFocus()
            // RIGHT is pressed only while another title has the focus, so the loop stops on the
            // Mine title without overshooting. If the row takes the focus back, it is simply
            // pressed again.
            if (title != null && texts(title).firstOrNull() != "我的") key(KeyEvent.KEYCODE_DPAD_RIGHT)
            title != null && texts(title).firstOrNull() == "我的"
        }
        lateinit var mine: MineFragment
        runUntil("the Mine page") {
            // The wait ends once a MineFragment exists and shows at least two of the rows that
            // mineRows counts.
            main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
                ?.also { mine = it }?.let { mineRows(it).size >= 2 } == true
        }
        return mine
    }

    /** Down from the title to the header, down again to the tiles, right to the [index]th. */
    private fun onTile(index: Int) {
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        repeat(index) { key(KeyEvent.KEYCODE_DPAD_RIGHT) }
        // The focus must be inside a tile; otherwise the OK that follows would reach some other
        // view.
        assertTrue(focused().parent is CategoryItemView)
    }

    /** Types [digits] on the lock's keypad and presses its submit key. */
    private fun answer(lock: LockDialog, digits: String) {
        val keys = lock.binding.recyclerView
        fun keyAt(position: Int) = keys.findViewHolderForAdapterPosition(position)!!.itemView
        // On the keypad, digits 1 to 9 sit at positions 0 to 8 and 0 sits at 9, so '3' - '1' gives
        // 2.
        digits.forEach { press(keyAt(if (it == '0') 9 else it - '1')) }
        assertEquals(digits, lock.binding.resultTv.text.toString())
        press(keyAt(11))
    }

    private fun items(dialog: ViewingSettingDialog): List<ViewingSettingItemView> =
        listOf(R.id.rest_time, R.id.single_look_time, R.id.total_time).map { dialog.findViewById<ViewingSettingItemView>(it)!! }

    private fun mineRows(mine: MineFragment): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        mine.view?.let { walk(it) }
        // Only history views, category tiles and the baby info view are kept; everything else in
        // the tree is ignored.
        return out.filter { it is MineHistoryView || it is CategoryItemView || it.id == R.id.baby_info_view }
    }

    private inline fun <reified T : Dialog> shown(): T {
        runUntil("a ${T::class.java.simpleName}") { dialogs().any { it is T } }
        // The newest matching dialog is returned, since several of one type may have been shown.
        return dialogs().last { it is T } as T
    }

    private fun top(): Activity = screens.last().get()

    /** The dialogs open over the top screen (a dialog of a screen closed earlier in this JVM is left out). */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && ownerOf(it) === top() }

    private fun ownerOf(dialog: Dialog): Activity? {
        var context = dialog.context
        // A dialog's context may be wrapped, for example in a theme wrapper, so the chain is
        // unwrapped until an Activity or an unwrapped context is reached.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context as? Activity
    }

    /**
     * The newest open dialog takes the keys when there is one; otherwise the top screen's window
     * does.
     */
    private fun focusedRoot(): View = dialogs().lastOrNull()?.window?.decorView ?: top().window.decorView

    private fun focused(): View = focusedRoot().findFocus()!!

    /** Focus on [view], then OK, as the remote does. */
    private fun press(view: View) {
        assertTrue(view.requestFocus())
        key(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** A key to the focused window; an arrow that no view takes moves the focus, as the framework does. */
    private fun key(code: Int) {
        val root = focusedRoot()
        // Both events share this down time; changeAction keeps it and only switches the action for
        // the UP event.
        val now = SystemClock.uptimeMillis()
        val down = KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0)
        // A false return means no view consumed the DOWN, and only then does moveFocus take the
        // place of the framework's arrow handling.
        if (!root.dispatchKeyEvent(down)) moveFocus(root, code)
        pump()
        root.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
        pump()
    }

    /** The date pickers of the baby info dialog, shown over a plain screen. */
    private fun babyDatePickers(): DialogBabyInfoBinding {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens.add(it) }.get()
        val dialog = BabyInfoDialog(screen) {}
        dialog.show()
        return dialog.assetBinding
    }

    private fun moveFocus(root: View, code: Int) {
        val direction = when (code) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            else -> return
        }
        val focused = root.findFocus() ?: return
        // focusSearch finds the next view in that direction. The focused rectangle is then mapped
        // into that view's coordinates, so the view can place the focus inside itself.
        val next = focused.focusSearch(direction)
        if (next != null && next != focused && root is ViewGroup) {
            val rect = Rect()
            focused.getFocusedRect(rect)
            root.offsetDescendantRectToMyCoords(focused, rect)
            root.offsetRectIntoDescendantCoords(next, rect)
            if (next.requestFocus(direction, rect)) return
        }
        // With no target, or with the request refused, the move is offered to the focused view's
        // ancestors, as the framework does.
        root.dispatchUnhandledMove(focused, direction)
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        // The previous top is paused, so only the newest screen stays resumed.
        screens.lastOrNull()?.pause()
        screens.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs what is due; the home page the splash starts is started, a finished screen closed. */
    private fun pump() {
        // The main looper's clock advances 50 ms, and everything that falls due runs, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Only MainActivity starts are launched here, and peek leaves other intents for the tests
        // to read. nextStartedActivity consumes this one, so it is not started twice.
        shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == MainActivity::class.java.name }?.let {
            shadowOf(app).nextStartedActivity
            start(it)
        }
        // Finished screens are removed and destroyed, so top() moves back to the screen below.
        screens.filter { it.get().isFinishing }.forEach { screens.remove(it); it.pause().stop().destroy() }
    }

    private fun runUntil(what: String, done: () -> Boolean) {
        // Fifteen seconds of wall-clock time are allowed, and each round also advances the looper
        // 50 ms through pump.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            pump()
        }
        // One more pump runs after the condition holds, so the work it triggered completes before
        // the test continues.
        pump()
    }

    private fun texts(view: View, shownOnly: Boolean = true): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (shownOnly && !v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The text of the latest toast (utilcode's toast carries it in its own view). */
    private fun lastToast(): String? {
        // Due posts run first, so a toast posted on the main looper is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // The toast's view is not on screen, so the shown-only filter is turned off; a toast
        // without a view falls back to its plain text.
        return texts(toast.view ?: return ShadowToast.getTextOfLatestToast(), false).joinToString(" ")
            .ifEmpty { ShadowToast.getTextOfLatestToast() }
    }

    /**
     * A private field of BarChartView is read by reflection. The cast is unchecked, so a wrong
     * type fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(target: Any, name: String): T =
        BarChartView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(target) as T
}
