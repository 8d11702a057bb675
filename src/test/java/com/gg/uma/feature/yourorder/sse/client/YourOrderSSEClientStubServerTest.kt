/*
 * Signs a customer in against a StubServer, places an order, and streams that order's events
 * through YourOrderSSEClient into a blocking queue. Events are read until one reports the order
 * packed, or until ten seconds pass with none. The test then checks the exact sequence of
 * heartbeat, shopped update and packed. Last, it loads the first order history page and checks
 * that the order shows as packed. The system properties set in setUp point the app at the server
 * and are cleared in tearDown.
 */
package com.gg.uma.feature.yourorder.sse.client

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.repository.OrderHistoryV3RepositoryImpl
import com.gg.uma.feature.yourorder.sse.SSEHandler
import com.gg.uma.feature.yourorder.sse.model.MessageEventData
import com.gg.uma.feature.yourorder.sse.model.YourOrderSSEEventType
import com.gg.uma.feature.yourorder.sse.model.YourOrderSSEPickStatus
import com.google.gson.Gson
import com.launchdarkly.eventsource.MessageEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Live tracking of an order the customer placed, against the stand-in server: the app's stream client receives the
 * picking events as the app parses them, through to the order packed, and the orders list then shows the order packed.
 */
@RunWith(ProcessStartRunner::class)
class YourOrderSSEClientStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        // Shortens the server's pause between stream events to 50 ms, so all three arrive well
        // within the ten-second poll.
        System.setProperty("stubserver.sseDelayMs", "50")
        // The key store provider is registered before the test stores any refresh token.
        java.security.Security.addProvider(HostKeyStore())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        System.clearProperty("stubserver.sseDelayMs")
        server.stop()
    }

    @Test
    fun placedOrderIsTrackedUntilPacked() {
        // The customer is signed in as the app keeps its session.
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        // placedOrder returns a JSON object; its orderId ties both the stream and the history
        // check to this one order.
        val orderId = placedOrder(server, tokens["access_token"].asString)["orderId"].asString

        // A LinkedBlockingQueue lets the test thread wait, with a timeout, for the events the
        // handler adds, whatever thread the handler runs on.
        val events = LinkedBlockingQueue<MessageEventData>()
        val client = YourOrderSSEClient(orderId)
        runBlocking {
            client.initiateSSEClient(object : SSEHandler {
                override fun onSSEConnectionOpen() {}
                override fun onSSEConnectionClosed() {}
                override fun onSSEEventReceived(event: String, messageEvent: MessageEvent?) {
                    // A null messageEvent would throw here, since its data is required for
                    // parsing.
                    events.add(Gson().fromJson(messageEvent!!.data, MessageEventData::class.java))
                }
                override fun onErrorReceived(t: Throwable?) {}
                override fun onCommentReceived(comment: String) {}
            })
        }
        val received = mutableListOf<MessageEventData>()
        // The loop ends once the last event is packed. A timed-out poll returns null and break
        // exits, so the size check below fails instead of the test hanging.
        while (received.lastOrNull()?.isOrderPacked() != true) received += events.poll(10, TimeUnit.SECONDS) ?: break
        // The stream is closed before any assertion runs, so it does not outlive a failing check.
        client.disconnectSSE()

        assertEquals(3, received.size)
        assertTrue(received.first().isHeartBeat())
        assertTrue(received.last().isOrderPacked())
        val shopped = received[1]
        assertEquals(orderId, shopped.orderId)
        assertEquals(YourOrderSSEEventType.UPDATE, shopped.eventType)
        assertEquals(YourOrderSSEPickStatus.SHOPPED, shopped.pickStatus)
        // bpnNum and quantity are strings, so the shopped quantity 3 is compared as "3".
        assertEquals("960001001" to "3", shopped.bpnNum to shopped.quantity)
        assertEquals(1 to 1, shopped.ordersPageData!!.shoppedItemTitleCount to shopped.ordersPageData!!.totalItemsCount)

        // Asks for the first history page; single() below requires this order to be the account's
        // only one.
        val history = onMainLooper {
            OrderHistoryV3RepositoryImpl(OrderRepository(), UserPreferences(RuntimeEnvironment.getApplication()))
                .getOrderHistory(1, true)
        }
        val order = history.data!!.orders.single()
        assertEquals(orderId to OrderHistoryObject.Event.PACKED, order.orderNumber to order.event)
    }
}
