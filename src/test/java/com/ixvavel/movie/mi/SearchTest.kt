package com.ixvavel.movie.mi

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.RouterHelper
import com.ixvavel.movie.mi.model.search.NewSearchActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands between the app and the stub server and notes each request (path and decoded query), so
 * that a test sees what the screen asked for, and what it did not.
 */
internal class RecordingStub {
    private val server = StubServer.start()
    val requests = CopyOnWriteArrayList<String>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests.add(URLDecoder.decode(ex.requestURI.rawPath + "?" + ex.requestURI.rawQuery, "UTF-8"))
            val conn = URI(server.baseUrl() + ex.requestURI.toString().trimStart('/')).toURL()
                .openConnection() as HttpURLConnection
            ex.requestHeaders.getFirst("token")?.let { conn.setRequestProperty("token", it) }
            val body = conn.inputStream.use { it.readBytes() }
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    fun baseUrl() = "http://127.0.0.1:${http.address.port}/"

    fun count(path: String) = requests.count { it.contains(path) }

    fun stop() {
        http.stop(0)
        server.stop()
    }
}

/** Runs what is due on the main looper until [done] holds (answers arrive from other threads). */
internal fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 8000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}

/** A remote key pressed on the focused view of [activity]. */
internal fun key(activity: Activity, code: Int) {
    val down = KeyEvent(KeyEvent.ACTION_DOWN, code)
    activity.dispatchKeyEvent(down)
    activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}

/** The texts of the views with [id] in [group]'s laid-out children, in order. */
internal fun texts(group: ViewGroup, id: Int): List<String> =
    (0 until group.childCount).mapNotNull { group.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

/** The search screen (ixvavel://searchNew) against the stub server's catalog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class SearchTest {

    private val stub = RecordingStub()

    @Before
    fun setUp() {
        System.setProperty("ixvavel.baseUrl", stub.baseUrl())
    }

    @After
    fun tearDown() {
        stub.stop()
        System.clearProperty("ixvavel.baseUrl")
    }

    /** Opens the screen the way the home screen does, through its route. */
    private fun openSearch(): NewSearchActivity {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.route(app, "ixvavel://searchNew")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(NewSearchActivity::class.java, intent).setup().get()
        idleUntil { stub.count("search/tv") > 0 }
        return activity
    }

    private fun typeKey(activity: Activity, id: Int) {
        activity.findViewById<View>(id).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    private fun results(activity: Activity) =
        texts(activity.findViewById(R.id.search_recycler_view), R.id.second_line_text)

    private fun typeSO(activity: Activity) {
        typeKey(activity, R.id.english_s)
        typeKey(activity, R.id.english_o)
        idleUntil { stub.requests.any { it.contains("tv/search?keyword=SO&") } && results(activity).isNotEmpty() }
    }

    @Test
    fun typingTwoLettersShowsTheMatchingTitles() {
        val activity = openSearch()

        typeSO(activity)

        assertEquals("SO", activity.findViewById<TextView>(R.id.input_view).text.toString())
        assertTrue(stub.requests.contains("/exterior/v102/tv/search?keyword=SO&page=1&size=18"))
        assertEquals(listOf("ABC Song 字母歌", "Moon Songs 月亮儿歌"), results(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recommend_recycler_view).visibility)
    }

    @Test
    fun aFocusedTagNarrowsTheResults() {
        val activity = openSearch()
        typeSO(activity)
        // the tags are asked for 1.5 s after the screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        val tags = activity.findViewById<ViewGroup>(R.id.searchResultTv)
        idleUntil { tags.childCount == 4 }
        assertEquals(listOf("全部", "儿歌", "动画", "英语"), (0 until tags.childCount).map {
            ((tags.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString()
        })

        (tags.getChildAt(3) as ViewGroup).getChildAt(0).requestFocus()
        idleUntil { stub.requests.any { it.contains("keyword=SO&英语&") } && results(activity).size == 1 }

        assertEquals(listOf("ABC Song 字母歌"), results(activity))
    }

    @Test
    fun deletingBackToEmptySendsNoRequest() {
        val activity = openSearch()
        typeKey(activity, R.id.english_s)
        idleUntil { stub.count("tv/search") == 1 }

        typeKey(activity, R.id.del)
        idleUntil { false }

        assertEquals(1, stub.count("tv/search"))
        assertEquals("", activity.findViewById<TextView>(R.id.input_view).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.recommend_recycler_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.search_recycler_view).visibility)
    }

    @Test
    fun theHotSearchListIsLoadedAndShown() {
        val activity = openSearch()
        val list = activity.findViewById<ViewGroup>(R.id.recommend_recycler_view)
        idleUntil { texts(list, R.id.title).isNotEmpty() }

        assertEquals("ABC Song 字母歌", texts(list, R.id.title)[0])
        assertEquals(6, texts(list, R.id.title).size)
    }

    @Test
    fun okOnAResultOpensItsJumpConfig() {
        val activity = openSearch()
        typeSO(activity)
        val grid = activity.findViewById<ViewGroup>(R.id.search_recycler_view)

        grid.getChildAt(1).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("ixvavel://playDetail?tvId=5", started.dataString)
        assertEquals(5, started.getIntExtra("tvId", 0))
    }
}
