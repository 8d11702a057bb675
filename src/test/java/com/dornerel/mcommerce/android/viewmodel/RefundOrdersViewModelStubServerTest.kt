/*
 * Runs the refund-orders view model against a local StubServer. setUp launches the server and
 * points the network.localServer property at its baseUrl, and the test works through a fixed
 * sequence. It signs in, stores the refresh token in the app, places an order and ages it by a day
 * on the server. Then it fetches and waits for either a list or an error. tearDown signs out,
 * clears the property and stops the server, so no session or server address carries into the next
 * test.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.repository.OrderRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The missing-item form's orders against the stand-in server: the customer's delivered order is listed. */
@RunWith(ProcessStartRunner::class)
class RefundOrdersViewModelStubServerTest {

    /**
     * Created anew in every setUp and stopped in every tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        // Set before anything builds network clients, so the app's requests reach this server
        // rather than their usual host.
        System.setProperty("network.localServer", server.baseUrl())
        java.security.Security.addProvider(HostKeyStore())
    }

    @After
    fun tearDown() {
        // Sign-out comes before the property is cleared and the server stopped, while the session
        // still has a server to end against.
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun deliveredOrderIsListed() {
        val tokens = signIn(server)
        // Stored in the app's TokenRepository before the view model exists, so the session is in
        // place when its fetch runs.
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val order = placedOrder(server, tokens["access_token"].asString)
        // 86,400,000 ms is 24 hours. Moving the first order of customer 100000001 back that far
        // makes the server report it as delivered.
        server.store().customers.getValue("100000001").orders[0].placedAtMillis -= 86_400_000 // a day ago: delivered
        val viewModel = RefundOrdersViewModel(OrderRepository())
        viewModel.fetchRefundOrders()

        // The lambda gives null while the list is empty and the error flag is false, so waitFor is
        // given a value only once one of the two outcomes appears.
        waitFor { viewModel.refundOrderList.takeIf { it.isNotEmpty() } ?: viewModel.retrieveItemsError.takeIf { it } }
        // Checked before the list, so a failed fetch shows up as an error flag rather than as a
        // confusing list mismatch.
        assertEquals(false, viewModel.retrieveItemsError)
        assertEquals(listOf(order["orderId"].asString), viewModel.refundOrderList.map { it.orderId })
    }
}
