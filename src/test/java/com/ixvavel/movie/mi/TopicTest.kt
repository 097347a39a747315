/*
 * Robolectric tests that open the two topic pages through the router, on a landscape television
 * screen, and check them against a recording stub server. Each test points the app at a fresh stub
 * in setUp, then opens a page with open: it routes the URI, builds the started activity from the
 * intent the router left, and waits for both the topic detail request and content or the error
 * view. The row, cells and texts helpers read bound rows of page one. clicked and opened read what
 * a click recorded and which activity it started. tearDown stops the stub and drops the base URL
 * property.
 */
package com.ixvavel.movie.mi

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.RouterHelper
import app.lanvotix.LanvoTixUtils
import com.ixvavel.movie.mi.PageTestKit.RecordingStub
import com.ixvavel.movie.mi.PageTestKit.key
import com.ixvavel.movie.mi.PageTestKit.runUntil
import com.ixvavel.movie.mi.PageTestKit.texts
import com.ixvavel.movie.mi.model.topic.TopicPageActivity
import com.ixvavel.movie.mi.model.topic.TopicPageTwoActivity
import com.ixvavel.movie.mi.model.topic.viewholder.TopicFourHolder
import com.ixvavel.movie.mi.model.topic.viewholder.TopicOneHolder
import com.ixvavel.movie.mi.model.topic.viewholder.TopicThreeHolder
import com.ixvavel.movie.mi.model.topic.viewholder.TopicTwoHolder
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The topic pages (ixvavel://topicOne?topicId=, ixvavel://topicTwo?topicId=) against the stub server's topics. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class TopicTest {

    /**
     * Built anew for each test, since JUnit makes a new instance per test method; its recorded
     * requests let tests check the last path and count calls by path fragment.
     */
    private val stub = RecordingStub()

    @Before
    fun setUp() {
        freshAppState()
        // Set before initSdks and before any route, so the requests made during this test reach
        // this stub.
        System.setProperty("ixvavel.baseUrl", stub.baseUrl())
        // What the entry screens (splash, jump proxy) do before anything routes
        (RuntimeEnvironment.getApplication() as ChildrenApp).initSdks()
    }

    @After
    fun tearDown() {
        stub.stop()
        // System properties are global to the JVM; clearing this one keeps a later test from
        // reading a stopped stub's address.
        System.clearProperty("ixvavel.baseUrl")
    }

    /** Opens a page through its route, as the home page's jumpConfig does, once its topic is in. */
    private fun <A : Activity> open(uri: String, type: Class<A>, shown: (A) -> Boolean): A {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.route(app, uri)
        // Robolectric does not launch the routed page itself: nextStartedActivity takes the routed
        // intent off the shadow application's queue, and setup drives the page up to resumed.
        val activity = Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup().get()
        // The request shows the page asked for its topic, and shown shows the answer reached the
        // views; a test needs both before it reads rows.
        runUntil { stub.count("topic/detail") > 0 && shown(activity) }
        return activity
    }

    /**
     * Content rows or the error view both count as shown, so the same helper also opens the
     * unknown topic 9 in the error test.
     */
    private fun openOne(uri: String = "ixvavel://topicOne?topicId=1") =
        open(uri, TopicPageActivity::class.java) { rows(it).childCount > 0 || it.isErrorViewShown() }

    private fun rows(activity: Activity): RecyclerView = activity.requireViewById(R.id.topic_recycler_view)

    /** The row at [position] of page one, scrolled into view. */
    private fun row(activity: Activity, position: Int): RecyclerView.ViewHolder {
        rows(activity).scrollToPosition(position)
        runUntil { rows(activity).findViewHolderForAdapterPosition(position) != null }
        return rows(activity).findViewHolderForAdapterPosition(position)!!
    }

    private fun cells(holder: RecyclerView.ViewHolder, list: Int): ViewGroup = holder.itemView.requireViewById(list)

    /**
     * Records already in memory before the action are dropped: with 7 records before and two
     * clicks, from = 7 leaves just the two new contentIds, in click order.
     */
    private fun clicked(from: Int) = LanvoTixUtils.getInstance().getMemoryData().drop(from).map { it.contentId }

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next start; a
     * missing tvId extra reads as 0.
     */
    private fun opened(): Pair<String?, Int> = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        .let { it.component?.className to it.getIntExtra("tvId", 0) }

    @Test
    fun pageOneShowsItsRowsByKind() {
        val activity = openOne()

        // The topicId from the route URI is the one sent to the stub.
        assertEquals("/exterior/v100/topic/detail?topicId=1", stub.requests.last())
        // One row of each holder kind, checked in order at positions 0 to 3.
        assertEquals(4, rows(activity).adapter!!.itemCount)
        val one = row(activity, 0)
        assertTrue(one is TopicOneHolder)
        assertEquals(listOf("3", "1"), texts(cells(one, R.id.topic_one_recycler_view), R.id.tv_episode))
        // A drawable on item_bg shows the row's background image was loaded and set.
        assertNotNull(one.itemView.requireViewById<ImageView>(R.id.item_bg).drawable)

        val two = row(activity, 1)
        assertTrue(two is TopicTwoHolder)
        assertEquals("精选", two.itemView.requireViewById<TextView>(R.id.title).text.toString())
        // Items 1..5 fill the five slots named one..five; only the second (a VIP video) shows the badge
        assertEquals(listOf("3", "3", "2", "2", "1"), listOf(R.id.episode_one, R.id.episode_two, R.id.episode_three,
            R.id.episode_four, R.id.episode_five).map { two.itemView.requireViewById<TextView>(it).text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(R.id.vip_one, R.id.vip_two, R.id.vip_three)
            .map { two.itemView.requireViewById<View>(it).visibility })

        val three = row(activity, 2)
        assertTrue(three is TopicThreeHolder)
        assertEquals("学习", three.itemView.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("2", "1", "3", "3", "2", "1"), texts(cells(three, R.id.recycler_view), R.id.episode))

        val four = row(activity, 3)
        assertTrue(four is TopicFourHolder)
        assertEquals("更多", four.itemView.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("1", "2", "3"), texts(cells(four, R.id.recycler_view), R.id.episode))
    }

    @Test
    fun okOnAnItemOpensItsVideoAndRecordsTheClick() {
        val activity = openOne()
        // Counted after the page has loaded, so only the clicks below are compared.
        val before = LanvoTixUtils.getInstance().getMemoryData().size

        (cells(row(activity, 0), R.id.topic_one_recycler_view).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        // The first child of the second cell of row 0 carries the click, which opens the play
        // detail with tvId 5.
        assertEquals(PlayDetailActivity3::class.java.name to 5, opened())

        row(activity, 1).itemView.requireViewById<View>(R.id.layout_three).performClick()
        assertEquals(PlayDetailActivity3::class.java.name to 3, opened())
        // One record per click, in click order.
        assertEquals(listOf("b101-5", "b102-3"), clicked(before))
    }

    @Test
    fun leavingTheGridRowUpOrDownFocusesTheNextRow() {
        val activity = openOne()
        // The next line relies on row 2, the grid, being laid out after this scroll to row 1.
        row(activity, 1)
        val grid = cells(rows(activity).findViewHolderForAdapterPosition(2)!!, R.id.recycler_view)
        fun focused() = activity.window.decorView.findFocus()

        // UP from the grid's first line goes to the row above, to its first slot
        (grid.getChildAt(1) as ViewGroup).getChildAt(0).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_UP)
        // layout_one is the first slot of the row above, the TopicTwoHolder.
        assertEquals(R.id.layout_one, focused().id)

        // DOWN from its second line goes to the row below
        (grid.getChildAt(4) as ViewGroup).getChildAt(0).requestFocus()
        // the page scrolls the focused line into view, bringing in the row below
        runUntil { rows(activity).findViewHolderForAdapterPosition(3) != null }
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        // The focused view must sit inside the fourth row, adapter position 3.
        assertEquals(3, rows(activity).findContainingViewHolder(focused())?.bindingAdapterPosition)
    }

    @Test
    fun anUnknownTopicShowsTheErrorPageAndOkAsksAgain() {
        // The stub has no topic 9, so openOne returns once the error view shows.
        val activity = openOne("ixvavel://topicOne?topicId=9")

        assertTrue(activity.isErrorViewShown())
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // Center on the error page asks again: a second detail request, for the same topic.
        runUntil { stub.count("topic/detail") == 2 }
        assertEquals("/exterior/v100/topic/detail?topicId=9", stub.requests.last())
    }

    @Test
    fun pageTwoShowsItsItemsOverTheTopicBackground() {
        val activity = open("ixvavel://topicTwo?topicId=2", TopicPageTwoActivity::class.java) {
            it.requireViewById<ViewGroup>(R.id.recycler_view).childCount > 0
        }
        val grid = activity.requireViewById<ViewGroup>(R.id.recycler_view)
        val before = LanvoTixUtils.getInstance().getMemoryData().size

        assertEquals("/exterior/v100/topic/detail?topicId=2", stub.requests.last())
        // topic_bg gets a drawable once the topic's background is loaded.
        assertNotNull(activity.requireViewById<ImageView>(R.id.topic_bg).drawable)
        assertEquals(listOf("3", "2", "1", "3", "2"), texts(grid, R.id.episode))
        assertEquals(5, (grid as com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView).numColumns)

        (grid.getChildAt(3) as ViewGroup).getChildAt(0).performClick()
        // As on page one, the cell's first child carries the click listener.
        assertEquals(PlayDetailActivity3::class.java.name to 1, opened())
        assertEquals(listOf("t2-1"), clicked(before))
    }
}
