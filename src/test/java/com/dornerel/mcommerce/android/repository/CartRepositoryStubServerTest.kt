package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The guest's cart against the stand-in server through the cart repository, as the product cards and the cart
 * screen call it: an item added to the cart is in the cart read back, at the total the server priced, and in the
 * cart's store that the cards show quantities from.
 */
@RunWith(ProcessStartRunner::class)
class CartRepositoryStubServerTest {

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
    fun addedItemIsReadBackWithTheServersTotal() {
        val repository = CartRepository()
        val added = onMainLooper {
            repository.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 2)), "94566")
        }
        assertEquals(added.message, DataWrapper.STATUS.SUCCESS, added.status)

        val cart = onMainLooper { repository.fetchMarketplaceCart() }.data!!.single()
        assertEquals(listOf("960001001" to 2), cart.items.map { it.id to it.qty })
        assertEquals(8.58, cart.cartSummary!!.totalEstimatedPrice!!, 0.001) // 2 x 4.29 card price
        // The product cards read the cart's quantities from the store that the fetch fills.
        assertEquals("2", Settings.doesProductIdExist("960001001"))
    }

    @Test
    fun aSellersItemIsKeptInTheSellersOwnCart() {
        val repository = CartRepository()
        onMainLooper { repository.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "960001001", quantity = 1)), "94566") }
        onMainLooper { repository.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "995005003", quantity = 1, sellerId = "5001")), "94566") }

        val carts = onMainLooper { repository.fetchMarketplaceCart() }.data!!
        assertEquals(listOf("1P" to null, "3P_MARKETPLACE" to "5001"), carts.map { it.cartCategory to it.seller?.sellerId })
        assertEquals(listOf(listOf("960001001"), listOf("995005003")), carts.map { c -> c.items.map { it.id } })
    }

    @Test
    fun aMadeToOrderItemIsReadBackThroughTheMtoCart() {
        val repository = CartRepository()
        // Whole Wheat Bread, of the store's made-to-order department, as the product card adds it
        onMainLooper { repository.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "970002002", quantity = 1, isMtoProduct = true)), "94566") }
        assertEquals(1, Settings.getCartQtyForMtoByProductId("970002002"))
    }

    @Test
    fun aMadeToOrderOnlyCartIsOneBasketReadyInItsPreparationTime() {
        val repository = CartRepository()
        // Chocolate Chip Cookies, made to order in 45 minutes (the data's preparationTime)
        onMainLooper { repository.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "970002004", quantity = 1, isMtoProduct = true)), "94566") }
        val carts = onMainLooper { repository.fetchMarketplaceCart() }.data!!
        assertEquals(listOf("1P_MTO" to 45), carts.map { it.cartCategory to it.slotInfo?.estimatedTime })
        // picked up at its store, whatever the cart's service type: no delivery fee, and no order minimum that stops its checkout
        val context = RuntimeEnvironment.getApplication()
        val basket = CartDataMapperV2(context, DeliveryTypePreferences(context), OrderRepository(), repository).parseCartToBasketUiModel(carts, false).single()
        assertEquals(null to false, basket.serviceFee to basket.isOrderMinimumAlertEnabled())
    }
}
