package com.ixvavel.movie.mi

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.core.UserState
import app.util.AppContext
import app.util.SpUtils
import com.blankj.utilcode.util.Utils
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import com.ixvavel.movie.mi.datasource.common.RemoteData
import com.ixvavel.movie.mi.di.AppModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.ApiResult
import stubserver.StubServer

/** RemoteData through the app's Retrofit and OkHttp stack, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {

    /**
     * JUnit builds a new instance for every test, so each test gets its own stub server, and
     * tearDown stops it.
     */
    private val server = StubServer.start()

    @Before
    fun setUp() {
        // This must be set before remoteData() builds the stack.
        // withNoServerSetEveryCallIsANetworkError clears it to show that calls fail without it.
        System.setProperty("ixvavel.baseUrl", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        Utils.init(app)
    }

    @After
    fun tearDown() {
        server.stop()
        // The property and the token live for the whole JVM, so both are reset to keep one test's
        // login from reaching the next.
        System.clearProperty("ixvavel.baseUrl")
        AppContext.setToken(null)
    }

    /** The way the app builds it outside injection (PayResultReceiver, LanvoTixUtils). */
    private fun remoteData() =
        RemoteData(AppModel.provideRepository(AppModel.provideApi(), AppModel.provideDatabase()))

    /**
     * Only userId and vipEndTime vary. vipEndTime is in seconds, as vipLastsUntilTheServersEndTime
     * compares it with currentTimeMillis / 1000.
     */
    private fun user(userId: Long, vipEndTime: Long) =
        UserInfoBean("", 0, "", "u", "", 0, 0, 0, userId, vipEndTime, 0, null, null)

    @Test
    fun remoteDataBringsTheServersTabs() = runBlocking {
        val results = remoteData().invoke { fetchTitleList() }.toList()

        // The flow emits exactly Loading and then the result, which is why the size is 2.
        assertTrue(results[0] is ApiResult.Loading)
        val success = results[1] as ApiResult.Success
        assertEquals("200", success.data.code)
        assertEquals("推荐", success.data.data!!.navList[0].title)
        assertEquals(2, results.size)
    }

    @Test
    fun a402ClearsTheLogin() = runBlocking {
        // The stale token goes into both the preferences and AppContext, so the asserts can show
        // the 402 clears each.
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, "stale", true)
        AppContext.setToken("stale")
        UserState.setUserInfo(user(7, 0))
        // the screen whose request it is: RemoteData sends it to the login page
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val results = remoteData().invoke { fetchHistory(1, 20) }.toList()

        assertEquals("您的账号登录信息已失效，请重新登录", (results.last() as ApiResult.Error).message)
        assertEquals("", SpUtils.getDefault().getString(SpUtils.Key.KEY_TOKEN.keyName))
        assertEquals("", AppContext.getToken())
        assertNull(UserState.userInfo)
        assertFalse(UserState.isLoggedIn())
        assertEquals(2, results.size)
        screen.finish()
    }

    @Test
    fun theTokenHeaderCarriesThePhoneLogin() = runBlocking {
        AppContext.setToken("")
        val remote = remoteData()
        remote { fetchToken("13800000000") }.toList()
        // The stub records the code it sent for this number, and the login has to echo it back.
        val login = remote { loginByCode("13800000000", server.lastCode("13800000000"), "") }.toList()
        // The token must be set before fetchUserInfo, because the token header carries it.
        AppContext.setToken((login.last() as ApiResult.Success).data.data!!.token)

        val info = remote { fetchUserInfo() }.toList().last() as ApiResult.Success

        assertEquals("13800000000", info.data.data!!.userinfo!!.mobile)
    }

    @Test
    fun withNoServerSetEveryCallIsANetworkError() = runBlocking {
        System.clearProperty("ixvavel.baseUrl")

        val results = remoteData().invoke { fetchTitleList() }.toList()

        assertEquals("网络异常请检查网络", (results.last() as ApiResult.Error).message)
    }

    @Test
    fun vipLastsUntilTheServersEndTime() {
        // Example: with now = 1000, an end time of 4600 is VIP and 999 is not. A userId of 0
        // counts as logged out.
        val now = System.currentTimeMillis() / 1000
        UserState.setUserInfo(user(7, now + 3600))
        assertTrue(UserState.isVip())
        UserState.setUserInfo(user(7, now - 1))
        assertFalse(UserState.isVip())
        UserState.setUserInfo(user(0, now + 3600))
        assertFalse(UserState.isLoggedIn())
    }

    @Test
    fun theUserTableKeepsAUserRow() {
        // The column list has to match the user table. INSERT OR REPLACE lets the row with userId
        // 7 be written again without a conflict.
        val db = AppModel.provideDatabase().openHelper.writableDatabase
        db.execSQL(
            "INSERT OR REPLACE INTO user (birthday, dayWatchTime, `desc`, nickname, openid, sex, singleStopTime, " +
                "singleWatchTime, userId, vipEndTime, isVip, age, avatar, mobile, bindWx) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>("2020-01-01", 30, "", "u", "o", 1, 10, 20, 7L, 99L, 1, "3", null, "138", 0)
        )
        db.query("SELECT nickname, vipEndTime FROM user WHERE userId = 7").use {
            assertTrue(it.moveToFirst())
            assertEquals("u", it.getString(0))
            assertEquals(99L, it.getLong(1))
        }
    }
}
