package com.ixvavel.movie.mi

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** What the sensitive-period and topic page tests share. */
internal object PageTestKit {

    /**
     * The stub server behind a pass-through that notes each request (path and decoded query), so
     * that a test sees what the page asked for.
     */
    class RecordingStub {
        private val server = StubServer.start()
        val requests = CopyOnWriteArrayList<String>()
        /**
         * Port 0 lets the system pick a free port; baseUrl() reads the chosen one back from the
         * server's address.
         */
        private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                requests.add(URLDecoder.decode(ex.requestURI.rawPath + "?" + ex.requestURI.rawQuery, "UTF-8"))
                // The leading '/' is dropped so the path and query join the stub server's base URL
                // without a doubled slash when that URL ends in one.
                val conn = URI(server.baseUrl() + ex.requestURI.toString().trimStart('/')).toURL()
                    .openConnection() as HttpURLConnection
                // Only the token header is passed on; the stub server sees no other header the app
                // sent.
                ex.requestHeaders.getFirst("token")?.let { conn.setRequestProperty("token", it) }
                // Error statuses pass through with the error body, so a test sees the same failure
                // the app would.
                val ok = conn.responseCode < 400
                // The error stream can be null, for example on an error with no body; the answer
                // is then empty.
                val body = (if (ok) conn.inputStream else conn.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
                ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
                // With HttpServer, a length of 0 means a chunked reply, which still carries an
                // empty body.
                ex.sendResponseHeaders(conn.responseCode, body.size.toLong())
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

    /** Lets the looper's clock run on (the sensitive tabs wait 500 ms before loading) until [done] holds. */
    fun runUntil(done: () -> Boolean) {
        // The 8 s limit is wall-clock time. Each turn moves the looper's clock 50 ms and sleeps 10
        // ms, so answers from the server threads can arrive. Running out of time does not fail
        // here; the caller's assertions do.
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Runs for 200 ms more, so what the last answer posted is laid out before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** A remote key pressed on the focused view of [activity]. */
    fun key(activity: Activity, code: Int) {
        val down = KeyEvent(KeyEvent.ACTION_DOWN, code)
        activity.dispatchKeyEvent(down)
        // The up event is made from the down one, so both carry the same key code.
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** The texts of the views with [id] in [group]'s laid-out children, in order. */
    fun texts(group: ViewGroup, id: Int): List<String> =
        (0 until group.childCount).mapNotNull { group.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}
