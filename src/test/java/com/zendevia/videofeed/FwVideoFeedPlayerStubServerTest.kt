/*
 * Runs the video feed end to end against a local StubServer: setUp starts the server, points the
 * network.localServer property at its base URL and calls deviceOnline; tearDown clears the
 * property and stops the server. The test starts the SDK through FireworkWrapper, puts an
 * FwVideoFeedView in a FragmentActivity with a playlist feed, waits for a bound row at position 1,
 * clicks it, then builds the activity named by the started Intent and waits for a known video
 * title in its views. waitFor polls by idling the main looper between short sleeps and fails after
 * 15 seconds.
 */
package com.zendevia.videofeed

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.host.deviceOnline
import com.gg.uma.feature.firework.FireworkWrapper
import com.zendevia.common.feed.FeedResource
import com.zendevia.viewoptions.baseOptions
import com.zendevia.viewoptions.viewOptions
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The home video carousel's feed as the app runs it: the SDK started by the app's FireworkWrapper
 * (guest token and GraphQL feed from the stand-in server), the feed view in an activity shows the
 * server's videos, and a tap opens the full screen player on that video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FwVideoFeedPlayerStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        // Set before the SDK is started in the test, so its calls are pointed at the server from
        // the first request.
        System.setProperty("network.localServer", server.baseUrl())
        deviceOnline()
    }

    @After
    fun tearDown() {
        // Cleared so later tests in the same JVM are not pointed at a stopped server.
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun aTappedVideoOpensThePlayer() {
        // The SDK is started first; the feed view is only created and initialized after it.
        FireworkWrapper.initializeFirework(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = FwVideoFeedView(host).also(host::setContentView)
        // init starts loading; rows arrive asynchronously, hence the wait below.
        view.init(viewOptions { baseOptions { feedResource(FeedResource.Playlist("c1", "p1")) } })
        // The cast fails the test if the feed view's first child is not a RecyclerView.
        val list = view.getChildAt(0) as RecyclerView
        // Waiting for position 1 means at least two rows are bound before the click.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }

        // Robolectric records the started activity instead of launching it, so nextStartedActivity
        // returns the Intent the click produced.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val player = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        // The player loads on its own, so its title is polled for too.
        waitFor { texts(player.window.decorView).contains("Salmon in fifteen minutes") }
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order.
     */
    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
            ?: emptyList())

    private fun waitFor(condition: () -> Boolean) {
        // A wall-clock deadline; the sleep gives background threads time to post their results
        // between idles.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a timeout fails here with this
        // message.
        assertTrue("condition not met in time", condition())
    }
}
