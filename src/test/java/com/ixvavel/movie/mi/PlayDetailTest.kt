/*
 * Robolectric tests for the play detail pages on a landscape TV screen. Each test opens a page
 * through its route and drives it with D-pad keys, against the stub server that the rule gives
 * every test. Logging in goes through the same repository calls the app makes and keeps the token
 * and user in AppContext and UserState, which tearDown clears. open and playFromTheDetail take the
 * newest page from detail to player. clock then moves the main looper's time, and with it the
 * player's position. Results are read back from the views, the shown dialogs and toasts, the
 * tracker, or the stub server's own lists.
 */
package com.ixvavel.movie.mi

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.PlaybackTracker
import app.core.RouterHelper
import app.core.UserState
import app.util.AppContext
import app.util.SpUtils
import com.ixvavel.movie.mi.PageTestKit.key
import com.ixvavel.movie.mi.PageTestKit.runUntil
import com.ixvavel.movie.mi.PageTestKit.texts
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.di.AppModel
import com.ixvavel.movie.mi.model.video.PlayDetailActivity
import com.ixvavel.movie.mi.model.video.PlayDetailActivity2
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3
import com.ixvavel.movie.mi.model.video.view.DetailEpisodeView
import com.ixvavel.movie.mi.model.vip.VipActivity
import com.ixvavel.movie.mi.weiget.VideoView3
import com.ixvavel.playercore.YstVideoView
import com.ixvavel.playercore.utils.VideoViewManager
import app.dialog.AlbumBuyDialog
import app.dialog.SingleBuyDialog
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import result.ApiResult
import java.time.Duration
import java.util.TimeZone

