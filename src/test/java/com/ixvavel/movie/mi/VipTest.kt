/*
 * Robolectric tests of the VIP, product and paid-title pages against a per-test stub server. They
 * cover the product list, the pay and login QR codes, the timed pay check, the agreement links and
 * two outside pay routes. logIn runs the stub's code login and stores the token and user the way
 * the app does. openVip, open and openPaidTitle route a URI and build the started page, keeping
 * every controller in opened. runUntil and idle move the main looper's clock and real time
 * together, since the pages poll on timers while network work runs on other threads. tearDown
 * destroys the pages, removes the observers that userReloads added and logs out.
 */
package com.ixvavel.movie.mi

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.RouterHelper
import app.core.UserState
import app.util.AppContext
import app.util.SpUtils
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.di.AppModel
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ActivateCodeDialog
import app.dialog.SingleBuyDialog
import com.ixvavel.movie.mi.common.channel.WasuChannelStrategy
import com.wasu.launcher.WasuOrderActivity
import com.yueshitong.jumpbridge.JumpBridgeContext
import com.ixvavel.movie.mi.model.order.OrderActivity
import com.ixvavel.movie.mi.model.vip.Product2Activity
import com.ixvavel.movie.mi.model.vip.ProductActivity
import com.ixvavel.movie.mi.model.vip.Vip2Activity
import com.ixvavel.movie.mi.model.html.HtmlActivity
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import loading.LoadingDialog
import org.robolectric.shadows.ShadowDialog
import com.ixvavel.movie.mi.model.vip.VipActivity
import com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel
import com.ixvavel.weiget.recyclerview.BaseGridView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import result.ApiResult
import java.net.URL
import java.time.Duration

