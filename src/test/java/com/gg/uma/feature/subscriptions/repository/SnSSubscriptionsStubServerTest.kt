package com.gg.uma.feature.subscriptions.repository

import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptions.model.FrequencyReq
import com.gg.uma.feature.subscriptions.model.SubscriptionItemReq
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/**
 * Schedule and save against the stand-in server through the subscribe and save repositories, as the product page's
 * Schedule & Save sheet uses them: the data's auto-replenish coffee is subscribed and listed under the customer's
 * subscriptions; milk, which isn't auto-replenished, is refused.
 */
@RunWith(ProcessStartRunner::class)
class SnSSubscriptionsStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        signIn(server)
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    private fun request(productId: String) = CreateSnsAddSubscriptionRequest(isNewSnSUser = true, originationStoreId = "1001",
        orderNumber = "", subscriptionItems = listOf(SubscriptionItemReq(productBpn = productId, quantity = 2.0, frequency = FrequencyReq(4, "WEEK"))))

    @Test
    fun autoReplenishProductIsSubscribedAndListed() {
        val refused = onMainLooper { CreateSnSAddSubscriptionsRepositoryImpl().createSnSAddSubscriptions("100000001", request("960001001")) }
        assertTrue(refused is ApiNetworkResult.Error)

        val added = onMainLooper { CreateSnSAddSubscriptionsRepositoryImpl().createSnSAddSubscriptions("100000001", request("990004001")) }
        assertTrue(added is ApiNetworkResult.Success)

        val all = (onMainLooper { SnSAllSubscriptionsRepositoryImpl().fetchSnSAllSubscriptionList("100000001") }
            as ApiNetworkResult.Success<SnSAllSubscriptionsRes>).response
        assertEquals(listOf(Triple("990004001", 2f, 4)), all.itemsSubscribed!!.map { Triple(it.productBpn, it.quantity, it.frequency?.count) })
        assertEquals(false, all.isNewSnSUser)
    }
}
