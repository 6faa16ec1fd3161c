package start

import org.junit.rules.ExternalResource
import server.instagram.LocalInstagramServer
import ump.parse.ServerOverride

/** The local Instagram server for one test, with the app's parse requests sent to it (ServerOverride's setting). */
class LocalInstagram : ExternalResource() {
    lateinit var server: LocalInstagramServer

    override fun before() {
        server = LocalInstagramServer()
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl())
    }

    override fun after() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.close()
    }
}