/** The play detail page (ixvavel://playDetail?tvId=) and its player, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class PlayDetailTest {

    /**
     * The rule's server gives the base of every media address and the last code it sent to a
     * phone.
     */
    @get:Rule
    val stub = StubServerRule()

    /**
     * Re-read on each access, since Robolectric makes a new Application for every test; the cast
     * reaches initSdks.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ChildrenApp

    /**
     * A fresh RemoteData on every call; invoke gives a flow, and the helpers below drain it with
     * toList and take its last element as the final ApiResult.
     */
    private fun remote() = RemoteData(AppModel.provideRepository(AppModel.provideApi(), AppModel.provideDatabase()))

    @Before
    fun setUp() {
        // Runs before any page opens, so every test starts from an app with its SDKs set up.
        app.initSdks()
    }

    @After
    fun tearDown() {
        // Both are set through static calls that outlive the test's Application, so a login would
        // otherwise carry into the next test.
        AppContext.setToken(null)
        UserState.setUserInfo(null)
    }

    /** Logs in by phone code, as the login page does, and takes the user's info. */
    private fun logIn(phone: String = "13800000000") = runBlocking {
        // Draining the flow makes sure the code request is finished before the server is asked for
        // the code.
        remote().invoke { fetchToken(phone) }.toList()
        val login = remote().invoke { loginByCode(phone, stub.server.lastCode(phone), "") }.toList()
        // Anything but a Success in the last element fails the cast and so the test; the token is
        // set before the user-info call that follows.
        AppContext.setToken((login.last() as ApiResult.Success).data.data!!.token)
        val info = remote().invoke { fetchUserInfo() }.toList().last() as ApiResult.Success
        UserState.setUserInfo(info.data.data!!.userinfo)
    }

    /**
     * Null until open; kept so a test can drive the page's lifecycle later, as
     * leavingThePlayerUploadsThePlayRecord pauses it.
     */
    private var page: ActivityController<PlayDetailActivity3>? = null

    /** Opens the page through its route, as the rows and the history do, once its detail is shown. */
    private fun open(tvId: Int): PlayDetailActivity3 {
        // The route only starts an activity on the app; Robolectric records the intent instead of
        // launching it, so it is taken here and built by hand, and setup runs the page up to
        // resumed.
        RouterHelper.route(app, "ixvavel://playDetail?tvId=$tvId")
        val intent = shadowOf(app).nextStartedActivity
        page = Robolectric.buildActivity(PlayDetailActivity3::class.java, intent).setup()
        val activity = page!!.get()
        // A non-empty title is the sign that the detail has come back from the server.
        runUntil { activity.view<TextView>(R.id.titleTv).text.isNotEmpty() }
        return activity
    }

    private fun episodes(activity: android.app.Activity): List<String> =
        texts(activity.view(R.id.rv_episode), R.id.tv_focus_episode_title)

    private fun player(activity: android.app.Activity) = activity.view<VideoView3>(R.id.video_view)

    /** A view of the page, which must be there. */
    private fun <T : View> android.app.Activity.view(id: Int): T = requireViewById(id)

    /** OK on the focused play button; the page switches to the player once the address is in. */
    private fun playFromTheDetail(activity: PlayDetailActivity3): YstVideoView<*> {
        // Keys go to the focused view, so the play button must hold the focus before OK.
        activity.view<View>(R.id.playLl).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val video = player(activity).videoView
        runUntil { video.currentPlayState == YstVideoView.STATE_PLAYING }
        // Once the player is up, the controller must hold the focus so later keys reach it.
        assertTrue(player(activity).controllerView.hasFocus())
        return video
    }

    /**
     * Moves the paused main looper's clock and runs what falls due, e.g. clock(5) moves a playing
     * video by 5000 ms.
     */
    private fun clock(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aFreeVideosDetailShowsItsEpisodes() {
        val activity = open(1)
        // The episodes come after the title, so the list is waited for on its own.
        runUntil { episodes(activity).size == 3 }

        assertEquals("ABC Song 字母歌", activity.view<TextView>(R.id.titleTv).text.toString())
        assertEquals(listOf("第1集 A到G", "第2集 H到N", "第3集 O到Z"), episodes(activity))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.rv_content).visibility)
    }

    @Test
    fun okPlaysTheFirstEpisodeInThePlayer() {
        val activity = open(1)

        val video = playFromTheDetail(activity)

        // Tv 1's first episode, 101, at the starting 720 definition.
        assertEquals(stub.server.baseUrl() + "media/1/101-720.mp4", player(activity).url)
        // the controller names the episode by its place in the list
        assertEquals("ABC Song 字母歌 第1集", activity.view<TextView>(R.id.buyDescTv).text.toString())
        assertEquals(View.VISIBLE, activity.view<View>(R.id.videoParent).visibility)
        // INVISIBLE, not GONE: the detail list keeps its place behind the player.
        assertEquals(View.INVISIBLE, activity.view<View>(R.id.rv_content).visibility)
        val start = video.currentPosition
        clock(5)
        // Five seconds of looper time move the stub playback by exactly 5000 ms.
        assertEquals(start + 5000, video.currentPosition)
    }

    @Test
    fun thePlayersTimeMovesWhilePlaying() {
        val activity = open(1)
        val video = playFromTheDetail(activity)

        clock(5)

        val time = player(activity).requireViewById<TextView>(R.id.totalTimeTv).text.toString()
        // The text reads "elapsed / total"; the part before " /" must match the position, e.g.
        // 65000 ms gives "01:05".
        assertEquals("%02d:%02d".format(video.currentPosition / 60000, video.currentPosition / 1000 % 60), time.substringBefore(" /"))
    }

    @Test
    fun theControllerKeysPauseSeekAndResume() {
        val activity = open(1)
        val video = playFromTheDetail(activity)
        val controller = player(activity).controllerView
        // Hidden first, to test the keys in the state where the panel is off.
        controller.hideControlPanels()

        // OK pauses at once, even with the panel hidden
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(YstVideoView.STATE_PAUSED, video.currentPlayState)
        // with the panel hidden, the first arrow only shows it
        controller.hideControlPanels()
        val before = video.currentPosition
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(controller.isControllerVisible())
        assertEquals(before, video.currentPosition)
        // the next seeks 10 s times 1.1 when the key is let go
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        // 10 s times 1.1 gives exactly 11000 ms past the position before the press.
        assertEquals(before + 11000, video.currentPosition)

        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(video.isPlaying)
    }

    @Test
    fun thePlayersTimeIsRightInAHalfHourTimeZone() {
        val zone = TimeZone.getDefault()
        // An offset that is not whole hours, so any part of the time text that went by the default
        // zone would be 30 minutes off; the total must still read 20:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val activity = open(1)
            val video = playFromTheDetail(activity)

            clock(5)

            assertEquals("%02d:%02d / 20:00".format(video.currentPosition / 60000, video.currentPosition / 1000 % 60),
                player(activity).requireViewById<TextView>(R.id.totalTimeTv).text.toString())
        } finally {
            // The default zone is JVM-wide, so it is put back even when the test fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun episodeTabsOfASeasonStartingLaterCountFromItsFirstEpisode() {
        val view = DetailEpisodeView(open(1))

        // Twelve episodes numbered 5 to 16, with ids 200 to 211.
        view.setData((0 until 12).map { EpisodeBean("e$it", 5 + it, 200 + it, "t$it", 0) })

        // Tabs hold ten episodes each and are named by episode number: 5 to 14, then the 2 left,
        // 15 to 16.
        assertEquals(listOf("5-14", "15-16"), view.indexAdapter.getData().map { it.title })
    }

    @Test
    fun theDefinitionPanelSwitchesTheStream() {
        val activity = open(1)
        val video = playFromTheDetail(activity)

        // up goes to the definition label; OK opens its list with the current one focused
        key(activity, KeyEvent.KEYCODE_DPAD_UP)
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val list = activity.view<ViewGroup>(R.id.dpiRv)
        // The children in order; 高清 is the 720 stream that started playing.
        assertEquals(listOf("高清", "超清"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // Right moves to 超清 and OK picks it; the stream restarts, hence the wait for playing.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        runUntil { video.isPlaying }

        // The address now names the 1080 file of the same episode.
        assertEquals(stub.server.baseUrl() + "media/1/101-1080.mp4", player(activity).url)
    }

    @Test
    fun backFromThePlayerReturnsToTheDetail() {
        val activity = open(1)
        val video = playFromTheDetail(activity)
        val controller = player(activity).controllerView
        // With the panel hidden, Back is not used up by hiding it and goes on to leave the player.
        controller.hideControlPanels()

        key(activity, KeyEvent.KEYCODE_BACK)

        assertEquals(YstVideoView.STATE_PAUSED, video.currentPlayState)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.rv_content).visibility)
        // Back leaves the player but keeps the page open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theEndOfATrialOpensTheSingleTitlePurchase() {
        // A logged-in user is needed for the trial and the purchase dialog.
        logIn()
        val activity = open(3)
        val video = playFromTheDetail(activity)
        assertEquals(stub.server.baseUrl() + "media/3/301-720.mp4", player(activity).url)

        // 61 s, one past the 60 s the trial allows.
        clock(61)

        assertEquals(YstVideoView.STATE_PLAYBACK_COMPLETED, video.currentPlayState)
        // Playback stops at the trial's end, at exactly 60000 ms, not at the file's end.
        assertEquals(60_000L, video.currentPosition)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is SingleBuyDialog && dialog.isShowing)
    }

    @Test
    fun aVipEpisodeOpensTheVipPage() {
        logIn()
        val activity = open(2)
        runUntil { episodes(activity).size == 3 }
        val list = activity.view<ViewGroup>(R.id.rv_episode)

        // The second episode of tv 2 is the VIP one.
        list.getChildAt(1).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The start of the VIP page comes later, so the recorded intent is waited for without
        // taking it.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(VipActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The player must not start for an episode the user may not watch.
        assertFalse(player(activity).videoView.isPlaying)
    }

    @Test
    fun collectShowsInTheCollection() {
        logIn()
        // Tv 6 starts outside the collection, so the list holds it alone once collected.
        val activity = open(6)

        collect(activity)

        assertEquals(listOf(6), collection())

        // OK again takes it out
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The label turning back to 收藏 marks the server's answer to the removal.
        runUntil { activity.view<TextView>(R.id.collectionTv).text == "收藏" }
        assertEquals(emptyList<Int>(), collection())
    }

    @Test
    fun aRedrawnDetailDoesNotRepeatTheCollectToast() {
        logIn()
        val activity = open(6)
        collect(activity)
        val toasts = ShadowToast.shownToastCount()

        // Rebinds every row as a redraw does; clock(1) lets the posted work run, and the toast
        // count must not rise, so a rebound collect state is not announced again.
        activity.view<RecyclerView>(R.id.rv_content).adapter!!.notifyDataSetChanged()
        clock(1)

        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    /** OK on 收藏, until the page says 已收藏. */
    private fun collect(activity: PlayDetailActivity3) {
        activity.view<View>(R.id.collectionLl).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        runUntil { activity.view<TextView>(R.id.collectionTv).text == "已收藏" }
    }

    /**
     * Page 1, 20 a page; the collects are mapped to their tv ids.
     */
    private fun collection() = runBlocking {
        (remote().invoke { fetchHistory(1, 20) }.toList().last() as ApiResult.Success).data.data!!.collects!!.map { it.tvId }
    }

    @Test
    fun anUnboughtAlbumTitleOpensTheAlbumPurchase() {
        logIn()
        val activity = open(4)

        activity.view<View>(R.id.playLl).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The album dialog opens after a server answer, so it is waited for.
        runUntil { ShadowDialog.getLatestDialog() is AlbumBuyDialog }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The player must stay stopped until the album is bought.
        assertFalse(player(activity).videoView.isPlaying)
    }

    @Test
    fun leavingThePlayerUploadsThePlayRecord() {
        logIn()
        val activity = open(1)
        playFromTheDetail(activity)
        // Thirty seconds watched, so there is something to record.
        clock(30)

        // the page goes to the background: the player pauses and the tracker uploads the record
        page!!.pause()
        runUntil { history().isNotEmpty() }

        assertEquals(listOf(1), history().map { it.tvId })
    }

    /**
     * A null list counts as empty, so runUntil can poll until the upload arrives.
     */
    private fun history() = runBlocking {
        (remote().invoke { fetchHistoryPage(1, 20) }.toList().last() as ApiResult.Success).data.data!!.historyList.orEmpty()
    }

    @Test
    fun aViewingLimitStillLetsTheSessionStart() {
        logIn()
        // limits in seconds, as the viewing settings send them: 30 minutes a session, 10 minutes' rest
        UserState.setUserInfo(UserState.getUserInfo()!!.copy(singleWatchTime = 1800, singleStopTime = 600, dayWatchTime = 3600))
        val activity = open(1)

        val video = playFromTheDetail(activity)

        // The limits must not block the first session of the day.
        assertTrue(video.isPlaying)
    }

    @Test
    fun theDaysUsedUpViewingTimeRefusesEachOkWithItsMessage() {
        logIn()
        UserState.setUserInfo(UserState.getUserInfo()!!.copy(singleWatchTime = 1800, singleStopTime = 600, dayWatchTime = 3600))
        val activity = open(1)
        playFromTheDetail(activity)
        player(activity).controllerView.hideControlPanels()
        // Back to the detail, so the next OK reaches the episode list.
        key(activity, KeyEvent.KEYCODE_BACK)
        // the day's hour is used up, as the lock counts it (PendingTaskStore)
        SpUtils.getInstance().put(SpUtils.Key.KEY_DAY_WATCH_TIME.key, 3600_000L)
        // Today's stamp, so the counter counts as today's and is not reset.
        SpUtils.getInstance().put(SpUtils.Key.KEY_DATE_TIME_STAMP.key, System.currentTimeMillis())

        activity.view<ViewGroup>(R.id.rv_episode).getChildAt(1).requestFocus()
        // Twice, to show every press is refused and not only the first; the toasts are reset so
        // the latest one comes from this press.
        repeat(2) {
            ShadowToast.reset()
            key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
            assertEquals(listOf("今天观看时间已经用完啦，请明天再来吧"), HomeKit.texts(ShadowToast.getLatestToast()?.view))
            assertFalse(player(activity).videoView.isPlaying)
            assertEquals(View.VISIBLE, activity.view<View>(R.id.rv_content).visibility)
        }
    }

    /** The stand-in player inside [view], as the pages built on weiget/VideoView and VideoDetailHolder hold it. */
    private fun playerIn(view: View): YstVideoView<*>? = view as? YstVideoView<*>
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerIn(group.getChildAt(it)) } }

    @Test
    fun theOtherBlockPageShowsTheDetailAndPlays() {
        // This route starts PlayDetailActivity2.
        RouterHelper.route(app, "ixvavel://playDetail3?tvId=1")
        val activity = Robolectric.buildActivity(PlayDetailActivity2::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        runUntil { episodes(activity).size == 3 }
        assertEquals("ABC Song 字母歌", activity.view<TextView>(R.id.titleTv).text.toString())

        activity.view<View>(R.id.playLl).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // This page has no video_view, so the player is searched for under videoParent.
        val video = playerIn(activity.view(R.id.videoParent))!!
        runUntil { video.isPlaying }

        assertEquals(View.VISIBLE, activity.view<View>(R.id.videoParent).visibility)
        // the loading sign goes once the video plays
        assertFalse(activity.view<View>(com.ixvavel.base.R.id.loadingIv).isShown)
    }

    /**
     * Depth-first like playerIn: the first DetailEpisodeView in child order, or null.
     */
    private fun episodesIn(view: View): DetailEpisodeView? = view as? DetailEpisodeView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { episodesIn(group.getChildAt(it)) } }

    /** The old detail page (ixvavel://playDetail2), once its player plays. */
    private fun openOldPage(): Pair<PlayDetailActivity, YstVideoView<*>> {
        // This page starts playing on its own, so the wait is for any player under the window to
        // play.
        RouterHelper.route(app, "ixvavel://playDetail2?tvId=1")
        val activity = Robolectric.buildActivity(PlayDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        runUntil { playerIn(activity.window.decorView)?.isPlaying == true }
        return activity to playerIn(activity.window.decorView)!!
    }

    @Test
    fun theOldDetailPagePlaysItsFirstEpisode() {
        val (activity, video) = openOldPage()

        assertEquals(YstVideoView.STATE_PLAYING, video.currentPlayState)
        // the controller's clock follows the player
        clock(3)
        // Three seconds on the clock must show in the page's own time text, with the total at
        // 20:00.
        assertEquals("%02d:%02d / 20:00".format(video.currentPosition / 60000, video.currentPosition / 1000 % 60),
            activity.view<TextView>(R.id.totalTimeTv).text.toString())
    }

    @Test
    fun theOldDetailPagesFullScreenCoversThePageAndBackLeavesIt() {
        val (activity, video) = openOldPage()

        // OK on 全屏播放, which has the focus
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val content = activity.view<View>(android.R.id.content)
        // The player's container takes the full size of the content view.
        assertEquals(content.width to content.height, video.playerContainer.width to video.playerContainer.height)
        // the first Back hides the controller's panel, the next one nobody takes: the page closes
        key(activity, KeyEvent.KEYCODE_BACK)
        // The first Back only hides the controller's panel.
        assertFalse(activity.isFinishing)
        key(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOldDetailPagesFirstEpisodePressPlaysIt() {
        val (activity, video) = openOldPage()

        // The second episode in this page's list, through the view's binding.
        episodesIn(activity.window.decorView)!!.binding.episodeList.getChildAt(1).requestFocus()
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)

        // The tracker is the player config's mLanvoTixEvent; its params hold the episode now
        // played.
        val record = VideoViewManager.getConfig().mLanvoTixEvent as PlaybackTracker
        // The episode switch and the restart come later, so both are waited for.
        runUntil { record.getParams()?.episodeId == 102 && video.isPlaying }

        assertEquals(102, record.getParams()?.episodeId)
        assertTrue(video.isPlaying)
    }

    @Test
    fun theOldDetailPageLoadedAgainPlaysTheNextEpisodeAtTheEnd() {
        val (activity, video) = openOldPage()
        val record = VideoViewManager.getConfig().mLanvoTixEvent as PlaybackTracker
        val first = record.getParams()
        // Loads the detail again on the same page.
        activity.loadPlayDetail()
        // A new params object, compared by identity, shows the reload has reached the tracker.
        runUntil { record.getParams() !== first && video.isPlaying }

        video.setPlayComplete(true)
        // Marks the playback done; the wait ends once another episode than 101 plays.
        runUntil { record.getParams()?.episodeId != 101 && video.isPlaying }

        // The episode after 101 is 102.
        assertEquals(102, record.getParams()?.episodeId)
    }
}
