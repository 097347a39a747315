package com.ixvavel.movie.mi

import org.junit.rules.ExternalResource
import stubserver.StubServer

/** Starts the stub server for a test and points the app at it (the system property ixvavel.baseUrl). */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    override fun before() {
        server = StubServer.start()
        System.setProperty("ixvavel.baseUrl", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("ixvavel.baseUrl")
    }
}
