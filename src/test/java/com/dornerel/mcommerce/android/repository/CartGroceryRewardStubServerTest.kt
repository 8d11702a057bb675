package com.dornerel.mcommerce.android.repository

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.model.ProductRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * A grocery reward redeemed on the signed-in customer's cart against the stand-in server through the cart repository,
 * as the cart's redeem button calls it: the cart comes back in its what-you-see form, its subtotal a dollar lower and
 * the reward among its savings.
 */
@RunWith(ProcessStartRunner::class)
class CartGroceryRewardStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        java.security.Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(signIn(server)["refresh_token"].asString)
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        java.security.Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun redeemedRewardLowersTheCartSubtotal() {
        val repository = CartRepository()
        onMainLooper { repository.updateMarketplaceCartItem(listOf(ProductRequest(itemId = "990004003", quantity = 3)), "94566") }
        val before = onMainLooper { repository.fetchMarketplaceCart() }.data!!.single()

        val redeemed = onMainLooper { repository.applyCartGROffer("1P", 8800001) } // $1 off
        assertEquals(redeemed.message, CoreDataWrapper.STATUS.SUCCESS, redeemed.status)
        val cart = redeemed.data!!.single()
        assertEquals(true, cart.isWYSIWYGEnabled)
        assertEquals(before.cartSummary!!.transactionTotal!! - 1.0, cart.cartSummary!!.transactionTotal!!, 0.001)
        assertEquals(1.0, cart.cartSummary!!.cardSavings!!.single { it.savingsCategoryName == "Rewards Savings" }.savingsAmount, 0.001)
    }
}