/** The VIP page (ixvavel://vip) against the stub server: products, the pay QR and its pay check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
class VipTest {

    @get:Rule
    val stub = StubServerRule()

    /**
     * Every built activity controller, so tearDown can end the pages, and their polling, in
     * reverse order of opening.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * observeForever has no lifecycle to end it, so each observer is kept here for removal in
     * tearDown.
     */
    private val watchers = mutableListOf<Observer<UserInfoBean?>>()

    /** Counts what UserState.userInfoLive gets from now on (a reload of the user). */
    private fun userReloads(): () -> Int {
        var count = 0
        val watcher = Observer<UserInfoBean?> { count++ }
        UserState.userInfoLive.observeForever(watcher)
        watchers.add(watcher)
        // A LiveData that already holds a value delivers it to a new observer at once, so start is
        // read after registering: after logIn, count may already be 1 here, and the returned
        // function still starts from 0.
        val start = count
        return { count - start }
    }

    @Before
    fun setUp() {
        // What the entry screens (splash, jump proxy) do before anything routes
        (RuntimeEnvironment.getApplication() as ChildrenApp).initSdks()
    }

    @After
    fun tearDown() {
        // an open page would go on polling the stopped server
        opened.reversed().forEach { it.pause().stop().destroy() }
        watchers.forEach { UserState.userInfoLive.removeObserver(it) }
        // Lets posts queued by the destroyed pages run before the user state is cleared beneath
        // them.
        idle(300)
        // Back to a guest for the next test: logIn stores the token both in AppContext and in the
        // default preferences, so both are emptied.
        UserState.setUserInfo(null)
        AppContext.setToken("")
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, "")
    }

    /** Lets real time and the looper's clock run on until [done] holds (the pay check waits 3 s). */
    private fun runUntil(seconds: Int = 10, done: () -> Boolean) {
        // The deadline is in real time; each round moves the looper clock 50 ms and sleeps 10 ms,
        // and a closing 200 ms idle runs whatever the met condition set off.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) idle(50)
        idle(200)
    }

    private fun idle(ms: Long) {
        // idleFor advances the main looper's clock and runs the tasks that fall due; the real
        // sleep gives network threads time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    /** A phone login on the stub, as the login page makes it: the token saved, the user in UserState. */
    private fun logIn(): UserInfoBean = runBlocking {
        // remote { } runs one call on the data source and toList collects its whole flow; last()
        // is the final result, which the casts below require to be a Success.
        val remote = RemoteData(AppModel.provideRepository(AppModel.provideApi(), AppModel.provideDatabase()))
        remote { fetchToken("13900000000") }.toList()
        // The stub keeps the code it sent to each number, so the login uses the right one.
        val login = remote { loginByCode("13900000000", stub.server.lastCode("13900000000"), "") }.toList()
        val token = (login.last() as ApiResult.Success).data.data!!.token
        AppContext.setToken(token)
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, token)
        val info = (remote { fetchUserInfo() }.toList().last() as ApiResult.Success).data.data!!.userinfo!!
        UserState.setUserInfo(info)
        info
    }

    /** Opens ixvavel://vip from a screen, as the app's VIP buttons do (the channel strategy's openVip). */
    private fun openVip(): VipActivity {
        val app = RuntimeEnvironment.getApplication()
        // A plain activity stands for the screen a VIP button sits on, so the route starts from an
        // activity context; it is kept in opened for tearDown.
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened.add(it) }.get()
        RouterHelper.route(from, "ixvavel://vip")
        // The started page is only recorded; the class check fails early if the router chose
        // another page.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VipActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VipActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /** The play detail of video 3, a paid single title, routed as the app routes it, once it has loaded. */
    private fun openPaidTitle(): PlayDetailActivity3 {
        val detail = open("ixvavel://playDetail?tvId=3", PlayDetailActivity3::class.java)
        // A non-empty title means the detail answer has been bound.
        runUntil { detail.requireViewById<TextView>(R.id.titleTv).text.isNotEmpty() }
        return detail
    }

    /** Routes [uri] as the app does and starts the page it opens. */
    private fun <A : Activity> open(uri: String, type: Class<A>): A {
        val app = RuntimeEnvironment.getApplication()
        // Routed from the application context, unlike openVip.
        RouterHelper.route(app, uri)
        return Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup().also { opened.add(it) }.get()
    }

    private fun products(vip: VipActivity) = vip.requireViewById<BaseGridView>(R.id.contentRv)


    /** utilcode's toasts carry their text in their own view. */
    private fun lastToast(): String? {
        // Collects TextView texts depth first through view groups; other views add nothing.
        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val toast = ShadowToast.getLatestToast() ?: return null
        // null when no toast has been shown; the shadow's own text is used when the toast view
        // holds none.
        return texts(toast.view).joinToString(" ").ifEmpty { ShadowToast.getTextOfLatestToast() }
    }

    /** The texts of the views with [id] in the laid-out product rows, in order. */
    private fun texts(vip: VipActivity, id: Int): List<String> {
        val grid = products(vip)
        // Only laid-out rows are children of the grid, and mapNotNull skips rows lacking the view.
        return (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun theVipPageShowsTheProductsAndAPayQrThatStaysUnpaid() {
        logIn()
        val vip = openVip()
        // Two products from the stub, both laid out.
        runUntil { products(vip).childCount == 2 }
        assertEquals(listOf("月卡", "年卡"), texts(vip, R.id.titleTv))

        // Focusing the grid selects its first product, whose pay QR is then drawn.
        products(vip).requestFocus()
        val qr = vip.requireViewById<ImageView>(R.id.payQrIv)
        runUntil { qrText(qr) != null }
        val url = qrText(qr)!!
        // A logged-in user gets the pay URL for product 1, carrying the saved token and an order
        // uuid.
        assertTrue(url, url.startsWith(stub.server.baseUrl() + "exterior/h5/pay?productId=1&token=${AppContext.getToken()}&uuid="))

        // the page checks the pay result every 3 s; the stub answers unpaid, so nothing changes
        val vm = ViewModelProvider(vip)[VipViewModel::class.java]
        // done is never true, so this only waits; seven seconds allow two 3 s pay checks.
        runUntil(7) { false }
        // Passes for false and for a value never set.
        assertTrue(vm.payResultLiveData.value != true)
        assertFalse(UserState.isVip())
    }

    /** The product list in, and the first product's pay QR drawn; gives the uuid the QR carries. */
    private fun payQrUuid(vip: VipActivity): String {
        runUntil { products(vip).childCount == 2 }
        products(vip).requestFocus()
        val qr = vip.requireViewById<ImageView>(R.id.payQrIv)
        runUntil { qrText(qr) != null }
        // substringAfter keeps everything after the first uuid=, which is the uuid alone while it
        // is the URL's last parameter.
        return qrText(qr)!!.substringAfter("uuid=")
    }

    @Test
    fun aPaymentTheTestMarksIsSeenAndTheUserReloaded() {
        logIn()
        val vip = openVip()
        val uuid = payQrUuid(vip)
        // Registered after the QR is drawn, so only reloads brought by the payment count.
        val reloads = userReloads()

        // The stub finds the order by the uuid the QR carries.
        stub.server.markOrderPaid(uuid)
        val vm = ViewModelProvider(vip)[VipViewModel::class.java]
        // Waits for both the seen payment and a new user value.
        runUntil { vm.payResultLiveData.value == true && reloads() > 0 }

        assertTrue(vm.payResultLiveData.value == true)
        assertTrue("the user info is read again", reloads() > 0)
        // the stub grants no VIP for an order: the end time the server sends decides
        assertFalse(UserState.isVip())
    }

    @Test
    fun loggedOutThePageShowsTheLoginQrAndChecksNoPayment() {
        // No logIn here: tearDown left no user or token, so the page opens as a guest.
        val vip = openVip()
        runUntil { products(vip).childCount == 2 }
        products(vip).requestFocus()
        val qr = vip.requireViewById<ImageView>(R.id.payQrIv)
        runUntil { qrText(qr) != null }

        // A guest's QR is the login page with a check token, not a pay URL.
        assertTrue(qrText(qr)!!.startsWith(stub.server.baseUrl() + "exterior/h5/qr?checkToken="))
        // Four seconds, longer than one 3 s check period.
        runUntil(4) { false }
        // no pay check runs for a guest, so the QR stays the login one
        assertTrue(qrText(qr)!!.contains("checkToken="))
        assertFalse(UserState.isLoggedIn())
    }

    @Test
    fun aLoginOnThePageShowsTheSelectedProductsPayQrAndPrice() {
        val vip = openVip()
        runUntil { products(vip).childCount == 2 }
        // the second product selected; its price shows after 应付 ￥
        products(vip).getChildAt(1).requestFocus()
        val price = vip.requireViewById<TextView>(R.id.priceTv2)
        runUntil { price.text.isNotEmpty() }
        // The price line repeats the selected row's price text.
        assertEquals(texts(vip, R.id.priceTv)[1], price.text.toString())
        val qr = vip.requireViewById<ImageView>(R.id.payQrIv)
        runUntil { qrText(qr) != null }

        // the phone opens the login QR; the page then reads the user and the products again
        URL(qrText(qr)).readText()
        val vm = ViewModelProvider(vip)[VipViewModel::class.java]
        // Up to 15 s for the login to reach the page and the QR to turn into product 2's pay URL,
        // the selection having lasted through the reload.
        runUntil(15) { UserState.isLoggedIn() && qrText(qr) == vm.productListLiveData.value?.get(1)?.payUrl }
        assertEquals(vm.productListLiveData.value!![1].payUrl, qrText(qr))
    }

    @Test
    fun theOrderLinkOpensTheOrdersAndTheAgreementLinksTheWebPage() {
        logIn()
        val agreement = runBlocking {
            val remote = RemoteData(AppModel.provideRepository(AppModel.provideApi(), AppModel.provideDatabase()))
            (remote { fetchPublicParams() }.toList().last() as ApiResult.Success).data.data!!.agreement!!
        }
        // Set before openVip, so the page's links find the agreement.
        UserState.setAgreement(agreement)
        val vip = openVip()
        val app = RuntimeEnvironment.getApplication()

        vip.requireViewById<android.view.View>(R.id.orderTv).performClick()
        // nextStartedActivity pops each start, so each assertion reads the start made by the click
        // just before it.
        assertEquals(OrderActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        vip.requireViewById<android.view.View>(R.id.serverTv).performClick()
        val web = shadowOf(app).nextStartedActivity
        // serverTv carries agreement.user, and agreementTv carries agreement.service.
        assertEquals(agreement.user, web.getStringExtra("url"))
        vip.requireViewById<android.view.View>(R.id.agreementTv).performClick()
        assertEquals(agreement.service, shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun aTitleBoughtFromItsDetailPageIsSeenThrough() {
        logIn()
        val detail = openPaidTitle()
        // its fees come in hundredths: the catalog's 19.9 and 9.9 yuan
        assertTrue(HomeKit.texts(detail.window.decorView).containsAll(listOf("￥19.9购买本片", "会员价￥9.9")))

        // video 3 is a paid single title: its buy button opens the single-title dialog and its QR
        detail.requireViewById<View>(R.id.singleBuyLl).performClick()
        // The dialog the click showed is the newest one Robolectric tracked; the cast fails if
        // another dialog opened.
        val dialog = ShadowDialog.getLatestDialog() as SingleBuyDialog
        val qr = dialog.requireViewById<ImageView>(R.id.iv_qrcode)
        runUntil { qrText(qr) != null }
        val url = qrText(qr)!!
        // The QR creates an order for tvId 3; its query carries the uuid used below.
        assertTrue(url, url.startsWith(stub.server.baseUrl() + "exterior/h5/order/create?tvId=3&"))

        // Four seconds of unpaid checks leave the dialog open.
        runUntil(4) { false }
        assertTrue("unpaid, the dialog stays", dialog.isShowing)

        // The uuid is read from the QR URL's query, since the stub keys the order by it.
        stub.server.markOrderPaid(Uri.parse(url).getQueryParameter("uuid")!!)
        // Once paid, the page shows its success toast and closes the dialog.
        runUntil { lastToast() == "影片购买成功" }
        assertEquals("影片购买成功", lastToast())
        assertFalse(dialog.isShowing)
    }


    @Test
    fun theWasuLaunchersOrderAnswersUnpaidAndOnlyATestsPaidStatusReloadsTheUser() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        // Host activity for the strategy's openVip.
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened.add(it) }.get()
        // Counted from before the first order, so both orders share one counter.
        val reloads = userReloads()
        fun order() {
            // The strategy starts the launcher's order screen by intent action; the empty lambda
            // ignores its callback.
            WasuChannelStrategy().openVip(from) {}
            val intent = shadowOf(app).nextStartedActivity
            assertEquals("com.wasu.intent.orderActivity", intent.action)
            // the launcher's order screen answers with its broadcast, which PayResultReceiver takes
            Robolectric.buildActivity(WasuOrderActivity::class.java, intent).setup()
            // At most 3 s for a reload, which an unpaid order should not bring.
            runUntil(3) { reloads() > 0 }
        }
        try {
            order()
            assertEquals("unpaid: no reload", 0, reloads())

            // Status 20 is the paid status this test sets.
            WasuOrderActivity.setStatusForTest(20)
            order()
            assertTrue("paid (status 20): the user is read again", reloads() > 0)
            assertFalse(UserState.isVip())
        } finally {
            // Restores the unpaid status for the tests that follow, even when an assertion fails.
            WasuOrderActivity.setStatusForTest(WasuOrderActivity.STATUS_UNPAID)
        }
    }

    @Test
    fun theBoxsPayBridgeAnswersUnpaidAndOnlyATestsPaidCodeReloadsTheDetail() {
        logIn()
        val detail = openPaidTitle()
        val vip = ViewModelProvider(detail)[VipViewModel::class.java]
        val blocks = ViewModelProvider(detail)[PlayDetailViewModel::class.java].blocks
        var reads = 0
        // Counts each value blocks receives; the comparisons below use start, taken later, so an
        // early delivery does not matter.
        blocks.observeForever { reads++ }
        try {
            // what the single-title dialog's button does on the box: the server's order, then the bridge
            vip.createAlbumOrderByType(3)
            // Waits for the bridge's answer toast.
            runUntil { lastToast() == "未支付" }
            // Reads are counted from here, after the answer.
            val start = reads
            // Two more seconds in which a late detail read would show.
            runUntil(2) { false }
            assertEquals("未支付", lastToast())
            assertFalse("the loading ends with the answer", (ShadowDialog.getLatestDialog() as LoadingDialog).isShowing)
            assertEquals("unpaid: the detail is not read again", start, reads)

            // From here the bridge answers paid.
            JumpBridgeContext.getInstance().setResultForTest(JumpBridgeContext.RESULT_PAID)
            vip.createAlbumOrderByType(3)
            runUntil { reads > start }
            assertTrue("paid (-1): the detail is read again", reads > start)
        } finally {
            // Clears the test answer for the tests that follow.
            JumpBridgeContext.getInstance().setResultForTest(null)
        }
    }

    @Test
    fun aTitlesProductPageShowsItsPriceAndItsTreatiesOpenTheWebPage() {
        val app = RuntimeEnvironment.getApplication()
        // The product route opens Product2Activity for tvId 3.
        val page = open("ixvavel://product?tvId=3", Product2Activity::class.java)
        // The price fills once the product answer is bound.
        runUntil { page.requireViewById<TextView>(R.id.priceTv).text.isNotEmpty() }

        assertEquals("单片购买，永久观看", page.requireViewById<TextView>(R.id.productDescTv).text.toString())
        assertEquals("￥9.9", page.requireViewById<TextView>(R.id.priceTv).text.toString())
        assertEquals("购买后365天内有效", page.requireViewById<TextView>(R.id.titleTv).text.toString())

        page.requireViewById<View>(R.id.service_agreement).performClick()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, web.component!!.className)
        // The treaty URL lies on the stub server.
        assertTrue(web.getStringExtra("url")!!.startsWith(stub.server.baseUrl()))
    }

    @Test
    fun theSecondProductPageShowsThePriceOnItsPillWhichOpensThePriceTreaty() {
        val app = RuntimeEnvironment.getApplication()
        // The product2 route opens ProductActivity.
        val page = open("ixvavel://product2?tvId=3", ProductActivity::class.java)
        val price = page.requireViewById<TextView>(R.id.priceDescTv)
        runUntil { price.text.isNotEmpty() }

        assertEquals("￥9.9", price.text.toString())
        val pill = page.requireViewById<View>(R.id.priceTv)
        // A positive width shows the pill was laid out.
        assertTrue(pill.width > 0)
        // The price text sits exactly on the pill's bounds.
        assertEquals(listOf(price.left, price.top, price.right, price.bottom), listOf(pill.left, pill.top, pill.right, pill.bottom))
        pill.performClick()
        // Clicking the pill opens the renew agreement page on the stub.
        assertEquals(stub.server.baseUrl() + "exterior/h5/agreement/renew", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun theSecondVipPagesButtonsOpenTheOrdersAndTheActivationCode() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        val page = open("ixvavel://vip2", Vip2Activity::class.java)

        // phoneTv holds the orders button, and agreementTv below holds the activation code one.
        val orders = page.requireViewById<TextView>(R.id.phoneTv)
        assertEquals("我的订单", orders.text.toString())
        orders.performClick()
        assertEquals(OrderActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val code = page.requireViewById<TextView>(R.id.agreementTv)
        assertEquals("激活码兑换", code.text.toString())
        code.performClick()
        // The activation code dialog is the latest dialog shown.
        assertTrue((ShadowDialog.getLatestDialog() as ActivateCodeDialog).isShowing)
    }
}
