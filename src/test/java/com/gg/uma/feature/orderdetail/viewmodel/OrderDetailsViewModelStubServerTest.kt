package com.gg.uma.feature.orderdetail.viewmodel

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.placedOrder
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.common.UMAWebviewFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CompletableFuture

/**
 * An order's details against the stand-in server: the cart preview shows a thumbnail of each of the order's items;
 * Reorder puts the order's items back into the cart and the details' container says how many in its snackbar; a pickup
 * order's details name the alternate pickup person saved for it; a ready pickup order with a substitute to review
 * checks in through its details; a made-to-order order is picked up at its ready time, with no delivery fee nor cancel;
 * back from the track-order page returns to the details.
 */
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

    @Test
    fun reorderTellsHowManyItemsWentIntoTheCart() {
        val orderId = placedOrder(server, signedIn())["orderId"].asString
        val viewModel = OrderDetailsViewModelFactory(RuntimeEnvironment.getApplication()).create(OrderDetailsViewModel::class.java)
        viewModel.reorderAddItemsToCart(orderId)
        assertEquals(true, waitFor { viewModel.isReorderAddItemsToCartResponseSuccess.value })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val container = OrderDetailContainerFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        container.showReorderAddItemToast(viewModel.getReorderViewCartToastMessage(viewModel.reorderAddItemsToCartResponse.data!!.countItemAdded!!))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Items were added 1\nView cart", activity.findViewById<TextView>(R.id.messageView)?.text.toString())
    }

    @Test
    fun pickupOrderDetailsNameTheAlternatePickupPerson() {
        val token = signedIn()
        val orderId = placedOrder(server, token, "DUG")["orderId"].asString
        // the alternate pickup person form's request (HandleOSLMPostAltPickerInfo)
        (URL(server.baseUrl() + "/abs/api/v1/order/alternateperson").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer $token")
            outputStream.use { it.write("""{"orderNumber":"$orderId","data":{"altFirstName":"Sam","altLastName":"Lee"}}""".toByteArray()) }
            assertEquals(200, responseCode)
        }

        val viewModel = OrderDetailsViewModelFactory(RuntimeEnvironment.getApplication()).create(OrderDetailsViewModel::class.java)
        viewModel.fetchOrderDetails(orderId)
        assertNotNull("no details", waitFor { viewModel.orderDetailsResponse.value })
        assertEquals(true to "Sam Lee", viewModel.isAltPickupPersonSectionVisible.get() to viewModel.altPickupPersonTitle.get())
    }

    /** A pickup order's details name its store's address, not the customer's home. */
    @Test
    fun pickupOrderDetailsNameTheStoresAddress() {
        val orderId = placedOrder(server, signedIn(), "DUG")["orderId"].asString
        val viewModel = OrderDetailsViewModelFactory(RuntimeEnvironment.getApplication()).create(OrderDetailsViewModel::class.java)
        viewModel.fetchOrderDetails(orderId)
        assertNotNull("no details", waitFor { viewModel.orderDetailsResponse.value })
        assertEquals("100 Market St, Pleasanton, CA 94566", viewModel.getAddress().trim())
    }

    @Test
    fun readyPickupOrderWithASubstituteToReviewChecksInThroughItsDetails() {
        // 2% milk, which store 1001 is short of: a substitute waits for the customer's review
        val orderId = placedOrder(server, signedIn(), "DUG", itemId = "960001002")["orderId"].asString
        server.store().customers["100000001"]!!.orders.single().placedAtMillis = System.currentTimeMillis() - 200_000 // ready
        // the flags as the start fetches them (customerApprovedSubstitution)
        val flags = CompletableFuture<Boolean>()
        MainActivityViewModel.Factory().create(MainActivityViewModel::class.java).fetchFeatureFlags { flags.complete(it) }
        waitFor { flags.getNow(null) }
        val home = HomeViewModelFactory(RuntimeEnvironment.getApplication()).create(HomeViewModel::class.java)
        home.dugArrivalOrderId = orderId
        home.fetchOrderHistoryData()
        val order = waitFor { home.orderHistoryInProgressOrderModel }!!
        // home's Check in opens the details with the review (HomeFragment), whose approval starts the check-in there
        assertTrue(home.shouldShowCasScreenAutomaticallyPickupReadyEvent(order))
    }

    /**
     * A made-to-order order, placed after a delivery order, is picked up at its store once made: home's card names that
     * time and offers no edit; its details give a pickup window from it, no delivery fee and no cancel, where the delivery
     * order's offer cancel.
     */
    @Test
    fun madeToOrderOrderIsPickedUpAtItsReadyTime() {
        val token = signedIn()
        val delivery = placedOrder(server, token)["orderId"].asString
        // Chocolate Chip Cookies, made in 45 minutes
        val orderId = placedOrder(server, token, itemId = "970002004")["orderId"].asString
        val ready = LocalDateTime.ofInstant(Instant.ofEpochMilli(server.store().customers["100000001"]!!.orders.first().placedAtMillis)
            .plusSeconds(45 * 60), ZoneId.of("America/Los_Angeles"))
        val home = HomeViewModelFactory(RuntimeEnvironment.getApplication()).create(HomeViewModel::class.java)
        home.fetchOrderHistoryData()
        val card = waitFor { home.mtoOrder.value }!!
        assertEquals("Pickup " + ready.format(DateTimeFormatter.ofPattern("EEE, MMM d, 'ready by' h:mm a", Locale.US)) to false,
            card.title to card.isButtonResCheckVisibility())

        val viewModel = OrderDetailsViewModelFactory(RuntimeEnvironment.getApplication()).create(OrderDetailsViewModel::class.java)
        viewModel.fetchOrderDetails(orderId)
        assertNotNull("no details", waitFor { viewModel.orderDetailsResponse.value })
        // from the ready time to the store's closing (11 PM), or the ready time alone once that is past closing
        val end = maxOf(ready.toLocalTime().withSecond(0).withNano(0), LocalTime.of(23, 0))
        assertEquals("Pickup window" to ready.format(DateTimeFormatter.ofPattern("EEEE, MMM d, HH:mm - ", Locale.US)) + end,
            viewModel.deliveryWindowType to viewModel.deliveryWindow)
        // 3 x $4.99 and its tax
        assertEquals("$16.35" to false, viewModel.orderTotal to viewModel.getCancelOrderButtonVisibility())

        val deliveryDetails = OrderDetailsViewModelFactory(RuntimeEnvironment.getApplication()).create(OrderDetailsViewModel::class.java)
        deliveryDetails.fetchOrderDetails(delivery)
        assertTrue(waitFor { deliveryDetails.orderDetailsResponse.value?.let { deliveryDetails.getCancelOrderButtonVisibility() } }!!)
    }

    @Test
    fun backFromTheTrackOrderPageReturnsToTheDetails() {
        val orderId = placedOrder(server, signedIn())["orderId"].asString
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val container = OrderDetailContainerFragment.newInstance().apply { arguments = bundleOf(OrderDetailsFragment.ARG_ORDER_NUMBER to orderId) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        val details = waitFor { container.navigator?.currentFragment as? OrderDetailsFragment }!!
        // as the details' track-order link opens the page (OrderDetailsViewModel.getWebViewScreenNavigation)
        details.findNavController().navigate(R.id.action_orderDetailsFragment_to_webView, bundleOf("url" to WebviewData("https://www.example.com/track", "Your order details")))
        assertNotNull(waitFor { container.navigator?.currentFragment as? UMAWebviewFragment })

        assertTrue(container.onBackPressed())
        assertEquals(details, waitFor { container.navigator?.currentFragment as? OrderDetailsFragment })
    }
}
