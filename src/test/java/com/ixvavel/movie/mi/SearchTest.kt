/*
 * Drives the search screen on a simulated TV under Robolectric, using remote keys and focus moves,
 * against a local HTTP relay that records every request the app sends. The relay answers from a
 * per-test function when that function returns a body, and otherwise forwards the request to the
 * stub server, so a test can check both what the screen shows and which searches went out. Each
 * test opens the screen through its route and waits with idleUntil, because answers come in on the
 * relay's threads. It then presses keys through key, which moves focus itself when no view takes
 * an arrow. setUp must point the app's base URL at the relay before the SDKs start, and tearDown
 * stops both servers.
 */
package com.ixvavel.movie.mi

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.RouterHelper
import com.ixvavel.movie.mi.model.search.NewSearchActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * The backing stub server starts when the recorder is built, and stop shuts it down.
     */
    private val server = StubServer.start()
    /**
     * The list is written from the HTTP server's handler threads and read on the test thread, so
     * it is copy-on-write. Entries are decoded, for example
     * "/exterior/v102/tv/search?keyword=SO&page=1&size=18".
     */
    val requests = CopyOnWriteArrayList<String>()

    /** A body to answer a request (path?query) with instead of the stub server's, or null. */
    var answer: (String) -> String? = { null }

    /**
     * Port 0 lets the system pick a free port, and baseUrl reads the chosen port back.
     */
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val request = URLDecoder.decode(ex.requestURI.rawPath + "?" + ex.requestURI.rawQuery, "UTF-8")
            // The request is recorded before it is answered, so it counts even if forwarding fails
            // afterwards.
            requests.add(request)
            // A non-null answer replaces the stub server's body entirely. The request is forwarded
            // only when the answer is null.
            val body = answer(request)?.toByteArray() ?: run {
                // Forwards the raw, still-encoded path and query, minus the leading slash,
                // relative to the stub server's base URL.
                val conn = URI(server.baseUrl() + ex.requestURI.toString().trimStart('/')).toURL()
                    .openConnection() as HttpURLConnection
                // Of the incoming headers, only token is passed on to the stub server.
                ex.requestHeaders.getFirst("token")?.let { conn.setRequestProperty("token", it) }
                conn.inputStream.use { it.readBytes() }
            }
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            // The status is always 200 with the exact byte length. A failure is carried inside the
            // JSON body, as in the "500" answer used below.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * The app is given this address, ending in a slash, as its base URL.
     */
    fun baseUrl() = "http://127.0.0.1:${http.address.port}/"

    /**
     * This is a substring match, so "tv/search" counts every page and keyword.
     */
    fun count(path: String) = requests.count { it.contains(path) }

    fun stop() {
        // A delay of 0 closes the server without waiting for exchanges still in progress.
        http.stop(0)
        server.stop()
    }
}

/**
 * Runs what is due on the main looper until [done] holds (answers arrive from other threads), or
 * for [ms] at most.
 */
