package com.gg.uma.feature.orderdetail.viewmodel

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.ProductImageDimension
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** An order's details against the stand-in server: the cart preview shows a thumbnail of each of the order's items. */
@RunWith(ProcessStartRunner::class)
class OrderDetailsViewModelStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
        java.security.Security.addProvider(HostKeyStore())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    /** Signs in, the refresh token kept as the sign-in screens keep it; gives the access token. */
    private fun signedIn(): String {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        return tokens["access_token"].asString
    }

    @Test
    fun orderDetailsShowTheItemsThumbnails() {
        val order = placedOrder(server, signedIn())
        val viewModel = OrderDetailsViewModelFactory(RuntimeEnvironment.getApplication()).create(OrderDetailsViewModel::class.java)
        viewModel.fetchOrderDetails(order["orderId"].asString)
        assertNotNull("no details", waitFor { viewModel.orderDetailsResponse.value })

        assertEquals(listOf(ProductImageDimension.CART.getImageUrl("960001001")), viewModel.cartItemsImageList)
        assertEquals("", viewModel.differenceText)
    }
}
