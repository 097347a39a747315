package com.ixvavel.movie.mi

import android.view.View
import app.core.RouterHelper
import app.core.UserState
import com.ixvavel.movie.mi.model.history.HistoryCollectionActivity
import com.ixvavel.movie.mi.model.login.LoginActivity
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The watch history (ixvavel://history?index=0) and the collection (index=1) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class HistoryTest {

    @get:Rule
    val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication() as ChildrenApp
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun initSdks() {
        app.initSdks()
    }

    @After
    fun logOut() {
        screens.forEach { it.pause().stop().destroy() }
        StubUser.logOutAll()
    }

    /** Routes to the page as the Mine page's "more" tiles do, and starts what the router asked for. */
    private fun open(index: Int): HistoryCollectionActivity {
        RouterHelper.route(app, "ixvavel://history", mapOf("index" to "$index"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HistoryCollectionActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HistoryCollectionActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    private fun titles(page: HistoryCollectionActivity) = PageTestKit.texts(page.binding.recyclerView, R.id.nameTv)

    @Test
    fun theWatchHistoryShowsWhatTheUserWatchedAndOkOpensTheVideo() {
        StubUser(stub.server).logIn().apply { watch(3); watch(1); collect(5) }

        val page = open(0)
        StubUser.waitFor("the history") { page.binding.recyclerView.childCount == 2 }

        assertEquals("历史记录", page.binding.secondTextView.text.toString())
        // newest first, and nothing of the collection
        assertEquals(listOf("ABC Song 字母歌", "Star Math 星星数学"), titles(page))
        assertEquals(View.GONE, page.binding.textView.visibility)

        page.binding.recyclerView.getChildAt(1).performClick()
        val video = shadowOf(app).nextStartedActivity
        assertEquals(PlayDetailActivity3::class.java.name, video.component!!.className)
        assertEquals(3, video.getIntExtra("tvId", 0))
    }

    @Test
    fun theCollectionShowsWhatTheUserCollected() {
        StubUser(stub.server).logIn().apply { watch(3); collect(5); collect(2) }

        val page = open(1)
        StubUser.waitFor("the collection") { page.binding.recyclerView.childCount == 2 }

        assertEquals("我的收藏", page.binding.secondTextView.text.toString())
        assertEquals(listOf("Happy Bus 快乐巴士", "Moon Songs 月亮儿歌"), titles(page))
    }

    @Test
    fun anEmptyCollectionSaysSo() {
        StubUser(stub.server).logIn().watch(3)

        val page = open(1)
        StubUser.waitFor("the empty text") { page.binding.textView.visibility == View.VISIBLE }

        assertEquals("你还没有收藏过视频哦~", page.binding.textView.text.toString())
        assertEquals(0, page.binding.recyclerView.childCount)
    }

    @Test
    fun aLoggedOutUserIsSentToLoginAndTheListLoadsOnceLoggedIn() {
        val page = open(0)

        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(0, page.binding.recyclerView.childCount)

        // the login page signs the user in and reports the user
        val user = StubUser(stub.server).signIn()
        user.watch(4)
        user.refresh()

        StubUser.waitFor("the history") { page.binding.recyclerView.childCount == 1 }
        assertEquals(listOf("Panda Story 熊猫故事"), titles(page))
        assertFalse(page.isFinishing)
    }

    @Test
    fun leavingTheLoginWithoutLoggingInClosesThePage() {
        val page = open(1)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // what the login page reports on BACK without a login
        UserState.loginCancelled.value = true

        assertTrue(page.isFinishing)
        assertFalse(UserState.isLoggedIn)
    }
}