internal fun idleUntil(ms: Long = 8000, done: () -> Boolean) {
    // The deadline uses the wall clock, because Thread.sleep passes real time while the paused
    // main looper keeps its own clock.
    val end = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < end) {
        // idle runs only the tasks due now. The sleep gives the relay's and the app's network
        // threads time to post their results.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // A final 200 ms of looper time lets delayed posts run even when done held at once or the time
    // ran out. Calling it with { false } waits a fixed span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}

/**
 * A remote key pressed on [activity]'s window, as the start command sends it: an arrow that no
 * view takes moves focus, as the framework does.
 */
internal fun key(activity: Activity, code: Int) {
    val root = activity.window.decorView
    // The up event is later derived from this one with changeAction, so both share the key code
    // and times.
    val down = KeyEvent(KeyEvent.ACTION_DOWN, code)
    // dispatchKeyEvent returns false when no view consumes the key. Only then is focus moved here.
    if (!root.dispatchKeyEvent(down)) {
        // OK, BACK and any other non-arrow code map to 0 and move no focus.
        val direction = when (code) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            else -> 0
        }
        // Searches outward from the focused view. If nothing is focused or nothing lies in that
        // direction, focus stays where it is.
        if (direction != 0) root.findFocus()?.focusSearch(direction)?.requestFocus(direction)
    }
    // Work posted by the down event runs before the up event arrives, as with a real press.
    shadowOf(Looper.getMainLooper()).idle()
    root.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
    // Lets delayed work triggered by the key, such as focus changes, finish before the next key or
    // assertion.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}

/**
 * Each press is fully settled before the next one is sent.
 */
internal fun keys(activity: Activity, vararg codes: Int) = codes.forEach { key(activity, it) }

/** The focused view's text (a key, a tag), or that of its title for a result. */
internal fun focusedText(activity: Activity): String? {
    // Returns null when nothing in the window holds focus.
    val focused = activity.window.decorView.findFocus() ?: return null
    // A result item is not a TextView itself, so its title is read from the second_line_text
    // child. The result is null if neither view applies.
    return (focused as? TextView ?: focused.findViewById(R.id.second_line_text))?.text?.toString()
}

/** The texts of the views with [id] in [group]'s laid-out children, in order. */
internal fun texts(group: ViewGroup, id: Int): List<String> =
    (0 until group.childCount).mapNotNull { group.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

/** The search screen (ixvavel://searchNew) against the stub server's catalog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class SearchTest {

    /**
     * JUnit creates a fresh instance for each test method, so every test gets its own relay and an
     * empty request list.
     */
    private val stub = RecordingStub()

    @Before
    fun setUp() {
        // The app is pointed at the relay rather than the stub server, so every request it makes
        // is recorded.
        System.setProperty("ixvavel.baseUrl", stub.baseUrl())
        // a TV: keys, no touch; the router started as the splash screen starts it
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        (RuntimeEnvironment.getApplication() as ChildrenApp).initSdks()
    }

    @After
    fun tearDown() {
        // Stops both servers. Clearing the property leaves the next test free to set its own port.
        stub.stop()
        System.clearProperty("ixvavel.baseUrl")
    }

    /** Opens the screen the way the home screen does, through its route. */
    private fun openSearch(): NewSearchActivity {
        val app = RuntimeEnvironment.getApplication()
        // The route only starts an intent. Robolectric records it instead of launching, so the
        // test reads it back and builds the activity itself.
        RouterHelper.route(app, "ixvavel://searchNew")
        val intent = shadowOf(app).nextStartedActivity
        // setup drives the activity to resumed and visible, so views are laid out and can take
        // focus.
        val activity = Robolectric.buildActivity(NewSearchActivity::class.java, intent).setup().get()
        // open once the hot-search list shows
        idleUntil { texts(activity.requireViewById(R.id.recommend_recycler_view), R.id.title).isNotEmpty() }
        return activity
    }

    /**
     * Focuses a keyboard key directly and presses OK, skipping any navigation.
     */
    private fun typeKey(activity: Activity, id: Int) {
        activity.requireViewById<View>(id).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    private val up = KeyEvent.KEYCODE_DPAD_UP
    private val down = KeyEvent.KEYCODE_DPAD_DOWN
    private val right = KeyEvent.KEYCODE_DPAD_RIGHT
    private val ok = KeyEvent.KEYCODE_DPAD_CENTER

    /**
     * Reads only the grid's laid-out children, so it counts titles on screen, not the adapter's
     * total.
     */
    private fun results(activity: Activity) =
        texts(activity.requireViewById(R.id.search_recycler_view), R.id.second_line_text)

    /** From the first key, A: down to S, OK, up to M, right to O, OK. */
    private fun typeSO(activity: Activity) {
        activity.requireViewById<View>(R.id.english_a).requestFocus()
        // Three downs go from A to S, OK types S, up reaches M, two rights reach O, and OK types
        // O.
        keys(activity, down, down, down, ok, up, right, right, ok)
        // until the answer for SO (two titles) replaces that for S
        idleUntil { stub.requests.any { it.contains("tv/search?keyword=SO&") } && results(activity).size == 2 }
    }

    @Test
    fun typingTwoLettersShowsTheMatchingTitles() {
        val activity = openSearch()

        typeSO(activity)

        // The input shows both letters in the order they were typed.
        assertEquals("SO", activity.requireViewById<TextView>(R.id.input_view).text.toString())
        // Checks the exact decoded request: keyword SO, page 1, 18 titles per page.
        assertTrue(stub.requests.contains("/exterior/v102/tv/search?keyword=SO&page=1&size=18"))
        assertEquals(listOf("ABC Song 字母歌", "Moon Songs 月亮儿歌"), results(activity))
        // The hot-search list is hidden once results show.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.recommend_recycler_view).visibility)
    }

    @Test
    fun aFocusedTagNarrowsTheResults() {
        val activity = openSearch()
        typeSO(activity)
        // the tags are asked for 1.5 s after the screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        val tags = activity.requireViewById<ViewGroup>(R.id.searchResultTv)
        idleUntil { tags.childCount == 4 }
        // Each tag is a group whose first child holds its text.
        assertEquals(listOf("全部", "儿歌", "英语", "动画"),
            (0 until tags.childCount).map { ((tags.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })

        // right from R, the keyboard's row end, into the results; up to the tags; right to 英语
        keys(activity, right, right, right, right, up, right, right)
        // The focused tag is added to the query between the keyword and the page. The wait needs
        // both that request and the single narrowed result.
        idleUntil { stub.requests.any { it.contains("keyword=SO&英语&") } && results(activity).size == 1 }

        // Focus stays on the tag while the results narrow.
        assertEquals("英语", focusedText(activity))
        assertEquals(listOf("ABC Song 字母歌"), results(activity))
    }

    @Test
    fun deletingBackToEmptySendsNoRequest() {
        val activity = openSearch()
        typeKey(activity, R.id.english_s)
        // In the stub catalog, S matches five titles.
        idleUntil { results(activity).size == 5 }

        // Deleting the only letter empties the input.
        typeKey(activity, R.id.del)
        // half a second for a request to reach the server, if one were sent
        idleUntil(500) { false }

        // Only the search for S reached the server; the empty input sent no search.
        assertEquals(1, stub.count("tv/search"))
        assertEquals("", activity.requireViewById<TextView>(R.id.input_view).text.toString())
        // The hot-search list comes back and the result grid is hidden.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.recommend_recycler_view).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.search_recycler_view).visibility)
    }

    @Test
    fun downOnAFullLastRowStaysInTheGrid() {
        val activity = openSearch()
        // A: four titles, one full row of four
        typeKey(activity, R.id.english_a)
        // A matches four titles, which fill exactly one row of four.
        idleUntil { results(activity).size == 4 }

        activity.requireViewById<ViewGroup>(R.id.search_recycler_view).getChildAt(0).requestFocus()
        // The single row has no row below it, so down must keep focus on the same title instead of
        // leaving the grid.
        key(activity, down)
        assertEquals("ABC Song 字母歌", focusedText(activity))
    }

    @Test
    fun backDeletesALetterAndLeavesOnlyWhenNothingIsTyped() {
        val activity = openSearch()
        typeSO(activity)

        // Two BACK presses delete O, then S.
        keys(activity, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BACK)
        assertEquals("", activity.requireViewById<TextView>(R.id.input_view).text.toString())
        // While the input held text, BACK only deleted letters.
        assertFalse(activity.isFinishing)

        key(activity, KeyEvent.KEYCODE_BACK)
        // With nothing typed, BACK closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHotSearchListIsLoadedAndShown() {
        val activity = openSearch()
        val list = activity.requireViewById<ViewGroup>(R.id.recommend_recycler_view)
        idleUntil { texts(list, R.id.title).isNotEmpty() }

        assertEquals("ABC Song 字母歌", texts(list, R.id.title)[0])
        // The stub's hot-search list holds six titles.
        assertEquals(6, texts(list, R.id.title).size)
    }

    @Test
    fun okOnAResultOpensItsJumpConfig() {
        val activity = openSearch()
        typeSO(activity)
        val grid = activity.requireViewById<ViewGroup>(R.id.search_recycler_view)

        // The second result is "Moon Songs 月亮儿歌".
        grid.getChildAt(1).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)

        // OK routes to the result's jumpConfig. The started intent is read back without being
        // launched.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The tvId in the route's query shows up both in the data string and as an int extra.
        assertEquals("ixvavel://playDetail?tvId=5", started.dataString)
        assertEquals(5, started.getIntExtra("tvId", 0))
    }

    /** A search answer of [n] titles. */
    private fun page(n: Int) = """{"code":"200","msg":"","data":{"list":[""" + (1..n).joinToString(",") {
        """{"tvId":$it,"title":"A$it","type":0,"feeMode":0,"coverImg":"","episodeCount":1,"jumpConfig":"ixvavel://playDetail?tvId=$it"}"""
    } + "]}}"

    /** Searches A, waits for its first page of 18 titles and puts the focus on the first. */
    private fun aFullFirstPage(): Pair<NewSearchActivity, RecyclerView> {
        val activity = openSearch()
        typeKey(activity, R.id.english_a)
        val grid = activity.requireViewById<ViewGroup>(R.id.search_recycler_view) as RecyclerView
        // itemCount counts every bound title, laid out or not. The 18 titles make five rows: four
        // full rows and one with two.
        idleUntil { grid.adapter?.itemCount == 18 }
        grid.getChildAt(0).requestFocus()
        return activity to grid
    }

    @Test
    fun focusNearingTheEndOfAFullPageLoadsTheNextPage() {
        // a catalog with more matching titles than a page holds: 18, then 3
        stub.answer = { if (it.contains("tv/search?")) page(if (it.contains("&page=1&")) 18 else 3) else null }
        // The answer is set before the screen opens, so the first search already uses it.
        val (activity, grid) = aFullFirstPage()

        // down to the fourth of five rows, within the last two rows of the page
        repeat(3) { key(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        // Three downs put focus on row four of five (titles 13 to 16), within the last two rows,
        // which loads page 2: 18 + 3 = 21 titles.
        idleUntil { grid.adapter?.itemCount == 21 }

        // Page 2 was asked for exactly once, with the same keyword and page size.
        assertEquals(listOf("/exterior/v102/tv/search?keyword=A&page=1&size=18", "/exterior/v102/tv/search?keyword=A&page=2&size=18"),
            stub.requests.filter { it.contains("tv/search") })
        assertEquals(21, grid.adapter?.itemCount)
    }

    @Test
    fun aSecondScrollStopWhileTheNextPageLoadsAsksForItOnce() {
        // 18 titles, then 3 that take a second and a half to come
        stub.answer = {
            if (!it.contains("tv/search?")) null
            else if (it.contains("&page=1&")) page(18)
            else page(3).also { Thread.sleep(1500) }
        }
        val (activity, grid) = aFullFirstPage()

        // down to the fourth row, which asks for the next page, and on to the fifth before it comes
        repeat(4) { key(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        idleUntil { grid.adapter?.itemCount == 21 }
        // A further half second catches any duplicate request sent late.
        idleUntil(500) { false }

        assertEquals(listOf("/exterior/v102/tv/search?keyword=A&page=1&size=18", "/exterior/v102/tv/search?keyword=A&page=2&size=18"),
            stub.requests.filter { it.contains("tv/search") })
    }

    @Test
    fun aFailedPageIsAskedForAgainOnTheNextScrollStop() {
        // 18 titles; the next page fails once, then brings 3
        var failed = false
        // failed flips on the first page-2 request, so only the second page-2 request gets three
        // titles.
        stub.answer = {
            if (!it.contains("tv/search?")) null
            else if (it.contains("&page=1&")) page(18)
            else if (!failed) """{"code":"500","msg":"服务器错误","data":null}""".also { failed = true }
            else page(3)
        }
        val (activity, grid) = aFullFirstPage()
        repeat(3) { key(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        // The "500" body arrives with HTTP 200, and the screen reports it through errorLiveData.
        idleUntil { activity.viewModel.errorLiveData.value != null }

        // One more down is a new scroll stop, which asks for the failed page again.
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        idleUntil { grid.adapter?.itemCount == 21 }

        // Three searches were sent: page 1, the failed page 2, and the retried page 2.
        assertEquals(3, stub.count("tv/search"))
        assertEquals(21, grid.adapter?.itemCount)
    }
}
