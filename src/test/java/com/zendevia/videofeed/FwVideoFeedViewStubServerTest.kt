package com.zendevia.videofeed

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.authentication.Authenticator
import com.zendevia.authentication.Token
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedResource
import com.zendevia.datatracking.NABOO_BASE_URL_QUALIFIER
import com.zendevia.di.functions.startDi
import com.zendevia.di.module.module
import com.zendevia.feed.feedServiceModule
import com.zendevia.network.http.HttpClient
import com.zendevia.viewoptions.baseOptions
import com.zendevia.viewoptions.viewOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/**
 * Loads the stand-in server's video feed (stubs/server/data/videos.json) through FwVideoFeedView's
 * own path: DI, feed repository, playlist request over GraphQL, adapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FwVideoFeedViewStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        val context = RuntimeEnvironment.getApplication()
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        val testModule = module {
            singleProvide(HttpClient::class.java, "") { HttpClient() }
            singleProvide(NetworkMonitor::class.java, "") { NetworkMonitor(context) }
            singleProvide(Authenticator::class.java, "") {
                object : Authenticator {
                    override suspend fun getRefreshedToken() = Token("Bearer t", "test", "s1", "u1", "en-US")
                }
            }
            singleProvide(String::class.java, NABOO_BASE_URL_QUALIFIER) { server.baseUrl() + "/" }
        }
        startDi {
            modules(testModule, feedServiceModule)
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun showsTheServersVideos() {
        val view = FwVideoFeedView(RuntimeEnvironment.getApplication())
        view.init(viewOptions {
            baseOptions { feedResource(FeedResource.Playlist("c1", "p1")) }
        })
        val recyclerView = view.getChildAt(0) as RecyclerView
        recyclerView.measure(1080, 600)
        recyclerView.layout(0, 0, 1080, 600)

        val deadline = System.currentTimeMillis() + 10_000
        while ((recyclerView.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            recyclerView.layout(0, 0, 1080, 600)
            Thread.sleep(20)
        }
        assertEquals(3, recyclerView.adapter?.itemCount)

        val clicked = mutableListOf<String>()
        view.setOnFeedItemClickListener { clicked += it.id }
        recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(clicked.single() == "v1")
        view.destroy()
    }
}
