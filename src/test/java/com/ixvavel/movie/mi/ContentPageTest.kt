/*
 * Drives the home screen in Robolectric at a 1920x1080 TV configuration, with keys sent through
 * HomeKit and content served by the stub server rule. Each test waits for a page's rows, then
 * checks focus, visibility, row titles, the activity an OK starts with its extras, and the click
 * kept in memory. The Fresh tests move to the third title and check its album list, episode list
 * and preview player. @After closes the screens and drops the title list, so every test starts
 * from a new home.
 */
package com.ixvavel.movie.mi

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.core.UserState
import app.lanvotix.LanvoTixUtils
import app.util.SpUtils
import com.ixvavel.movie.mi.datasource.bean.NavigationBean
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.movie.mi.model.main.adapter2.CommonHeaderHolder
import com.ixvavel.movie.mi.model.main.adapter2.CommonHolder
import com.ixvavel.movie.mi.model.main.fragment.CommonFragment
import com.ixvavel.movie.mi.model.main.fragment.FreshFragment
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3
import com.ixvavel.weiget.recyclerview.BaseGridView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home pages against the stub server: the generic content tab and the Fresh tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class ContentPageTest {

    @get:Rule
    val stub = StubServerRule()

    @Before
    fun agreementSeen() {
        // This is written before every test, so no test inherits the first-start state that
        // another one left behind.
        SpUtils.getDefault().putBoolean(SpUtils.Key.KEY_FIRST_IN.keyName, false)
    }

    @After
    fun close() {
        HomeKit.closeAll()
        // The title list is dropped so the next test's home does not reuse this test's tabs.
        UserState.setTitleList(null)
    }

    private fun rows(page: CommonFragment) = page.binding.recyclerView

    /** The title of each laid-out row ("" for a row without one). */
    private fun rowTitles(page: CommonFragment): List<String> {
        val rv = rows(page)
        // Positions that are not laid out have no holder, and findViewHolderForAdapterPosition
        // returns null for them, so they also yield "".
        return (0 until rv.adapter!!.itemCount).map {
            val holder = rv.findViewHolderForAdapterPosition(it)
            if (holder is CommonHolder) holder.binding.titleTv.run { if (visibility == View.VISIBLE) text.toString() else "" } else ""
        }
    }

    /**
     * The wait passes only when the adapter reports exactly count items; a page with more or fewer
     * rows times out.
     */
    private fun waitForRows(page: CommonFragment, count: Int) =
        HomeKit.waitFor("$count rows") { rows(page).adapter?.itemCount == count }

    /** The home screen moved on to its Fresh tab, and that tab's page. */
    private fun openFresh(): Pair<MainActivity, FreshFragment> {
        val home = HomeKit.openHome()
        // Two RIGHT presses move the title focus from the first tab to the third, which the cast
        // requires to be the Fresh page.
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        return home to HomeKit.page(home) as FreshFragment
    }

    @Test
    fun theFirstTabShowsTheStubsRowsAndFocusMovesThroughThem() {
        val home = HomeKit.openHome()
        val page = HomeKit.page(home) as CommonFragment
        // The first tab's stub answer has seven rows, with the header at position 0.
        waitForRows(page, 7)
        assertTrue(rows(page).findViewHolderForAdapterPosition(0) is CommonHeaderHolder)
        assertEquals(listOf("", "热门推荐"), rowTitles(page).take(2))

        // The first DOWN moves from the title row into row 0, the header.
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(rows(page).findViewHolderForAdapterPosition(0)!!.itemView.hasFocus())
        // the header row shows the brand over its item's backdrop; the rows below hide it
        assertEquals(View.VISIBLE, home.binding.brandIv.visibility)
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(View.INVISIBLE, home.binding.brandIv.visibility)
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN)
        // Three DOWN presses from the titles end on row 2: titles to 0, 0 to 1, then 1 to 2.
        assertEquals(2, rows(page).selectedPosition)
        assertTrue(rows(page).findViewHolderForAdapterPosition(2)!!.itemView.hasFocus())
        assertEquals("动画", rowTitles(page)[2])
        // the title row hides below the first row
        assertEquals(View.INVISIBLE, home.binding.rvTitle.visibility)
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(1, rows(page).selectedPosition)
        assertTrue(rows(page).findViewHolderForAdapterPosition(1)!!.itemView.hasFocus())
    }

    @Test
    fun eachRowsCardsFitTheRowSoTheNextRowsTitleStaysClear() {
        val home = HomeKit.openHome()
        val page = HomeKit.page(home) as CommonFragment
        waitForRows(page, 7)
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN)
        // rows 1 to 4: the three, four, two and three-with-text cards
        for (position in 1..4) {
            // Each pass moves one row down, so position 1 is checked after the second DOWN in
            // total and position 4 after the fifth.
            HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN)
            val row = (rows(page).findViewHolderForAdapterPosition(position) as CommonHolder).binding.recyclerView
            // The first card's height must not exceed the row's inner height, which is the row
            // height less its top and bottom padding.
            assertTrue("row $position", row.getChildAt(0).height <= row.height - row.paddingTop - row.paddingBottom)
        }
    }

    @Test
    fun okOnAVideoItemOpensItsPlayDetailWithItsTvIdAndRecordsTheClick() {
        val home = HomeKit.openHome()
        val page = HomeKit.page(home) as CommonFragment
        waitForRows(page, 7)
        // Two DOWN presses reach row 1, and RIGHT moves to its second item.
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(1, rows(page).selectedPosition)

        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_CENTER)

        // the second item of the row "热门推荐" (block 12: videos 1, 2, 3 ...)
        val opened = shadowOf(HomeKit.app).nextStartedActivity
        assertEquals(PlayDetailActivity3::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("tvId", 0))
        assertEquals("b12-2", LanvoTixUtils.getInstance().getMemoryData().last().contentId)
    }

    @Test
    fun downOnTheLastRowGoesBackToTheTopAndTheTitles() {
        val home = HomeKit.openHome()
        val page = HomeKit.page(home) as CommonFragment
        waitForRows(page, 7)
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN)
        // One DOWN reaches row 0, and six more reach row 6, the last of the seven.
        repeat(6) { HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(6, rows(page).selectedPosition)
        assertFalse(home.binding.rvTitle.hasFocus())

        // DOWN on the last row moves the focus up to the title row instead of leaving it where it
        // is.
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN)

        assertTrue(home.binding.rvTitle.hasFocus())
        assertEquals(View.VISIBLE, home.binding.rvTitle.visibility)
    }

    @Test
    fun aTabWhoseLoadFailsShowsTheErrorPageNotThePreviousTabsRowsAndOkOnItsTitleLoadsItAgain() {
        val home = HomeKit.openHome()
        waitForRows(HomeKit.page(home) as CommonFragment, 7)
        // With the server stopped, the second tab's load, triggered by the RIGHT below, fails.
        stub.server.stop()

        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT)
        val second = HomeKit.page(home) as CommonFragment
        HomeKit.waitFor("the error page") { second.hasError() }
        // The empty adapter shows that the failed tab did not keep the first tab's seven rows.
        assertEquals(0, rows(second).adapter!!.itemCount)

        // the error page's button takes focus; Back returns to the title, whose OK loads the page again
        HomeKit.restart(stub.server)
        HomeKit.press(home, KeyEvent.KEYCODE_BACK)
        assertTrue(home.binding.rvTitle.hasFocus())
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_CENTER)

        // After the reload the second tab has four rows, and the first two titles are checked
        // below.
        waitForRows(second, 4)
        assertFalse(second.hasError())
        assertEquals(listOf("儿歌", "全部"), rowTitles(second).take(2))
    }

    @Test
    fun theSecondTabsLastRowLeadsToThePagesNoTitleOpens() {
        val home = HomeKit.openHome()
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT)
        waitForRows(HomeKit.page(home) as CommonFragment, 4)
        // Four DOWN presses from the title row reach position 3, the last of the four rows.
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)

        val opened = (1..5).map {
            // The first item is opened where the focus lands, and each later one is reached with
            // one RIGHT.
            if (it > 1) HomeKit.press(home, KeyEvent.KEYCODE_DPAD_RIGHT)
            HomeKit.press(home, KeyEvent.KEYCODE_DPAD_CENTER)
            // Only the name after the last dot is kept, so the list compares plain activity class
            // names.
            shadowOf(HomeKit.app).nextStartedActivity.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(listOf("PlayDetailActivity", "PlayDetailActivity2", "Vip2Activity", "Product2Activity", "ProductActivity"), opened)
    }

    @Test
    fun theFreshTabListsAlbumsWithTheirEpisodesAndPreviewsOne() {
        val (home, fresh) = openFresh()
        val albums = fresh.binding.bottomRecyclerView
        val episodes = fresh.binding.topRecyclerView
        // Five albums arrive, and the first album's three episodes are listed with them.
        HomeKit.waitFor("the albums") { albums.adapter?.itemCount == 5 }
        assertEquals(listOf("ABC Song 字母歌", "Happy Bus 快乐巴士", "Color Fun 认识颜色", "Panda Story 熊猫故事", "Star Math 星星数学"),
            HomeKit.texts(albums))
        assertEquals(3, episodes.adapter!!.itemCount)
        HomeKit.pass(600)
        // the title beside the preview is the page's own, not the player's
        val root = fresh.binding.root
        // Only direct children of the page root are searched, so a titleTv inside the player's own
        // views is not matched.
        val title = (0 until root.childCount).map { root.getChildAt(it) }.single { it.id == R.id.titleTv } as TextView
        assertEquals("第1集 A到G", title.text.toString())

        // down past the video to the episodes, then to the albums: the next album's episodes follow
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(episodes.hasFocus())
        // DOWN leaves the episodes for the albums, then two RIGHT presses select position 2, the
        // third album.
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(2, albums.selectedPosition)
        // The third album has a single episode, so the episode list has to shrink from three items
        // to one.
        HomeKit.waitFor("its episode") { episodes.adapter!!.itemCount == 1 }

        // OK on an episode previews it in the page's player
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(episodes.hasFocus())
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(View.VISIBLE, fresh.binding.fullScreenFl.visibility)
        assertEquals(View.INVISIBLE, fresh.binding.coverIv.visibility)
        assertTrue(LanvoTixUtils.getInstance().getMemoryData().last().contentId.startsWith("c"))
    }

    @Test
    fun theFreshTabsHiddenPlayerLeavesTheFocusWhereItIs() {
        val (home, fresh) = openFresh()
        HomeKit.waitFor("the albums") { fresh.binding.bottomRecyclerView.adapter?.itemCount == 5 }
        HomeKit.pass(600)
        HomeKit.press(home, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        // The view focused now must still hold the focus after the hidden player's timer has run.
        val focused = home.window.decorView.findFocus()

        // past the controller's hide timer (5 s)
        HomeKit.pass(6000)

        assertEquals(focused, home.window.decorView.findFocus())
    }

    @Test
    fun aFreshAnswerWithNoAlbumsShowsTheErrorPage() {
        val (_, fresh) = openFresh()
        HomeKit.waitFor("the albums") { fresh.binding.bottomRecyclerView.adapter?.itemCount == 5 }

        // what the view model posts for an answer whose blocks are all empty
        fresh.viewModel.navigationLiveData.value = NavigationBean(emptyList())

        // The value is set on the test thread, which is the main looper here, so LiveData delivers
        // it at once and the error page shows without any waiting.
        assertTrue(fresh.hasError())
    }
}
