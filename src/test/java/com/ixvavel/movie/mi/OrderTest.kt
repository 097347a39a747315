/*
 * Drives the order list, an album order's detail page, the album page, the album-buy dialog and
 * the synopsis dialog under Robolectric on a 1920x1080 television configuration, against a stub
 * server that StubServerRule starts for each test. Most tests first sign in through RemoteData and
 * create orders on the stub, then route a URI with RouterHelper and build the activity that the
 * route started. Every built controller is recorded in opened, and tearDown destroys them and
 * clears the token and user. Pages load through background requests, so tests press remote keys
 * and poll with runUntil, which advances both real time and the main looper's clock.
 */
package com.ixvavel.movie.mi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.RouterHelper
import app.core.UserState
import app.dialog.AlbumBuyDialog
import app.dialog.SynopsisDialog
import app.util.AppContext
import app.util.SpUtils
import app.util.toDurationText
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.datasource.requestbean.OrderRequestBean
import com.ixvavel.movie.mi.di.AppModel
import com.ixvavel.movie.mi.model.album.AlbumDetailActivity
import com.ixvavel.movie.mi.model.login.LoginActivity
import com.ixvavel.movie.mi.model.order.OrderActivity
import com.ixvavel.movie.mi.model.video.PlayDetailActivity
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3
import com.ixvavel.movie.mi.model.vip.Product2Activity
import com.ixvavel.movie.mi.model.vip.VipActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import result.ApiResult
import java.net.URL
import java.time.Duration
import com.ixvavel.movie.mi.model.order.AlbumDetailActivity as OrderDetailActivity

