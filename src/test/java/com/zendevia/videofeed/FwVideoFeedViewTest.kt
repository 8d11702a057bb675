/*
 * Runs FwVideoFeedView end to end under Robolectric against an in-process HTTP server that answers
 * every request on /graphql. setUp starts the server first, then starts DI with a plain HTTP
 * client, a network monitor, a fixed-token authenticator and a base URL pointing at the server.
 * The test waits on the adapter's item count, not on callbacks, because the load runs off the main
 * thread. The queries list is the state shared between the server's handler thread and the test's
 * assertions.
 */
package com.zendevia.videofeed

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.dornerel.mcommerce.android.host.deviceOnline
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.zendevia.authentication.Authenticator
import com.zendevia.authentication.Token
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.datatracking.NABOO_BASE_URL_QUALIFIER
import com.zendevia.di.functions.startDi
import com.zendevia.di.module.module
import com.zendevia.feed.feedServiceModule
import com.zendevia.network.http.HttpClient
import com.zendevia.viewoptions.baseOptions
import com.zendevia.viewoptions.viewOptions
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Loads a playlist feed from a local GraphQL server through FwVideoFeedView's own path (DI, feed
 * repository, playlist request, adapter) and finds its items, then pages once more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FwVideoFeedViewTest {

    private lateinit var server: HttpServer
    /**
     * A CopyOnWriteArrayList because the server's handler thread appends while the test thread
     * reads first() and last().
     */
    private val queries = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Port 0 lets the OS choose a free port; the base-URL provider reads it back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/graphql") { exchange ->
            val query = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString())
                .asJsonObject.get("query").asString
            queries += query
            // The first page comes from the create mutation, the second from the feed query.
            val body = if (query.contains("createChannelPlaylistFeed")) {
                page("createChannelPlaylistFeed", listOf("v1", "v2"), hasNextPage = true)
            } else {
                page("feed", listOf("v3"), hasNextPage = false)
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the byte count of the already encoded body, so it matches
            // what is written even for multibyte text.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()

        val context = RuntimeEnvironment.getApplication()
        deviceOnline()
        val testModule = module {
            singleProvide(HttpClient::class.java, "") { HttpClient() }
            singleProvide(NetworkMonitor::class.java, "") { NetworkMonitor(context) }
            singleProvide(Authenticator::class.java, "") {
                object : Authenticator {
                    /**
                     * Each token refresh returns the same fixed token, so requests never wait on a
                     * real sign-in.
                     */
                    override suspend fun getRefreshedToken() = Token("Bearer t", "test", "s1", "u1", "en-US")
                }
            }
            singleProvide(String::class.java, NABOO_BASE_URL_QUALIFIER) {
                "http://127.0.0.1:${server.address.port}/"
            }
        }
        // DI starts only after server.start(), so the port the base-URL provider reads is already
        // bound.
        startDi {
            modules(testModule, feedServiceModule)
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun loadsAndPagesAPlaylistFeed() {
        val view = FwVideoFeedView(RuntimeEnvironment.getApplication())
        val clicked = mutableListOf<FeedElement>()
        view.init(viewOptions {
            baseOptions { feedResource(FeedResource.Playlist("c1", "p1")) }
        })
        view.setOnFeedItemClickListener { clicked += it }

        val recyclerView = view.getChildAt(0) as RecyclerView
        // At least two items, because the first page from the create mutation carries v1 and v2.
        waitFor { (recyclerView.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(queries.first().contains("channelId: \"c1\""))

        // Laying the items out shows them; nearing the end loads the next page.
        recyclerView.measure(1080, 600)
        recyclerView.layout(0, 0, 1080, 600)
        // Exactly three once the feed query adds v3; that page reports hasNextPage false, so no
        // later load is expected.
        waitFor { (recyclerView.adapter?.itemCount ?: 0) == 3 }
        // Cursors drop the id's first letter, so "v2" yields "cursor-2", the first page's
        // endCursor.
        assertTrue(queries.last().contains("after: \"cursor-2\""))

        // Position 0 has a view holder only because the layout above bound it; the !! fails the
        // test otherwise.
        recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("v1", clicked.single().id)
        assertEquals("/videos/v1.mp4", clicked.single().playbackUrl)
        view.destroy()
    }

    /**
     * Polls for up to 10 s, idling the main looper each round so posted UI work such as adapter
     * updates runs, then sleeping 20 ms to give the server thread time to answer.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks the condition once more after the loop, so a timeout fails with the number of
        // queries the server saw.
        assertTrue("condition not met in time (server saw ${queries.size} queries)", condition())
    }

    /**
     * Builds one page as JSON under data.<operation>; ids v1,v2 give edges cursor-1 and cursor-2
     * and endCursor cursor-2. An empty list throws at ids.last().
     */
    private fun page(operation: String, ids: List<String>, hasNextPage: Boolean): String {
        val edges = ids.joinToString(",") { id ->
            """{"cursor":"cursor-${id.drop(1)}","node":{"id":"$id","caption":"Video $id","variant":"default",""" +
                """"thumbnailUrl":"","fileUrl":"/videos/$id.mp4","duration":30.0,"hashtags":[],""" +
                """"videoPosters":[],"callToAction":null,"creator":null}}"""
        }
        return """{"data":{"$operation":{"id":"feed-1","itemsConnection":""" +
            """{"pageInfo":{"hasNextPage":$hasNextPage,"endCursor":"cursor-${ids.last().drop(1)}"},""" +
            """"edges":[$edges]}}}}"""
    }
}
