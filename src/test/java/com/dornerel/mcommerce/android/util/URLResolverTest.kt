/*
 * Runs URLResolver.resolve against a local MockWebServer. A redirect's Location query comes back
 * as a decoded map, while a reply without a query, or a failed connection, yields null.
 */
package com.dornerel.mcommerce.android.util

import java.net.URL
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class URLResolverTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own started server, which
     * stop() shuts down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun followsOneRedirectAndReadsItsQuery() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(302)
                .setHeader("Location", server.url("/deals?storeId=1490&name=fresh%20fruit").toString())
        )
        val params = URLResolver().resolve(server.url("/s/abc").toUrl())
        assertEquals(mapOf("storeId" to "1490", "name" to "fresh fruit"), params)
        // takeRequest returns the first request received, the one to /s/abc, so the resolver asks
        // for headers only.
        assertEquals("HEAD", server.takeRequest().method)
    }

    @Test
    fun noQueryOrNoServerGivesNull() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(200))
        assertNull(URLResolver().resolve(server.url("/plain").toUrl()))
        // Port 1 on loopback normally refuses connections, so this covers the failed-request
        // branch.
        assertNull(URLResolver().resolve(URL("http://127.0.0.1:1/unreachable?x=1")))
    }
}