/** The orders (ixvavel://order), an album order's detail, the album page and the buy and synopsis dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class OrderTest {

    /**
     * A JUnit rule, so the stub server is running and its base URL is set as a system property
     * before setUp and the test body run; the server is stopped after each test.
     */
    @get:Rule
    val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Controllers of every activity the test built through start, kept so that tearDown can take
     * each one through pause, stop and destroy.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Built on first use inside a test, after the rule has started the stub; it is called with a
     * block naming one repository call and returns a flow, and the helpers read the last item of
     * that flow as the result.
     */
    private val remote by lazy { RemoteData(AppModel.provideRepository(AppModel.provideApi(), AppModel.provideDatabase())) }

    @Before
    fun setUp() {
        (app as ChildrenApp).initSdks()
    }

    @After
    fun tearDown() {
        // Newest first, so a page started from another one (the order detail from the list) is
        // destroyed before the page that opened it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Lets main-looper work posted while the pages were being destroyed run before the login
        // state below is cleared.
        idle(300)
        // logIn wrote the user, the in-memory token and the stored token, so all three are reset
        // and the next test starts logged out.
        UserState.setUserInfo(null)
        AppContext.setToken("")
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, "")
    }

    private fun idle(ms: Long) {
        // Advances the paused main looper's clock by ms and runs every task due in that span; the
        // short real sleep gives the request threads time to post their results to the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    /** Lets real time and the looper's clock run on until [done] holds. */
    private fun runUntil(seconds: Int = 10, done: () -> Boolean) {
        // The deadline is in real time: the default of 10 seconds ends 10000 ms from now. A
        // timeout does not fail here; the assertion after the call does.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) idle(50)
        idle(200)
    }

    /** A phone login on the stub, as the login page makes it: the token saved, the user in UserState. */
    private fun logIn() = runBlocking {
        remote { fetchToken("13700000000") }.toList()
        val login = remote { loginByCode("13700000000", stub.server.lastCode("13700000000"), "") }.toList()
        // The cast throws if the last result is not a success, so a failed login stops the test at
        // this point.
        val token = (login.last() as ApiResult.Success).data.data!!.token
        AppContext.setToken(token)
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, token)
        UserState.setUserInfo((remote { fetchUserInfo() }.toList().last() as ApiResult.Success).data.data!!.userinfo)
    }

    /** Orders as the pay screens create them: a VIP product, the single title 3, the album of 4 and 5. */
    private fun order(kind: Int): String = runBlocking {
        // Kind 1 creates a product order, 2 a VIP order for albumId 3, and any other value a
        // ticket order for albumId 4. Each returns the stub's trade number, which the order pages
        // pass on as the order id.
        val made = when (kind) {
            1 -> remote { createOrder(OrderRequestBean(1)) }
            2 -> remote { createVipOrder(OrderRequestBean(albumId = 3)) }
            else -> remote { createTicketOrder(OrderRequestBean(invitationCode = 1, albumId = 4)) }
        }.toList().last() as ApiResult.Success
        made.data.data!!.tradeNo!!
    }

    /** Routes [uri] as the app does and starts the page it opens. */
    private fun <A : Activity> open(uri: String, type: Class<A>): A {
        // Routing starts the activity through the application. Robolectric only records that
        // intent, and nextStartedActivity takes it off the queue so that start can build it.
        RouterHelper.route(app, uri)
        return start(shadowOf(app).nextStartedActivity, type)
    }

    private fun <A : Activity> start(intent: Intent, type: Class<A>): A {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()
    }

    private fun key(activity: Activity, code: Int) {
        // A full press: the up event is a copy of the down event with only the action changed. The
        // 200 ms of looper time that follows lets click and focus handlers run.
        val down = KeyEvent(KeyEvent.ACTION_DOWN, code)
        activity.dispatchKeyEvent(down)
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
        idle(200)
    }

    /** The texts of the views with [id] in [list]'s laid-out rows, in order. */
    private fun texts(list: ViewGroup, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }


    @Test
    fun theOrdersTheStubHoldsAndAnAlbumOrdersDetail() {
        logIn()
        order(1)
        order(2)
        val album = order(3)
        // Only the album order is paid, so only its row carries a pay time that the detail intent
        // is checked against below.
        stub.server.markOrderPaid(album)
        val page = open("ixvavel://order", OrderActivity::class.java)
        val list = page.requireViewById<ViewGroup>(R.id.orderRv)
        runUntil { list.childCount == 3 }

        // newest first; only the album order offers its detail
        assertEquals(listOf("晚安合辑", "Star Math 星星数学", "月卡"), texts(list, R.id.titleTv))
        // Row 0 is the album order, and its number field shows the detail link, while row 1 shows
        // an order number instead.
        assertEquals("详情 >", texts(list, R.id.orderNum)[0])
        assertTrue(texts(list, R.id.orderNum)[1].startsWith("订单编号："))

        list.getChildAt(0).requestFocus()
        key(page, KeyEvent.KEYCODE_DPAD_CENTER)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(album, intent.getStringExtra("orderId"))
        assertEquals("晚安合辑", intent.getStringExtra("title"))
        assertEquals("19.90", intent.getStringExtra("price"))
        // the row's end date and pay time go along (the test's own call paid the album)
        assertEquals(texts(list, R.id.vipDateTv)[0], "有效期：" + intent.getStringExtra("endTime"))
        assertEquals(texts(list, R.id.buyDate)[0], "交易时间：" + intent.getStringExtra("buyTime"))

        val detail = start(intent, OrderDetailActivity::class.java)
        val videos = detail.requireViewById<ViewGroup>(R.id.rvOrders)
        runUntil { videos.childCount == 2 }
        assertEquals(listOf("Panda Story 熊猫故事", "Moon Songs 月亮儿歌"), texts(videos, R.id.nameTv))
        assertEquals("订单编号：$album", detail.requireViewById<TextView>(R.id.topText2).text.toString())

        // OK on a video opens its play detail
        videos.getChildAt(1).requestFocus()
        key(detail, KeyEvent.KEYCODE_DPAD_CENTER)
        val play = shadowOf(app).nextStartedActivity
        assertEquals(PlayDetailActivity3::class.java.name, play.component!!.className)
        assertEquals(5, play.getIntExtra("tvId", 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Glide draws the product page's QR to the view's size
    fun payQrsScannedByTheSignedInUserListAsTheirOrders() {
        logIn()
        // Waits until the QR decodes and differs from before, because after a key press the page
        // may still show the previous code. It then requests the decoded address, as a phone
        // scanning the code would, so the order should afterwards appear in this user's list.
        fun scan(qr: ImageView, before: String? = null): String {
            runUntil { qrText(qr) != null && qrText(qr) != before }
            return qrText(qr)!!.also { URL(it).readText() } // the phone opens the QR's address
        }
        // the VIP page gives both its products one uuid; each scan files its own product
        val vip = start(Intent(app, VipActivity::class.java), VipActivity::class.java)
        val products = vip.requireViewById<ViewGroup>(R.id.contentRv)
        runUntil { products.childCount == 2 }
        // The product list takes focus, so DPAD_DOWN moves the selection to the second product and
        // the QR changes.
        products.requestFocus()
        val month = scan(vip.requireViewById(R.id.payQrIv))
        key(vip, KeyEvent.KEYCODE_DPAD_DOWN)
        scan(vip.requireViewById(R.id.payQrIv), month)
        val album = open("ixvavel://albumDetail?mediaId=4", AlbumDetailActivity::class.java)
        scan(album.requireViewById(R.id.payQrIv))
        // a title's product page shows the title's pay URL
        val product = open("ixvavel://product?tvId=3", Product2Activity::class.java)
        // This QR is compared whole: the stub's base URL, the title's tvId and the token that
        // logIn stored.
        assertEquals(stub.server.baseUrl() + "exterior/h5/pay?tvId=3&token=" + AppContext.getToken(), scan(product.requireViewById(R.id.codeIv)))

        val page = open("ixvavel://order", OrderActivity::class.java)
        val list = page.requireViewById<ViewGroup>(R.id.orderRv)
        runUntil { list.childCount == 4 }
        assertEquals(listOf("Star Math 星星数学", "晚安合辑", "年卡", "月卡"), texts(list, R.id.titleTv))
        // Row 0 is the newest order, the title. Nothing was paid, so its time field shows the
        // unpaid text.
        assertEquals("交易时间：未支付", texts(list, R.id.buyDate)[0])
        list.getChildAt(1).requestFocus()
        key(page, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(OrderDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOrdersComeTwentyAPageAndTheNextPageWhenTheSelectionNearsTheEnd() {
        logIn()
        repeat(23) { order(1) }
        val page = open("ixvavel://order", OrderActivity::class.java)
        val list = page.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orderRv)
        runUntil { list.adapter!!.itemCount == 20 }
        assertEquals(20, list.adapter!!.itemCount)

        list.requestFocus()
        // Starting from the first row and moving one row per press, 17 presses reach row 17, three
        // rows before the end of the 20 loaded rows. That is where the next page is requested.
        repeat(17) { key(page, KeyEvent.KEYCODE_DPAD_DOWN) }
        runUntil { list.adapter!!.itemCount == 23 }
        assertEquals(23, list.adapter!!.itemCount)
    }

    @Test
    fun loggedOutTheOrdersAskForTheLoginFirst() {
        // from a screen, as the VIP page's order link
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().also { opened.add(it) }
        // There is no logIn here, so UserState holds no user and the order route starts the login
        // page instead of the order list.
        RouterHelper.route(app, "ixvavel://order")
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAlbumPageShowsItsVideosAndItsPayQr() {
        logIn()
        val page = open("ixvavel://albumDetail?mediaId=4", AlbumDetailActivity::class.java)
        val videos = page.requireViewById<ViewGroup>(R.id.rvAlbum)
        runUntil { videos.childCount == 2 }
        assertEquals(listOf("Panda Story 熊猫故事", "Moon Songs 月亮儿歌"), texts(videos, R.id.nameTv))
        assertEquals("晚安合辑", page.requireViewById<TextView>(R.id.titleText).text.toString())

        val qr = page.requireViewById<ImageView>(R.id.payQrIv)
        runUntil { qrText(qr) != null }
        // Only the prefix is fixed, because the test does not know the uuid at the end.
        assertTrue(qrText(qr)!!.startsWith(stub.server.baseUrl() + "exterior/h5/pay?gatherId=1&token=${AppContext.getToken()}&uuid="))

        // a video opens its play detail, under the name the page reads (tvId)
        videos.getChildAt(0).requestFocus()
        key(page, KeyEvent.KEYCODE_DPAD_CENTER)
        val play = shadowOf(app).nextStartedActivity
        assertEquals(PlayDetailActivity3::class.java.name, play.component!!.className)
        assertEquals(4, play.getIntExtra("tvId", 0))
    }

    @Test
    fun theAlbumBuyDialogShowsTheAlbumsVideosAndItsQr() {
        logIn()
        val detail = open("ixvavel://playDetail?tvId=4", PlayDetailActivity3::class.java)
        runUntil { detail.requireViewById<TextView>(R.id.titleTv).text.isNotEmpty() }

        // fees come in hundredths and validity in seconds: the catalog's album, 30 yuan (19.9 for members), 365 days
        assertTrue(HomeKit.texts(detail.window.decorView).contains("￥30/2部"))
        detail.requireViewById<View>(R.id.albumBuyLl).performClick()
        runUntil { ShadowDialog.getLatestDialog() is AlbumBuyDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlbumBuyDialog
        val shown = HomeKit.texts(dialog.window!!.decorView)
        // 365 days is 365 * 24 * 3600 = 31536000 seconds, turned into text by toDurationText; on
        // failure, the whole list of texts is the assertion message.
        assertTrue(shown.toString(), shown.containsAll(listOf((365 * 24 * 3600).toDurationText() + "内无限次观看", "内含2部影片，原价30元，会员仅售19.9元")))
        val videos = dialog.requireViewById<ViewGroup>(R.id.albumRv)
        runUntil { videos.childCount == 2 }
        assertEquals(listOf("Panda Story 熊猫故事", "Moon Songs 月亮儿歌"), texts(videos, R.id.nameTv))
        val qr = dialog.requireViewById<ImageView>(R.id.payQrIv)
        runUntil { qrText(qr) != null }
        assertTrue(qrText(qr)!!.startsWith(stub.server.baseUrl() + "exterior/h5/pay?gatherId=1&token=${AppContext.getToken()}&uuid="))
    }

    @Test
    fun theSynopsisDialogShowsTheVideosText() {
        val detail = open("ixvavel://playDetail2?tvId=1", PlayDetailActivity::class.java)
        runUntil { detail.findViewById<View>(R.id.tv_play_info_title) != null }

        detail.requireViewById<View>(R.id.tv_play_info_title).performClick()
        // The click shows the dialog at once, so it is taken without waiting.
        val dialog = ShadowDialog.getLatestDialog() as SynopsisDialog
        assertTrue(dialog.isShowing)
        assertEquals("用歌声认识二十六个字母。", dialog.requireViewById<TextView>(R.id.descTv).text.toString())
        assertEquals("ABC Song 字母歌", dialog.requireViewById<TextView>(R.id.descTitleTv).text.toString())
    }
}
