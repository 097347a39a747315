/*
 * Tests the sensitive-period page against a recording stub server that logs each request path and
 * serves two categories of articles. setUp resets the app state, points the app's base URL at the
 * stub through a system property and initialises the SDKs, and tearDown undoes the last two. Pages
 * are opened through the router, as the app opens them, and open then waits until the article
 * request has been recorded and the header is drawn. Helpers read the category tabs, the article
 * header and the recommendation row straight from the page's RecyclerViews, and the tests compare
 * them with the stub's data and its request log.
 */
package com.ixvavel.movie.mi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.RouterHelper
import app.lanvotix.LanvoTixUtils
import com.ixvavel.movie.mi.PageTestKit.RecordingStub
import com.ixvavel.movie.mi.PageTestKit.runUntil
import com.ixvavel.movie.mi.PageTestKit.texts
import com.ixvavel.movie.mi.model.sensitive.SensitivePeriodActivity
import com.ixvavel.movie.mi.model.sensitive.adapter.TitleHolder
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3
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

/** The sensitive-period page (ixvavel://sensitive?position=&index=) against the stub server's articles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class SensitiveTest {

    /**
     * Records each request path and query, which the tests read through requests and count.
     */
    private val stub = RecordingStub()

    @Before
    fun setUp() {
        freshAppState()
        // Set before initSdks, so the SDKs and the page's requests go to the stub.
        System.setProperty("ixvavel.baseUrl", stub.baseUrl())
        // What the entry screens (splash, jump proxy) do before anything routes
        (RuntimeEnvironment.getApplication() as ChildrenApp).initSdks()
    }

    @After
    fun tearDown() {
        // Clears the property after stopping the stub, so no later test reaches a stopped server.
        stub.stop()
        System.clearProperty("ixvavel.baseUrl")
    }

    /** Opens the page through its route, as the home page's jumpConfig does, once its article is in. */
    private fun open(uri: String): SensitivePeriodActivity {
        val app = RuntimeEnvironment.getApplication()
        RouterHelper.route(app, uri)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SensitivePeriodActivity::class.java, intent).setup().get()
        // Both checks are needed: the request alone does not mean the adapter has laid out the
        // header yet.
        runUntil { stub.count("article/content") > 0 && content(activity).isNotEmpty() }
        return activity
    }

    private fun tabs(activity: SensitivePeriodActivity): List<TitleHolder.TitleView> {
        val list = activity.requireViewById<ViewGroup>(R.id.titleRv)
        // Flattens the tabs of every row of titleRv in order, so index 0 is the first row's first
        // tab.
        return (0 until list.childCount).flatMap { r ->
            val row = list.getChildAt(r).requireViewById<ViewGroup>(R.id.title_item_ll)
            (0 until row.childCount).map { row.getChildAt(it) as TitleHolder.TitleView }
        }
    }

    /** The article's text views (content, title) and its numbered questions. */
    private fun content(activity: SensitivePeriodActivity): List<String> {
        // Before the adapter lays out its first child there is no header, and the empty list keeps
        // the open wait going.
        val header = activity.requireViewById<ViewGroup>(R.id.contentRv).getChildAt(0) ?: return emptyList()
        val problems = header.requireViewById<ViewGroup>(R.id.ll_content_root)
        // Gives tv_header's text, then the scrolling text, then the third_tv text of each question
        // row under ll_content_root.
        return listOf(header.requireViewById<TextView>(R.id.tv_header).text.toString(),
            header.requireViewById<TextView>(R.id.tv_scrollable_content_text).text.toString()) +
            (0 until problems.childCount).map { problems.getChildAt(it).requireViewById<TextView>(R.id.third_tv).text.toString() }
    }

    /**
     * The recommendations sit in the second child of contentRv.
     */
    private fun recommendations(activity: SensitivePeriodActivity): ViewGroup =
        activity.requireViewById<ViewGroup>(R.id.contentRv).getChildAt(1).requireViewById(R.id.recyclerView)

    @Test
    fun thePageShowsTheCategoriesTheArticleAndItsRecommendations() {
        val activity = open("ixvavel://sensitive?position=0&index=0")

        assertEquals("敏感期", activity.requireViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals(listOf("语言敏感期", "秩序敏感期"), texts(activity.requireViewById(R.id.titleRv), R.id.main_subject))
        assertEquals(listOf("爱说话", "爱提问", "东西要放回原处"), tabs(activity).map { it.text.toString() })
        // position=0 and index=0 pick the first category's first article, contentId=1.
        assertEquals("/exterior/v100/article/content?contentId=1", stub.requests.last())
        assertEquals(listOf("两岁前后，孩子开始不停地说话。多陪孩子聊天。", "爱说话", "孩子总重复一句话怎么办？"), content(activity))
        // the article is the big scrolling box, the title the one-line heading above it
        val header = activity.requireViewById<ViewGroup>(R.id.contentRv).getChildAt(0)
        assertEquals(header.requireViewById<View>(R.id.tv_scrollable_content), header.requireViewById<View>(R.id.tv_header).parent)
        val row = activity.requireViewById<ViewGroup>(R.id.contentRv).getChildAt(1)
        assertEquals("推荐视频", row.requireViewById<TextView>(R.id.tv_sensitive_recommend_header).text.toString())
        assertEquals(2, recommendations(activity).childCount)
    }

    @Test
    fun theIndexOpensThatArticleOfTheCategory() {
        val activity = open("ixvavel://sensitive?position=1&index=0")

        // position=1 and index=0 give contentId=3; the first tab took 1, the second 2 and the
        // third 3.
        assertEquals("/exterior/v100/article/content?contentId=3", stub.requests.last())
        assertEquals("东西要放回原处", content(activity)[1])
    }

    @Test
    fun focusingATabOpensItsArticleAndFocusingItAgainAsksNothing() {
        val activity = open("ixvavel://sensitive?position=0&index=0")

        // Focus alone, with no click, loads the tab's article.
        tabs(activity)[1].requestFocus()
        runUntil { content(activity).getOrNull(1) == "爱提问" }
        assertEquals("/exterior/v100/article/content?contentId=2", stub.requests.last())
        assertEquals(listOf("孩子每天问很多“为什么”。", "爱提问", "答不上来怎么办？"), content(activity))

        // Back on the first tab: its article comes from what was loaded, with no new request
        val asked = stub.count("article/content")
        tabs(activity)[0].requestFocus()
        runUntil { content(activity).getOrNull(1) == "爱说话" }
        assertEquals(asked, stub.count("article/content"))
    }

    @Test
    fun backOnTheShownTabBeforeTheNextTabsArticleLoadsKeepsItsArticle() {
        val activity = open("ixvavel://sensitive?position=0&index=0")

        // the second tab's article would be asked for 500 ms after its focus
        tabs(activity)[1].requestFocus()
        tabs(activity)[0].requestFocus()
        runUntil { stub.count("contentId=2") > 0 }

        // Focusing back before the delay ends leaves contentId=2 never requested and keeps the
        // first article.
        assertEquals(0, stub.count("contentId=2"))
        assertEquals("爱说话", content(activity)[1])
    }

    @Test
    fun okOnARecommendationOpensItsVideoAndClosesThePage() {
        val activity = open("ixvavel://sensitive?position=0&index=0")
        // Records how many click records exist now, so only those the click adds are compared.
        val clicks = LanvoTixUtils.getInstance().getMemoryData().size

        // The clickable item is the parent of the second recommendation's cover image.
        recommendations(activity).getChildAt(1).requireViewById<View>(R.id.cover_image).let { it.parent as View }.performClick()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayDetailActivity3::class.java.name, next.component?.className)
        // The second recommendation opens the player with tvId 5, and its click record carries
        // contentId "r5".
        assertEquals(5, next.getIntExtra("tvId", 0))
        assertTrue(activity.isFinishing)
        assertEquals("r5", LanvoTixUtils.getInstance().getMemoryData().drop(clicks).single().contentId)
    }

    @Test
    fun anIndexPastTheCategorysArticlesOpensThePageWithoutACrash() {
        // Errors thrown on the test thread are collected instead of failing the test, and the old
        // handler is put back in finally.
        val errors = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            // the stub's second category has one article
            val app = RuntimeEnvironment.getApplication()
            // Index 1 is past the second category's single article.
            RouterHelper.route(app, "ixvavel://sensitive?position=1&index=1")
            Robolectric.buildActivity(SensitivePeriodActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            runUntil { stub.count("article/content") > 0 || errors.isNotEmpty() }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }

        assertEquals(emptyList<Throwable>(), errors)
        // Exactly one article request was made and nothing was thrown.
        assertEquals(1, stub.count("article/content"))
    }
}
