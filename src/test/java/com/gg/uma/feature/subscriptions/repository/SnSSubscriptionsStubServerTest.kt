package com.gg.uma.feature.subscriptions.repository

import android.webkit.URLUtil
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.configuration.PartnerConfig
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.api.util.Utils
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Schedule and save against the stand-in server through the subscribe and save repositories, as the product page's
 * Schedule & Save sheet uses them: the data's auto-replenish coffee is subscribed and listed under the customer's
 * subscriptions; milk, which isn't auto-replenished, is refused. Put on schedule and save in the cart, as the product
 * page's checkbox adds it, the coffee is subscribed when the order is placed. The manage page opens an address of the
 * schedule page.
 */
@RunWith(ProcessStartRunner::class)
class SnSSubscriptionsStubServerTest {

    private lateinit var server: StubServer
    private lateinit var accessToken: String

    @Before
    fun setUp() {
        java.security.Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        accessToken = tokens["access_token"].asString
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        java.security.Security.removeProvider("AndroidKeyStore")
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

    @Test
    fun coffeeInTheCartHandsScheduleAndSaveItsImage() {
        val repository = CartRepository()
        val answer = onMainLooper { repository.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "990004001", quantity = 1)), "94566") }.data as MarketplaceCart
        // The cart row's checkbox opens ScheduleAndSaveIntroFragment with this image (its PRODUCT_IMAGE_URL is required).
        assertEquals(ProductImageDimension.CARD.getImageUrl("990004001"), repository.parseMarketplaceCartDataFromResponse(answer).single().items.single().imageUrl)
    }

    @Test
    fun productScheduledInTheCartIsSubscribedWithTheOrder() {
        onMainLooper {
            CartRepository().updateMarketplaceCartItem(listOf(ProductRequest(itemId = "990004001", quantity = 1, isFirstTimeSnsSub = true,
                isSnsSub = true, unit = "WEEK", count = 4)), "94566")
        }
        placedOrder(server, accessToken)

        val all = (onMainLooper { SnSAllSubscriptionsRepositoryImpl().fetchSnSAllSubscriptionList("100000001") }
            as ApiNetworkResult.Success<SnSAllSubscriptionsRes>).response
        assertEquals(listOf(Triple("990004001", 1f, 4)), all.itemsSubscribed!!.map { Triple(it.productBpn, it.quantity, it.frequency?.count) })
    }

    @Test
    fun manageSchedulePageOpensAnAddressOfTheSchedulePage() {
        Robolectric.buildActivity(MainActivity::class.java).setup() // the page's toolbar is built on the shown main screen
        val url = (Utils.getScheduleSaveConfig().moduleData as PartnerConfig).url
        assertTrue(url, URLUtil.isValidUrl(url) && url.startsWith(AllWebviewUrl.getScheduleAndSaveURL()))
    }
}
