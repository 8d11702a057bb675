/*
 * Each test launches a StubServer on a free port, puts its address in the network.localServer
 * system property and adds a HostKeyStore security provider. After each test it signs out, clears
 * the property and stops the server. Both tests sign in through signedIn and place an order on the
 * server. One then points the order preferences at that order and fetches its cart. The other
 * drives an EditCartViewModel through the pre-order payment and then the confirmation of the edit.
 */
package com.gg.uma.feature.cartv2

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.gg.uma.feature.cartv2.viewmodel.CartBaseViewModelFactory
import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Editing a placed order against the stand-in server: the cart of the order being edited holds the order's items,
 * and saving the edit takes the pre-order payment of its allocation, then confirms it.
 */
@RunWith(ProcessStartRunner::class)
class EditOrderCartStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl then gives the address actually in
        // use.
        server = StubServer.launch(0)
        // The property is set before any repository or view model is created in the tests.
        System.setProperty("network.localServer", server.baseUrl())
        java.security.Security.addProvider(HostKeyStore())
    }

    @After
    fun tearDown() {
        // Sign-out runs while the server is still up.
        signOut()
        // The property is cleared so that no later test reaches this server after it stops.
        System.clearProperty("network.localServer")
        server.stop()
    }

    /** Signs in, the refresh token kept as the sign-in screens keep it; gives the access token. */
    private fun signedIn(): String {
        val tokens = signIn(server)
        // The refresh token goes into the token repository, and the access token is returned for
        // placing the order.
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        return tokens["access_token"].asString
    }

    @Test
    fun editedOrdersCartHoldsTheOrdersItems() {
        val order = placedOrder(server, signedIn())
        val repository = CartRepository()
        val edited = OrderObject().apply { orderNumber = order["orderId"].asInt; storeId = order["storeId"].asString }
        // The order is marked as being modified, so the cart fetched next is expected to be this
        // order's cart.
        repository.orderPreferences().setModifyOrder(edited, true)

        // The fetch runs through onMainLooper, and the data of its result is the cart.
        val cart = onMainLooper { repository.fetchCart() }.data
        // The order must hold item 960001001 at quantity 3 and nothing else; an extra item or
        // another quantity fails.
        assertEquals(listOf("960001001" to 3), cart?.items?.map { it.id to it.qty })
    }

    @Test
    fun savedEditIsPaidForThenConfirmed() {
        val order = placedOrder(server, signedIn())
        // The customer's id, as signing in keeps it (the pre-order payment names the customer by it).
        UserPreferences(RuntimeEnvironment.getApplication()).safeCustGuID = order["customerInfo"].asJsonObject["customerId"].asString
        // The store and order ids are set from the placed order before the edit-order checkout is
        // fetched with them.
        val viewModel = CartBaseViewModelFactory(RuntimeEnvironment.getApplication()).create(EditCartViewModel::class.java)
        viewModel.storeId = order["storeId"].asString
        viewModel.orderId = order["orderId"].asString
        // The checkout details are fetched directly and set as editOrder's value, so
        // prePlaceEditOrder has an edit to pay for.
        viewModel.editOrder.value = onMainLooper {
            viewModel.checkoutRepository.getEditOrderCheckoutDetailsCancellable(viewModel.storeId, viewModel.orderId)
        }
        // The view model's own observer is attached by hand, so the pre-order result reaches
        // saveEditOrderFlow.
        viewModel.preorderLiveData.observeForever(viewModel.prePlaceOrderObserver)

        viewModel.prePlaceEditOrder()
        // takeIf yields null until the state is PreOrderPaymentSuccess, and waitFor waits past
        // those nulls. The edit is confirmed only after the payment has succeeded.
        assertEquals(EditCartViewModel.EditOrderState.PreOrderPaymentSuccess,
            waitFor { viewModel.saveEditOrderFlow.value.takeIf { it == EditCartViewModel.EditOrderState.PreOrderPaymentSuccess } })
        viewModel.confirmOrderChanges()
        // The confirmed order must carry the id of the order that was placed.
        assertEquals(order["orderId"].asString, waitFor { viewModel.order.value }?.data?.order?.orderId)
    }
}
