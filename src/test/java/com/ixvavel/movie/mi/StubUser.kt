package com.ixvavel.movie.mi

import android.os.Looper
import app.core.UserState
import app.util.AppContext
import app.util.SpUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvavel.movie.mi.datasource.bean.UserInfoBean
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URI
import java.time.Duration

/** A user of the stub server for the history, account and settings tests: signs in, plays, collects. */
internal class StubUser(private val server: StubServer, val phone: String = "13900139000") {
    /**
     * Set by signIn. call sends the token header only once it is set.
     */
    lateinit var token: String
        private set

    /** Signs in by phone code on the stub and keeps the token and the user where the login page keeps them. */
    fun logIn(): StubUser = signIn().also { refresh() }

    /** Signs in by phone code on the stub and keeps the token where the login page keeps it. */
    fun signIn(): StubUser {
        call("POST", "exterior/v100/login/sendCode", "mobile=$phone")
        // The stub keeps the code it issued for sendCode, so no SMS step is needed.
        val code = server.lastCode(phone)
        // An empty checkToken makes this a plain phone login, with no QR login pending.
        token = call("POST", "exterior/v100/login/mobile", "mobile=$phone&code=$code&checkToken=")
            .getAsJsonObject("data").get("token").asString
        AppContext.setToken(token)
        // The token is stored in both places the login page uses; logOutAll clears both.
        SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, token)
        return this
    }

    /** The user as the server now holds it, put into UserState. */
    fun refresh(): UserInfoBean {
        val info = call("GET", "exterior/v101/user/info").getAsJsonObject("data").get("userinfo")
        return Gson().fromJson(info, UserInfoBean::class.java).also { UserState.setUserInfo(it) }
    }

    /** What the play page reports once a title has been watched. */
    fun watch(tvId: Int) = call("POST", "exterior/v101/history/add", json = "{\"tvId\":$tvId}")

    /** What the play page's collect button sends. */
    fun collect(tvId: Int) = call("POST", "exterior/v101/collect/add", json = "{\"tvId\":$tvId}")

    fun call(method: String, path: String, form: String? = null, json: String? = null): JsonObject {
        val conn = URI(server.baseUrl() + path).toURL().openConnection() as HttpURLConnection
        conn.requestMethod = method
        // Before signIn, requests go out as a guest with no token header.
        if (::token.isInitialized) conn.setRequestProperty("token", token)
        val body = form ?: json
        if (body != null) {
            conn.doOutput = true
            // When both form and json are given, the form is sent and labelled form-encoded.
            conn.setRequestProperty("Content-Type", if (form != null) "application/x-www-form-urlencoded" else "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        // The body must be a JSON object. A non-2xx answer makes inputStream throw an IOException.
        return JsonParser.parseString(conn.inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    companion object {
        /** Logs whoever is signed in out again, so that no test hands its user to the next. */
        fun logOutAll() {
            UserState.setUserInfo(null)
            // The login flag is reset directly as well as the user info.
            UserState.loginState.value = false
            AppContext.setToken("")
            SpUtils.getDefault().putString(SpUtils.Key.KEY_TOKEN.keyName, "")
        }

        /** Runs the main looper, its clock moving with real time, until [done], while the requests run on their threads. */
        fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
            // The deadline is in real time: 10 s means 10 wall-clock seconds, whatever the looper
            // clock shows.
            val end = System.currentTimeMillis() + seconds * 1000L
            while (!done()) {
                // This throws an IllegalStateException naming [what] on timeout. The check comes
                // before each step, so done is tested once more after the last one.
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                // Each turn moves the looper clock 20 ms and sleeps 20 ms of real time, so request
                // threads progress and their posted results run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }
    }
}
