package com.dornerel.twowaycomm.repository

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.twowaycomm.model.ChatHistoryResponse
import com.google.gson.Gson
import com.twilio.conversations.extensions.send
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import stubserver.Store
import java.net.URL

/**
 * The shopper chat of an order being picked, as the chat screen finds it: the chat SDK asks the stand-in server for
 * the order's conversation (by the order number), and a message sent in it is in the history that the closed chat reads.
 */
@RunWith(ProcessStartRunner::class)
class TwoWayCommRepositoryStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun orderBeingPickedHasItsConversationAndHistory() = runBlocking {
        server.store().customers.getValue("100000001").orders.add(Store.Order().apply {
            orderId = "70000053"
            storeId = "1001"
            placedAtMillis = System.currentTimeMillis() - Store.statusStepMillis - 1000 // picking
        })
        val token = URL(server.baseUrl() + "/v1/getConversationToken?id=uuid-ana&source=uma").readText()
        val client = TwoWayCommRepository.createAndSyncConversationsClient(RuntimeEnvironment.getApplication(), token)
        TwoWayCommRepository.getDeferredClient().complete(client)

        val conversation = TwoWayCommRepository.getConversation("70000053")!!
        conversation.prepareMessage().apply { body = "Ripe bananas, please" }.send()

        val history = Gson().fromJson(
            URL(server.baseUrl() + "/v1/fetchConversationHistory?orderNumber=70000053").readText(), ChatHistoryResponse::class.java)
        assertEquals(conversation.sid, history.conversationSid)
        assertEquals(listOf("uuid-ana" to "Ripe bananas, please"), history.messages!!.map { it.author to it.body })
    }
}
