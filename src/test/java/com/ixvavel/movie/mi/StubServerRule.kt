package com.ixvavel.movie.mi

import app.lanvotix.LanvoTixUtils
import com.blankj.utilcode.util.Utils
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Starts the stub server for a test and points the app at it (the system property ixvavel.baseUrl). */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    override fun before() {
        freshAppState()
        server = StubServer.start()
        System.setProperty("ixvavel.baseUrl", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("ixvavel.baseUrl")
    }
}

/**
 * What a new process of the app starts with, where the app keeps it in statics that outlive one
 * test's Application: utilcode follows this test's app (on a device its file provider inits it,
 * which Robolectric does not run; the app routes login and VIP from its top screen), and the click
 * memory is empty (the tenth click uploads the batch and clears it).
 */
internal fun freshAppState() {
    Utils.init(RuntimeEnvironment.getApplication())
    LanvoTixUtils.getInstance().getMemoryData().clear()
}
